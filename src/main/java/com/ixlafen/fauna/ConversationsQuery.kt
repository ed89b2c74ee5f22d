/*
 * Defines a GraphQL query operation for the Apollo client that requests every conversation
 * together with its users and messages, with no variables. Parsing runs from raw bytes through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data then reads the
 * list, building each Conversation and its Fragments, which wraps ConversationDetail. Marshalling
 * runs the other way: Data writes the list, and each Conversation writes __typename before handing
 * the same writer to its fragment.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ixlafen.fauna.fragment.ConversationDetail
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class ConversationsQuery : Query<ConversationsQuery.Data, ConversationsQuery.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each parse builds Data through its companion invoke, so the field layout in RESPONSE_FIELDS
   * decides how the JSON is read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader -> Data(responseReader) }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so that both input kinds share the BufferedSource parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      this.parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = this.parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = this.parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so this default body carries the
   * full query text rather than relying on a persisted query.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = this.composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val conversations: List<Conversation?>?
  ) : Operation.Data {
    /**
     * A null conversations list reaches the lambda as null, so forEach is skipped; a null entry
     * writes a null object in its slot.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer -> 
      writer.writeList(RESPONSE_FIELDS[0], this.conversations) { it, listItemWriter ->
        it?.forEach { conversation ->
          listItemWriter.writeObject(conversation?.marshaller())
        }
      }

    }

    companion object {
      /**
       * The true argument marks the list as optional, which matches the nullable conversations
       * property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("conversations",
          "conversations", null, true, null))

      operator fun invoke(reader: ResponseReader): ConversationsQuery.Data {
        // Each list item is read as a nested object and turned into a Conversation by that class's
        // companion invoke.
        val conversations = reader.readList<ConversationsQuery.Conversation>(RESPONSE_FIELDS[0]) { listItemReader -> 
          listItemReader.readObject<ConversationsQuery.Conversation> { reader ->
            Conversation(reader) 
          }

        }
        return Data(conversations)
      }
    }
  }

  data class Conversation(
    val __typename: String = "Conversation",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer -> 
        writer.writeString(Conversation.RESPONSE_FIELDS[0], this@Conversation.__typename)
        this@Conversation.fragments.marshaller().marshal(writer)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false,
          null))

      operator fun invoke(reader: ResponseReader): Conversation {
        // The __typename field is declared non-optional, and !! throws NullPointerException if the
        // response still omits it.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment reads from the same reader, so its fields come from the same JSON object as
        // __typename.
        val fragments = Fragments(reader)
        return Conversation(__typename, fragments)
      }
    }

    data class Fragments(
      val conversationDetail: ConversationDetail
    ) {
      /**
       * The fragment's fields are written into the same object, after the __typename written by
       * Conversation.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer -> 
          writer.writeFragment(this@Fragments.conversationDetail.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! turns a null fragment result into a NullPointerException, so every conversation
          // must supply the ConversationDetail fields.
          val conversationDetail = reader.readFragment<ConversationDetail>(RESPONSE_FIELDS[0]) { responseReader ->
              com.ixlafen.fauna.fragment.ConversationDetail.invoke(responseReader)
          }!!
          return Fragments(conversationDetail)
        }
      }
    }
  }

  companion object {
    /**
     * A fixed identifier returned by operationId, stored as a constant and not computed at
     * runtime.
     */
    const val OPERATION_ID: String =
        "db5bdecdd111c5cd373af9b4fe50da7f76e44a522ca42f4a8155db147e15d379"

    /**
     * trimMargin strips the leading "|" margins first, then minify compacts the text. The document
     * must include UserDetail and MessageDetail because ConversationDetail spreads both of them,
     * and MessageDetail reuses UserDetail for each message's user.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query Conversations {
      |  conversations {
      |    __typename
      |    ... ConversationDetail
      |  }
      |}
      |fragment ConversationDetail on Conversation {
      |  __typename
      |  id
      |  users {
      |    __typename
      |    ... UserDetail
      |  }
      |  messages {
      |    __typename
      |    ... MessageDetail
      |  }
      |}
      |fragment UserDetail on User {
      |  __typename
      |  id
      |  name
      |  phone
      |  signature
      |}
      |fragment MessageDetail on Message {
      |  __typename
      |  id
      |  user {
      |    __typename
      |    ... UserDetail
      |  }
      |  content
      |  createdAt
      |  partOfHousehold
      |}
      """.trimMargin()
      )

    /**
     * Returns "Conversations", the same name the query document declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Conversations"
    }
  }
}
