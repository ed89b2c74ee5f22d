/*
 * Converts a GraphQL Message fragment between Apollo response readers and writers and an immutable
 * Kotlin value. Reading starts at the companion invoke, which reads each field by its
 * RESPONSE_FIELDS entry and hands the nested user object to User, which reads its own __typename
 * and then the UserDetail fragment from that same reader. Writing runs the same path in reverse
 * through chained marshallers. Reads and writes both look fields up by array index, so each
 * RESPONSE_FIELDS array and the calls that index it must stay in step.
 */
package com.ixlafen.fauna.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.ixlafen.fauna.type.CustomType

/**
 * Every field is non-null, which matches the non-null flags in RESPONSE_FIELDS and the assertions
 * in invoke.
 */
data class MessageDetail(
    val __typename: String = "Message",
    val id: String,
    val user: User,
    val content: String,
    val createdAt: String,
    val partOfHousehold: Boolean
) : GraphqlFragment {
    override fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because writeCustom takes a CustomTypeField, and index 1 is the
            // entry built with CustomType.ID.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            // The user is written as a nested object through its own marshaller, not flattened
            // into this level.
            writer.writeObject(RESPONSE_FIELDS[2], user.marshaller())
            writer.writeString(RESPONSE_FIELDS[3], content)
            writer.writeString(RESPONSE_FIELDS[4], createdAt)
            writer.writeBoolean(RESPONSE_FIELDS[5], partOfHousehold)
        }
    }

    data class User(
        val __typename: String = "User",
        val fragments: Fragments
    ) {
        data class Fragments(
            val userDetail: UserDetail
        ) {
            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The fragment is read from the reader for the user object, so UserDetail sees the
                 * same fields as User; a null result throws.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        userDetail = reader.readFragment(
                            RESPONSE_FIELDS[0]) {reader ->  UserDetail(reader)}!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {invoke(it)}
            }

            fun marshaller(): ResponseFieldMarshaller {
                // The fragment's fields go straight into the enclosing writer, which keeps them at
                // the user object's level.
                return ResponseFieldMarshaller { writer -> writer.writeFragment(
                    userDetail.marshaller()) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename first, then passes the same reader to Fragments, so both read from
             * one user object.
             */
            operator fun invoke(reader: ResponseReader): User {
                return User(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper {invoke(it)}
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Passes this writer to the fragment marshaller, so the UserDetail fields share
                // the user object with __typename.
                fragments.marshaller().marshal(writer)
            }
        }
    }

    companion object {
        /**
         * The constructor reads in invoke and the writes in marshaller use indices 0 to 5, in
         * exactly this order.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forObject("user", "user", null, false, null),
            ResponseField.forString("content", "content", null, false, null),
            ResponseField.forString("createdAt", "createdAt", null, false, null),
            ResponseField.forBoolean("partOfHousehold", "partOfHousehold", null, false, null)
        )

        /**
         * This query text spreads UserDetail, so under GraphQL rules any document that sends it
         * must also carry the UserDetail definition.
         */
        val FRAGMENT_DEFINITION : String =
            "fragment MessageDetail on Message {\n" +
            "  __typename\n" +
            "  id\n" +
            "  user {\n" +
            "    __typename\n" +
            "    ... UserDetail\n" +
            "  }\n" +
            "  content\n" +
            "  createdAt\n" +
            "  partOfHousehold\n" +
            "}"

        /**
         * Each read is asserted non-null, so a missing or null field throws a NullPointerException
         * rather than producing a partial object.
         */
        operator fun invoke(reader: ResponseReader): MessageDetail {
            return MessageDetail(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                user = reader.readObject<User>(RESPONSE_FIELDS[2]) { reader -> User.invoke(reader = reader)}!!,
                content = reader.readString(RESPONSE_FIELDS[3])!!,
                createdAt = reader.readString(RESPONSE_FIELDS[4])!!,
                partOfHousehold = reader.readBoolean(RESPONSE_FIELDS[5])!!
            )
        }

        /**
         * Wraps invoke so this fragment can be passed wherever Apollo expects a
         * ResponseFieldMapper.
         */
        fun Mapper(): ResponseFieldMapper<MessageDetail> = ResponseFieldMapper { invoke(it) }
    }
}
