/*
 * Describes a GraphQL query with no variables that fetches every clinic with its detail fragment
 * and turns the JSON reply into typed Kotlin objects. A client sends the body built by
 * composeRequestBody, then calls one of the parse overloads, which all end in
 * SimpleOperationResponseParser. The parser hands a reader to the field mapper, which builds Data
 * from the clinics list. Each Clinic reads its __typename and then, from that same reader, a
 * Fragments object holding a ClinicDetail. The marshaller methods walk that tree back out in the
 * same order.
 */
package com.ixlafen.fauna

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ixlafen.fauna.fragment.ClinicDetail
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the operation data type and the wrapped type, which is why wrapData can
 * return its argument as it is.
 */
class ClinicsQuery : Query<ClinicsQuery.Data, ClinicsQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The parser calls this mapper with a reader positioned at the response's data object, so
     * Data(reader) goes to the companion invoke rather than the constructor.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper({ reader -> Data(reader) })
    }

    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in an Okio Buffer so this call funnels into the BufferedSource overload
        // above.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters, as the
        // ByteString overload below also does.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passing false turns off automatic persisted queries, and passing true puts the full
        // minified document text in the request body.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Lets the caller choose persisted-query behaviour and whether the document text is sent.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class Data(
        val clinics: List<Clinic>
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            // Writes the list under the clinics key, with each item written by its own marshaller,
            // so the output keeps the order the items were read in.
            return ResponseFieldMarshaller({ writer ->
                writer.writeList(
                    RESPONSE_FIELDS[0], clinics
                ) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
            })
        }

        companion object {
            /**
             * The false argument marks clinics as non-optional, and the nulls mean the field takes
             * no arguments and no conditions.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList(
                    "clinics", "clinics", null, false, null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The !! on the list and on each item means a null clinics field or a null entry
                // throws NullPointerException instead of giving a partial list. An empty JSON
                // array gives an empty list.
                return Data(reader.readList<Clinic>(RESPONSE_FIELDS[0]) { listItemReader ->
                    listItemReader.readObject<Clinic> { clinicReader -> Clinic(clinicReader) }
                }!!.map { it!! })
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper({ reader -> invoke(reader) })
            }
        }
    }

    data class Clinic(
        val __typename: String = "Clinic",
        val fragments: Fragments
    ) {
        data class Fragments(
            val clinicDetail: ClinicDetail
        ) {
            /**
             * writeFragment merges ClinicDetail's fields into the enclosing clinic object instead
             * of nesting them under a key of their own.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller({ writer ->
                    writer.writeFragment(clinicDetail.marshaller())
                })
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename", "__typename", null
                    )
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // Reads the fragment through the Clinic's own reader, keyed on __typename. A
                    // null result throws through the !!.
                    return Fragments(reader.readFragment<ClinicDetail>(
                        RESPONSE_FIELDS[0]
                    ) { fragmentReader -> ClinicDetail.invoke(fragmentReader) }!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper({ reader -> invoke(reader) })
                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer ->
                writer.writeString(
                    RESPONSE_FIELDS[0], __typename
                )
                // Fragment fields go onto the same writer after __typename, which mirrors the read
                // order in invoke.
                fragments.marshaller().marshal(writer)
            })
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename", null, false, null
                ),
                ResponseField.forString(
                    "__typename", "__typename", null, false, null
                )
            )

            operator fun invoke(reader: ResponseReader): Clinic {
                // Reads __typename first and then gives the same reader to Fragments, so the
                // fragment fields come from the same JSON object. A missing __typename throws
                // through the !!.
                return Clinic(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<Clinic> {
                return ResponseFieldMapper({ reader -> invoke(reader) })
            }
        }
    }

    companion object {
        /**
         * operationId returns this constant unchanged.
         */
        const val OPERATION_ID = "b2a0b8da1e1e16cbbf69b7222de4f6e82bf0644f12d9adc84e0aeb66402c44f4"

        /**
         * The ClinicDetail fragment spreads AddressDetail and OpenCloseDetail, so all three
         * fragment definitions must stay in this one document for the spreads to resolve. minify
         * strips the whitespace before the text reaches queryDocument and the request bodies.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query clinics {\n" +
                    "  clinics {\n" +
                    "    __typename\n" +
                    "    ... ClinicDetail\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment ClinicDetail on Clinic {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  name\n" +
                    "  address {\n" +
                    "    __typename\n" +
                    "    ... AddressDetail\n" +
                    "  }\n" +
                    "  emailAddress\n" +
                    "  phone\n" +
                    "  openingHours {\n" +
                    "    __typename\n" +
                    "    ... OpenCloseDetail\n" +
                    "  }\n" +
                    "  logo\n" +
                    "}\n" +
                    "fragment AddressDetail on Address {\n" +
                    "  __typename\n" +
                    "  city\n" +
                    "  postalCode\n" +
                    "  street\n" +
                    "}\n" +
                    "fragment OpenCloseDetail on OpenClose {\n" +
                    "  __typename\n" +
                    "  day\n" +
                    "  open\n" +
                    "  close\n" +
                    "}"
        )

        /**
         * The returned name matches the operation name declared in the document text.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "clinics"
            }
        }
    }
}
