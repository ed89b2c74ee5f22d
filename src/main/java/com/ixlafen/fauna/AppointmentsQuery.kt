/*
 * Defines an Apollo GraphQL query, with no variables, that fetches a list of appointments, each
 * carrying the AppointmentDetail fragment. On the way out, composeRequestBody packs the minified
 * QUERY_DOCUMENT and OPERATION_ID into a request body. On the way in, the parse overloads hand the
 * JSON to SimpleOperationResponseParser, which uses responseFieldMapper and so reaches
 * Data.invoke. Data reads the appointments list and builds each item through Appointment.invoke,
 * which reads __typename and then has Fragments read the AppointmentDetail fields from the same
 * reader. The marshaller methods walk the same tree in reverse to write the data back out.
 */
package com.ixlafen.fauna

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
import com.ixlafen.fauna.fragment.AppointmentDetail
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class AppointmentsQuery : Query<AppointmentsQuery.Data, AppointmentsQuery.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Companion.Mapper()

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, so custom scalar
   * mappings apply only when they are passed explicitly.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text and does not ask for automatic persisted queries.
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

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is already the result type, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val appointments: List<Appointment?>?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // Writes the list under RESPONSE_FIELDS[0], and each item goes through its own marshaller; a
      // null item passes null to writeObject.
      return ResponseFieldMarshaller { writer ->
        writer.writeList(RESPONSE_FIELDS[0], appointments) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * The single list field has no arguments or conditions and is marked optional by the true
       * flag.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.Companion.forList("appointments", "appointments", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // Each list element is read as a nested object and turned into an Appointment through its
        // invoke operator.
        val appointments = reader.readList<Appointment>(RESPONSE_FIELDS[0]) { listItemReader ->
          listItemReader.readObject<Appointment> { objectReader -> Appointment(objectReader) }
        }
        return Data(
          appointments = appointments
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class Appointment(
    val __typename: String = "Appointment",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Fragment fields are written into the same writer, so they sit at the same level as
        // __typename and are not nested under a separate key.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val appointmentDetail: AppointmentDetail
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(appointmentDetail.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.Companion.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment is read from the same object as the outer __typename; the !! turns a null
          // result into a NullPointerException thrown from this invoke.
          val appointmentDetail = reader.readFragment<AppointmentDetail>(RESPONSE_FIELDS[0]) {
            AppointmentDetail(it)
          }!!
          return Fragments(
            appointmentDetail = appointmentDetail
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.Companion.forString("__typename", "__typename", null, false, null),
        ResponseField.Companion.forString("__typename", "__typename", null, false, null)
        
      )

      operator fun invoke(reader: ResponseReader): Appointment {
        // The !! makes a missing __typename throw here, before any fragment data is read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments is built from the same reader, so it reads the rest of this appointment's
        // fields.
        val fragments = Fragments(reader)
        return Appointment(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Appointment> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  companion object {
    /**
     * Identifies the operation to servers that look queries up by ID; OperationRequestBodyComposer
     * sends it along with the body.
     */
    const val OPERATION_ID: String =
        "931c02eba65bf5be3b71518cd120ddd397f207214dfecc073cbe1542f7b8e53c"

    /**
     * The query and every fragment it uses, including the nested ClinicDetail, AddressDetail and
     * OpenCloseDetail, go out as one document; trimMargin strips the leading bars and minify
     * collapses the whitespace before the result is stored.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query Appointments {
        |  appointments {
        |    __typename
        |    ... AppointmentDetail
        |  }
        |}
        |fragment AppointmentDetail on Appointment {
        |  __typename
        |  id
        |  endDateTime
        |  startDateTime
        |  updatedAt
        |  content
        |  clinic {
        |    __typename
        |    ... ClinicDetail
        |  }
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
        |fragment AddressDetail on Address {
        |  __typename
        |  city
        |  postalCode
        |  street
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
     * Names the operation Appointments, matching the query name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Appointments"
    }
  }
}
