package com.ixlafen.fauna.content

/*
All content for the content screen
 */

data class Content(
    val id: String,
    val title: Int,
    val author: Author,
    val teaser: Int,
    val body: Int,
    val thumbnailImage: Int,
    val headerImage: Int
)
