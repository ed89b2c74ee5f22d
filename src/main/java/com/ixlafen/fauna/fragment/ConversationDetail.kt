/*
 * Maps the Conversation fragment of an Apollo GraphQL response to typed Kotlin objects and writes
 * those objects back out. The companion `invoke` reads `__typename`, `id` and the `users` and
 * `messages` lists. It builds each list item through `User` or `Message`, which read their own
 * `__typename` and then hand the same reader to their `Fragments` to build a `UserDetail` or
 * `MessageDetail`. Each marshaller writes the same fields in the same order. Every level reads and
 * writes by index into its own private `RESPONSE_FIELDS` array, so the indexes used here must stay
 * in step with that array.
 */
package com.ixlafen.fauna.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.ixlafen.fauna.type.CustomType

data class ConversationDetail(
  val __typename: String = "Conversation",
  val id: String,
  val users: List<User>,
  val messages: List<Message>
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because `writeCustom` takes a `CustomTypeField`. It holds only while
      // index 1 is built with `forCustomType`.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeList(RESPONSE_FIELDS[2], users) { list, listItemWriter ->
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[3], messages) { list, listItemWriter ->
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }
  }

  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment marshaller writes into this same writer, so the `UserDetail` fields land
        // beside `__typename` on the user object rather than under a nested key.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val userDetail: UserDetail
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(userDetail.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = with(reader) {
          Fragments(
            userDetail = readFragment(RESPONSE_FIELDS[0]) { reader -> UserDetail(reader) }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): User = with(reader) {
        // `__typename` is read first, then the same reader is passed to `Fragments`, which reads
        // the spread fields from the same object.
        User(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(this)
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { User(it) }
    }
  }

  data class Message(
    val __typename: String = "Message",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // This mirrors the user marshaller: `__typename` first, then the `MessageDetail` fields
        // written flat into the same writer.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val messageDetail: MessageDetail
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(messageDetail.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = with(reader) {
          Fragments(
            messageDetail = readFragment(RESPONSE_FIELDS[0]) { reader -> MessageDetail(reader) }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Message = with(reader) {
        Message(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(this)
        )
      }

      fun Mapper(): ResponseFieldMapper<Message> = ResponseFieldMapper { Message(it) }
    }
  }

  companion object {
    /**
     * Indexes 0 to 3 are used by both `invoke` and `marshaller`, so reordering this array changes
     * what both of them read and write. The `false` argument marks each field as non-null.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forList("users", "users", null, false, null),
      ResponseField.forList("messages", "messages", null, false, null)
    )

    /**
     * The fragment text selects the same fields as `RESPONSE_FIELDS` and spreads `UserDetail` and
     * `MessageDetail`. Under GraphQL rules, a document that uses it must also define those two
     * fragments.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment ConversationDetail on Conversation {\n  __typename\n  id\n  users {\n    __typename\n    ... UserDetail\n  }\n  messages {\n    __typename\n    ... MessageDetail\n  }\n}"

    operator fun invoke(reader: ResponseReader): ConversationDetail = with(reader) {
      ConversationDetail(
        __typename = readString(RESPONSE_FIELDS[0])!!,
        id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        users = readList<User>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<User> { reader ->
            User(reader)
          }
        }!!.map { it!! },
        messages = readList<Message>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Message> { reader ->
            Message(reader)
          }
        }!!.map { it!! }
      )
    }

    /**
     * Wraps the companion `invoke` so Apollo can build this fragment from a `ResponseReader`.
     */
    fun Mapper(): ResponseFieldMapper<ConversationDetail> = ResponseFieldMapper {
      ConversationDetail(it)
    }
  }
}
