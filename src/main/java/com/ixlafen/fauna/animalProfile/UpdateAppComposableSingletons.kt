/*
 * Holds reusable composable lambdas: the text label for going to the store, and an
 * UpdateAppComposable whose store navigation does nothing.
 */
package com.ixlafen.fauna.animalProfile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixlafen.fauna.R

internal object UpdateAppComposableSingletons {
    /**
     * The RowScope receiver lets this be passed where RowScope content is expected, such as a
     * Button's content.
     */
    val goToStoreButtonText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            stringResource(R.string.dialog_fragment_update_app_go_to_play_store)
        )
    }
    val updateAppWithoutAction: @Composable () -> Unit = @Composable {
        UpdateAppComposable(
            navigateToPlayStore = { }
        )
    }
}
