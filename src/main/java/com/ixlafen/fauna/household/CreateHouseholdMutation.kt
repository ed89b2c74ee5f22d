/*
 * Builds a GraphQL mutation that creates a household from a name and a three-part address, then
 * reads back the created household's details. The four constructor values feed both the variables
 * map and the input marshaller, so a request body composed from this object carries them under the
 * names declared in the query document. On the way back, parse hands the response bytes to the
 * Apollo parser, which calls responseFieldMapper. That mapper builds Data, Data reads the
 * createHousehold object into CreateHousehold, and CreateHousehold's Fragments reads the
 * HouseholdDetail fragment. Each type also has a marshaller that writes the same fields back in
 * the order they were read.
 */
package com.ixlafen.fauna.household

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
import com.ixlafen.fauna.fragment.HouseholdDetail
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class CreateHouseholdMutation(
  val name: String,
  val city: String,
  val postalCode: String,
  val street: String
) : Mutation<CreateHouseholdMutation.Data, CreateHouseholdMutation.Data, Operation.Variables> {
  /**
   * Marked transient so that Java serialization leaves out the anonymous variables object; it
   * reads the constructor properties on every call and holds no values of its own.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Each key must match a $-variable name in QUERY_DOCUMENT exactly, or the server's variable
    // would stay unset. All four values are non-null Strings, so the map never holds null even
    // though its declared type allows it.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any>().apply {
      this["name"] = this@CreateHouseholdMutation.name
      this["city"] = this@CreateHouseholdMutation.city
      this["postalCode"] = this@CreateHouseholdMutation.postalCode
      this["street"] = this@CreateHouseholdMutation.street
    }

    // Writes the same four variables as valueMap, each as a string and in declaration order; the
    // request body composer uses this to emit the variables object.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      public override fun marshal(writer: InputFieldWriter) {
        writer.writeString("name", this@CreateHouseholdMutation.name)
        writer.writeString("city", this@CreateHouseholdMutation.city)
        writer.writeString("postalCode", this@CreateHouseholdMutation.postalCode)
        writer.writeString("street", this@CreateHouseholdMutation.street)
      }
    }
  }

  /**
   * QUERY_DOCUMENT is minified once when the companion object initializes, so each call returns
   * the same string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates to Data.invoke, so the parse methods reach the nested CreateHousehold and Fragments
   * readers only through this entry point.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    public override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * The other three parse overloads all end here. ByteString inputs are first written into an okio
   * Buffer, and calls without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the full query text and turns automatic persisted queries off. The no-argument
   * overload below does the same with default scalar adapters. Only the three-argument form lets a
   * caller choose those flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is passed through unchanged, so the mutation's raw and wrapped data types are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Holds the createHousehold result: the object's typename plus the fields it gets from the
   * HouseholdDetail fragment spread.
   */
  data class CreateHousehold(
    val __typename: String = "Household",
    val fragments: Fragments
  ) {
    /**
     * Writes the typename first and then the fragment's fields into the same writer, mirroring the
     * read order in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@CreateHousehold.__typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = kotlin.arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null), 
      ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Maps the reader's current [ResponseField] values into an instance of the CreateHousehold
       * type.
       *
       * @param [reader] the [reader] that will be used to initialize an instance of the
       * [CreateHousehold] type result.
       */
      public operator fun invoke(reader: ResponseReader): CreateHousehold {
        // The non-null assertion throws a NullPointerException when the response has no typename
        // for this object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        // Fragment fields are read through the same reader as the typename, because a fragment
        // spread puts its fields directly into the enclosing object rather than under a key of its
        // own.
        val fragments = Fragments.invoke(reader)

        return CreateHousehold(
          __typename = __typename,
          fragments = fragments
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper object for callers that need a mapper rather than
       * the operator function.
       */
      fun Mapper(): ResponseFieldMapper<CreateHousehold> = object
          : ResponseFieldMapper<CreateHousehold> {
        public override fun map(responseReader: ResponseReader): CreateHousehold =
            CreateHousehold.invoke(responseReader)
      }
    }

    /**
     * Groups the fragments spread into createHousehold; the only one here is HouseholdDetail.
     */
    data class Fragments(
      val householdDetail: HouseholdDetail
    ) {
      /**
       * writeFragment merges the fragment's fields into the current object instead of nesting them
       * under a new key.
       */
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(this@Fragments.householdDetail.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = kotlin.arrayOf(
              ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Maps the reader's current [ResponseField] values into an instance of the Fragments type.
         *
         * @param [reader] the [reader] that will be used to initialize an instance of the
         * [Fragments] type result.
         */
        public operator fun invoke(reader: ResponseReader): Fragments {
          // The lambda builds HouseholdDetail from the reader it is given. The trailing assertion
          // throws if the reader returns null for the fragment.
          val householdDetail = reader.readFragment<HouseholdDetail>(RESPONSE_FIELDS[0]) {
                 HouseholdDetail.invoke(it) }!!

          return Fragments(
            householdDetail = householdDetail
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          public override fun map(responseReader: ResponseReader): Fragments =
              Fragments.invoke(responseReader)
        }
      }
    }
  }

  /**
   * mutation createHousehold($name: String!, $city: String!, $postalCode: String!, $street:
   * String!) {
   *   createHousehold(name:$name, address: {city: $city, postalCode: $postalCode, street: $street})
   *   {
   *     __typename
   *     ... HouseholdDetail
   *   }
   * }
   */
  data class Data(
    val createHousehold: CreateHousehold
  ) : Operation.Data {
    /**
     * Writes createHousehold as a nested object under its response key and delegates the object's
     * contents to CreateHousehold's marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.createHousehold.marshaller())
      }
    }

    companion object {
      /**
       * The arguments map mirrors the mutation's field arguments: name refers to the name
       * variable, and city, postalCode and street are nested under address, each referring to its
       * own variable. Every variableName must match a key from valueMap so the argument can be
       * resolved from the operation's variables.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = kotlin.arrayOf(
            ResponseField.forObject("createHousehold", "createHousehold", kotlin.collections.mapOf<kotlin.String, kotlin.Any>("name" to mapOf("kind" to "Variable", "variableName" to "name"), "address" to mapOf("city" to mapOf("kind" to "Variable", "variableName" to
            "city"), "postalCode" to mapOf("kind" to "Variable", "variableName" to "postalCode"), "street" to mapOf("kind" to "Variable", "variableName" to "street"))), false, null))

      /**
       * Maps the reader's current [ResponseField] values into an instance of the Data type.
       *
       * @param [reader] the [reader] that will be used to initialize an instance of the [Data] type
       * result.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        // Throws if createHousehold is absent or null; the field is declared non-optional by the
        // false flag in RESPONSE_FIELDS above.
        val createHousehold = reader.readObject<CreateHousehold>(RESPONSE_FIELDS[0]) {
              CreateHousehold.invoke(it) }!!

        return Data(
          createHousehold = createHousehold
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        public override fun map(responseReader: ResponseReader): Data =
            Data.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Compile-time constant returned by operationId(). It does not depend on the constructor
     * values, so every instance reports the same id.
     */
    const val OPERATION_ID: String =
        "557cc5a22a06442dd168d9650a540695bee215fed1f90d6ef3cf566c4e53401f"

    /**
     * Besides the mutation, the text defines every fragment that HouseholdDetail pulls in directly
     * or through other fragments: UserDetail, AddressDetail, AnimalDetail, ClinicDetail and
     * OpenCloseDetail. They must be present because a spread can only be resolved against a
     * definition in the same document. The ${'$'} escapes put a literal dollar sign into the raw
     * string, and trimMargin strips the leading bar from each line before minification.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation createHousehold(${'$'}name: String!, ${'$'}city: String!, ${'$'}postalCode: String!, ${'$'}street: String!) {
          |  createHousehold(name:${'$'}name, address: {city: ${'$'}city, postalCode: ${'$'}postalCode, street: ${'$'}street}) {
          |    __typename
          |    ... HouseholdDetail
          |  }
          |}
          |fragment HouseholdDetail on Household {
          |  __typename
          |  id
          |  name
          |  primaryContact {
          |    __typename
          |    ... UserDetail
          |  }
          |  address {
          |    __typename
          |    ... AddressDetail
          |  }
          |  users {
          |    __typename
          |    ... UserDetail
          |  }
          |  animals {
          |    __typename
          |    ... AnimalDetail
          |  }
          |  clinics {
          |    __typename
          |    ... ClinicDetail
          |  }
          |}
          |fragment UserDetail on User {
          |  __typename
          |  id
          |  name
          |  phone
          |  signature
          |}
          |fragment AddressDetail on Address {
          |  __typename
          |  city
          |  postalCode
          |  street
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
          |fragment ClinicDetail on Clinic {
          |  __typename
          |  id
          |  name
          |  address {
          |    __typename
          |    ... AddressDetail
          |  }
          |  emailAddress
          |  phone
          |  openingHours {
          |    __typename
          |    ... OpenCloseDetail
          |  }
          |  logo
          |}
          |fragment OpenCloseDetail on OpenClose {
          |  __typename
          |  day
          |  open
          |  close
          |}
          """.trimMargin()
        )

    /**
     * The returned name must match the operation name declared in QUERY_DOCUMENT, createHousehold.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "createHousehold"
    }
  }
}
