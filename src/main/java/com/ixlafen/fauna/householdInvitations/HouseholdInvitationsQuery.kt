/*
 * Fetches the pending invitations of the caller's household from the GraphQL server and maps the
 * reply into Data. The request body is built from QUERY_DOCUMENT with no variables.
 * SimpleOperationResponseParser parses the reply and hands a ResponseReader to
 * responseFieldMapper. Data reads the list, each HouseholdInvitation reads its __typename and then
 * HouseholdInvitationDetail from the same reader level, and the marshallers write the same shape
 * back.
 */
package com.ixlafen.fauna.householdInvitations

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
import com.ixlafen.fauna.fragment.HouseholdInvitationDetail
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The pending (not yet redeemed) invitations of the caller's household.
 */
class HouseholdInvitationsQuery : Query<HouseholdInvitationsQuery.Data, HouseholdInvitationsQuery.Data, Operation.Variables> {
  /**
   * The query takes no arguments, so it returns the library's empty variables constant.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  override fun wrapData(data: Data?): Data? = data

  /**
   * Every parse overload ends here: ByteString input is first copied into an okio Buffer, and the
   * one-argument forms use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both overloads without flags pass autoPersistQueries false and withQueryDocument true, so they
   * always send the full query text rather than only the id.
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
    val householdInvitations: List<HouseholdInvitation>
  ) : Operation.Data {
    // Writes the list back under the field it was read from, with one object per invitation from
    // HouseholdInvitation.marshaller.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.householdInvitations) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("householdInvitations", "householdInvitations", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The field is non-null, so a missing list or any null element makes a !! throw
        // NullPointerException. For example, an empty array yields an empty list, while a null
        // element fails the whole parse instead of leaving a partial list.
        val householdInvitations = reader.readList<HouseholdInvitation>(RESPONSE_FIELDS[0]) { listItemReader ->
          listItemReader.readObject<HouseholdInvitation> { reader ->
            HouseholdInvitation(reader)
          }
        }!!.map { it!! }
        return Data(householdInvitations)
      }
    }
  }

  /**
   * __typename defaults to Invitation, the type the fragment is declared on.
   */
  data class HouseholdInvitation(
    val __typename: String = "Invitation",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@HouseholdInvitation.__typename)
      this@HouseholdInvitation.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): HouseholdInvitation {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader right after __typename, because the fragment's
        // fields sit on the invitation object itself and not under a nested key.
        val fragments = Fragments(reader)
        return HouseholdInvitation(__typename, fragments)
      }
    }

    data class Fragments(
      val householdInvitationDetail: HouseholdInvitationDetail
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.householdInvitationDetail.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // readFragment builds the detail with HouseholdInvitationDetail's own reader; the !!
          // makes a missing fragment fail the parse.
          val householdInvitationDetail = reader.readFragment<HouseholdInvitationDetail>(RESPONSE_FIELDS[0]) { reader ->
            HouseholdInvitationDetail(reader)
          }!!
          return Fragments(householdInvitationDetail)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "4c41cdcd0a7eff588f760f336ca135000085be7fb76bce73995e39ac0c5a2d9e"

    /**
     * Minified once, when the companion object is initialised. The text includes both fragment
     * definitions because the query spreads HouseholdInvitationDetail and that fragment spreads
     * UserDetail. The user id selected here is what the invitation list uses as a row's identity.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query HouseholdInvitations {\n" +
      "  householdInvitations {\n" +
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

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "HouseholdInvitations"
    }
  }
}
