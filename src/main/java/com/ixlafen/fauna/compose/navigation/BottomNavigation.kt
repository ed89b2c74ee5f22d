/*
 * Draws a Material bottom navigation bar with one item per top-level destination. An item is
 * selected when the current navigation destination, or any of its parents, has that item's route.
 * Clicks go back through a callback, so the caller performs the navigation. The bar keeps no state
 * of its own and is redrawn from the destination it is given.
 */
package com.ixlafen.fauna.compose.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.ixlafen.fauna.compose.Icon

/**
 * Each icon, selected or not, is drawn from either a vector or a drawable resource at 25dp with
 * the theme's primary tint. Labels come from string resource ids.
 */
@Composable
fun BottomNavigationComposable(
    destinations: List<TopLevelDestination>,
    onNavigateToDestination: (TopLevelDestination) -> Unit,
    destination: NavDestination?
) {
    BottomNavigation(
        backgroundColor = Color.White
    ) {
        // Items follow list order, and an empty list gives an empty bar. Checking the whole
        // hierarchy keeps a tab highlighted on nested screens. A null destination makes the chain
        // yield null, which is not equal to true, so no item is selected.
        destinations.forEach { topLevelDestination ->
            val selected =
                destination?.hierarchy?.any { it.route == topLevelDestination.route } == true
            BottomNavigationItem(
                selected = selected,
                onClick = { onNavigateToDestination(topLevelDestination) },
                icon = {
                    when (val icon =
                        if (selected) topLevelDestination.selectedIcon else topLevelDestination.unselectedIcon) {
                        is Icon.ImageVectorIcon -> Icon(
                            imageVector = icon.imageVector,
                            contentDescription = null,
                            modifier = Modifier.size(25.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )

                        is Icon.DrawableResourceIcon -> Icon(
                            painter = painterResource(id = icon.id),
                            contentDescription = null,
                            modifier = Modifier.size(25.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                },
                label = {
                    Text(
                        text = stringResource(topLevelDestination.iconTextId),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 10.sp
                    )
                }
            )
        }
    }
}
