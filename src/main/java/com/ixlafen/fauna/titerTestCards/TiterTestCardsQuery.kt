/*
 * Defines a GraphQL query, built on the Apollo API, that requests the titerTestCards list and maps
 * the JSON response into Kotlin data classes. The query takes no variables. The request body is
 * composed from the minified document text held in the companion object. Parsing goes through
 * SimpleOperationResponseParser, which uses Data.Mapper to build Data from a ResponseReader. Each
 * card carries its __typename and a Fragments wrapper that delegates to the shared
 * TiterTestCardDetail class, and each level has a marshaller that writes the same shape back out.
 */
package com.ixlafen.fauna.titerTestCards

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
import com.ixlafen.fauna.fragment.TiterTestCardDetail
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class TiterTestCardsQuery : Query<TiterTestCardsQuery.Data, TiterTestCardsQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The raw and wrapped data types are both Data, so the parsed value is returned as is.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * The parser reads the whole response and uses this operation's responseFieldMapper, so the
     * result's data is built by Data.Mapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a fresh okio Buffer so that the BufferedSource overload can do the
     * actual parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, so custom scalars
     * get no special handling on these paths.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Automatic persisted queries are off and the full query document is sent, so the server
     * receives the text of QUERY_DOCUMENT rather than only OPERATION_ID.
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
     * Only this overload lets the caller choose to send the operation id without the document
     * text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters):
            ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    data class Data(
            val titerTestCards: List<TiterTestCard>
    ) : Operation.Data {
        // Each card writes itself as one object inside the list, in the order of titerTestCards.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeList(RESPONSE_FIELDS[0],
                    titerTestCards) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forList(
                            responseName = "titerTestCards",
                            fieldName = "titerTestCards",
                            arguments = null,
                            optional = false,
                            conditions = null
                    )
            )

            /**
             * The field is declared non-optional, and the two !! operators make a null list, or a
             * null entry in it, throw a NullPointerException instead of yielding a partial Data.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(titerTestCards = reader.readList<TiterTestCard>(RESPONSE_FIELDS[0])
                    { listItemReader -> listItemReader.readObject<TiterTestCard> { objectReader ->
                        TiterTestCard.invoke(objectReader)
                    } }!!.map { it!! })

            /**
             * Returned by responseFieldMapper(), so it is the entry point the parser uses for the
             * top-level object.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { invoke(it) }
        }
    }

    data class TiterTestCard(
            val __typename: String = "TiterTestCard",
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            // The fragment's fields are written into the same writer right after __typename, so
            // they end up flattened into the card's own JSON object.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            responseName = "__typename",
                            fieldName = "__typename",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "__typename",
                            fieldName = "__typename",
                            arguments = null,
                            optional = false,
                            conditions = null
                    )
            )

            /**
             * Fragments reads from the same reader as __typename, because a fragment spread
             * contributes fields to the enclosing object rather than to a nested one.
             */
            operator fun invoke(reader: ResponseReader): TiterTestCard = TiterTestCard(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader))

            fun Mapper(): ResponseFieldMapper<TiterTestCard> = ResponseFieldMapper.invoke<TiterTestCard> { invoke(it) }
        }

        data class Fragments(
                val titerTestCardDetail: TiterTestCardDetail
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(titerTestCardDetail.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment(
                                responseName = "__typename",
                                fieldName = "__typename",
                                conditions = null
                        )
                )

                /**
                 * A null fragment result triggers the !! and throws, so every card must satisfy
                 * TiterTestCardDetail.
                 */
                operator fun invoke(reader: ResponseReader): Fragments =
                        Fragments(titerTestCardDetail = reader.readFragment<TiterTestCardDetail>(RESPONSE_FIELDS[0])
                        { TiterTestCardDetail.invoke(it) }!!)

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke<Fragments> { invoke(it) }
            }
        }
    }

    companion object {
    /**
     * Returned by operationId() and used to identify the operation when persisted queries are
     * turned on.
     */
    const val OPERATION_ID: String = "b2a0dcbcc1e855a832f081003b52f11f00e560b52f70934bba833b3811e461aa"

        /**
         * trimIndent strips the shared leading indent before minify compacts the text. Only
         * TiterTestCardDetail is spread directly, but every fragment it nests (UserDetail,
         * TiterTestNoteDetail, AnimalDetail, ClinicDetail, AddressDetail, OpenCloseDetail) must
         * also be defined in this document, because GraphQL rejects spreads of undefined
         * fragments.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
      query TiterTestCards {
        titerTestCards {
          __typename
          ...TiterTestCardDetail
        }
      }
      fragment TiterTestCardDetail on TiterTestCard {
        __typename
        user {
          __typename
          ...UserDetail
        }
        titerTestNotes {
          __typename
          ...TiterTestNoteDetail
        }
        animal {
          __typename
          ...AnimalDetail
        }
        clinic {
          __typename
          ...ClinicDetail
        }
        performedAt
        expiresAt
      }
      fragment UserDetail on User {
        __typename
        id
        name
        phone
        signature
      }
      fragment TiterTestNoteDetail on TiterTestNote {
        __typename
        protected
        vaccineType
      }
      fragment AnimalDetail on Animal {
        __typename
        id
        type
        name
        dateOfBirth
        identificationNumber
        race
        sterilized
        color
        gender
        insurancePolicyNumber
      }
      fragment ClinicDetail on Clinic {
        __typename
        id
        name
        address {
          __typename
          ... AddressDetail
        }
        emailAddress
        phone
        openingHours {
          __typename
          ... OpenCloseDetail
        }
        logo
      }
      fragment AddressDetail on Address {
        __typename
        city
        postalCode
        street
      }
      fragment OpenCloseDetail on OpenClose {
        __typename
        day
        open
        close
      }
        """.trimIndent()
        )

    /**
     * The returned name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "TiterTestCards"
    }
    }
}
