/*
 * Adapts a fetched message detail to the Message interface and always reports it as a household
 * message.
 */
package com.ixlafen.fauna.conversation

import com.ixlafen.fauna.fragment.MessageDetail
import com.ixlafen.fauna.util.getDayMonthShort

class HouseholdMessage(private val message: MessageDetail) : Message {
    override fun type(): MessageType {
        return MessageType.HOUSEHOLD
    }

    override fun id(): String {
        return message.id
    }

    override fun message(): String {
        return message.content
    }

    override fun subtitle(): String {
        // Joins the sender's name and the short day-month form of the creation time with one
        // space.
        return message.user.fragments.userDetail.name + " " + getDayMonthShort(message.createdAt)
    }

}
