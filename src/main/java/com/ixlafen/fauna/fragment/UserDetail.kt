/*
 * Maps a GraphQL User selection to and from a value object for Apollo: a required id plus optional
 * name, phone and signature. invoke reads each field from a ResponseReader by its position in
 * RESPONSE_FIELDS, and marshaller writes the fields back in the same order. Any added field must
 * therefore go into the array, into both methods and into FRAGMENT_DEFINITION together.
 */
package com.ixlafen.fauna.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.ixlafen.fauna.type.CustomType

data class UserDetail(
    val __typename: String = "User",
    val id:String,
    val name:String?,
    val phone:String?,
    val signature:String?
) : GraphqlFragment {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The array is typed as plain ResponseField, so the id entry must be cast back to
            // CustomTypeField to be written as the CustomType.ID scalar.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeString(RESPONSE_FIELDS[3], phone)
            writer.writeString(RESPONSE_FIELDS[4], signature)
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("name", "name", null, true, null),
            ResponseField.forString("phone","phone",null,true,null),
            ResponseField.forString("signature","signature",null,true,null)
        )

        val FRAGMENT_DEFINITION: String = "fragment UserDetail on User {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  phone\n" +
                "  signature\n" +
                "}"

        /**
         * Only __typename and id are asserted non-null. Name, phone and signature pass nulls
         * through, which matches the optional flags they carry in RESPONSE_FIELDS.
         */
        operator fun invoke(reader: ResponseReader): UserDetail = UserDetail(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            reader.readString(RESPONSE_FIELDS[2]),
            reader.readString(RESPONSE_FIELDS[3]),
            reader.readString(RESPONSE_FIELDS[4])
        )

        fun Mapper(): ResponseFieldMapper<UserDetail> = ResponseFieldMapper{invoke(it)}
    }
}
