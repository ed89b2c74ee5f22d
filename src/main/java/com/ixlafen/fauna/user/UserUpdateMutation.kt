/*
 * Describes the GraphQL mutation that sends a name and a phone, which the document nests into one
 * userUpdateContact input, and reads back the changed user. The document carries the UserDetail
 * fragment definition so the server can expand the fragment spread. Parsing runs
 * SimpleOperationResponseParser, then Data, then UserUpdate, which reads __typename itself and
 * hands the same reader to Fragments so UserDetail picks up id, name, phone and signature from the
 * same JSON object. The marshallers reverse that path and write the fragment's fields flat into
 * the userUpdate object.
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
import com.ixlafen.fauna.fragment.UserDetail
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Changes the caller's own name and phone number.
 */
data class UserUpdateMutation(val name: String, val phone: String) : Mutation<UserUpdateMutation.Data, UserUpdateMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["name"] = this@UserUpdateMutation.name
      result["phone"] = this@UserUpdateMutation.phone
      return result
    }

    // Must write the same keys as valueMap, matching the document's $name and $phone.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("name", this@UserUpdateMutation.name)
      writer.writeString("phone", this@UserUpdateMutation.phone)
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
   * Shared end point of the parse overloads. ByteString input is written into a Buffer first, and
   * the overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads send the full document and no persisted-query data.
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
    val userUpdate: UserUpdate?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.userUpdate?.marshaller())
    }

    companion object {
      /**
       * userUpdate is nullable, so a JSON null gives a Data whose userUpdate is null instead of an
       * error. Its arguments rebuild userUpdateContact from the two variables.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("userUpdate", "userUpdate", mapOf<String, Any>("userUpdateContact" to mapOf<String, Any>("name" to mapOf<String, Any>("kind" to "Variable", "variableName" to "name"), "phone" to mapOf<String, Any>("kind" to "Variable", "variableName" to "phone"))), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        val userUpdate = reader.readObject<UserUpdate>(RESPONSE_FIELDS[0]) { reader ->
          UserUpdate(reader)
        }
        return Data(userUpdate)
      }
    }
  }

  data class UserUpdate(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@UserUpdate.__typename)
      // The fragment's fields go into the same writer as __typename, not into a nested object,
      // mirroring how the reader took them.
      this@UserUpdate.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): UserUpdate {
        // The !! makes a missing or null __typename fail parsing with a NullPointerException.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments gets the same reader, so UserDetail reads the fields of this userUpdate
        // object.
        val fragments = Fragments(reader)
        return UserUpdate(__typename, fragments)
      }
    }

    data class Fragments(
      val userDetail: UserDetail
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.userDetail.marshaller())
      }

      companion object {
        /**
         * With no type conditions, readFragment has nothing to filter on and builds UserDetail for
         * any __typename.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! means a null from readFragment throws a NullPointerException instead of leaving
          // Fragments without a UserDetail.
          val userDetail = reader.readFragment<UserDetail>(RESPONSE_FIELDS[0]) { reader ->
            UserDetail(reader)
          }!!
          return Fragments(userDetail)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "bcf6fec75d33c217c7af33082949ba662f02e9ba5bcbb420654fcdd416536aa7"

    /**
     * Built once when the companion initialises; the operation and the fragment definition are
     * minified together into one string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation UserUpdate(\$name: String!, \$phone: String!) {\n" +
      "  userUpdate(userUpdateContact: {name: \$name, phone: \$phone}) {\n" +
      "    __typename\n" +
      "    ... UserDetail\n" +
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
      override fun name(): String = "UserUpdate"
    }
  }
}
