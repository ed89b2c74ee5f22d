/*
 * Wraps a MessageDetail as a CLINIC-typed Message for the conversation list. It passes the id and
 * content straight through and builds the subtitle from the author's name and short creation date.
 */
package com.ixlafen.fauna.conversation

import com.ixlafen.fauna.fragment.MessageDetail
import com.ixlafen.fauna.util.getDayMonthShort

/**
 * Represents a clinic message in the conversation
 */
class ClinicMessage(private val message: MessageDetail): Message{
    override fun type(): MessageType {
        return MessageType.CLINIC
    }
    override fun id(): String {
        return message.id
    }

    override fun message(): String {
        return message.content
    }

    override fun subtitle(): String {
        return "${message.user.fragments.userDetail.name} ${getDayMonthShort(message.createdAt)}"
    }
}
