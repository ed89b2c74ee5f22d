/*
 * Converts a GraphQL TiterTestNote selection, made of a protection flag and a vaccine type, to and
 * from a value object for Apollo. invoke reads fields by index from RESPONSE_FIELDS, and
 * marshaller writes them in the same order. The array and both methods must therefore stay
 * aligned.
 */
package com.ixlafen.fauna.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.ixlafen.fauna.type.VaccineType

data class TiterTestNoteDetail (
    val __typename: String = "TiterTestNote",
    val protected_:Boolean,
    val vaccineType:VaccineType
) : GraphqlFragment {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], protected_)
            writer.writeString(RESPONSE_FIELDS[2], vaccineType.rawValue)
        }
    }
    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forBoolean("protected", "protected", null, false, null),
            ResponseField.forEnum("vaccineType", "vaccineType", null, false, null)
        )

        val FRAGMENT_DEFINITION: String = "fragment TiterTestNoteDetail on TiterTestNote {\n" +
                "  __typename\n" +
                "  protected\n" +
                "  vaccineType\n" +
                "}"

        /**
         * All three fields are non-null, so a null from the reader throws a NullPointerException.
         * The enum is rebuilt from its raw string through safeValueOf.
         */
        operator fun invoke(reader: ResponseReader): TiterTestNoteDetail = TiterTestNoteDetail(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readBoolean(RESPONSE_FIELDS[1])!!,
            VaccineType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
        )

        fun Mapper(): ResponseFieldMapper<TiterTestNoteDetail> = ResponseFieldMapper{invoke(it)}
    }
}
