/*
 * Holds three fixed composable lambdas built only from string resource IDs: a header given false
 * and the note title, a content block, and a full accordion.
 */
package com.ixlafen.fauna.compose.components

import androidx.compose.runtime.Composable
import com.ixlafen.fauna.R

internal val collapsedTiterNoteHeader: @Composable () -> Unit = {
    AccordionHeader(false, R.string.titer_test_note_title)
}

internal val titerCardTypeContent: @Composable () -> Unit = {
    AccordionContent(R.string.titer_test_card_type_title, R.string.titer_test_card_type_body)
}

internal val titerNoteAccordion: @Composable () -> Unit = {
    Accordion(
        R.string.titer_test_note_title,
        R.string.titer_test_note_title,
        R.string.titer_test_card_type_body
    )
}
