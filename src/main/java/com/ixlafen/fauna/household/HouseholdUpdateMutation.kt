/*
 * Sends a household update as a GraphQL mutation through the Apollo runtime and turns the server's
 * reply into typed Kotlin objects. The five constructor values become the operation variables,
 * both as a plain map and as a marshaller that writes them into the request body. The request body
 * is built from the query document constant below. A reply is read top-down by Data,
 * UpdateHousehold and Fragments, ending in a HouseholdDetail. The marshaller methods on the same
 * classes write that tree back out in the same order.
 */
package com.ixlafen.fauna.household

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.ixlafen.fauna.fragment.HouseholdDetail
import com.ixlafen.fauna.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class HouseholdUpdateMutation(
        val id: String,
        val name: String,
        val city: String,
        val postalCode: String,
        val street: String
) : Mutation<HouseholdUpdateMutation.Data, HouseholdUpdateMutation.Data, Operation.Variables> {

    /**
     * The backing field is marked transient, so Java serialization skips it. As it is not a
     * constructor parameter, the generated equals and hashCode ignore it, and two mutations with
     * the same five values compare equal.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A new map is built on each call from the current property values, with keys spelled
        // exactly as the variable names in QUERY_DOCUMENT so the server can bind them.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
                    .apply {
                        put("id", id)
                        put("name", name)
                        put("city", city)
                        put("postalCode", postalCode)
                        put("street", street)
                    }
            return result
        }

        @Suppress("UNCHECKED_CAST", "ReplaceGetOrSet")
        override fun marshaller(): InputFieldMarshaller {
            // Only id goes through writeCustom with CustomType.ID, so a scalar adapter registered
            // for that type can change how it is serialized; the other four are written as plain
            // strings in declaration order.
            return InputFieldMarshaller { writer ->
                writer.writeCustom("id", CustomType.ID, id)
                writer.writeString("name", name)
                writer.writeString("city", city)
                writer.writeString("postalCode", postalCode)
                writer.writeString("street", street)
            }
        }
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Delegates to Data.invoke, so reading a reply here and through Data.Mapper() behaves the
     * same.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper {
            Data.invoke(it)
        }
    }

    /**
     * Data is passed back unchanged, because the mutation's raw and wrapped data types are both
     * Data.
     */
    override fun wrapData(data: Data?): Data? {
        return data;
    }

    /**
     * Every other parse overload ends up here. The ByteString forms first wrap the bytes in an
     * okio Buffer, and the adapter-less forms supply ScalarTypeAdapters.DEFAULT.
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

    /**
     * Passing false then true means no automatic persisted query and the full query document in
     * the body, the same as the no-argument form below but with caller-supplied adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The only overload that lets the caller choose persisted-query mode and whether to omit the
     * document text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    @Suppress("unused")
    data class Data(val updateHousehold: UpdateHousehold) : Operation.Data {

        /**
         * Writes updateHousehold under its declared field and lets the nested marshaller fill in
         * its contents.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer -> writer.writeObject(RESPONSE_FIELDS[0], updateHousehold.marshaller())
            }
        }

        companion object {
            /**
             * The argument map describes each argument as a reference to an operation variable
             * instead of a literal value. The address entry nests city, postalCode and street the
             * way the mutation builds its input object. The false marks the field as non-nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("updateHousehold", "updateHousehold",
                            mutableMapOf<String, Any?>().apply {
                                put("id", mutableMapOf<String, Any>().apply {
                                    put("kind", "Variable")
                                    put("variableName", "id")
                                })
                                put("name", mutableMapOf<String, Any?>().apply {
                                    put("kind", "Variable")
                                    put("variableName", "name")
                                })
                                put("address", mutableMapOf<String, Any?>().apply {
                                    put("city", mutableMapOf<String, Any?>().apply {
                                        put("kind", "Variable")
                                        put("variableName", "city")
                                    })
                                    put("postalCode", mutableMapOf<String, Any?>().apply {
                                        put("kind", "Variable")
                                        put("variableName", "postalCode")
                                    })
                                    put("street", mutableMapOf<String, Any?>().apply {
                                        put("kind", "Variable")
                                        put("variableName", "street")
                                    })
                                })
                            },
                            false,
                            null)
            )

            /**
             * The !! throws a NullPointerException if the reply has no updateHousehold object, for
             * example when the server returns only errors.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject(RESPONSE_FIELDS[0]) {
                    UpdateHousehold.invoke(it)
                }!!)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper {
                    Data.invoke(it)
                }
            }
        }
    }

    @Suppress("unused")
    data class UpdateHousehold(val __typename: String = "Household",
                               val fragments: Fragments) {

        /**
         * Fragment fields are written into the same writer right after __typename, so they sit
         * flat in this object and are not nested under a separate key.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer -> with(writer) {
                writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * __typename is read first, then Fragments reads from the same reader, because the
             * fragment's fields live in the same response object. A missing __typename throws
             * through the !!.
             */
            operator fun invoke(reader: ResponseReader): UpdateHousehold {
                return UpdateHousehold(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        Fragments.invoke(reader))
            }

            fun Mapper(): ResponseFieldMapper<UpdateHousehold> {
                return ResponseFieldMapper {
                    UpdateHousehold.invoke(it)
                }
            }
        }

        data class Fragments(val householdDetail: HouseholdDetail) {
            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename",
                                null)
                )

                /**
                 * The readFragment result goes through !!, so the reply must yield a
                 * HouseholdDetail here or a NullPointerException is thrown.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                            reader.readFragment(RESPONSE_FIELDS[0]) {
                        HouseholdDetail.invoke(it)
                    }!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper {
                        Fragments.invoke(it)
                    }
                }
            }

            @Suppress("unused")
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    writer -> with(writer) {
                    writeFragment(householdDetail.marshaller())
                }
                }
            }
        }
    }

    companion object {
        /**
         * Sent as the operation's identifier when persisted-query mode is chosen in
         * composeRequestBody; it is not used on the default path, which sends the full document.
         */
        const val OPERATION_ID: String = "586dc07413e416c11deaf5ab13d9b4581c93eb99e1b214a8b877a2fb68551c6d"

        /**
         * Minified once, when the companion object is initialized. The ${'$'} form produces a
         * literal dollar sign, because a bare $ would start a Kotlin string template. Every
         * fragment spread by HouseholdDetail is defined here too, down to OpenCloseDetail, because
         * a GraphQL document must include each fragment it uses.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation householdUpdate(${'$'}id: ID!, ${'$'}name: String!, ${'$'}city: String!, ${'$'}postalCode: String!, ${'$'}street: String!) {\n" +
                        "  updateHousehold(id:${'$'}id, name:${'$'}name, address: {city: ${'$'}city, postalCode: ${'$'}postalCode, street: ${'$'}street}) {\n" +
                        "    __typename\n" +
                        "    ... HouseholdDetail\n" +
                        "  }\n" +
                        "}\n" +
                        "fragment HouseholdDetail on Household {\n" +
                        "  __typename\n" +
                        "  id\n" +
                        "  name\n" +
                        "  primaryContact {\n" +
                        "    __typename\n" +
                        "    ... UserDetail\n" +
                        "  }\n" +
                        "  address {\n" +
                        "    __typename\n" +
                        "    ... AddressDetail\n" +
                        "  }\n" +
                        "  users {\n" +
                        "    __typename\n" +
                        "    ... UserDetail\n" +
                        "  }\n" +
                        "  animals {\n" +
                        "    __typename\n" +
                        "    ... AnimalDetail\n" +
                        "  }\n" +
                        "  clinics {\n" +
                        "    __typename\n" +
                        "    ... ClinicDetail\n" +
                        "  }\n" +
                        "}\n" +
                        "fragment UserDetail on User {\n" +
                        "  __typename\n" +
                        "  id\n" +
                        "  name\n" +
                        "  phone\n" +
                        "  signature\n" +
                        "}\n" +
                        "fragment AddressDetail on Address {\n" +
                        "  __typename\n" +
                        "  city\n" +
                        "  postalCode\n" +
                        "  street\n" +
                        "}\n" +
                        "fragment AnimalDetail on Animal {\n" +
                        "  __typename\n" +
                        "  id\n" +
                        "  type\n" +
                        "  name\n" +
                        "  dateOfBirth\n" +
                        "  identificationNumber\n" +
                        "  race\n" +
                        "  sterilized\n" +
                        "  color\n" +
                        "  gender\n" +
                        "  insurancePolicyNumber\n" +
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
                        "fragment OpenCloseDetail on OpenClose {\n" +
                        "  __typename\n" +
                        "  day\n" +
                        "  open\n" +
                        "  close\n" +
                        "}")
        /**
         * The returned name matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "householdUpdate"
            }
        }
    }
}
