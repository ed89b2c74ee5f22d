/*
 * Defines an Apollo GraphQL query that takes no variables and fetches every vaccination card, each
 * card's fields coming from the VaccinationCardDetail fragment. On the way in, parse hands the
 * JSON to SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data reads
 * the list, each VaccinationCard reads its __typename, and Fragments then reads the detail
 * fragment from the same reader. The marshallers walk the same tree in reverse to write it back
 * out. Request bodies are built from the constant operation id, the minified query document and
 * the operation name in the companion.
 */
package com.ixlafen.fauna.vaccinationCards

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ixlafen.fauna.fragment.VaccinationCardDetail
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class VaccinationCardsQuery : Query<VaccinationCardsQuery.Data, VaccinationCardsQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun name(): com.apollographql.apollo.api.OperationName {
        return OPERATION_NAME
    }

    /**
     * Returns the value unchanged, because the query uses Data for both the raw and the wrapped
     * result type.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Mapper()
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The parser reads the response JSON and builds the result through this query's
        // responseFieldMapper, so Data.Mapper decides how the data object is read.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in an okio Buffer so that the BufferedSource overload does all the
        // parsing.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Falls back to the default scalar adapters; the ByteString overload below does the same.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // The flags map to autoPersistQueries = false and withQueryDocument = true, following the
        // parameter order of the three-argument overload, so the body carries the full query text.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * The list is non-null, and so is each element; Data.invoke enforces both when reading.
     */
    data class Data(val vaccinationCards: List<VaccinationCard>) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes the list under the vaccinationCards key and writes each card as a nested
            // object through that card's own marshaller.
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], this.vaccinationCards) { items, listItemWriter ->
                    items?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * The fourth argument marks the field as not optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("vaccinationCards", "vaccinationCards", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper {
                    Data(it)
                }
            }

            /**
             * Reads each list item as an object into a VaccinationCard. The !! on the list and on
             * every element means a null list or a null card throws NullPointerException instead
             * of yielding a partial Data.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readList(RESPONSE_FIELDS[0]) { listItemReader -> listItemReader.readObject { objectReader -> VaccinationCard(objectReader) } }!!.map { it!! }
                )
            }
        }
    }

    /**
     * Holds only the type name itself; every other card field lives in fragments. The __typename
     * default applies only when a card is built directly, since the reader always supplies it.
     */
    data class VaccinationCard(
      val __typename: String = "VaccinationCard",
      val fragments: Fragments
    ) {

        /**
         * Wraps the parsed VaccinationCardDetail so a card can expose it without copying its
         * fields.
         */
        data class Fragments(
          val vaccinationCardDetail: VaccinationCardDetail
        )
        {

            companion object {
                /**
                 * A fragment field keyed on __typename, which the reader uses to decide whether
                 * the fragment applies to the current object.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // A null fragment result throws, so every card must match
                    // VaccinationCardDetail.
                    return Fragments(reader.readFragment(RESPONSE_FIELDS[0]) { it -> VaccinationCardDetail(it) }!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper {
                            Fragments.invoke(it)
                    }
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                // The fragment's fields are written into the enclosing object and not under a key
                // of their own.
                return ResponseFieldMarshaller { writer -> writer.writeFragment(vaccinationCardDetail.marshaller()) }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // Runs after __typename on the same writer, so the card's type name and the detail
                // fields end up in one flat JSON object.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<VaccinationCard> {
                return ResponseFieldMapper {
                        it ->
                    VaccinationCard.invoke(it)
                }
            }

            /**
             * The same reader feeds both the type name and Fragments.invoke, so the detail fields
             * come from the card's own object.
             */
            operator fun invoke(reader: ResponseReader): VaccinationCard {
                return VaccinationCard(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments.invoke(reader)
                )
            }
        }
    }

    companion object {
        /**
         * The value operationId() returns, which identifies this query when requests are composed.
         */
        const val OPERATION_ID: String =
            "ab253efa1864e04e8fde71532f8cdc2e577c70bd10c8f44f305390cae20d8d75"
        /**
         * Holds the query plus every fragment it spreads, nested ones included. The server needs
         * all of these to resolve the ... spreads, and the text is minified once when the class
         * loads.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query VaccinationCards {\n  vaccinationCards {\n    __typename\n    ...VaccinationCardDetail\n  }\n}\nfragment VaccinationCardDetail on VaccinationCard {\n  __typename\n  animal {\n    __typename\n    ...AnimalDetail\n  }\n  vaccinationNotes {\n    __typename\n    ...VaccinationNoteDetail\n  }\n  user {\n    __typename\n    ...ClinicianDetail\n  }\n  clinic {\n    __typename\n    ...ClinicDetail\n  }\n  primaryContact {\n    __typename\n    name\n  }\n}\nfragment AnimalDetail on Animal {\n  __typename\n  id\n  type\n  name\n  dateOfBirth\n  identificationNumber\n  race\n  sterilized\n  color\n  gender\n  insurancePolicyNumber\n}\nfragment VaccinationNoteDetail on VaccinationNote {\n  __typename\n  expiresAt\n  vaccineType\n  batchNumber\n  performedAt\n}\nfragment ClinicianDetail on User {\n  __typename\n  name\n  signature\n}\nfragment ClinicDetail on Clinic {\n  __typename\n  id\n  name\n  address {\n    __typename\n    ... AddressDetail\n  }\n  emailAddress\n  phone\n  openingHours {\n    __typename\n    ... OpenCloseDetail\n  }\n  logo\n}\nfragment AddressDetail on Address {\n  __typename\n  city\n  postalCode\n  street\n}\nfragment OpenCloseDetail on OpenClose {\n  __typename\n  day\n  open\n  close\n}"
        )

        /**
         * The name "VaccinationCards" matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: com.apollographql.apollo.api.OperationName =
            object : com.apollographql.apollo.api.OperationName {
                override fun name(): String {
                    return "VaccinationCards"
                }
            }
    }
}
