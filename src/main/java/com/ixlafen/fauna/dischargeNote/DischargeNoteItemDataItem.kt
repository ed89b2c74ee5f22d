/*
 * Defines the rows of the discharge note list: a section title, or a headline or description row
 * that wraps one note item. Each row has an id, and the diff callback uses it to match rows.
 */
package com.ixlafen.fauna.dischargeNote

import com.ixlafen.fauna.fragment.DischargeNoteItemDetail

sealed class DischargeNoteItemDataItem {
    abstract val id: String

    data class Title(val headerString: String) : DischargeNoteItemDataItem() {
        override val id: String = headerString
    }

    data class DischargeNoteDataItemHeadline(val dischargeNoteDetail: DischargeNoteItemDetail) :
        DischargeNoteItemDataItem() {
        /**
         * Adding the view type keeps ids apart across sections. Type X gives X1 here and X2 in the
         * description row, but two items with the same type would share an id.
         */
        override val id: String = "${dischargeNoteDetail.type}$ITEM_VIEW_TYPE_HEADLINE"
    }

    data class DischargeNoteDataItemDescription(val dischargeNoteDetail: DischargeNoteItemDetail) :
        DischargeNoteItemDataItem() {
        override val id: String = "${dischargeNoteDetail.type}$ITEM_VIEW_TYPE_DESCRIPTION"
    }

}
