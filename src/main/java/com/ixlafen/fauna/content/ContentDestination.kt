/*
 * Describes the content route pattern and fills its contentId placeholder with a URI-encoded id.
 */
package com.ixlafen.fauna.content

import android.net.Uri
import com.ixlafen.fauna.compose.navigation.FaunaNavigationDestination

object ContentDestination : FaunaNavigationDestination {
    override val route = "content_route/{$contentIdArg}"
    override val destination = "content_destination"
    const val contentIdArg = "contentId"

    /**
     * Example: id "3" gives "content_route/3".
     */
    fun createNavigationRoute(contentIdArg: String): String =
        "content_route/${Uri.encode(contentIdArg)}"
}
