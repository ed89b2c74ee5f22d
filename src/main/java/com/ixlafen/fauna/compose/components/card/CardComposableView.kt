/*
 * Groups four integer fields for a card's title, body, button text and image.
 */
package com.ixlafen.fauna.compose.components.card

class CardComposableView(
    val title: Int,
    val body: Int,
    val buttonText: Int,
    val image: Int
)
