/*
 * Kinds of message that Message.type() can report: clinic or household.
 */
package com.ixlafen.fauna.conversation

enum class MessageType {
    CLINIC,
    HOUSEHOLD,
}
