/*
 * Parses fixed GraphQL JSON with the generated Apollo operations and checks the mapping done by
 * toResult. GraphQL errors become an Error carrying the first error's message, and a null selected
 * value becomes the generic backend error. A value that is present, even false, becomes Success.
 */
package com.ixlafen.fauna.util

import com.ixlafen.fauna.AndroidVersionCheckQuery
import com.ixlafen.fauna.user.MeQuery
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class ResultTest {

    @Test
    fun responsesMapToErrorOnGraphqlErrorsOrMissingDataElseSuccess() {
        // Of the two errors, only the first message is kept.
        val failed = MeQuery().parse(Buffer().writeUtf8("""{"errors":[{"message":"Unknown token"},{"message":"other"}],"data":null}"""))
        assertEquals(Result.Error("Unknown token"), failed.toResult { it.me })

        val empty = MeQuery().parse(Buffer().writeUtf8("""{"data":{"me":null}}"""))
        assertEquals(Result.Error("Backend error"), empty.toResult { it.me })

        val answered = AndroidVersionCheckQuery("40").parse(Buffer().writeUtf8("""{"data":{"androidVersionCheck":false}}"""))
        // false counts as data, not as absence, so it still maps to Success.
        assertEquals(Result.Success(false), answered.toResult { it.androidVersionCheck })
    }
}
