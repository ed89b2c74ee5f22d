/*
 * Sends the app's version string as a GraphQL query through Apollo and reads back one required
 * boolean. The variables object serves both the value map and the marshaller that writes version
 * as a String, so both always carry the same property. Data's companion reads the answer through
 * its response field. All parse overloads end in SimpleOperationResponseParser: byte strings are
 * first copied into an okio Buffer, and ScalarTypeAdapters.DEFAULT is used when no adapters are
 * given.
 */
package com.ixlafen.fauna

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
 * Asks whether this app version may still be used; false means the app must be updated.
 */
data class AndroidVersionCheckQuery(val version: String) : Query<AndroidVersionCheckQuery.Data, AndroidVersionCheckQuery.Data, Operation.Variables> {
  /**
   * Declared outside the constructor, so the data class's equals, hashCode and copy consider only
   * version.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["version"] = this@AndroidVersionCheckQuery.version
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("version", this@AndroidVersionCheckQuery.version)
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
   * The fixed arguments false and true send the full query document and ask for no automatic
   * persisted query; only the three-argument overload lets the caller choose.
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
    val androidVersionCheck: Boolean
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], this@Data.androidVersionCheck)
    }

    companion object {
      /**
       * The argument map binds the field's version argument to the query variable named version,
       * and false marks the field as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean("androidVersionCheck", "androidVersionCheck", mapOf<String, Any>("version" to mapOf<String, Any>("kind" to "Variable", "variableName" to "version")), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws a NullPointerException if the server sends null for this non-null field.
        val androidVersionCheck = reader.readBoolean(RESPONSE_FIELDS[0])!!
        return Data(androidVersionCheck)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); one constant, so every instance reports the same id.
     */
    const val OPERATION_ID: String =
        "19bd4a16ff50fc73e0579aa01f7fb3293af472849b9e6926b4369b0753b8c0d8"

    /**
     * Minified once, when the companion is initialised; the escaped dollar signs keep Kotlin from
     * reading $version as a string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query AndroidVersionCheck(\$version: String!) {\n" +
      "  androidVersionCheck(version: \$version)\n" +
      "}"
    )

    /**
     * A single object, so name() returns the same OperationName for every query.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AndroidVersionCheck"
    }
  }
}
