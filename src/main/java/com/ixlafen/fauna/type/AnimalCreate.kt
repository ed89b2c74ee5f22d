/*
 * Input object for creating an animal: type and name are always written, and each optional field
 * is written only when its Input is defined. The marshaller turns the data into request fields and
 * sends enums as their rawValue strings.
 */
package com.ixlafen.fauna.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class AnimalCreate(
        val type: AnimalType,
        val name: String,
        val dateOfBirth: Input<String> = Input.absent(),
        val identificationNumber: Input<String> = Input.absent(),
        val race: Input<String> = Input.absent(),
        val sterilized: Input<Boolean> = Input.absent(),
        val color: Input<String> = Input.absent(),
        val gender: Input<Gender> = Input.absent(),
        val insurancePolicyNumber: Input<String> = Input.absent()
        ) : InputType {
    /**
     * Map values must already be typed, e.g. type is an AnimalType instance, not its label. A
     * missing or null type or name throws; other absent keys become null.
     */
    constructor(args: Map<String, Any?>) : this(
            args["type"] as AnimalType,
            args["name"] as String,
            Input.fromNullable(args["dateOfBirth"] as String?),
            Input.fromNullable(args["identificationNumber"] as String?),
            Input.fromNullable(args["race"] as String?),
            Input.fromNullable(args["sterilized"] as Boolean?),
            Input.fromNullable(args["color"] as String?),
            Input.fromNullable(args["gender"] as Gender?),
            Input.fromNullable(args["insurancePolicyNumber"] as String?)
    )

    /**
     * Defined and absent differ: Input.absent() leaves the key out, while a defined null, such as
     * the map constructor produces, writes an explicit null. For example AnimalCreate(type, "Rex",
     * color = Input.fromNullable("black")) writes only type, name and color.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        writer.writeString("type", type.rawValue)
        writer.writeString("name", name)
        if (dateOfBirth.defined) writer.writeString("dateOfBirth", dateOfBirth.value)
        if (identificationNumber.defined) writer.writeString("identificationNumber", identificationNumber.value)
        if (race.defined) writer.writeString("race", race.value)
        if (sterilized.defined) writer.writeBoolean("sterilized", sterilized.value)
        if (color.defined) writer.writeString("color", color.value)
        // A defined Input whose value is null writes null here, since rawValue is only read from a
        // present Gender.
        if (gender.defined) writer.writeString("gender", gender.value?.rawValue)
        if (insurancePolicyNumber.defined) writer.writeString("insurancePolicyNumber", insurancePolicyNumber.value)
    }
}
