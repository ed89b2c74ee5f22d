/*
 * Describes a GraphQL query that fetches one clinician by ID and maps the JSON reply into typed
 * Kotlin objects. The query carries its ID as a variable, and the same value feeds both the
 * variable map and the request marshaller. Parsing goes from raw bytes through
 * `SimpleOperationResponseParser`, then `Data.Mapper`, then `GetBarcodeClinician`, and finally
 * `Fragments`, which hands the user fields to `UserDetail`. Serializing back walks the same tree
 * through each `marshaller()`. All response field tables are built once in companion objects and
 * shared by every instance.
 */
package com.ixlafen.fauna

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ixlafen.fauna.fragment.UserDetail
import com.ixlafen.fauna.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetBarcodeClinicianQuery(val id: String) : Query<GetBarcodeClinicianQuery.Data, GetBarcodeClinicianQuery.Data, Operation.Variables> {
    override fun operationId(): String  = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables : Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["id"] = this@GetBarcodeClinicianQuery.id
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                // Written as the `ID` custom scalar so it matches the `$id:ID!` declaration in the
                // document.
                it.writeCustom("id", CustomType.ID, this@GetBarcodeClinicianQuery.id)
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Mapper()
    }

    /**
     * The other three `parse` overloads funnel into this one. `ByteString` input is first copied
     * into a `Buffer`, and a missing adapter set becomes `ScalarTypeAdapters.DEFAULT`. The query
     * itself is passed so the parser can use its response mapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Calls the four-argument compose with `autoPersistQueries` false and `withQueryDocument`
        // true, so the full query text is included, as in the no-argument overload below.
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
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * `__typename` defaults to "User", the type the `UserDetail` fragment is declared on.
     */
    data class GetBarcodeClinician(val __typename: String = "User", val fragments: Fragments) {

        fun marshaller() : ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader : ResponseReader) : GetBarcodeClinician {
                // `!!` makes a response without `__typename` fail with an exception instead of
                // building a partial object.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Reads from the same reader and object level, because the fragment's fields sit
                // beside `__typename` rather than nested under it.
                val fragments = Fragments.invoke(reader)
                return GetBarcodeClinician(__typename, fragments)
            }

            fun Mapper() : ResponseFieldMapper<GetBarcodeClinician> {
                return ResponseFieldMapper { invoke(it) }
            }
        }

        data class Fragments(val userDetail: UserDetail) {

            fun marshaller() : ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(userDetail.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader : ResponseReader) : Fragments {
                    // If the fragment reader returns null, `!!` throws, so `Fragments` always
                    // holds a `UserDetail`.
                    val userDetail = reader.readFragment<UserDetail>(RESPONSE_FIELDS[0]) {
                        UserDetail.invoke(it)
                    }!!
                    return Fragments(userDetail)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { invoke(it) }
                }
            }
        }
    }

    /**
     * Nullable because the field entry below is declared nullable, so a response with
     * `getBarcodeClinician: null` still parses.
     */
    data class Data(val getBarcodeClinician: GetBarcodeClinician?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            // When the value is null, a null marshaller is passed so the field is written as null.
            return ResponseFieldMarshaller { writer -> writer.writeObject(
                RESPONSE_FIELDS[0], getBarcodeClinician?.marshaller()
            ) }
        }

        companion object {
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                "getBarcodeClinician",
                "getBarcodeClinician",
                mapOf("id" to mapOf("kind" to "Variable","variableName" to "id")),
                true,
                null)
            )

            fun invoke(reader: ResponseReader): Data {
                // `readObject` only calls the lambda for a non-null object, so a null field yields
                // `Data(null)`.
                val getBarcodeClinician = reader.readObject<GetBarcodeClinician>(RESPONSE_FIELDS[0]) {
                    GetBarcodeClinician(it)
                }
                return Data(getBarcodeClinician)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    companion object {
        /**
         * Minified once at class load. The result is what `queryDocument()` returns and what
         * request bodies carry when the document is included.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """query getBarcodeClinician(${'$'}id:ID!) {
  getBarcodeClinician(id: ${'$'}id) {
    __typename
    ... UserDetail
  }
}
fragment UserDetail on User {
  __typename
  id
  name
  phone
  signature
}"""
        )
        /**
         * Returned by `operationId()` as the fixed identifier for this operation.
         */
        const val OPERATION_ID: String = "5962265917e28933068f9d10778313b07d7ec26e79b045a2490610d912dbf2c0"
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "getBarcodeClinician"
        }
    }
}
