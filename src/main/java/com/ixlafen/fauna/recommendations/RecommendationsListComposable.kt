/*
 * Renders a scrollable list of recommendation cards from Content items. Each card shows a title, a
 * teaser, an author avatar with an optional author caption, and a cropped thumbnail.
 * RecommendationsListComposable hands each element to RecommendationsListItemComposable and sends
 * taps back through onClick with the tapped element. All text and images come from resource ids
 * stored on Content and its author, and they are resolved during composition.
 */
package com.ixlafen.fauna.recommendations

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixlafen.fauna.compose.theme.FaunaTheme
import com.ixlafen.fauna.content.Content

@Composable
fun RecommendationsListComposable(
    list: List<Content>,
    onClick: (Content) -> Unit,
    modifier: Modifier = Modifier
    ) {

    LazyColumn(
        modifier = modifier,
    ) {
        // Each item is keyed by its title resource id, so titles must be unique in the list.
        // LazyColumn throws when two items share a key, and stable keys let it keep item state
        // when the list is reordered.
        items(list, key = { it.title }) {
            // The per-item lambda captures this item's Content, so the card needs only a
            // no-argument callback while the caller still learns which element was tapped.
            RecommendationsListItemComposable(it) { onClick(it) }
        }
    }
}

@Composable
fun RecommendationsListItemComposable(content: Content, onClick: () -> Unit) {
    // Modifier order sets the layout. The first padding is a margin outside the clipped gradient,
    // the clip rounds the background, and the second padding insets the content. Because clickable
    // comes after both paddings, only the inner content area reacts to taps, not the 10dp gradient
    // border.
    Column(
        modifier = Modifier
            .padding(10.dp)
            .clip(RoundedCornerShape(15.dp))
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        MaterialTheme.colors.primary,
                        MaterialTheme.colors.primaryVariant
                    )
                )
            )
            .padding(10.dp)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = content.title),
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.h6
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives this column whatever width remains after the fixed 135dp thumbnail.
            // Long teasers therefore wrap instead of pushing the image out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = content.teaser),
                    modifier = Modifier
                        .padding(end = 10.dp),
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.body2
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = content.author.image),
                        contentDescription = "",
                        modifier = Modifier
                            .size(55.dp)
                            .clip(CircleShape)
                    )
                    // Copying the author fields into locals lets the null check below smart-cast
                    // them to non-null ids for stringResource.
                    val title = content.author.title
                    val name = content.author.name
                    // Author details are only shown when both title and name are present
                    if (title != null && name != null) {
                        Column(
                            modifier = Modifier.padding(horizontal = 5.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(id = title),
                                color = MaterialTheme.colors.onPrimary,
                                style = MaterialTheme.typography.caption
                            )
                            Text(
                                text = stringResource(id = name),
                                color = MaterialTheme.colors.onPrimary,
                                style = MaterialTheme.typography.caption
                            )
                        }
                    }
                }
            }
            // Crop scales the thumbnail to fill the whole 135dp square and trims any overflow, so
            // the picture is not letterboxed. The 15dp rounded clip matches the card's corner
            // radius.
            Image(
                painter = painterResource(id = content.thumbnailImage),
                contentDescription = null,
                modifier = Modifier
                    .size(135.dp)
                    .clip(RoundedCornerShape(15.dp)),
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Preview
@Composable
fun RecommendationsListComposablePreview() {
    FaunaTheme {
    }
}
