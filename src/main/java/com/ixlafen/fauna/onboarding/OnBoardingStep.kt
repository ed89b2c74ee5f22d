/*
 * Describes one onboarding page by resource ids for its title, body and image.
 */
package com.ixlafen.fauna.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OnBoardingStep(
    @StringRes val title: Int,
    @StringRes val body: Int,
    @DrawableRes val image: Int
)
