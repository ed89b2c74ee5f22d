/*
 * Holds the data selected by a GraphQL fragment on a user (its typename, name and signature) and
 * converts it to and from Apollo's response reader and writer. The marshaller and the reading
 * `invoke` both look up the shared `RESPONSE_FIELDS` array by position, so its order must stay in
 * step with both. `Mapper` wraps `invoke` so Apollo can build instances from a response.
 */
package com.ixlafen.fauna.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class ClinicianDetail(
    val __typename: String = "User",
    val name: String?,
    val signature: String?

) : GraphqlFragment {

    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], this@ClinicianDetail.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@ClinicianDetail.name)
        writer.writeString(RESPONSE_FIELDS[2], this@ClinicianDetail.signature)
    }

    companion object {
        /**
         * `name` and `signature` are declared optional (the fourth argument is true), which
         * matches their nullable properties; `__typename` is required.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("name", "name", null, true, null),
            ResponseField.forString("signature", "signature", null, true, null)
        )

        /**
         * The fields selected here should match `RESPONSE_FIELDS`, so that the reads in `invoke`
         * find every field they expect.
         */
        val FRAGMENT_DEFINITION: String =
            "fragment ClinicianDetail on User {\n" +
                "  __typename\n" +
                "  name\n" +
                "  signature\n" +
                "}"

        /**
         * Only `__typename` is unwrapped with `!!`, so a null there throws `NullPointerException`;
         * a null `name` or `signature` is simply kept as null.
         */
        operator fun invoke(reader: ResponseReader): ClinicianDetail = ClinicianDetail(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            name = reader.readString(RESPONSE_FIELDS[1]),
            signature = reader.readString(RESPONSE_FIELDS[2])
        )

        fun Mapper(): ResponseFieldMapper<ClinicianDetail> = ResponseFieldMapper { invoke(it) }
    }
}
