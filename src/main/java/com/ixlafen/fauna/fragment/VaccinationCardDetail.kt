/*
 * Maps one VaccinationCard GraphQL fragment between Apollo's response reader/writer and a tree of
 * immutable data classes. Reading starts at the companion invoke, which pulls each field through
 * the positional RESPONSE_FIELDS descriptors. For Animal, VaccinationNote, User and Clinic it
 * delegates to the nested type's own invoke, which reads __typename and then hands the same reader
 * to a Fragments holder for the spread fragment's data. Writing goes the other way: each
 * marshaller writes the same descriptors in the same order and delegates nested objects to their
 * own marshallers. Every field except PrimaryContact.name is required, and any missing value ends
 * reading with a NullPointerException from the non-null assertions.
 */
package com.ixlafen.fauna.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * All properties are non-null, so a response lacking any of them fails in invoke instead of giving
 * a partial object. The __typename default only applies when the class is built by hand, because
 * invoke always passes the value it read.
 */
data class VaccinationCardDetail (
    val __typename: String = "VaccinationCard",
    val animal: Animal,
    val vaccinationNotes: List<VaccinationNote>,
    val user: User,
    val clinic: Clinic,
    val primaryContact: PrimaryContact

) : GraphqlFragment {
    /**
     * The field order and descriptors here match invoke, so a written object read back through
     * invoke gives an equal data class.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], animal.marshaller())
        // Each note is written as a separate list element by its own marshaller. The null check
        // covers the lambda's nullable parameter; vaccinationNotes itself is never null.
        writer.writeList(RESPONSE_FIELDS[2], vaccinationNotes) { value, listItemWriter ->
            value?.forEach { vaccinationNote ->
                listItemWriter.writeObject(vaccinationNote.marshaller())
            }
        }
        writer.writeObject(RESPONSE_FIELDS[3], user.marshaller())
        writer.writeObject(RESPONSE_FIELDS[4], clinic.marshaller())
        writer.writeObject(RESPONSE_FIELDS[5], primaryContact.marshaller())

    }

    companion object {
        /**
         * The text selects __typename on every nested object and spreads AnimalDetail,
         * VaccinationNoteDetail, ClinicianDetail and ClinicDetail, which the nested Fragments
         * classes read. primaryContact selects only name, so PrimaryContact has no Fragments
         * holder.
         */
        val FRAGMENT_DEFINITION = """
             |fragment VaccinationCardDetail on VaccinationCard {
             |  __typename
             |  animal {
             |    __typename
             |    ...AnimalDetail
             |  }
             |  vaccinationNotes {
             |    __typename
             |    ...VaccinationNoteDetail
             |  }
             |  user {
             |    __typename
             |    ...ClinicianDetail
             |  }
             |  clinic {
             |    __typename
             |    ...ClinicDetail
             |  }
             |  primaryContact {
             |    __typename
             |    name
             |  }
             |}
            """.trimMargin()
        /**
         * Positions in this array are the indices used by invoke and marshaller, so the order must
         * stay in step with both. Each descriptor passes false as the fourth argument, marking it
         * non-nullable, which matches the !! assertions in invoke.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("animal", "animal", null, false, null),
            ResponseField.forList("vaccinationNotes", "vaccinationNotes", null, false, null),
            ResponseField.forObject("user", "user", null, false, null),
            ResponseField.forObject("clinic", "clinic", null, false, null),
            ResponseField.forObject("primaryContact", "primaryContact", null, false, null)

        )

        /**
         * Reads the fields in descriptor order and asserts that each one is non-null before
         * building the result, so a null or missing field stops construction at the first failing
         * read.
         */
        operator fun invoke(reader: ResponseReader): VaccinationCardDetail= reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val animal = readObject<Animal>(RESPONSE_FIELDS[1]) { reader ->
                Animal.invoke(reader)
            }!!
            // The !! after readList rejects a null list, and map { it!! } rejects any null
            // element. An empty list passes as emptyList, but a list such as [note, null] throws
            // on the second element.
            val vaccinationNotes = readList<VaccinationNote>(RESPONSE_FIELDS[2]) { reader ->
                reader.readObject<VaccinationNote> { reader ->
                    VaccinationNote.invoke(reader)
                }
            }!!.map { it!! }
            val user = readObject<User>(RESPONSE_FIELDS[3]) { reader ->
                User.invoke(reader)
            }!!
            val clinic = readObject<Clinic>(RESPONSE_FIELDS[4]) { reader ->
                Clinic.invoke(reader)
            }!!
            val primaryContact = readObject<PrimaryContact>(RESPONSE_FIELDS[5]) { reader ->
                PrimaryContact.invoke(reader)
            }!!


            VaccinationCardDetail(
                __typename = __typename,
                animal = animal,
                vaccinationNotes = vaccinationNotes,
                user = user,
                clinic = clinic,
                primaryContact = primaryContact

            )
        }

        /**
         * Wraps invoke as a ResponseFieldMapper so Apollo can call it with a reader.
         */
        fun Mapper(): ResponseFieldMapper<VaccinationCardDetail> = ResponseFieldMapper.invoke { invoke(it) }
    }
    /**
     * Pairs the animal object's __typename with the AnimalDetail data read from that same object.
     */
    data class Animal (
        val __typename: String = "Animal",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment's fields go into the same writer as __typename rather than under a
            // separate key. This mirrors Fragments.invoke, which reads from the same reader.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * __typename is read first, then the same reader goes to Fragments.invoke, so the
             * AnimalDetail fields are taken from this object and not from a child.
             */
            operator fun invoke(reader: ResponseReader): Animal = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                Animal(__typename, fragments)
            }
            fun Mapper(): ResponseFieldMapper<Animal> = ResponseFieldMapper.invoke { invoke(it) }
        }

        /**
         * Holds the single fragment spread into animal. Its marshaller writes it with
         * writeFragment, which places the fields directly on the enclosing object.
         */
        data class Fragments (
            val animalDetail: AnimalDetail
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(animalDetail.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * readFragment is keyed by the __typename descriptor. The !! requires that a value
                 * comes back; if it does not, reading throws NullPointerException.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val animalDetail = readFragment<AnimalDetail>(RESPONSE_FIELDS[0]) { reader ->
                        AnimalDetail.invoke(reader)
                    }!!
                    Fragments(animalDetail)
                }
                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
            }

        }
    }

    /**
     * Same read/write pattern as Animal, applied to each element of vaccinationNotes, with
     * VaccinationNoteDetail as the spread fragment.
     */
    data class VaccinationNote (
        val __typename: String = "VaccinationNote",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Called once per list element by the outer readList, each time with that element's
             * reader.
             */
            operator fun invoke(reader: ResponseReader): VaccinationNote = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                VaccinationNote(__typename, fragments)
            }
            fun Mapper(): ResponseFieldMapper<VaccinationNote> = ResponseFieldMapper.invoke { invoke(it) }
        }

        data class Fragments (
            val vaccinationNoteDetail: VaccinationNoteDetail
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(vaccinationNoteDetail.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Like Animal's Fragments, this asserts that the VaccinationNoteDetail fragment is
                 * present.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val vaccinationNoteDetail = readFragment<VaccinationNoteDetail>(RESPONSE_FIELDS[0]) { reader ->
                        VaccinationNoteDetail.invoke(reader)
                    }!!
                    Fragments(vaccinationNoteDetail)
                }
                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
            }

        }
    }

    /**
     * Same pattern as Animal for the user field; its spread fragment is ClinicianDetail and the
     * default __typename is "User".
     */
    data class User (
        val __typename: String = "User",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename first, then delegates to Fragments.invoke with the same reader so
             * the ClinicianDetail fields come from this object.
             */
            operator fun invoke(reader: ResponseReader): User = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                User(__typename, fragments)
            }
            fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper.invoke { invoke(it) }
        }

        data class Fragments (
            val clinicianDetail: ClinicianDetail
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(clinicianDetail.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val clinicianDetail = readFragment<ClinicianDetail>(RESPONSE_FIELDS[0]) { reader ->
                        ClinicianDetail.invoke(reader)
                    }!!
                    Fragments(clinicianDetail)
                }
                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
            }

        }
    }

    /**
     * Same pattern as Animal for the clinic field, with ClinicDetail as the spread fragment.
     */
    data class Clinic (
        val __typename: String = "Clinic",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename first, then delegates to Fragments.invoke with the same reader so
             * the ClinicDetail fields come from this object.
             */
            operator fun invoke(reader: ResponseReader): Clinic = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                Clinic(__typename, fragments)
            }
            fun Mapper(): ResponseFieldMapper<Clinic> = ResponseFieldMapper.invoke { invoke(it) }
        }

        data class Fragments (
            val clinicDetail: ClinicDetail
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(clinicDetail.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val clinicDetail = readFragment<ClinicDetail>(RESPONSE_FIELDS[0]) { reader ->
                        ClinicDetail.invoke(reader)
                    }!!
                    Fragments(clinicDetail)
                }
                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
            }

        }
    }

    /**
     * The only nested type without a fragment: it holds __typename and a nullable name directly.
     * Its default __typename is "User", as for the user field.
     */
    data class PrimaryContact (
        val __typename: String = "User",
        val name: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null name is written as null, which the nullable descriptor (fourth argument true)
            // allows.
            writer.writeString(RESPONSE_FIELDS[1], name)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, true, null)
            )

            /**
             * Only __typename is asserted. A null name yields PrimaryContact(name = null), while a
             * missing __typename still throws.
             */
            operator fun invoke(reader: ResponseReader): PrimaryContact = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val name = readString(RESPONSE_FIELDS[1])
                PrimaryContact(__typename, name)
            }
            fun Mapper(): ResponseFieldMapper<PrimaryContact> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }
}
