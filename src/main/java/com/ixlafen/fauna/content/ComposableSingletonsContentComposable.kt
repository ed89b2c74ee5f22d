package com.ixlafen.fauna.content

import androidx.compose.runtime.Composable

// Shows the second content item with a no-op back action
internal val secondArticle: @Composable () -> Unit = {
    ContentScreen(content[1]) {}
}
