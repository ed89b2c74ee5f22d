/*
 * Information row holding the clinic detail, with logo and id left mutable so the fragment can
 * attach a downloaded logo afterward.
 */
package com.ixlafen.fauna.clinic

import android.graphics.drawable.Drawable
import com.ixlafen.fauna.fragment.ClinicDetail

class ClinicInformationClinicAdapterItem(
    val clinicDetail: ClinicDetail,
    var logo: Drawable? = null,
    var id: String = "0"
) : ClinicAdapterItem {
    override fun type(): ClinicAdapterType = ClinicAdapterType.CLINIC_INFORMATION

    override fun id(): String = id
}
