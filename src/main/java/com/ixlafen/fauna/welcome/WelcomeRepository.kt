/*
 * Singleton that passes the onboarding-seen read and write straight through to the injected User.
 */
package com.ixlafen.fauna.welcome

import com.ixlafen.fauna.util.User
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WelcomeRepository @Inject constructor(
    private val userUtil: User
) {

    fun seenOnBoarding() = userUtil.seenOnBoard

    fun setSeenOnBoarding() = userUtil.setSeenOnBoarding()

}
