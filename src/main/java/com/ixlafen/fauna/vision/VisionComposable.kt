/*
 * Shows a fixed vision article. The route wraps the screen in the app theme. The screen places the
 * prebuilt content under a top bar titled from a string resource, on a white, full-height surface.
 * The preview renders the same screen so it can be checked without navigation.
 */
package com.ixlafen.fauna.vision

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.components.TopAppBarComposable
import com.ixlafen.fauna.compose.theme.FaunaTheme
import com.ixlafen.fauna.content.Author
import com.ixlafen.fauna.content.Content
import com.ixlafen.fauna.content.ContentContentComposable

/**
 * title and name are null, so only the drawable describes this author.
 */
val visionAuthor = Author(title = null, null, image = R.drawable.ic_content_fauna_vision)

/**
 * Fixed content for the vision screen; title and teaser share one string, and the thumbnail and
 * header share one drawable.
 */
val visionContent = Content(
    id = "100",
    title = R.string.content_header_title_fauna,
    author = visionAuthor,
    teaser = R.string.content_header_title_fauna,
    body = R.string.content_body_fauna,
    thumbnailImage = R.drawable.ic_content_the_kitchen,
    headerImage = R.drawable.ic_content_the_kitchen
)

/**
 * Applies FaunaTheme here, so whatever navigates to this route gets the themed screen without
 * wrapping it again.
 */
@Composable
fun VisionRoute() = FaunaTheme { VisionComposable() }

/**
 * Takes no parameters, so the screen always shows the same content and offers no navigation
 * callbacks.
 */
@Composable
fun VisionComposable() {
    TopAppBarComposable(title = stringResource(id = R.string.vision_title)) {
        ContentContentComposable(
            content = visionContent,
            modifier = Modifier
                .background(Color.White)
                .fillMaxHeight()
        )
    }
}

/**
 * backgroundColor 0xFFFFFFFF is opaque white in ARGB, matching the content's Color.White
 * background.
 */
@Preview(showSystemUi = false, showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun VisionComposablePreview() = FaunaTheme { VisionComposable() }
