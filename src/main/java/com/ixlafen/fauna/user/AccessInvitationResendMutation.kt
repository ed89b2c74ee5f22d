/*
 * Describes one GraphQL mutation call carrying phone. On the request side it exposes the
 * variables, the minified document and the operation name to OperationRequestBodyComposer. On the
 * response side SimpleOperationResponseParser parses the JSON and uses responseFieldMapper to
 * build Data, which holds one nullable Boolean; wrapData passes it through unchanged, so callers
 * get Data itself. The phone value appears in the variable map, the variable marshaller and the
 * field arguments, and all three must keep the name that the document's $phone uses.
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
 * Asks the server to send a login code to the phone number by SMS.
 */
data class AccessInvitationResendMutation(val phone: String) : Mutation<AccessInvitationResendMutation.Data, AccessInvitationResendMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Plain map view of the variables; the marshaller below writes the same single key into the
    // request body.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["phone"] = this@AccessInvitationResendMutation.phone
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("phone", this@AccessInvitationResendMutation.phone)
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
   * Every parse overload ends here. The ByteString overloads wrap the bytes in a Buffer, and those
   * without adapters use ScalarTypeAdapters.DEFAULT, which is enough because this operation has no
   * custom scalars.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body always carries the full
   * document text rather than only the operation id.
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
    val accessInvitationResend: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], this@Data.accessInvitationResend)
    }

    companion object {
      /**
       * The field is nullable (optional true) with no conditions, and its phone argument refers to
       * the operation variable, mirroring accessInvitationResend(phone: $phone) in the document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean("accessInvitationResend", "accessInvitationResend", mapOf<String, Any>("phone" to mapOf<String, Any>("kind" to "Variable", "variableName" to "phone")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // A null in the response JSON stays null here rather than throwing.
        val accessInvitationResend = reader.readBoolean(RESPONSE_FIELDS[0])
        return Data(accessInvitationResend)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "a2a7d3da03cb4bd80170762a86d913a92cea83045db17933f6ecaa7a999e82e6"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation AccessInvitationResend(\$phone: String!) {\n" +
      "  accessInvitationResend(phone: \$phone)\n" +
      "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AccessInvitationResend"
    }
  }
}
