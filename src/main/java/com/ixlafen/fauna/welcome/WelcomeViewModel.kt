package com.ixlafen.fauna.welcome

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val welcomeRepository: WelcomeRepository
) : ViewModel() {

    private val seenOnBoard = MutableStateFlow(welcomeRepository.seenOnBoarding())

    /**
     * Reads the stored flag again on each call, so a screen that comes back after onboarding sees
     * the flag that onboarding stored.
     */
    fun subscribeSeenOnBoarding(): Flow<Boolean> {
        seenOnBoard.value = welcomeRepository.seenOnBoarding()
        return seenOnBoard
    }

    fun setSeenOnBoard() {
        welcomeRepository.setSeenOnBoarding()
        seenOnBoard.value = true
    }
}
