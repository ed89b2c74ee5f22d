/*
 * Describes the login GraphQL mutation with its two variables, phone and accessCode, which the
 * document nests into a single login input object. OperationRequestBodyComposer builds requests
 * from the variables and the full document. Responses go through SimpleOperationResponseParser and
 * responseFieldMapper into Data, whose nullable login object holds __typename and token. Login's
 * reader requires both strings, so a payload without them fails instead of yielding an empty
 * token.
 */
package com.ixlafen.fauna.user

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Logs in with the phone number and the access code sent to it; the answer holds the token.
 */
data class LoginMutation(val phone: String, val accessCode: String) : Mutation<LoginMutation.Data, LoginMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["phone"] = this@LoginMutation.phone
      result["accessCode"] = this@LoginMutation.accessCode
      return result
    }

    // Must write the same two keys as valueMap, named as the document's $phone and $accessCode.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("phone", this@LoginMutation.phone)
      writer.writeString("accessCode", this@LoginMutation.accessCode)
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

  /**
   * All parse overloads funnel here. ByteString input is first written into an okio Buffer, and
   * the overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The body always includes the whole document, since both short overloads pass
   * autoPersistQueries false and withQueryDocument true.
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
    val login: Login?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.login?.marshaller())
    }

    companion object {
      /**
       * The arguments map rebuilds the login input object from the phone and accessCode variables;
       * optional true makes a null login legal in Data.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("login", "login", mapOf<String, Any>("login" to mapOf<String, Any>("phone" to mapOf<String, Any>("kind" to "Variable", "variableName" to "phone"), "accessCode" to mapOf<String, Any>("kind" to "Variable", "variableName" to "accessCode"))), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // readObject yields null for a JSON null, and in that case the Login reader is never
        // called.
        val login = reader.readObject<Login>(RESPONSE_FIELDS[0]) { reader ->
          Login(reader)
        }
        return Data(login)
      }
    }
  }

  /**
   * The __typename default only applies when a Login is built in code; the response path always
   * passes the server's value.
   */
  data class Login(
    val __typename: String = "LoginPayload",
    val token: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Login.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Login.token)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("token", "token", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Login {
        // The !! turns a missing or null __typename or token into a NullPointerException during
        // parsing.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val token = reader.readString(RESPONSE_FIELDS[1])!!
        return Login(__typename, token)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "c3a40f35177616e4c6b1ae34d2dcaf461521f0b08215ffcd9ab623f7e000031d"

    /**
     * Minified once when the companion initialises; the \$ escapes keep $phone and $accessCode
     * literal in the Kotlin string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation Login(\$phone: String!, \$accessCode: String!) {\n" +
      "  login(login: {phone: \$phone, accessCode: \$accessCode}) {\n" +
      "    __typename\n" +
      "    token\n" +
      "  }\n" +
      "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Login"
    }
  }
}
