/*
 * Defines a GraphQL mutation that sends a name, a phone and an optional username, then reads back
 * the invitation it creates. The client takes the query document, operation id and variables from
 * an instance to compose the request body. It then parses the reply through
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data holds a
 * nullable householdInviteUser, and that object holds its typename and a Fragments wrapping
 * HouseholdInvitationDetail. Each marshaller walks the same tree in the same order as its reader,
 * so data can be written back out in the shape it was read.
 */
package com.ixlafen.fauna.household

import com.apollographql.apollo.api.Input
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
import com.ixlafen.fauna.fragment.HouseholdInvitationDetail
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * username defaults to Input.absent(), so the key is left out of the variables rather than sent as
 * null; name and phone are always sent.
 */
data class HouseholdInviteUserMutation(
    val name: String,
    val phone: String,
    val username: Input<String> = Input.absent()
) : Mutation<HouseholdInviteUserMutation.Data, HouseholdInviteUserMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["name"] = name
            result["phone"] = phone
            // An absent Input adds no key at all, while a defined Input holding null still adds
            // "username" with a null value, which the server treats as an explicit null.
            if (username.defined) {
                result["username"] = username.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("name", name)
            writer.writeString("phone", phone)
            // Same defined check as valueMap, so the JSON writer and the map always carry the same
            // set of keys.
            if (this@HouseholdInviteUserMutation.username.defined) {
                writer.writeString("username", username.value)
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * The ByteString and default-adapter overloads below all funnel into this one, so response
     * parsing changes belong here.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Default body sends the full query text and no persisted-query hash; the no-argument overload
     * does the same with ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

    /**
     * Lets the caller choose persisted-query mode and whether the document text is included, for
     * example sending only the hash from operationId().
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Entry point for parsing: the root reader is handed to Data's invoke operator.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }

    /**
     * Data is also the wrapped type in the Mutation signature, so it passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The __typename default of "Invitation" matches the fragment's type condition in the query
     * document.
     */
    data class HouseholdInviteUser(
        val __typename: String = "Invitation",
        val fragments: Fragments
    ) {
        /**
         * Writes __typename first and then the fragment fields into the same writer, mirroring the
         * order invoke reads them.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(field = RESPONSE_FIELDS[0], value = this@HouseholdInviteUser.__typename)
            this@HouseholdInviteUser.fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): HouseholdInviteUser {
                // The field is declared non-optional, and !! turns a missing typename into a
                // NullPointerException during parsing.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments reads from this same reader, not a nested one, because the spread
                // fragment's fields sit beside __typename in the same JSON object.
                val fragments = Fragments(reader)

                return HouseholdInviteUser(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<HouseholdInviteUser> = ResponseFieldMapper {
                Companion(it)
            }
        }

        data class Fragments(
            val householdInvitationDetail: HouseholdInvitationDetail
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(
                    this@Fragments.householdInvitationDetail.marshaller()
                )
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    val householdInvitationDetail =
                        reader.readFragment(RESPONSE_FIELDS[0]) { readInvitation ->
                            HouseholdInvitationDetail(readInvitation)
                        }!!

                    return Fragments(householdInvitationDetail)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
                    Companion(it)
                }
            }
        }
    }

    data class Data(
        val householdInviteUser: HouseholdInviteUser?
    ) : Operation.Data {
        /**
         * When the mutation returned no invitation, the null marshaller makes the field be written
         * as null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(
                RESPONSE_FIELDS[0],
                householdInviteUser?.marshaller()
            )
        }

        companion object {
            /**
             * The arguments mirror the document: one userCreate object whose three entries are
             * variable references resolved from the variables map, and username is listed even
             * when its variable is absent.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    responseName = "householdInviteUser",
                    fieldName = "householdInviteUser",
                    arguments = mapOf(
                        Pair(
                            "userCreate",
                            mapOf(
                                Pair("name", mapOf(Pair("kind", "Variable"), Pair("variableName", "name"))),
                                Pair("phone", mapOf(Pair("kind", "Variable"), Pair("variableName", "phone"))),
                                Pair("username", mapOf(Pair("kind", "Variable"), Pair("variableName", "username")))
                            )
                        )
                    ),
                    optional = true,
                    conditions = null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // A null householdInviteUser in the response yields null here, consistent with
                // optional = true; otherwise the nested reader builds the invitation.
                return Data(householdInviteUser = reader.readObject(RESPONSE_FIELDS[0]) { readUser ->
                    HouseholdInviteUser(readUser)
                })
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                Companion(it)
            }
        }
    }

    companion object {
        /**
         * Constant identifier returned by operationId(), used in place of the document text when
         * persisted queries are requested.
         */
        const val OPERATION_ID = "47ba42593aa9febc059acdcaa4f133aa84b7b3e2f69f45ca7b9148961ceb4945"

        /**
         * Minified once at class initialization. The document must also define
         * HouseholdInvitationDetail and the UserDetail fragment nested inside it, or the server
         * cannot resolve the spreads.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation householdInviteUser(\$name: String!, \$phone: String!, \$username: String) {\n" +
                "  householdInviteUser(userCreate: {name: \$name, phone: \$phone, username: \$username}) {\n" +
                "    __typename\n" +
                "    ... HouseholdInvitationDetail\n" +
                "  }\n" +
                "}\n" +
                "fragment HouseholdInvitationDetail on Invitation {\n" +
                "  __typename\n" +
                "  user {\n" +
                "    __typename\n" +
                "    ... UserDetail\n" +
                "  }\n" +
                "  household {\n" +
                "    __typename\n" +
                "    name\n" +
                "  }\n" +
                "}\n" +
                "fragment UserDetail on User {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  phone\n" +
                "  signature\n" +
                "}"
        )

        /**
         * Returned by name(); it matches the operation name declared in the query document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "householdInviteUser"
        }
    }
}
