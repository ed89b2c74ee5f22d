/*
 * Builds the recommendations screen. RecommendationsRoute wraps the screen in FaunaTheme and
 * passes its two click callbacks down to RecommendationsComposable. That composable lays out a top
 * app bar holding an information card and a list of content items. A click on the card goes to
 * onVisionClick, and a click on a list item hands its Content to onContentClick. The preview uses
 * the same layout with empty callbacks.
 */
package com.ixlafen.fauna.recommendations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.components.TopAppBarComposable
import com.ixlafen.fauna.compose.components.card.InformationCard
import com.ixlafen.fauna.compose.components.card.recommendationsCardComposableView
import com.ixlafen.fauna.compose.theme.FaunaTheme
import com.ixlafen.fauna.content.Content
import com.ixlafen.fauna.content.content

@Composable
fun RecommendationsRoute(
    onContentClick: (Content) -> Unit,
    onVisionClick: () -> Unit,
) {
    FaunaTheme {
        RecommendationsComposable(
            onContentClick = onContentClick,
            onVisionClick = onVisionClick,
        )
    }
}

@Composable
internal fun RecommendationsComposable(
    onContentClick: (Content) -> Unit,
    onVisionClick: () -> Unit,
) {
    TopAppBarComposable(
        stringResource(id = R.string.title_recommendations)
    ) {
        // The value passed into this content lambda is applied as padding before the green
        // background is drawn.
        Surface(
            modifier = Modifier
                .padding(it)
                .background(colorResource(id = R.color.green_200))
        ) {
            // The Column paints the same green, so its children stack from the top-left on one
            // background colour.
            Column(
                modifier = Modifier.background(colorResource(id = R.color.green_200)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The card's look comes from recommendationsCardComposableView, it gets a 10 dp
                // margin, and a tap on it calls onVisionClick.
                InformationCard(
                    cardComposableView = recommendationsCardComposableView,
                    modifier = Modifier.padding(10.dp),
                    onClick = onVisionClick
                )
                // The list shows the shared content list and takes the height left below the card;
                // a tap on an item passes that item's Content to onContentClick.
                RecommendationsListComposable(
                    list = content,
                    onClick = onContentClick,
                    modifier = Modifier.fillMaxHeight()
                )
            }
        }
    }
}

@Composable
@Preview
fun RecommendationsComposablePreview() {
    FaunaTheme {
        RecommendationsComposable(
            onContentClick = {},
            onVisionClick = {},
        )
    }
}
