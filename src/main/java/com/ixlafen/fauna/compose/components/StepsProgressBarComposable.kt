/*
 * Draws a horizontal row of equal-width step markers, one small filled circle per step, with the
 * circle at index currentStep in the theme's primary color and all others gray. StepsProgressBar
 * loops over the step count and gives each Step an equal weight and a flag saying whether it is
 * current.
 */
package com.ixlafen.fauna.compose.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun StepsProgressBar(numberOfSteps: Int, currentStep: Int, modifier: Modifier = Modifier){

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        // Steps are zero-based, so currentStep 1 highlights the second circle. A currentStep
        // outside 0 until numberOfSteps highlights none, and zero or negative numberOfSteps draws
        // an empty row.
        repeat(numberOfSteps) { step ->
            Step(modifier = Modifier.weight(1f),
                isCurrent = (step == currentStep) )
        }
    }

}

@Composable
fun Step(modifier: Modifier = Modifier, isCurrent: Boolean){
    val circleColor = if(isCurrent) MaterialTheme.colorScheme.primary else Color.Gray
    Box(modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The 15dp canvas is centered in its slot, and the border and fill share one color, so the
        // circle appears solid.
        Canvas(modifier = Modifier
            .size(15.dp)
            .align(Alignment.Center)
            .border(width = 2.dp, color = circleColor, shape = CircleShape)
        ) {
            drawCircle(color = circleColor)
        }
    }
}

@Composable
@Preview(showBackground = true, widthDp = 400, heightDp = 200)
fun StepsProgressBarPreview() {
    // Nothing here changes this state, so the preview always highlights the second of five steps.
    val currentProgress = remember { mutableStateOf(1) }
    StepsProgressBar(numberOfSteps = 5, currentStep = currentProgress.value,
        modifier = Modifier.fillMaxWidth())
}
