/*
 * Sends an invitation code to the server and reads back a single Boolean. The code reaches the
 * request both as valueMap and through an InputFieldMarshaller. The response field's argument map
 * binds the invitationRedeem argument to that same variable. All parse and request-body overloads
 * lead into SimpleOperationResponseParser and OperationRequestBodyComposer.
 */
package com.ixlafen.fauna.invitationRedeem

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
 * Joins the household whose pending invitation has this code.
 */
data class InvitationRedeemMutation(val code: String) : Mutation<InvitationRedeemMutation.Data, InvitationRedeemMutation.Data, Operation.Variables> {
  /**
   * Marked transient, so the variables object is not part of the serialised form; it holds no
   * state and reads code from the enclosing instance when called. Since only code is in the
   * constructor, two mutations with the same code are equal.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // The key must match the $code variable declared in QUERY_DOCUMENT.
      result["code"] = this@InvitationRedeemMutation.code
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("code", this@InvitationRedeemMutation.code)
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
   * The overloads without flags send the full document and no persisted-query hash.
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
    val invitationRedeem: Boolean
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], this@Data.invitationRedeem)
    }

    companion object {
      /**
       * Records that the field's code argument is taken from the operation variable named code, so
       * the field's arguments resolve to the value that was sent.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean("invitationRedeem", "invitationRedeem", mapOf<String, Any>("code" to mapOf<String, Any>("kind" to "Variable", "variableName" to "code")), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // A missing or null result makes the !! throw, so a parsed Data always carries true or
        // false.
        val invitationRedeem = reader.readBoolean(RESPONSE_FIELDS[0])!!
        return Data(invitationRedeem)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "c3f4b68d052cf50af20c7c461ad5a1490efecd691fe3e94be05341f47461a661"

    /**
     * The document declares $code as a non-null String; the backslash stops Kotlin from reading
     * $code as a string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation InvitationRedeem(\$code: String!) {\n" +
      "  invitationRedeem(code: \$code)\n" +
      "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "InvitationRedeem"
    }
  }
}
