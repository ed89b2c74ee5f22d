/*
 * Converts a GraphQL `Clinic` fragment response into a Kotlin data class and back, using Apollo's
 * reader and marshaller API. `invoke` reads each field from a `ResponseReader` by its index in
 * `RESPONSE_FIELDS`. It builds nested `Address` and `OpeningHour` objects, and each of those reads
 * its own `__typename` and then hands the same reader to a `Fragments` holder, which reads the
 * `AddressDetail` or `OpenCloseDetail` fragment. `marshaller` walks the same indices to write the
 * values back out. Reading and writing therefore both depend on the order of `RESPONSE_FIELDS`.
 */
package com.ixlafen.fauna.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.ixlafen.fauna.type.CustomType

/**
 * `__typename`, `id` and `name` are non-null because their fields are declared with optional =
 * false. The `"Clinic"` default applies only to direct construction, since `invoke` always passes
 * the value it read.
 */
data class ClinicDetail(
    val __typename: String = "Clinic",
    val id: String,
    val name: String,
    val address: Address?,
    val emailAddress: String?,
    val phone: String?,
    val openingHours: List<OpeningHour>?,
    val logo: String?
) : GraphqlFragment {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // `id` uses the custom scalar `CustomType.ID`, so it goes through `writeCustom`. The cast
        // holds because index 1 was built with `forCustomType`.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        // When `address` is null, null is passed in place of a marshaller, so a null object is
        // written for that field.
        writer.writeObject(RESPONSE_FIELDS[3], address?.marshaller())
        writer.writeString(RESPONSE_FIELDS[4], emailAddress)
        writer.writeString(RESPONSE_FIELDS[5], phone)
        // If `openingHours` is null, the lambda writes no items. Otherwise each hour writes its
        // own `__typename` and fragment fields as one list element.
        writer.writeList(RESPONSE_FIELDS[6], openingHours) { value, listItemWriter ->
            value?.forEach { hour ->
                listItemWriter.writeObject(hour.marshaller())
            }
        }
        writer.writeString(RESPONSE_FIELDS[7], logo)
    }

    companion object {
        /**
         * `invoke` and both `marshaller` methods address these entries by position 0 to 7, so
         * inserting or reordering an entry shifts every read and write after it.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
            ResponseField.forCustomType(responseName = "id", fieldName = "id", arguments = null, optional = false, scalarType = CustomType.ID, conditions = null),
            ResponseField.forString(responseName = "name", fieldName = "name", arguments = null, optional = false, conditions = null),
            ResponseField.forObject(responseName = "address", fieldName = "address", arguments = null, optional = true, conditions = null),
            ResponseField.forString(responseName = "emailAddress", fieldName = "emailAddress", arguments = null, optional = true, conditions = null),
            ResponseField.forString(responseName = "phone", fieldName = "phone", arguments = null, optional = true, conditions = null),
            ResponseField.forList(responseName = "openingHours", fieldName = "openingHours", arguments = null, optional = true, conditions = null),
            ResponseField.forString(responseName = "logo", fieldName = "logo", arguments = null, optional = true, conditions = null)
        )

        /**
         * The `address` and `openingHours` selections use fragment spreads; the nested `Fragments`
         * classes read those spreads.
         */
        val FRAGMENT_DEFINITION: String =
            "fragment ClinicDetail on Clinic {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  name\n" +
                    "  address {\n" +
                    "    __typename\n" +
                    "    ... AddressDetail\n" +
                    "  }\n" +
                    "  emailAddress\n" +
                    "  phone\n" +
                    "  openingHours {\n" +
                    "    __typename\n" +
                    "    ... OpenCloseDetail\n" +
                    "  }\n" +
                    "  logo\n" +
                    "}"

        /**
         * The `!!` calls throw `NullPointerException` if `__typename`, `id` or `name` is null. The
         * `map { it!! }` on opening hours lets the whole list be null but throws if any element is
         * null.
         */
        operator fun invoke(reader: ResponseReader): ClinicDetail = reader.run {
            ClinicDetail(
                readString(RESPONSE_FIELDS[0])!!,
                readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                readString(RESPONSE_FIELDS[2])!!,
                readObject<Address>(RESPONSE_FIELDS[3]) { reader -> Address(reader) },
                readString(RESPONSE_FIELDS[4]),
                readString(RESPONSE_FIELDS[5]),
                readList<OpeningHour>(RESPONSE_FIELDS[6]) { reader ->
                    reader.readObject<OpeningHour> { readerOpeningHour ->
                        OpeningHour(readerOpeningHour)
                    }
                }?.map { it!! },
                readString(RESPONSE_FIELDS[7])
            )
        }

        /**
         * Wraps `invoke` for APIs that expect a `ResponseFieldMapper` instead of a direct call.
         */
        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<ClinicDetail> = ResponseFieldMapper { reader -> invoke(reader) }
    }

    data class Address(
        val __typename: String = "Address",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Writes the fragment into the same writer, so its fields sit at the same level as
            // `__typename` rather than in a nested object.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
                ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null)
            )

            /**
             * Both reads use the one reader positioned on the address object. `Fragments` sees the
             * same fields rather than a child object.
             */
            operator fun invoke(reader: ResponseReader): Address = reader.run {
                Address(
                    readString(RESPONSE_FIELDS[0])!!,
                    Fragments(reader)
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Address> = ResponseFieldMapper { reader -> invoke(reader) }
        }

        data class Fragments(
            val addressDetail: AddressDetail
        ) {
            /**
             * The `AddressDetail` marshaller is written as a fragment, which places its fields
             * inline in the enclosing object.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(addressDetail.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(responseName = "__typename", fieldName = "__typename", conditions = null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // `readFragment` is keyed on the `__typename` field; the `!!` throws if it
                    // returns no `AddressDetail`.
                    Fragments(
                        readFragment<AddressDetail>(RESPONSE_FIELDS[0]) { reader -> AddressDetail(reader) }!!
                    )
                }

                @Suppress("FunctionName")
                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Mirrors `Address`, with the default `"OpenClose"` and an `OpenCloseDetail` fragment as its
     * content.
     */
    data class OpeningHour(
        val __typename: String = "OpenClose",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Like `Address`, the fragment fields are written flat beside `__typename` in the same
            // writer.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
                ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null)
            )

            /**
             * Called once per list element from `ClinicDetail.invoke`, each time with the
             * element's own reader.
             */
            operator fun invoke(reader: ResponseReader): OpeningHour = reader.run {
                OpeningHour(
                    readString(RESPONSE_FIELDS[0])!!,
                    Fragments(reader)
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<OpeningHour> = ResponseFieldMapper { reader -> invoke(reader) }
        }

        data class Fragments(
            val openCloseDetail: OpenCloseDetail
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(openCloseDetail.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(responseName = "__typename", fieldName = "__typename", conditions = null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // The `!!` throws if the reader returns no `OpenCloseDetail` for this element.
                    Fragments(
                        readFragment<OpenCloseDetail>(RESPONSE_FIELDS[0]) { reader -> OpenCloseDetail(reader) }!!
                    )
                }

                @Suppress("FunctionName")
                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }
}
