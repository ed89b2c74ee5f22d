/*
 * Defines a GraphQL mutation for the Apollo Android runtime that sends one AnimalUpdate input and
 * reads back the updated animal through the AnimalDetail fragment. On the request side,
 * variables() exposes the input both as a map and as a marshaller, and the composeRequestBody
 * overloads pass this operation to OperationRequestBodyComposer. On the response side, the parse
 * overloads hand bytes to SimpleOperationResponseParser, which calls responseFieldMapper to build
 * Data. Data reads UpdateAnimal, which passes the same reader on to Fragments and then
 * AnimalDetail. Each nested type also has a marshaller that writes its fields back in the same
 * order they are read.
 */
package com.ixlafen.fauna.household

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
import com.ixlafen.fauna.fragment.AnimalDetail
import com.ixlafen.fauna.type.AnimalUpdate
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UpdateAnimalMutation(
  val animalUpdate: AnimalUpdate
) : Mutation<UpdateAnimalMutation.Data, UpdateAnimalMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    
    override fun valueMap(): Map<String, Any> = buildMap {
      put("animalUpdate", animalUpdate)
    }
    
    // The key "animalUpdate" must match both the $animalUpdate variable in QUERY_DOCUMENT and the
    // variableName in Data's field arguments; renaming only one of them breaks the link between
    // the input and the document.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeObject("animalUpdate", animalUpdate.marshaller())
      }
    }
  }
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  override fun variables(): Operation.Variables = variables
  
  override fun name(): OperationName = OPERATION_NAME
  
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }
  
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  
  /**
   * Copies the bytes into a fresh Buffer so both input kinds go through the same BufferedSource
   * path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  
  /**
   * With these defaults, no automatic query persistence is used and the full document text is
   * always sent in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )
  
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )
  
  /**
   * Lets the caller choose whether the document text is included and whether persisted queries are
   * used.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )
  
  override fun operationId(): String = OPERATION_ID
  
  /**
   * Returns its argument unchanged, because the operation's data type and its wrapped type are
   * both Data.
   */
  override fun wrapData(data: Data?): Data? = data
  
  override fun toString(): String = "UpdateAnimalMutation(animalUpdate=$animalUpdate)"
  
  override fun hashCode(): Int = animalUpdate.hashCode()
  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Compares exact runtime classes, and the cast on the next line relies on this check having
    // passed.
    if (other?.javaClass != this::class.java) return false
    return (this.animalUpdate == (other as UpdateAnimalMutation).animalUpdate)
  }
  
  data class Data(
    public val updateAnimal: UpdateAnimal
  ) : Operation.Data {
    
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], updateAnimal.marshaller())
      }
    }
    
    companion object {
      /**
       * The argument map marks the "animal" argument as a reference to the operation variable
       * named animalUpdate, not as a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "updateAnimal",
          fieldName = "updateAnimal",
          arguments = mapOf<String, Any?>("animal" to mapOf<String, Any?>("kind" to "Variable", "variableName"
              to "animalUpdate")),
          optional = false,
          conditions = null
        )
      )
      
      public operator fun invoke(reader: ResponseReader): Data {
        // The field is declared non-optional, so if the reader yields null, the !! throws a
        // NullPointerException instead of building a Data with a missing animal.
        val updateAnimal: UpdateAnimal = reader.readObject(RESPONSE_FIELDS[0]) {
          UpdateAnimal(it)
        }!!
        return Data(
          updateAnimal = updateAnimal
        )
      }
      
      @JvmStatic
      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }
  
  data class UpdateAnimal(
    public val __typename: String = "Animal",
    public val fragments: Fragments
  ) {
    
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes the fragment into the same writer right after __typename, so its fields sit at
        // the same level, matching how invoke reads Fragments from the same reader.
        fragments.marshaller().marshal(writer)
      }
    }
    
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
            "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))
      
      public operator fun invoke(reader: ResponseReader): UpdateAnimal {
        // Reads __typename before handing the reader to Fragments; a missing __typename throws at
        // the !!.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments: Fragments = Fragments(reader)
        return UpdateAnimal(
          __typename = __typename,
          fragments = fragments
        )
      }
      
      @JvmStatic
      public fun Mapper(): ResponseFieldMapper<UpdateAnimal> = ResponseFieldMapper {
        invoke(it)
      }
    }
    
    data class Fragments(
      public val animalDetail: AnimalDetail
    ) {
      
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(animalDetail.marshaller())
        }
      }
      
      companion object {
        /**
         * The fragment entry is anchored on __typename, so AnimalDetail is read from this object's
         * level and not from a child field.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        
        public operator fun invoke(reader: ResponseReader): Fragments {
          // AnimalDetail builds itself from the same reader; a null result throws at the !! below.
          val animalDetail: AnimalDetail = reader.readFragment(RESPONSE_FIELDS[0]) {
            AnimalDetail(it)
          }!!
          return Fragments(
            animalDetail = animalDetail
          )
        }
        
        @JvmStatic
        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          invoke(it)
        }
      }
    }
  }
  
  public companion object {
    /**
     * Returned by operationId() as this operation's fixed identifier.
     */
    const val OPERATION_ID: String = "205a6f3eb467ac07c44602d5f8f1c6206f6061905f54ee25a87ba98d0a6e85b3"
    
    /**
     * Minified once when the class is initialised. The AnimalDetail fragment definition sits in
     * the same string because the mutation spreads it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        mutation updateAnimal(${'$'}animalUpdate:AnimalUpdate!) {
          updateAnimal(animal: ${'$'}animalUpdate) {
            __typename
            ... AnimalDetail
          }
        }
        fragment AnimalDetail on Animal {
          __typename
          id
          type
          name
          dateOfBirth
          identificationNumber
          race
          sterilized
          color
          gender
          insurancePolicyNumber
        }
        """.trimIndent())
    
    val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "updateAnimal"
    }
  }
}
