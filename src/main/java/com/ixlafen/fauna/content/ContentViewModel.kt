package com.ixlafen.fauna.content

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Construction throws IllegalStateException when the saved state holds no contentId argument.
 */
class ContentViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    // Retrieve contentId from navigation route
    private val contentId: String = checkNotNull(savedStateHandle[ContentDestination.contentIdArg])

    /**
     * Starts with the id "0" item until the lookup emits, and stops upstream collection five
     * seconds after the last subscriber leaves.
     */
    val contentStream: StateFlow<Content> = contentUiStateStream(contentId).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = jakobLarsen
    )
}
