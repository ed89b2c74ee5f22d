/*
 * Maps the HouseholdInvitationDetail GraphQL fragment on Invitation to Kotlin objects and back,
 * using Apollo's reader and marshaller interfaces. Each companion `invoke(reader)` builds its
 * object from the positions in its own RESPONSE_FIELDS array, and each `marshaller()` writes
 * values back using those same positions. Nested objects are read with `readObject` and written
 * with their own marshallers. The user object reads and writes its UserDetail data through the
 * same reader or writer via Fragments.
 */
package com.ixlafen.fauna.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class HouseholdInvitationDetail(
  val __typename: String = "Invitation",
  val user: User,
  val household: Household
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // Nested objects are written through their own marshallers, so each uses its own
    // RESPONSE_FIELDS rather than the outer array.
    writer.writeObject(RESPONSE_FIELDS[1], user.marshaller())
    writer.writeObject(RESPONSE_FIELDS[2], household.marshaller())
  }

  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragments writes into the same writer, so UserDetail's fields land on the user object
      // itself, not under a nested key.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val userDetail: UserDetail
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(userDetail.marshaller())
      }

      companion object {
        /**
         * This array is separate from User's own array, and its single entry is a fragment field
         * keyed on `__typename`.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          userDetail = reader.readFragment<UserDetail>(RESPONSE_FIELDS[0]) { reader ->
            UserDetail.invoke(reader)
          }!!
        )

        @Suppress("USELESS_CAST")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments is built from the same reader after `__typename`, so the user's remaining fields
       * come from UserDetail.
       */
      operator fun invoke(reader: ResponseReader): User = User(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      @Suppress("USELESS_CAST")
      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { reader ->
        User(reader)
      }
    }
  }

  data class Household(
    val __typename: String = "Household",
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // `name` may be null, which matches the optional flag `true` on its RESPONSE_FIELDS entry.
      writer.writeString(RESPONSE_FIELDS[1], name)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Household = Household(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        name = reader.readString(RESPONSE_FIELDS[1])
      )

      @Suppress("USELESS_CAST")
      fun Mapper(): ResponseFieldMapper<Household> = ResponseFieldMapper { reader ->
        Household(reader)
      }
    }
  }

  companion object {
    /**
     * The selection set here lists the same fields, in the same order, as the RESPONSE_FIELDS
     * arrays used for reading and writing.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment HouseholdInvitationDetail on Invitation {\n  __typename\n  user {\n    __typename\n    ... UserDetail\n  }\n  household {\n    __typename\n    name\n  }\n}"

    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("user", "user", null, false, null),
      ResponseField.forObject("household", "household", null, false, null)
    )

    /**
     * All three fields are declared non-optional, and `!!` throws if the reader returns null for
     * any of them.
     */
    operator fun invoke(reader: ResponseReader): HouseholdInvitationDetail =
        HouseholdInvitationDetail(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      user = reader.readObject<User>(RESPONSE_FIELDS[1]) { reader ->
        User.invoke(reader)
      }!!,
      household = reader.readObject<Household>(RESPONSE_FIELDS[2]) { reader ->
        Household.invoke(reader)
      }!!
    )

    /**
     * Wraps `invoke` for Apollo calls that take a ResponseFieldMapper instead of a function.
     */
    @Suppress("USELESS_CAST")
    fun Mapper(): ResponseFieldMapper<HouseholdInvitationDetail> = ResponseFieldMapper { reader ->
      HouseholdInvitationDetail(reader)
    }
  }
}
