/*
 * Opens a GraphQL subscription for one conversation id and parses each pushed event into Data. The
 * id is written with the custom scalar type CustomType.ID rather than as a plain string. Each
 * event is read in three layers: Data holds an optional ConversationUpdate, which reads __typename
 * and then hands the same reader to Fragments, which builds a MessageDetail from the fields of the
 * MessageDetail fragment. Writing goes back out through the same chain of marshallers, in the same
 * order.
 */
package com.ixlafen.fauna

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ixlafen.fauna.fragment.MessageDetail
import com.ixlafen.fauna.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Delivers each new message of the conversation.
 */
data class ConversationUpdateSubscription(val conversationId: String) : Subscription<ConversationUpdateSubscription.Data, ConversationUpdateSubscription.Data, Operation.Variables> {
  /**
   * Declared outside the constructor, so equality and copy of the data class consider only
   * conversationId.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["conversationId"] = this@ConversationUpdateSubscription.conversationId
      return result
    }

    // writeCustom hands the value to the adapter for CustomType.ID from the ScalarTypeAdapters
    // given to composeRequestBody.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("conversationId", CustomType.ID, this@ConversationUpdateSubscription.conversationId)
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Like the query classes, these overloads send the whole document and set no automatic persisted
   * query flag.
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
    val conversationUpdate: ConversationUpdate?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.conversationUpdate?.marshaller())
    }

    companion object {
      /**
       * The field's id argument is bound to the variable conversationId, and true marks the object
       * optional, so an event may carry no message.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("conversationUpdate", "conversationUpdate", mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "conversationId")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // When the field is null, readObject yields null and the result is Data(null) rather than
        // a thrown error.
        val conversationUpdate = reader.readObject<ConversationUpdate>(RESPONSE_FIELDS[0]) { reader ->
          ConversationUpdate(reader)
        }
        return Data(conversationUpdate)
      }
    }
  }

  data class ConversationUpdate(
    val __typename: String = "Message",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then lets the fragment marshaller write the message fields into
     * the same object, mirroring the order in which invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ConversationUpdate.__typename)
      this@ConversationUpdate.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ConversationUpdate {
        // The !! throws if the typename is missing, since the field is declared non-null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, not from a nested object, because the fragment's
        // fields sit beside __typename in the response.
        val fragments = Fragments(reader)
        return ConversationUpdate(__typename, fragments)
      }
    }

    /**
     * Holds each fragment spread on this selection; here there is only MessageDetail.
     */
    data class Fragments(
      val messageDetail: MessageDetail
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.messageDetail.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes the read throw if Apollo returns no fragment for this object.
          val messageDetail = reader.readFragment<MessageDetail>(RESPONSE_FIELDS[0]) { reader ->
            MessageDetail(reader)
          }!!
          return Fragments(messageDetail)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "6d7297e20ba3500db5b46be8290d4345a59600649b8db7125821a424c6b44ca3"

    /**
     * Holds the subscription together with both fragments it relies on, MessageDetail and the
     * UserDetail nested in it, because GraphQL requires every spread fragment to be defined in the
     * same document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "subscription ConversationUpdate(\$conversationId: ID!) {\n" +
      "  conversationUpdate(id: \$conversationId) {\n" +
      "    __typename\n" +
      "    ... MessageDetail\n" +
      "  }\n" +
      "}\n" +
      "fragment MessageDetail on Message {\n" +
      "  __typename\n" +
      "  id\n" +
      "  user {\n" +
      "    __typename\n" +
      "    ... UserDetail\n" +
      "  }\n" +
      "  content\n" +
      "  createdAt\n" +
      "  partOfHousehold\n" +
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
     * A single object, so name() returns the same OperationName every time.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ConversationUpdate"
    }
  }
}
