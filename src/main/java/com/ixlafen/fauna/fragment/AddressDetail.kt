/*
 * Converts an Address selection between Apollo's response reader and writer and a Kotlin value.
 * RESPONSE_FIELDS holds the four fields in the same order as FRAGMENT_DEFINITION. invoke reads by
 * those indices and marshaller writes by the same indices, so the array order ties both directions
 * together. Mapper wraps invoke for callers that need a ResponseFieldMapper.
 */
package com.ixlafen.fauna.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class AddressDetail(
  val __typename: String = "Address",
  val city: String?,
  val postalCode: String?,
  val street: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], city)
    writer.writeString(RESPONSE_FIELDS[2], postalCode)
    writer.writeString(RESPONSE_FIELDS[3], street)
  }

  companion object {
    val FRAGMENT_DEFINITION: String = """fragment AddressDetail on Address {
        |  __typename
        |  city
        |  postalCode
        |  street
        |}""".trimMargin()

    /**
     * Only __typename is declared non-optional (false). The other three accept null, matching the
     * nullable properties.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("city", "city", null, true, null),
      ResponseField.forString("postalCode", "postalCode", null, true, null),
      ResponseField.forString("street", "street", null, true, null)
    )

    /**
     * A response without __typename throws NullPointerException through the !!. A missing city,
     * postalCode or street just becomes null.
     */
    operator fun invoke(reader: ResponseReader): AddressDetail = AddressDetail(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      city = reader.readString(RESPONSE_FIELDS[1]),
      postalCode = reader.readString(RESPONSE_FIELDS[2]),
      street = reader.readString(RESPONSE_FIELDS[3])
    )

    fun Mapper(): ResponseFieldMapper<AddressDetail> = ResponseFieldMapper { reader ->
      AddressDetail.invoke(reader)
    }
  }
}
