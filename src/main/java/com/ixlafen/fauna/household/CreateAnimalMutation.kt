/*
 * Defines the createAnimal GraphQL mutation for the Apollo client: it holds one AnimalCreate
 * input, builds the request body from the minified query document plus its variables, and parses
 * the response into Data, then CreateAnimal, then Fragments, then AnimalDetail. Parsing runs
 * top-down. responseFieldMapper calls Data.invoke, which reads the createAnimal object and passes
 * that nested reader to CreateAnimal.invoke, which reads __typename and then the AnimalDetail
 * fragment. The marshaller methods walk the same tree to write Data back out. Every parse overload
 * ends in SimpleOperationResponseParser, and DEFAULT scalar adapters are used when none are given.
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
import com.ixlafen.fauna.type.AnimalCreate
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

public data class CreateAnimalMutation(
  public val animalCreate: AnimalCreate
) : Mutation<CreateAnimalMutation.Data, CreateAnimalMutation.Data, Operation.Variables> {
  /**
   * Derived from animalCreate. The request composer reads it in two ways: valueMap gives a plain
   * map, and marshaller writes a nested input object. Both use the key animalCreate, which matches
   * $animalCreate in QUERY_DOCUMENT.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new single-entry map on each call, so callers cannot change the operation's state
    // through it.
    public override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["animalCreate"] = animalCreate
      return result
    }

    // Delegates to AnimalCreate's own marshaller, so the input's field layout is defined there and
    // not here.
    public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
      it.writeObject("animalCreate", animalCreate.marshaller())
    }
  }

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this mapper on the root reader, and that call starts the whole Data,
   * CreateAnimal, Fragments chain.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data.invoke(it)
  }

  @Throws(IOException::class)
  public override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so they can be read as a BufferedSource, then follows the
   * same path as the source overload.
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Uses fixed defaults: no automatic persisted query, and the full query text is always included
   * in the body.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Passes the caller's flags through unchanged, so this is the only overload that can turn off
   * sending the query document.
   */
  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  public override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped result type, so wrapping returns the same instance,
   * including null.
   */
  public override fun wrapData(data: Data?): Data? = data

  public data class CreateAnimal(
    public val __typename: String = "Animal",
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null,false, null), ResponseField.forString("__typename", "__typename", null,false, null))

      public operator fun invoke(reader: ResponseReader): CreateAnimal {
        // A missing or null __typename throws NullPointerException here, so a partial CreateAnimal
        // is never built.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads from the same reader as __typename, so the fragment's fields are looked up at the
        // same nesting level, as the spread in the query document places them.
        val fragments = Fragments(reader)
        return CreateAnimal(__typename, fragments)
      }

      public fun Mapper(): ResponseFieldMapper<CreateAnimal> = ResponseFieldMapper.invoke {
        CreateAnimal.invoke(it)
      }
    }

    public data class Fragments(
      public val animalDetail: AnimalDetail
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(animalDetail.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        public operator fun invoke(reader: ResponseReader): Fragments {
          // If readFragment returns null, the !! throws, so every Fragments instance holds an
          // AnimalDetail.
          val animalDetail = reader.readFragment<AnimalDetail>(RESPONSE_FIELDS[0]) { reader0 ->
          AnimalDetail.invoke(reader0)
        }!!
          return Fragments(animalDetail)
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          Fragments.invoke(it)
        }
      }
    }
  }

  public data class Data(
    public val createAnimal: CreateAnimal
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeObject(RESPONSE_FIELDS[0], createAnimal.marshaller())
    }

    public companion object {
      /**
       * The argument map binds the field's animal argument to the variable animalCreate, which
       * mirrors createAnimal(animal: $animalCreate) in the query text. The false flag marks the
       * field as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("createAnimal", "createAnimal", mapOf<String, Any>("animal" to mapOf<String, Any>("kind" to "Variable", "variableName" to "animalCreate")), false, null))

      public operator fun invoke(reader: ResponseReader): Data {
        // A null createAnimal in the response throws NullPointerException instead of producing a
        // Data with no object.
        val createAnimal = reader.readObject<CreateAnimal>(RESPONSE_FIELDS[0]) { reader0 ->
        CreateAnimal.invoke(reader0)
      }!!
        return Data(createAnimal)
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data.invoke(it)
      }
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "7b1d7d4e95ad9e0ee1012313d529b205b114229827486c28a12b473e09042cef"

    /**
     * Built once when the companion object is initialised. ${'$'} puts a literal dollar sign into
     * the raw string, trimMargin removes everything up to each |, and the minifier then compacts
     * the text that is sent to the server.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation createAnimal(${'$'}animalCreate:AnimalCreate!) {
          |  createAnimal(animal: ${'$'}animalCreate) {
          |    __typename
          |    ... AnimalDetail
          |  }
          |}
          |fragment AnimalDetail on Animal {
          |  __typename
          |  id
          |  type
          |  name
          |  dateOfBirth
          |  identificationNumber
          |  race
          |  sterilized
          |  color
          |  gender
          |  insurancePolicyNumber
          |}
          """.trimMargin()
        )

    /**
     * The name here matches the operation name declared in QUERY_DOCUMENT, mutation createAnimal.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "createAnimal"
    }
  }
}
