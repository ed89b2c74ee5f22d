/*
 * Holds a discharge note item selected by a GraphQL fragment (typename, item type and message, all
 * non-null) and converts it to and from Apollo's response reader and writer. Reading and writing
 * both index the shared `RESPONSE_FIELDS` array, so its order must stay aligned with both of them.
 * The enum crosses the wire as a string: it is written through `rawValue` and read back through
 * `DischargeItemType.safeValueOf`. `Mapper` wraps `invoke` so Apollo can build instances from a
 * response.
 */
package com.ixlafen.fauna.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.ixlafen.fauna.type.DischargeItemType

data class DischargeNoteItemDetail(
    val __typename: String = "DischargeNoteItem",
    val type: DischargeItemType,
    val message: String
) : GraphqlFragment {

    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], this@DischargeNoteItemDetail.__typename)
        // The enum is written as its raw GraphQL value
        writer.writeString(RESPONSE_FIELDS[1], this@DischargeNoteItemDetail.type.rawValue)
        writer.writeString(RESPONSE_FIELDS[2], this@DischargeNoteItemDetail.message)
    }

    companion object {
        /**
         * All three fields are declared non-optional (the fourth argument is false), which matches
         * the non-null properties; `type` is declared with `forEnum` even though it is read and
         * written as a string.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forEnum("type", "type", null, false, null),
            ResponseField.forString("message", "message", null, false, null)
        )

        val FRAGMENT_DEFINITION: String =
            "fragment DischargeNoteItemDetail on DischargeNoteItem {\n" +
                "  __typename\n" +
                "  type\n" +
                "  message\n" +
                "}"

        /**
         * Every field is unwrapped with `!!`, so a null in any of the three throws
         * `NullPointerException` before the object is built.
         */
        operator fun invoke(reader: ResponseReader): DischargeNoteItemDetail = DischargeNoteItemDetail(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            type = DischargeItemType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
            message = reader.readString(RESPONSE_FIELDS[2])!!
        )

        /**
         * A fresh mapper is returned on each call, and each one simply delegates to `invoke`.
         */
        fun Mapper(): ResponseFieldMapper<DischargeNoteItemDetail> = ResponseFieldMapper { invoke(it) }
    }
}
