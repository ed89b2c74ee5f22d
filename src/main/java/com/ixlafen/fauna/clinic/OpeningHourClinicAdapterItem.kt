/*
 * Wraps one opening-hour entry for ClinicListAdapter, which gives it the opening-hour view type
 * and uses the day as its identity.
 */
package com.ixlafen.fauna.clinic

import com.ixlafen.fauna.fragment.ClinicDetail

/**
 * One opening-hour row; a clinic has one entry a day, so the day identifies it.
 */
class OpeningHourClinicAdapterItem(val openingHour: ClinicDetail.OpeningHour) : ClinicAdapterItem {
    override fun type(): ClinicAdapterType = ClinicAdapterType.OPENING_HOUR

    override fun id(): String = openingHour.fragments.openCloseDetail.day.rawValue
}
