/*
 * Common view of a chat message: its kind, id, text and subtitle.
 */
package com.ixlafen.fauna.conversation

interface Message {
    fun type(): MessageType
    fun id(): String
    fun message(): String
    fun subtitle(): String
}
