/*
 * Defines the GraphQL query for the current user and that user's optional household, and turns the
 * JSON response into typed Kotlin objects. Parsing goes from parse through
 * SimpleOperationResponseParser to responseFieldMapper. Data.invoke then reads me, Me.invoke reads
 * __typename, household and the UserDetail fragment, and Household.invoke reads its own __typename
 * and the HouseholdDetail fragment. The marshaller methods walk the same tree the other way to
 * write the objects back out. Each companion's RESPONSE_FIELDS array is indexed by position in
 * invoke and marshaller, so reads and writes must keep the array's order.
 */
package com.ixlafen.fauna.user

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ixlafen.fauna.fragment.HouseholdDetail
import com.ixlafen.fauna.fragment.UserDetail
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds no state and takes no variables, and Data serves as both the raw and the wrapped result
 * type.
 */
class MeQuery : Query<MeQuery.Data, MeQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response parser calls this with a reader for the response's data object, and it hands that
   * reader to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * Returns the same object, because the raw and wrapped data types are the same.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Uses the default scalar adapters; when custom scalar adapters are registered, call the
   * two-argument overload.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source,this,scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a new okio Buffer so the ByteString overloads reuse the BufferedSource
   * parsing path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString),scalarTypeAdapters)

  /**
   * Sends the full query text and turns automatic persisted queries off, the same as the next
   * overload but with default adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Passes both flags through unchanged, while the other two overloads fix them to false and true.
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

  /**
   * Top-level result; me is null when the response's me field is null.
   */
  data class Data(
    val me: Me?

  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // When me is null, null is passed to writeObject in place of a marshaller.
        writer.writeObject(RESPONSE_FIELDS[0], me?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("me", "me", null, true, null)
      )


      /**
       * Builds Me from the reader that readObject supplies for the me field, and keeps null when
       * me is null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
           Me.invoke(reader) }
           )
      }


      /**
       * Wraps invoke for callers that need a ResponseFieldMapper instance; it gives the same
       * result as calling invoke directly.
       */
      fun Mapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
          override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
        }
      }
    }
  }
  
  /**
   * The "User" default applies only when a Me is built in code, because invoke always sets
   * __typename from the response.
   */
  data class Me(
    val __typename: String = "User",
    val household: Household?,
    val fragments: Fragments

  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Writes __typename and household first, then the fragment marshaller writes the
          // UserDetail fields into the same object rather than under a nested key.
          writer.writeString(RESPONSE_FIELDS[0], this@Me.__typename)
          writer.writeObject(RESPONSE_FIELDS[1], this@Me.household?.marshaller())
          this@Me.fragments.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("household", "household", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )


      /**
       * Reads in RESPONSE_FIELDS order. A null __typename throws NullPointerException at the !!,
       * while a null household leaves household null. The fragment is read from this same reader,
       * not from a nested one.
       */
      operator fun invoke(reader: ResponseReader): Me = Me(
          __typename = reader.readString(RESPONSE_FIELDS[0])!! ,
          household = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
            Household.invoke(reader) }
          ,
          fragments = Fragments.invoke(reader)
      )


      fun Mapper(): ResponseFieldMapper<Me> {
        return object : ResponseFieldMapper<Me> {
          override fun map(responseReader: ResponseReader): Me = invoke(responseReader)
        }
      }
    }

    /**
     * Wraps the UserDetail spread, whose fields sit at the same JSON level as Me's own fields.
     */
    data class Fragments(
      val userDetail: UserDetail

    ) {
      fun marshaller(): ResponseFieldMarshaller { return object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeFragment(this@Fragments.userDetail.marshaller())
                }
                }
                }

                companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
                )
                operator fun invoke(reader: ResponseReader): Fragments {
                return reader.run {
                    // The !! turns a null fragment result into a NullPointerException, so every
                    // parsed Me carries a UserDetail.
                    val userDetail = this.readFragment<UserDetail>(RESPONSE_FIELDS[0]) {
                        UserDetail.invoke(it)
                    }!!
                Fragments(
                userDetail

                )
                }
                }

                fun Mapper(): ResponseFieldMapper<Fragments> { return object : ResponseFieldMapper<Fragments> {
                override fun map(responseReader: ResponseReader): Fragments =
                invoke(responseReader)
                }
                }
                }
                }
  }
/**
 * Declared directly in MeQuery, not inside Me; it has the same shape as Me but holds only the
 * HouseholdDetail fragment.
 */
data class Household(
    val __typename: String = "Household",
    val fragments: Fragments

  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Writes the type name before the HouseholdDetail fields, which the fragment marshaller
          // merges into the same object.
          writer.writeString(RESPONSE_FIELDS[0], this@Household.__typename)
          this@Household.fragments.marshaller().marshal(writer)
        
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )


      /**
       * __typename is required through the !!, and the fragment is read from the same reader as
       * the type name.
       */
      operator fun invoke(reader: ResponseReader): Household = Household(
          __typename = reader.readString(RESPONSE_FIELDS[0])!! ,

          fragments = Fragments.invoke(reader)
      )


      fun Mapper(): ResponseFieldMapper<Household> {
        return object : ResponseFieldMapper<Household> {
          override fun map(responseReader: ResponseReader): Household = invoke(responseReader)
        }
      }
    }

    /**
     * Wraps the HouseholdDetail spread, whose fields share the household object's JSON level.
     */
    data class Fragments(
      val householdDetail: HouseholdDetail

    ) {
      fun marshaller(): ResponseFieldMarshaller { return object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeFragment(this@Fragments.householdDetail.marshaller())
                }
                }
                }

                companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
                )
                operator fun invoke(reader: ResponseReader): Fragments {
                return reader.run {
                    // The !! turns a null fragment result into a NullPointerException, so every
                    // parsed Household carries a HouseholdDetail.
                    val householdDetail = this.readFragment<HouseholdDetail>(RESPONSE_FIELDS[0]) {
                        HouseholdDetail.invoke(it)
                    }!!
                    Fragments(
                    householdDetail

                    )
                    }
                    }

                    fun Mapper(): ResponseFieldMapper<Fragments> { return object : ResponseFieldMapper<Fragments> {
                    override fun map(responseReader: ResponseReader): Fragments =
                    invoke(responseReader)
                    }
                    }
                    }
                    }
  }

  companion object {
    /**
     * A fixed identifier returned by operationId(). It is not computed here from QUERY_DOCUMENT,
     * so editing the query text leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "dc07f68efddbe41454ae8cbf62765d67b5b64d5c7d7663fd824cd8d9e5046b8a"

    /**
     * Built once when the companion initialises: trimMargin strips the | prefixes and the minifier
     * compacts whitespace. The document defines every fragment the query spreads, including those
     * reached only through HouseholdDetail, such as AddressDetail inside ClinicDetail, because
     * GraphQL rejects a document that spreads an undefined fragment.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
      |query Me {
      |  me {
      |    __typename
      |    ... UserDetail
      |    household {
      |      __typename
      |      ... HouseholdDetail
      |    }
      |  }
      |}
      |fragment UserDetail on User {
      |  __typename
      |  id
      |  name
      |  phone
      |  signature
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
     * Returns Me, the same name the document declares in query Me.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Me"
    }
  }
}
