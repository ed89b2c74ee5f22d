/*
 * Defines the three-state Result that is used across the app, along with helpers that build it,
 * chiefly toResult(), which turns an Apollo GraphQL Response into Success or Error.
 */
package com.ixlafen.fauna.util

import com.apollographql.apollo.api.Response

/**
 * Outcome of a backend call as the data sources hand it to repositories and view models.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val message: String) : Result<Nothing>()
    object Loading : Result<Nothing>()
}

/**
 * GraphQL errors give an Error with the first error's message; missing data, or data the
 * transform maps to null, gives "Backend error".
 */
fun <D, T> Response<D>.toResult(transform: (D) -> T?): Result<T> {
    // Errors take precedence even when data is also present, and only the first error's message is
    // kept.
    if (hasErrors()) return Result.Error(errors!![0].message)
    val value = data?.let(transform) ?: return Result.Error("Backend error")
    return Result.Success(value)
}

fun <T> T.toSuccess(): Result<T> = Result.Success(this)

fun String.toError(): Result<Nothing> = Result.Error(this)
