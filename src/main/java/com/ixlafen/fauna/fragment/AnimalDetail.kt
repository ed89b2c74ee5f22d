/*
 * Converts an Animal selection with eleven fields between Apollo's response reader and writer and
 * a Kotlin data class. RESPONSE_FIELDS fixes an index for each field, and invoke and marshaller
 * both rely on those indices. Adding or reordering a field therefore means changing the array,
 * both methods and FRAGMENT_DEFINITION together. Enums travel as their raw strings, and id travels
 * as the ID custom type.
 */
package com.ixlafen.fauna.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.ixlafen.fauna.type.AnimalType
import com.ixlafen.fauna.type.CustomType
import com.ixlafen.fauna.type.Gender

data class AnimalDetail(
  val __typename: String = "Animal",
  val id: String,
  val type: AnimalType,
  val name: String,
  val dateOfBirth: String?,
  val identificationNumber: String?,
  val race: String?,
  val sterilized: Boolean?,
  val color: String?,
  val gender: Gender?,
  val insurancePolicyNumber: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast is needed because writeCustom takes a CustomTypeField. Index 1 was built with
    // forCustomType, so the cast matches.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], type.rawValue)
    writer.writeString(RESPONSE_FIELDS[3], name)
    writer.writeString(RESPONSE_FIELDS[4], dateOfBirth)
    writer.writeString(RESPONSE_FIELDS[5], identificationNumber)
    writer.writeString(RESPONSE_FIELDS[6], race)
    writer.writeBoolean(RESPONSE_FIELDS[7], sterilized)
    writer.writeString(RESPONSE_FIELDS[8], color)
    // A null gender writes null through the safe call. type is non-nullable, so its rawValue is
    // written directly.
    writer.writeString(RESPONSE_FIELDS[9], gender?.rawValue)
    writer.writeString(RESPONSE_FIELDS[10], insurancePolicyNumber)
  }

  companion object {
    val FRAGMENT_DEFINITION: String = """fragment AnimalDetail on Animal {
        |  __typename
        |  id
        |  type
        |  name
        |  dateOfBirth
        |  identificationNumber
        |  race
        |  sterilized
        |  color
        |  gender
        |  insurancePolicyNumber
        |}""".trimMargin()

    /**
     * The false flag marks __typename, id, type and name as required. The remaining seven fields
     * are declared nullable, in line with the constructor's nullable properties.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forEnum("type", "type", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forString("dateOfBirth", "dateOfBirth", null, true, null),
      ResponseField.forString("identificationNumber", "identificationNumber", null, true, null),
      ResponseField.forString("race", "race", null, true, null),
      ResponseField.forBoolean("sterilized", "sterilized", null, true, null),
      ResponseField.forString("color", "color", null, true, null),
      ResponseField.forEnum("gender", "gender", null, true, null),
      ResponseField.forString("insurancePolicyNumber", "insurancePolicyNumber", null, true, null)
    )

    /**
     * Each !! throws NullPointerException when a required field is absent from the response. Enum
     * strings are turned into values through safeValueOf. For gender, let skips that conversion
     * when the string is null, so a missing gender stays null.
     */
    operator fun invoke(reader: ResponseReader): AnimalDetail = AnimalDetail(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
      type = AnimalType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
      name = reader.readString(RESPONSE_FIELDS[3])!!,
      dateOfBirth = reader.readString(RESPONSE_FIELDS[4]),
      identificationNumber = reader.readString(RESPONSE_FIELDS[5]),
      race = reader.readString(RESPONSE_FIELDS[6]),
      sterilized = reader.readBoolean(RESPONSE_FIELDS[7]),
      color = reader.readString(RESPONSE_FIELDS[8]),
      gender = reader.readString(RESPONSE_FIELDS[9])?.let { Gender.safeValueOf(it) },
      insurancePolicyNumber = reader.readString(RESPONSE_FIELDS[10])
    )

    /**
     * Returns a ResponseFieldMapper that delegates straight to invoke. It is meant for code that
     * takes a mapper object instead of calling invoke.
     */
    fun Mapper(): ResponseFieldMapper<AnimalDetail> = ResponseFieldMapper { reader ->
      AnimalDetail.invoke(reader)
    }
  }
}
