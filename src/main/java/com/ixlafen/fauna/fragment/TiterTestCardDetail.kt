/*
 * Converts one TiterTestCard GraphQL fragment between an Apollo response and typed Kotlin values,
 * in both directions. The companion reader takes the card's seven fields in a fixed order. It
 * hands each nested object (user, notes, animal, clinic) to its own wrapper class, which reads its
 * __typename and then lets a Fragments holder parse the shared fragment from the same reader.
 * Marshalling walks the same path in reverse, writing each field against the ResponseField entry
 * it was read from. The definition string, the RESPONSE_FIELDS arrays and the constructor must
 * stay in step, because fields are matched by array index.
 */
package com.ixlafen.fauna.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Every property is non-null. The __typename defaults only apply when a card is built in code,
 * since the reader always supplies a value.
 */
data class TiterTestCardDetail(
  val __typename: String = "TiterTestCard",
  val user: User,
  val titerTestNotes: List<TiterTestNote>,
  val animal: Animal,
  val clinic: Clinic,
  val performedAt: String,
  val expiresAt: String
) : GraphqlFragment {
  /**
   * Writes in RESPONSE_FIELDS index order, from __typename at index 0 to expiresAt at index 6. A
   * new field needs an entry in the array, the reader and here, all at the same index.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], user.marshaller())
      // Each note is written as a nested object through its own marshaller. The null check on the
      // list is only a guard, since the property itself is non-null.
      writer.writeList(RESPONSE_FIELDS[2], titerTestNotes) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[3], animal.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], clinic.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], performedAt)
      writer.writeString(RESPONSE_FIELDS[6], expiresAt)
    }

  /**
   * User, TiterTestNote, Animal and Clinic share one shape: a __typename plus a Fragments holder
   * whose single field carries the parsed fragment. A change to one wrapper usually has to be
   * mirrored in the other three.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    data class Fragments(
      val userDetail: UserDetail
    ) {
      /**
       * Writes the fragment's fields into the writer of the enclosing object, so they sit beside
       * __typename rather than under a key of their own.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(userDetail.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        /**
         * Reads the fragment from the reader already placed on the enclosing object. A null result
         * hits the !! and throws NullPointerException, so a response without the fragment fails
         * the whole parse instead of yielding a partial User.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            userDetail = reader.readFragment(RESPONSE_FIELDS[0], { UserDetail(it) })!!
            )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(reader)
        }

      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Passes the same writer on, so the fragment's fields are written into this object
        // alongside __typename.
        fragments.marshaller().marshal(writer)
      }

    companion object {
      /**
       * Only index 0 is read or written. The second entry is never referenced in this class.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Reads __typename first and then passes the same reader to Fragments, so both values come
       * from one response object.
       */
      operator fun invoke(reader: ResponseReader): User {
        return User(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
          )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

    }
  }

  /**
   * Same layout as User, with the fragment typed as TiterTestNoteDetail.
   */
  data class TiterTestNote(
    val __typename: String = "TiterTestNote",
    val fragments: Fragments
  ) {
    data class Fragments(
      val titerTestNoteDetail: TiterTestNoteDetail
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(titerTestNoteDetail.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            titerTestNoteDetail = reader.readFragment(RESPONSE_FIELDS[0], {
                TiterTestNoteDetail(it)
                })!!
            )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(reader)
        }

      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): TiterTestNote {
        return TiterTestNote(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
          )
      }

      fun Mapper(): ResponseFieldMapper<TiterTestNote> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

    }
  }

  /**
   * Same layout as User, with the fragment typed as AnimalDetail.
   */
  data class Animal(
    val __typename: String = "Animal",
    val fragments: Fragments
  ) {
    data class Fragments(
      val animalDetail: AnimalDetail
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(animalDetail.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            animalDetail = reader.readFragment(RESPONSE_FIELDS[0], { AnimalDetail(it) })!!
            )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(reader)
        }

      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Animal {
        return Animal(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
          )
      }

      fun Mapper(): ResponseFieldMapper<Animal> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

    }
  }

  /**
   * Same layout as User, with the fragment typed as ClinicDetail.
   */
  data class Clinic(
    val __typename: String = "Clinic",
    val fragments: Fragments
  ) {
    data class Fragments(
      val clinicDetail: ClinicDetail
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(clinicDetail.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            clinicDetail = reader.readFragment(RESPONSE_FIELDS[0], { ClinicDetail(it) })!!
            )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(reader)
        }

      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Clinic {
        return Clinic(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
          )
      }

      fun Mapper(): ResponseFieldMapper<Clinic> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

    }
  }

  companion object {
    /**
     * Query text for this fragment. Its selections line up with RESPONSE_FIELDS and the nested
     * Fragments readers. A field added here but not to the array is fetched and then ignored by
     * the reader.
     */
    val FRAGMENT_DEFINITION: String = "fragment TiterTestCardDetail on TiterTestCard {\n" +
        "  __typename\n" +
        "  user {\n" +
        "    __typename\n" +
        "    ...UserDetail\n" +
        "  }\n" +
        "  titerTestNotes {\n" +
        "    __typename\n" +
        "    ...TiterTestNoteDetail\n" +
        "  }\n" +
        "  animal {\n" +
        "    __typename\n" +
        "    ...AnimalDetail\n" +
        "  }\n" +
        "  clinic {\n" +
        "    __typename\n" +
        "    ...ClinicDetail\n" +
        "  }\n" +
        "  performedAt\n" +
        "  expiresAt\n" +
        "}"

    /**
     * Each entry is declared non-optional (the false argument), which matches the !! on every read
     * in invoke.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
        "__typename", null, false, null), ResponseField.forObject("user", "user", null, false,
        null), ResponseField.forList("titerTestNotes", "titerTestNotes", null, false,
        null), ResponseField.forObject("animal", "animal", null, false, null),
        ResponseField.forObject("clinic", "clinic", null, false, null),
        ResponseField.forString("performedAt", "performedAt", null, false, null),
        ResponseField.forString("expiresAt", "expiresAt", null, false, null))

    /**
     * A field that comes back null throws at its !!, so the caller gets an exception rather than a
     * card with gaps. For example, a null clinic stops parsing at index 4 even though indices 0
     * through 3 were read.
     */
    operator fun invoke(reader: ResponseReader): TiterTestCardDetail {
      return TiterTestCardDetail(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        user = reader.readObject(RESPONSE_FIELDS[1]) { User(it) }!!,
        titerTestNotes = reader.readList(RESPONSE_FIELDS[2]) { reader -> reader.readObject {
            // readList yields nullable items. The map builds a non-null list and throws on the
            // first null element, so a three-note list whose second entry is null fails at that
            // entry.
            TiterTestNote(it) } }!!.map { it!! },
        animal = reader.readObject(RESPONSE_FIELDS[3]) { Animal(it) }!!,
        clinic = reader.readObject(RESPONSE_FIELDS[4]) { Clinic(it) }!!,
        performedAt = reader.readString(RESPONSE_FIELDS[5])!!,
        expiresAt = reader.readString(RESPONSE_FIELDS[6])!!
        )
    }

    /**
     * Adapter for Apollo calls that take a ResponseFieldMapper. It forwards to invoke, so both
     * paths parse identically.
     */
    fun Mapper(): ResponseFieldMapper<TiterTestCardDetail> = ResponseFieldMapper { reader ->
      invoke(reader)
    }

  }
}
