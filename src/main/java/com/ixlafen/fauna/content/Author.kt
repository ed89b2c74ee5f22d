/*
 * Holds an author's title and name string ids plus an image id.
 */
package com.ixlafen.fauna.content

data class Author(val title: Int?, val name: Int?, val image: Int)
