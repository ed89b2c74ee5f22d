/*
 * Defines a fixed set of articles and exposes the one chosen by the navigation argument as a
 * StateFlow. The view model reads contentId from saved state, and contentUiStateStream searches
 * the content list for that id. stateIn then shares the result, which starts as jakobLarsen until
 * a match is emitted.
 */
package com.ixlafen.fauna.content

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlafen.fauna.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/**
 * Construction throws IllegalStateException when saved state has no contentId entry, because
 * checkNotNull rejects the missing value.
 */
class ContentViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    // Retrieve contentId from navigation route
    private val contentId: String = checkNotNull(savedStateHandle[ContentDestination.contentIdArg])

    /**
     * The search runs only while collected and is kept for 5 seconds after the last collector
     * leaves, so resubscribing within that window reuses it. With no match, collectors keep seeing
     * jakobLarsen.
     */
    val contentStream: StateFlow<Content> = contentUiStateStream(contentId).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = jakobLarsen
    )
}

/**
 * Item "0" doubles as the StateFlow's initial value, so it shows before the lookup emits, even for
 * other ids.
 */
val jakobLarsen = Content(
    "0",
    R.string.content_title_0,
    Author(
        R.string.content_author_veterinarian,
        R.string.content_author_name_0,
        R.drawable.content_author_jakob
    ),
    R.string.content_teaser_0,
    R.string.content_body_0,
    R.drawable.ic_content_thumbnail_image_jakob,
    R.drawable.ic_content_header_image_jakob
)

/**
 * Shared by items "1", "3", "4" and "5", so all four show the same author.
 */
val janAuthor = Author(
    R.string.content_author_veterinarian,
    R.string.content_author_name_jan_birch,
    R.drawable.author_jan
)

val jan = Content(
    "1",
    R.string.content_title_1,
    janAuthor,
    R.string.content_teaser_1,
    R.string.content_body_1,
    R.drawable.ic_content_thumbnail_image_jan,
    R.drawable.ic_content_header_image_jan
)

val vibeke = Content(
    "2",
    R.string.content_title_2,
    Author(
        R.string.content_author_nurse,
        R.string.content_author_name_vibeke,
        R.drawable.author_vibeke
    ),
    R.string.content_teaser_2,
    R.string.content_body_2,
    R.drawable.ic_content_thumbnail_image_vibeke,
    R.drawable.ic_content_header_image_vibeke
)

val janArthritis = Content(
    "3",
    R.string.content_title_3,
    janAuthor,
    R.string.content_teaser_3,
    R.string.content_body_3,
    R.drawable.content_list_item_thumbnail_jan_arthritis,
    R.drawable.content_list_item_header_jan_arthritis
)

val janVaccination = Content(
    "4",
    R.string.content_title_4,
    janAuthor,
    R.string.content_teaser_4,
    R.string.content_body_4,
    R.drawable.content_list_item_thumbnail_jan_vaccine,
    R.drawable.content_list_item_header_jan_vaccine
)

val janOverweight = Content(
    "5",
    R.string.content_title_5,
    janAuthor,
    R.string.content_teaser_5,
    R.string.content_body_5,
    R.drawable.content_list_item_thumbnail_jan_overweight,
    R.drawable.content_list_item_header_jan_overweight
)

val camillaAuthor = Author(
    R.string.content_author_nurse,
    R.string.content_author_camilla,
    R.drawable.author_camilla
)

val camillaEatLess = Content(
    "6",
    R.string.content_title_6,
    camillaAuthor,
    R.string.content_teaser_6,
    R.string.content_body_6,
    R.drawable.content_list_item_thumbnail_weight_camilla,
    R.drawable.content_list_item_header_camilla_weight
)

val pernilleAuthor = Author(
    R.string.content_author_veterinarian,
    R.string.content_author_pernille,
    R.drawable.author_pernille
)

val pernilleEar = Content(
    "7",
    R.string.content_title_7,
    pernilleAuthor,
    R.string.content_teaser_7,
    R.string.content_body_7,
    R.drawable.content_list_item_thumbnail_pernille_ears,
    R.drawable.content_list_item_header_pernille_ears
)

val klaraAuthor = Author(
    R.string.content_author_veterinarian,
    R.string.content_author_klara,
    R.drawable.author_klara
)

val klaraTooth = Content(
    "8",
    R.string.content_title_8,
    klaraAuthor,
    R.string.content_teaser_8,
    R.string.content_body_8,
    R.drawable.content_list_item_thumbnail_tooth,
    R.drawable.content_list_item_header_tooth
)

/**
 * The list runs in reverse id order: index 0 holds id "8" and index 8 holds id "0". Lookups go by
 * id, but positional access such as content[1] yields id "7".
 */
val content = listOf(
    klaraTooth, pernilleEar, camillaEatLess, janOverweight,
    janVaccination, janArthritis, vibeke, jan, jakobLarsen
)

/**
 * Cold flow: each collection searches again and emits at most once. An unknown id emits nothing
 * and completes.
 */
internal fun contentUiStateStream(contentId: String): Flow<Content> = flow {
    // Exact string equality is used, so "03" does not match "3".
    val found = content.find { content -> content.id == contentId }
    if (found != null) {
        emit(found)
    }
}
