/*
 * Maps a GraphQL OpenClose selection, made of a day and open and close strings, to and from an
 * immutable value for the Apollo client. The companion's invoke reads each field from a
 * ResponseReader by its position in RESPONSE_FIELDS, and marshaller writes the fields back in that
 * same order. The array, the reader and the writer must therefore stay aligned index by index.
 * FRAGMENT_DEFINITION holds the query text that selects the same four fields.
 */
package com.ixlafen.fauna.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.ixlafen.fauna.type.Day

data class OpenCloseDetail (
    val __typename: String = "OpenClose",
    val day:Day,
    val open:String,
    val close:String
    ) : GraphqlFragment {
        /**
         * The day enum is written as its rawValue in plain string form, which mirrors how invoke
         * reads it back.
         */
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], day.rawValue)
                writer.writeString(RESPONSE_FIELDS[2], open)
                writer.writeString(RESPONSE_FIELDS[3], close)
            }
        }
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("day", "day", null, false, null),
                ResponseField.forString("open","open",null,false,null),
                ResponseField.forString("close","close",null,false,null)
            )

            val FRAGMENT_DEFINITION: String = "fragment OpenCloseDetail on OpenClose {\n" +
                    "  __typename\n" +
                    "  day\n" +
                    "  open\n" +
                    "  close\n" +
                    "}"

            /**
             * Every field is declared non-null, so a missing value fails here with a
             * NullPointerException rather than producing a partial object.
             */
            operator fun invoke(reader: ResponseReader): OpenCloseDetail = OpenCloseDetail(
                reader.readString(RESPONSE_FIELDS[0])!!,
                Day.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
                reader.readString(RESPONSE_FIELDS[2])!!,
                reader.readString(RESPONSE_FIELDS[3])!!
                )

            fun Mapper(): ResponseFieldMapper<OpenCloseDetail> = ResponseFieldMapper{invoke(it)}
        }
}
