/*
 * Maps an Appointment GraphQL fragment between Apollo response readers and writers and a Kotlin
 * data class, with a nested Clinic object. Reading starts in the companion's invoke, which fills
 * each field from RESPONSE_FIELDS in index order. For clinic it calls Clinic's invoke, which hands
 * the same reader on to Fragments to build ClinicDetail. Writing goes the other way: each
 * marshaller writes its own fields, then delegates to the nested marshaller.
 */
package com.ixlafen.fauna.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.ixlafen.fauna.type.CustomType

data class AppointmentDetail(
  val __typename: String = "Appointment",
  val id: String,
  val endDateTime: String,
  val startDateTime: String,
  val updatedAt: String,
  val content: String,
  val clinic: Clinic
) : GraphqlFragment {
  /**
   * Writes the fields in the same index order as RESPONSE_FIELDS; id goes through writeCustom
   * because it is declared with CustomType.ID.
   */
  override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], endDateTime)
      writer.writeString(RESPONSE_FIELDS[3], startDateTime)
      writer.writeString(RESPONSE_FIELDS[4], updatedAt)
      writer.writeString(RESPONSE_FIELDS[5], content)
      writer.writeObject(RESPONSE_FIELDS[6], clinic.marshaller())
    }
  }

  companion object {
    /**
     * The marshaller and invoke both look up entries by index, so reordering this array means
     * updating both. Every entry is declared non-nullable.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("endDateTime", "endDateTime", null, false, null),
      ResponseField.forString("startDateTime", "startDateTime", null, false, null),
      ResponseField.forString("updatedAt", "updatedAt", null, false, null),
      ResponseField.forString("content", "content", null, false, null),
      ResponseField.forObject("clinic", "clinic", null, false, null)
    )

    /**
     * The clinic selection spreads ClinicDetail, which matches what Clinic.Fragments reads and
     * writes.
     */
    val FRAGMENT_DEFINITION: String = "fragment AppointmentDetail on Appointment {\n" +
        "  __typename\n" +
        "  id\n" +
        "  endDateTime\n" +
        "  startDateTime\n" +
        "  updatedAt\n" +
        "  content\n" +
        "  clinic {\n" +
        "    __typename\n" +
        "    ... ClinicDetail\n" +
        "  }\n" +
        "}"

    /**
     * Every read ends in !!, so a missing or null field throws NullPointerException instead of
     * producing a partial object.
     */
    operator fun invoke(reader: ResponseReader): AppointmentDetail = reader.run {
      AppointmentDetail(
          readString(RESPONSE_FIELDS[0])!!,
          readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          readString(RESPONSE_FIELDS[2])!!,
          readString(RESPONSE_FIELDS[3])!!,
          readString(RESPONSE_FIELDS[4])!!,
          readString(RESPONSE_FIELDS[5])!!,
          readObject<Clinic>(RESPONSE_FIELDS[6]) { reader -> Clinic(reader) }!!
          )
    }

    /**
     * Wraps invoke so Apollo can build this fragment through the ResponseFieldMapper interface.
     */
    fun Mapper(): ResponseFieldMapper<AppointmentDetail> = ResponseFieldMapper { reader -> this(reader) }
  }

  data class Clinic(
    val __typename: String = "Clinic",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Only index 0 is read here. The same reader is then passed to Fragments, so the
       * ClinicDetail fields come from this clinic object.
       */
      operator fun invoke(reader: ResponseReader): Clinic = reader.run {
        Clinic(
            readString(RESPONSE_FIELDS[0])!!,
            Fragments(reader)
            )
      }

      fun Mapper(): ResponseFieldMapper<Clinic> = ResponseFieldMapper { reader -> this(reader) }
    }

    data class Fragments(
      val clinicDetail: ClinicDetail
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // ClinicDetail's fields are written into the current clinic object rather than into a
          // nested one.
          writer.writeFragment(clinicDetail.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The forFragment field is keyed on __typename. The !! throws if the reader returns null
         * for the ClinicDetail spread.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
              readFragment<ClinicDetail>(RESPONSE_FIELDS[0]) { reader -> ClinicDetail(reader) }!!
              )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> this(reader) }
      }
    }
  }
}
