/*
 * Carries the five fields of a GraphQL VaccinationNote fragment and converts them to and from
 * Apollo's response reader and writer. Reading goes through the companion invoke, which Mapper
 * wraps for Apollo; writing goes through marshaller. Both directions look up columns by position
 * in the shared RESPONSE_FIELDS array, so marshaller, invoke and the array must keep the same
 * field order. vaccineType travels as its raw string and is turned into the VaccineType enum only
 * on read.
 */
package com.ixlafen.fauna.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.ixlafen.fauna.type.VaccineType

data class VaccinationNoteDetail(
  val __typename: String = "VaccinationNote",
  val expiresAt: String,
  val vaccineType: VaccineType,
  val batchNumber: String?,
  val performedAt: String
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], expiresAt)
    // The enum is written as its rawValue string, which is what the forEnum field at index 2 reads
    // back.
    writer.writeString(RESPONSE_FIELDS[2], vaccineType.rawValue)
    // batchNumber may be null here because index 3 is the only field declared optional.
    writer.writeString(RESPONSE_FIELDS[3], batchNumber)
    writer.writeString(RESPONSE_FIELDS[4], performedAt)
  }

  companion object {
    operator fun invoke(reader: ResponseReader): VaccinationNoteDetail = with(reader) {
      // The non-null assertion throws a NullPointerException when the response lacks a required
      // field.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val expiresAt = readString(RESPONSE_FIELDS[1])!!
      // The raw string is asserted non-null before VaccineType.safeValueOf converts it.
      val vaccineType = VaccineType.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
      val batchNumber = readString(RESPONSE_FIELDS[3])
      val performedAt = readString(RESPONSE_FIELDS[4])!!
      VaccinationNoteDetail(
          __typename = __typename,
          expiresAt = expiresAt,
          vaccineType = vaccineType,
          batchNumber = batchNumber,
          performedAt = performedAt
      )
    }

    fun Mapper(): ResponseFieldMapper<VaccinationNoteDetail> = ResponseFieldMapper { invoke(it) }

    /**
     * Names the same five fields, in the same order, as RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment VaccinationNoteDetail on VaccinationNote {\n  __typename\n  expiresAt\n  vaccineType\n  batchNumber\n  performedAt\n}"

    /**
     * The fourth argument is the optional flag, and it is true only for batchNumber.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("expiresAt", "expiresAt", null, false, null),
        ResponseField.forEnum("vaccineType", "vaccineType", null, false, null),
        ResponseField.forString("batchNumber", "batchNumber", null, true, null),
        ResponseField.forString("performedAt", "performedAt", null, false, null)
    )
  }
}
