/*
 * Builds screen frames from a Material 3 Scaffold whose top bar is a centered app bar with a
 * one-line title on the secondary container color. The caller's content lambda becomes the
 * Scaffold body and receives padding that keeps it clear of the bar. The go-back variant puts an
 * arrow button into the same frame, and the previews render both with fixed text.
 */
package com.ixlafen.fauna.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

/**
 * The navigation slot defaults to an empty lambda, so no icon is drawn unless one is passed; the
 * opt-in is required because CenterAlignedTopAppBar is experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarComposable(
    title: String,
    navigationIcon: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    // Scaffold measures the top bar and passes the resulting insets to content, which must apply
    // them to avoid drawing beneath the bar.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.headlineSmall,
                        textAlign = TextAlign.End,
                        maxLines = 1
                    )
                },
                navigationIcon = navigationIcon,
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = MaterialTheme.colorScheme.secondaryContainer
                )
            )
        },
        content = content
    )
}

@Composable
fun TopAppBarGoBackComposable(
    title: String,
    onGoBack: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // A tap on the arrow only calls onGoBack; this frame does no navigation itself.
    TopAppBarComposable(
        title = title,
        navigationIcon = {
            IconButton(onClick = onGoBack) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        content = content
    )
}

@Preview
@Composable
fun TopAppBarComposePreview() {
    TopAppBarComposable(
        title = "Fauna",
        content = { Text("Top App Bar") }
    )
}

@Preview
@Composable
fun TopAppBarGoBackComposePreview() {
    TopAppBarGoBackComposable(
        title = "Fauna",
        onGoBack = {},
        content = { Text("Top App Bar") }
    )
}
