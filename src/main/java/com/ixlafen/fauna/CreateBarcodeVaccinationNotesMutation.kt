/*
 * Sends a GraphQL mutation that creates vaccination notes from a scanned barcode for one user and
 * one animal, then turns the JSON reply into typed Kotlin objects. The three constructor values
 * feed both the variables map and the input marshaller, which the request composer combines with
 * the minified query document. Replies go through SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data, then CreateBarcodeVaccinationNotes, then each VaccinationNote
 * with its VaccinationNoteDetail fragment. Each nested type also has a marshaller that writes the
 * same fields back, indexed through the same RESPONSE_FIELDS array its reader uses.
 */
package com.ixlafen.fauna

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ixlafen.fauna.fragment.VaccinationNoteDetail
import com.ixlafen.fauna.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "PackageName", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RedundantVisibilityModifier", "CanBeParameter", "PropertyName", "RemoveExplicitTypeArguments",
    "FunctionName", "ClassName")
/**
 * The three constructor values are the operation's only variables, and as data class properties
 * they also decide equality and hashCode of two mutation instances.
 */
data class CreateBarcodeVaccinationNotesMutation(val barcode: String, val userId: String, val animalId: String) : Mutation<CreateBarcodeVaccinationNotesMutation.Data, CreateBarcodeVaccinationNotesMutation.Data,
        Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // All three values are non-null Strings, so the map never holds nulls even though its
      // declared value type allows them.
      val result = mutableMapOf<String, Any>()
      result["barcode"] = barcode
      result["userId"] = userId
      result["animalId"] = animalId
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("barcode", barcode)
          // userId and animalId go through the CustomType.ID adapter, matching the ID!
          // declarations in the query, while barcode is written as a plain String to match
          // String!.
          writer.writeCustom("userId", CustomType.ID, userId)
          writer.writeCustom("animalId", CustomType.ID, animalId)
        }
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // The parser hands this mapper the reader positioned at the reply's data object, so Data(it)
    // is the root of the whole object tree.
    return ResponseFieldMapper {
      Data(it)
    }
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    // Wraps the bytes in an okio Buffer so the BufferedSource overload does the actual parsing.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  override fun parse(source: BufferedSource): Response<Data> {
    // Uses the default scalar adapters, which only work if the ID custom type needs no adapter
    // registered by the caller.
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // Sends the full query text and no persisted-query hash, so the server needs no prior
    // knowledge of OPERATION_ID.
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )
  }

  /**
   * With autoPersistQueries true and withQueryDocument false, the body carries only the hash, and
   * the server must already know the query under OPERATION_ID.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is already the operation's result type, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  data class VaccinationNote(
    public val __typename: String = "VaccinationNote",
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Fragment fields are written into the same writer rather than a nested object, matching
        // the flat shape that the ...VaccinationNoteDetail spread produces in the JSON.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      public val vaccinationNoteDetail: VaccinationNoteDetail
    ) {
      public fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(vaccinationNoteDetail.marshaller())
        }
      }

      public companion object {
        /**
         * The fragment entry is keyed on __typename, which readFragment uses to decide whether the
         * fragment applies to the current object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments {
          // A null fragment result throws a NullPointerException here, so every returned note must
          // carry the VaccinationNoteDetail fields.
          val vaccinationNoteDetail = reader.readFragment<VaccinationNoteDetail>(RESPONSE_FIELDS[0]) { reader ->
            VaccinationNoteDetail(reader)
          }!!
          return Fragments(
            vaccinationNoteDetail = vaccinationNoteDetail
          )
        }

        @Suppress("USELESS_CAST")
        public fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { reader ->
            Fragments(reader)
          }
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): VaccinationNote {
        // __typename is required; a missing or null value throws before the fragments are read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, so the detail fields come from the same JSON
        // object as __typename.
        val fragments = Fragments(reader)
        return VaccinationNote(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("USELESS_CAST")
      public fun Mapper(): ResponseFieldMapper<VaccinationNote> {
        return ResponseFieldMapper { reader ->
          VaccinationNote(reader)
        }
      }
    }
  }

  data class CreateBarcodeVaccinationNotes(
    public val __typename: String = "BarcodeVaccinationNotes",
    public val name: String,
    public val vaccinationNotes: List<VaccinationNote>
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        // Each note is written as a nested object through its own marshaller; the null check is
        // only reached if a null list is passed in.
        writer.writeList(RESPONSE_FIELDS[2], vaccinationNotes) { value, listItemWriter ->
                value?.forEach { value ->
                listItemWriter.writeObject(value.marshaller())
                }
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("vaccinationNotes", "vaccinationNotes", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): CreateBarcodeVaccinationNotes {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        // Each list item is read as an object; the !! on the list and on every element means a
        // null list or a null note throws, while an empty JSON array yields an empty list.
        val vaccinationNotes = reader.readList<VaccinationNote>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<VaccinationNote> { reader ->
            VaccinationNote(reader)
          }
        }!!.map { it!! }
        return CreateBarcodeVaccinationNotes(
          __typename = __typename,
          name = name,
          vaccinationNotes = vaccinationNotes
        )
      }

      @Suppress("USELESS_CAST")
      public fun Mapper(): ResponseFieldMapper<CreateBarcodeVaccinationNotes> {
        return ResponseFieldMapper { reader ->
          CreateBarcodeVaccinationNotes(reader)
        }
      }
    }
  }

  data class Data(
    public val createBarcodeVaccinationNotes: CreateBarcodeVaccinationNotes
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], createBarcodeVaccinationNotes.marshaller())
      }
    }

    public companion object {
      /**
       * The argument map mirrors the query's input object, with each "kind" to "Variable" entry
       * pointing at a variable name so the field's arguments can be resolved against the values
       * from valueMap.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "createBarcodeVaccinationNotes", "createBarcodeVaccinationNotes", mapOf<String, Any>(
            "createBarcodeVaccinationNotesInput" to mapOf<String, Any>(
              "barcode" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "barcode"
              ),
              "userId" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "userId"
              ),
              "animalId" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "animalId"
              )
            )
          ), false,
          null
        )
      )

      public operator fun invoke(reader: ResponseReader): Data {
        // The mutation field is non-nullable here; a null or missing createBarcodeVaccinationNotes
        // throws instead of producing a Data.
        val createBarcodeVaccinationNotes = reader.readObject<CreateBarcodeVaccinationNotes>(RESPONSE_FIELDS[0]) { reader ->
          CreateBarcodeVaccinationNotes(reader)
        }!!
        return Data(
          createBarcodeVaccinationNotes = createBarcodeVaccinationNotes
        )
      }

      @Suppress("USELESS_CAST")
      public fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { reader ->
          Data(reader)
        }
      }
    }
  }

  public companion object {
    /**
     * Fixed hash identifying this exact query document for persisted queries; changing
     * QUERY_DOCUMENT without updating it would leave the two out of step.
     */
    public const val OPERATION_ID: String =
        "99f04a9f21bde1277e7fa6c805a7f26f8dd88f1cc289d058c42bf30977a011f2"

    /**
     * ${'$'} emits a literal dollar sign so Kotlin does not treat $barcode as a string template,
     * trimMargin strips the leading bars, and the minifier collapses whitespace before the text is
     * sent. The fragment definition is appended to the same document because the spread inside
     * vaccinationNotes cannot resolve without it.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation createBarcodeVaccinationNotes(${'$'}barcode: String!, ${'$'}userId:ID!, ${'$'}animalId:ID!) {
        |  createBarcodeVaccinationNotes(createBarcodeVaccinationNotesInput: {barcode: ${'$'}barcode, userId: ${'$'}userId, animalId: ${'$'}animalId}) {
        |    __typename
        |    name
        |    vaccinationNotes {
        |      __typename
        |      ...VaccinationNoteDetail
        |    }
        |  }
        |}
        |fragment VaccinationNoteDetail on VaccinationNote {
        |  __typename
        |  expiresAt
        |  vaccineType
        |  batchNumber
        |  performedAt
        |}
        """.trimMargin()
    )

    /**
     * Must equal the operation name declared in QUERY_DOCUMENT, since the request body reports it
     * as operationName.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "createBarcodeVaccinationNotes"
    }

  }
}
