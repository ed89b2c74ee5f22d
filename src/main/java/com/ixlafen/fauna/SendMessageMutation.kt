/*
 * Sends text to a conversation as a GraphQL mutation and reads back the created message. The
 * constructor's `id` and `content` feed a `variables` object that both lists and writes them.
 * `composeRequestBody` pairs those variables with the minified `QUERY_DOCUMENT`. Every `parse`
 * overload ends in `SimpleOperationResponseParser`, which uses `Data.Mapper` to read
 * `sendMessage`, then its `__typename` and its `MessageDetail` fragment. Overloads without
 * adapters pass `ScalarTypeAdapters.DEFAULT`.
 */
package com.ixlafen.fauna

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
import com.ixlafen.fauna.fragment.MessageDetail
import com.ixlafen.fauna.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class SendMessageMutation(val id: String, val content: String) : Mutation<SendMessageMutation.Data, SendMessageMutation.Data, Operation.Variables> {
    
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["id"] = id
      result["content"] = content
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // `id` goes through the `CustomType.ID` scalar so the supplied adapters decide its encoding,
      // while `content` is written as a plain string.
      return InputFieldMarshaller { writer ->
        writer.writeCustom("id", CustomType.ID, id)
        writer.writeString("content", content)
      }
    }
  }  
            
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return Data.Mapper()
  }

  /**
   * Returns its input unchanged, because `Data` serves as both the operation data type and the
   * wrapped result type in the `Mutation` generics.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into a fresh okio `Buffer` so they can be read as a `BufferedSource`
    // through the same parser path.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // Passing `false, true` requests no auto-persisted query and includes the full query text, so
    // the server receives the whole `QUERY_DOCUMENT`.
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
    // Passes both flags through as given, letting a caller send the request without the document
    // text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }


  data class Data(val sendMessage: SendMessage) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], sendMessage.marshaller())
      }
    }

    companion object {
      /**
       * Binds the `conversationId` argument to the `id` variable and `content` to `content`; the
       * `false` marks `sendMessage` as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("sendMessage", "sendMessage", mapOf<String, Any>("conversationId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "id"), "content" to mapOf<String, Any>("kind" to "Variable", "variableName" to "content")), false, null))

      fun invoke(reader: ResponseReader): Data {
        // The `!!` throws if the response has no `sendMessage` object, matching the non-null field
        // declaration.
        return Data(reader.readObject<SendMessage>(RESPONSE_FIELDS[0]) { reader -> SendMessage.invoke(reader) }!!)
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { reader ->
          Data.invoke(reader)
        }
      }
    }
  }

 
  /**
   * Reading and writing go in the same order: the `__typename` string first, then the fragment
   * fields from the same object.
   */
  data class SendMessage(val __typename: String = "Message", val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Fragment fields go into the same writer, so they sit beside `__typename` in one flat
        // object, not in a nested one.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(val messageDetail: MessageDetail) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(messageDetail.marshaller())
        }
      }

      companion object {
        /**
         * A fragment field keyed on `__typename` with no type conditions, so the `MessageDetail`
         * read is not limited to particular types.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // Fails with an exception if the fragment reader yields null.
          val messageDetail = reader.readFragment<MessageDetail>(RESPONSE_FIELDS[0]) { reader -> MessageDetail.invoke(reader) }!!
          return Fragments(messageDetail)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { reader ->
            Fragments.invoke(reader)
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "__typename", "__typename", null, false, null
        )
      )

      operator fun invoke(reader: ResponseReader): SendMessage {
        // Only index 0 of `RESPONSE_FIELDS` is read here; a missing or null `__typename` throws.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reuses the same reader, because the fragment's fields live in the `sendMessage` object
        // itself.
        val fragments = Fragments.invoke(reader)
        return SendMessage(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<SendMessage> {
        return ResponseFieldMapper { reader ->
          SendMessage.invoke(reader)
        }
      }
    }
  }
 
  companion object {
    /**
     * Returned unchanged by `operationId()` and used as this operation's fixed identifier.
     */
    const val OPERATION_ID = "f91dbb1186ceb022f82765ed214be7f7cf7d9562f8d2e0f5eb92c632e8943d9e"
    /**
     * Minified once when the companion loads. The text includes the `MessageDetail` and
     * `UserDetail` fragments because the selection spreads `MessageDetail`, which in turn spreads
     * `UserDetail`.
     */
    val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation sendMessage(\$id: ID!, \$content:String!) {\n" +
        "  sendMessage(conversationId:\$id, content:\$content) {\n" +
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
     * The name `sendMessage` matches the operation name declared in `QUERY_DOCUMENT`.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "sendMessage"
      }
    }
  }
}
