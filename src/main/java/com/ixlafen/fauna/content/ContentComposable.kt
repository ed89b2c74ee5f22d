/*
 * Shows one content item as a screen. ContentRoute collects the view model's content stream and
 * passes each value to ContentScreen, which wraps ContentContentComposable in a top app bar with a
 * back action. The body stacks a header image, an author row and the body text in one scrolling
 * column, and every text comes from a string resource id held in Content.
 */
package com.ixlafen.fauna.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.components.TopAppBarGoBackComposable
import com.ixlafen.fauna.compose.theme.FaunaTheme

@Composable
fun ContentRoute(
	onBackClick: () -> Unit,
	model: ContentViewModel = hiltViewModel(),
) {
	// Collection runs only while the lifecycle is at least STARTED, and each new emitted value
	// recomposes the screen.
	val content: Content by model.contentStream.collectAsStateWithLifecycle()
	ContentScreen(content = content, onBackClick = onBackClick)
}

@Composable
fun ContentScreen(content: Content, onBackClick: () -> Unit) {
	// The content's title resource doubles as the app bar title.
	TopAppBarGoBackComposable(stringResource(id = content.title), onBackClick) { padding ->
		ContentContentComposable(
			modifier = Modifier.background(colorResource(id = R.color.green_200)),
			content = content,
		)
	}
}

@Composable
fun ContentContentComposable(content: Content, modifier: Modifier = Modifier) {
	Column() {
		// weight(1f) gives this column the outer column's remaining height, and verticalScroll
		// lets taller content scroll inside it.
		Column(
			modifier = modifier
				.background(colorResource(id = R.color.green_200))
				.verticalScroll(rememberScrollState())
				.weight(1f),
		) {
			// FillWidth scales the image to the full width and keeps its aspect ratio, so its
			// height follows from the source image.
			Image(
				painter = painterResource(
					id = content.headerImage,
				),
				contentDescription = stringResource(id = content.title),
				modifier = Modifier.fillMaxWidth(),
				contentScale = ContentScale.FillWidth,
			)
			Column(
				modifier = Modifier
					.background(colorResource(id = R.color.green_200))
					.padding(10.dp).fillMaxHeight(),
			) {
				Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
					// Crop fills the 65dp square before the clip cuts it into a circle.
					Image(painter = painterResource(id = content.author.image),
						contentDescription = "",
						modifier = Modifier
							.size(65.dp)
							.clip(CircleShape),
						contentScale = ContentScale.Crop)
					// Takes the row width left after the 65dp avatar and the 10dp gap.
					Column(Modifier.weight(1f)) {
						Text(text = stringResource(id = content.title),
							style = MaterialTheme.typography.h6)
						// A null author name leaves only the title beside the avatar.
						content.author.name?.let {
							Text(text = stringResource(id = it),
								style = MaterialTheme.typography.body1)
						}
					}
				}
				Text(
					text = stringResource(id = content.body),
					modifier = Modifier.padding(top = 10.dp).fillMaxWidth(),
					style = MaterialTheme.typography.body1,
				)
			}
		}
	}
}

@Preview
@Composable
fun ContentScreenPreview() {
	FaunaTheme {
	}
}
