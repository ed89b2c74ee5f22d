/*
 * View type codes, shared by the adapter and by the row ids.
 */
package com.ixlafen.fauna.dischargeNote

internal const val ITEM_VIEW_TYPE_HEADER = 0
internal const val ITEM_VIEW_TYPE_HEADLINE = 1
internal const val ITEM_VIEW_TYPE_DESCRIPTION = 2
