/*
 * Draws a drawable resource centered on a tinted ellipse, with a preview that renders it inside
 * FaunaTheme.
 */
package com.ixlafen.fauna.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.theme.FaunaTheme

@Composable
fun IconBackgroundEllipse(
    image: Int,
    tint: Color = MaterialTheme.colorScheme.secondaryContainer,
    modifier: Modifier = Modifier,
){
    // Children stack in order, so the 80dp ellipse is drawn first and the 40dp image sits over its
    // center, leaving 20dp of ellipse on each side.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Icon(painter = painterResource(id = R.drawable.background_ellipse), contentDescription = "IconBackground", modifier = Modifier.size(80.dp), tint = tint)
        // Color.Unspecified leaves the image's own colors untinted, unlike the ellipse above.
        Icon(painter = painterResource(id = image), contentDescription = "", modifier = Modifier.size(40.dp), tint = Color.Unspecified)
    }
}

@Composable
@Preview
fun IconBackgroundEllipsePreview(){
    FaunaTheme {
        // Only the image is passed, so the default secondaryContainer tint applies.
        IconBackgroundEllipse(R.drawable.ic_launcher_foreground)
    }
}
