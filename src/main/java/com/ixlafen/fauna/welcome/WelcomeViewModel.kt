/*
 * Tells the welcome screen whether onboarding has been seen, by combining the stored flag from
 * WelcomeRepository with an in-memory StateFlow that setSeenOnBoard() raises after storing.
 */
package com.ixlafen.fauna.welcome

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val welcomeRepository: WelcomeRepository
) : ViewModel() {

    /**
     * Starts as false, so each collection first asks the repository. Once it is true, the ||
     * short-circuits and the repository is no longer read.
     */
    private val seenOnBoardSet = MutableStateFlow(false)

    /**
     * Each collection reads the stored flag, so a screen that comes back after onboarding sees the
     * flag that onboarding stored; setSeenOnBoard() also reaches collections already running.
     */
    private val seenOnBoard: Flow<Boolean> =
        seenOnBoardSet.map { set -> set || welcomeRepository.seenOnBoarding() }

    fun subscribeSeenOnBoarding(): Flow<Boolean> = seenOnBoard

    fun setSeenOnBoard() {
        welcomeRepository.setSeenOnBoarding()
        // Emitting true re-runs the map for every active collector, which then yields true without
        // reading the repository.
        seenOnBoardSet.value = true
    }
}
