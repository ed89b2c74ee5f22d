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
 * roomId and the second argument are null, so only the drawable describes this author.
 */
val visionAuthor = Author(roomId = null, null, drawable = R.drawable.ic_content_fauna_vision)

/**
 * Fixed content for the vision screen; title and textTitle share one string, and teaser and photo
 * share one drawable.
 */
val visionContent = Content(
    id = "100",
    title = R.string.content_header_title_fauna,
    byLine = visionAuthor,
    textTitle = R.string.content_header_title_fauna,
    textBody = R.string.content_body_fauna,
    teaser = R.drawable.ic_content_the_kitchen,
    photo = R.drawable.ic_content_the_kitchen
)

/**
 * Wraps the screen in FaunaTheme when shown through navigation.
 */
@Composable
fun VisionRoute() = FaunaTheme { VisionComposable() }

@Composable
fun VisionComposable() {
    // The bar title comes from vision_title, not from the content's own title strings.
    TopAppBarComposable(title = stringResource(id = R.string.vision_title)) {
        ContentContentComposable(
            content = visionContent,
            modifier = Modifier
                .background(Color.White)
                .fillMaxHeight()
        )
    }
}

@Preview(showSystemUi = false, showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun VisionComposablePreview() = FaunaTheme { VisionComposable() }
