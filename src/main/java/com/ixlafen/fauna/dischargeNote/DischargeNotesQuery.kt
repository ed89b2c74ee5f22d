/*
 * Describes one GraphQL query for an Apollo client: the text sent to the server, how the request
 * body is built and how the JSON reply becomes typed objects. SimpleOperationResponseParser reads
 * a reply through responseFieldMapper, which builds Data. Data reads the dischargeNotesHousehold
 * list, and each element reads its __typename and then the DischargeNoteDetail fragment from the
 * same JSON object. The marshaller methods walk the same tree the other way and write every object
 * back through its fields.
 */
package com.ixlafen.fauna.dischargeNote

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
import com.ixlafen.fauna.fragment.DischargeNoteDetail
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The discharge notes of the caller's household.
 */
class DischargeNotesQuery : Query<DischargeNotesQuery.Data, DischargeNotesQuery.Data, Operation.Variables> {
  /**
   * The query declares no arguments, so there are no variables to send.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * OPERATION_ID identifies this exact query text. The request body composer includes it when
   * automatic persisted queries are turned on.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  /**
   * Data is both the raw and the wrapped type in Query<Data, Data, ...>, so there is nothing to
   * wrap.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Byte input is copied into an okio Buffer and handled by the source overload. The overloads
   * without adapters use ScalarTypeAdapters.DEFAULT, so all four end in
   * SimpleOperationResponseParser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With false and true, the body carries the full query document and no persisted-query hash.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val dischargeNotesHousehold: List<DischargeNotesHousehold>
  ) : Operation.Data {
    // Writes the list under its response name and writes each element through its own marshaller,
    // which adds the fragment fields.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.dischargeNotesHousehold) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("dischargeNotesHousehold", "dischargeNotesHousehold", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // A null list or a null element fails with a NullPointerException from !!. A reply that
        // lacks dischargeNotesHousehold or holds a null entry therefore never produces Data.
        val dischargeNotesHousehold = reader.readList<DischargeNotesHousehold>(RESPONSE_FIELDS[0]) { listItemReader ->
          listItemReader.readObject<DischargeNotesHousehold> { reader ->
            DischargeNotesHousehold(reader)
          }
        }!!.map { it!! }
        return Data(dischargeNotesHousehold)
      }
    }
  }

  /**
   * The default __typename applies only when the object is built in code; parsing always passes
   * the value read from the reply.
   */
  data class DischargeNotesHousehold(
    val __typename: String = "DischargeNote",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@DischargeNotesHousehold.__typename)
      this@DischargeNotesHousehold.fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Only the first entry is used below; the fragment is read through the field list of
       * Fragments instead.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DischargeNotesHousehold {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment is read from the same reader because its fields sit on the same JSON object
        // as __typename, not under a key of their own.
        val fragments = Fragments(reader)
        return DischargeNotesHousehold(__typename, fragments)
      }
    }

    data class Fragments(
      val dischargeNoteDetail: DischargeNoteDetail
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.dischargeNoteDetail.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // !! makes an object that yields no DischargeNoteDetail fail, instead of building a note
          // without its details.
          val dischargeNoteDetail = reader.readFragment<DischargeNoteDetail>(RESPONSE_FIELDS[0]) { reader ->
            DischargeNoteDetail(reader)
          }!!
          return Fragments(dischargeNoteDetail)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "c6debb83590991a9a3016ab726c9f121ba106f6cf31abf1f676ee5f6d1ce9dff"

    /**
     * The document holds the query and every fragment it uses, including DischargeNoteItemDetail
     * and AnimalDetail nested inside DischargeNoteDetail. The server resolves the spreads only
     * from definitions sent with the query. minify collapses the whitespace before the text is
     * sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query DischargeNotes {\n" +
      "  dischargeNotesHousehold {\n" +
      "    __typename\n" +
      "    ... DischargeNoteDetail\n" +
      "  }\n" +
      "}\n" +
      "fragment DischargeNoteDetail on DischargeNote {\n" +
      "  __typename\n" +
      "  id\n" +
      "  message\n" +
      "  createdAt\n" +
      "  sentAt\n" +
      "  dischargeNoteItems {\n" +
      "    __typename\n" +
      "    ... DischargeNoteItemDetail\n" +
      "  }\n" +
      "  animal {\n" +
      "    __typename\n" +
      "    ... AnimalDetail\n" +
      "  }\n" +
      "}\n" +
      "fragment DischargeNoteItemDetail on DischargeNoteItem {\n" +
      "  __typename\n" +
      "  type\n" +
      "  message\n" +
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
      "}"
    )

    /**
     * Matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DischargeNotes"
    }
  }
}
