/*
 * Builds the onboarding flow in Compose: a fixed, ordered list of steps is shown one at a time by
 * a stateless screen, while the route owns the current step index and the view model. Back and
 * Next clicks go up to the route as callbacks, which move the index within the list's bounds. On
 * the last step, Next asks the view model to record onboarding as seen instead of advancing.
 * Navigation to the welcome screen happens only after the view model's seen flow emits true, not
 * directly from the click.
 */
package com.ixlafen.fauna.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.components.StepsProgressBar
import com.ixlafen.fauna.compose.theme.FaunaTheme
import com.ixlafen.fauna.welcome.WelcomeViewModel

/**
 * Order here is the order shown, and a step's position is its step number; the route and progress
 * bar read the size from this list, so adding or removing entries needs no other change.
 */
val onBoardingSteps = listOf(
    OnBoardingStep(
        R.string.on_board_title_1,
        R.string.on_board_body_1,
        R.drawable.on_boarding_image_couple
    ),
    OnBoardingStep(
        R.string.on_board_title_2,
        R.string.on_board_body_2,
        R.drawable.on_boarding_image_digital_health_book
    ),
    OnBoardingStep(
        R.string.on_board_title_4,
        R.string.on_board_body_4,
        R.drawable.on_boarding_vision
    )
)

@Composable
fun OnBoardingRoute(
    navigateToWelcome: () -> Unit,
    model: WelcomeViewModel = hiltViewModel()
) {
    // rememberSaveable keeps the 0-based index across configuration changes and saved-state
    // restore; the click handlers below keep it within 0 until onBoardingSteps.size - 1.
    val currentStep = rememberSaveable { mutableStateOf(0) }

    // The false initial value keeps the screen from navigating before the flow's first emission,
    // and collection stops while the lifecycle is below STARTED.
    val seenOnBoarding by model.subscribeSeenOnBoarding().collectAsStateWithLifecycle(false)

    // Once onboarding is marked as seen, move on to the welcome screen
    if (seenOnBoarding) {
        // Keyed on the flag, so the navigation runs once in a coroutine when the flag turns true
        // rather than as a side effect of every recomposition.
        LaunchedEffect(seenOnBoarding) { navigateToWelcome() }
    }

    FaunaTheme {
        // Indexing directly is valid only because neither callback moves the index outside the
        // list's bounds.
        val step = onBoardingSteps[currentStep.value]
        // Back does nothing on the first step. Next advances until the last index and then
        // persists the flag instead; with three steps, 0 to 1 to 2, then Next on 2 calls
        // setSeenOnBoard and the index stays at 2.
        OnBoardingScreen(
            step,
            currentStep.value,
            onBoardingSteps.size,
            onBackClick = { if (currentStep.value != 0) currentStep.value-- },
            onNextClick = {
                if (currentStep.value == (onBoardingSteps.size - 1))
                    model.setSeenOnBoard()
                else
                    currentStep.value++
            }
        )
    }
}

/**
 * Holds no state of its own: it renders the given step and reports clicks, with stepNumber being
 * 0-based and numberOfSteps the total.
 */
@Composable
fun OnBoardingScreen(
    step: OnBoardingStep,
    stepNumber: Int,
    numberOfSteps: Int,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
) {

    Surface(
        modifier = Modifier
            .background(colorResource(R.color.green_200))
            .padding(20.dp)
    ) {
        Column(
            modifier = Modifier
                .background(colorResource(R.color.green_200)),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This header column is the only weighted child of its parent, so it takes whatever
            // height remains after the card below is measured.
            Column(
                modifier = Modifier
                    .padding(top = 15.dp)
                    .weight(0.1f),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Alpha 0 hides the button on step 0 but keeps its space, so the title does
                    // not shift between steps; it still receives clicks there, which the route's
                    // onBackClick ignores at index 0.
                    IconButton(
                        modifier = Modifier.alpha((if (stepNumber > 0) 1f else 0f)),
                        onClick = onBackClick
                    ) {
                        Icon(
                            modifier = Modifier.size(60.dp),
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                }
                Text(
                    modifier = Modifier.padding(top = 5.dp),
                    text = stringResource(step.title),
                    style = MaterialTheme.typography.headlineLarge
                )
            }
            Column(
                modifier = Modifier
                    .padding(4.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            modifier = Modifier.padding(15.dp),
                            textAlign = TextAlign.Center,
                            text = stringResource(step.body),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Image(
                            painter = painterResource(step.image),
                            contentDescription = "Image",
                            modifier = Modifier
                                .fillMaxWidth()
                                .size(150.dp)
                        )
                        // The screen does not know whether this is the last step; onNextClick
                        // decides between advancing and finishing.
                        Button(
                            onClick = onNextClick,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth(.8f)
                        ) { Text("Next") }
                        // Receives the total count and the 0-based current index in that order.
                        StepsProgressBar(
                            numberOfSteps,
                            stepNumber,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(vertical = 20.dp)
                                .fillMaxWidth(.3f)
                        )
                    }
                }
            }
        }
    }
}


/**
 * Uses plain remember with no view model, so nothing is persisted; Next increments then
 * decrements, leaving the preview on the first step.
 */
@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    val currentStep = remember { mutableStateOf(0) }
    FaunaTheme {
        val step = onBoardingSteps[currentStep.value]
        OnBoardingScreen(
            step,
            currentStep.value,
            onBoardingSteps.size,
            onBackClick = { },
            onNextClick = {
                currentStep.value++
                currentStep.value--
            }
        )
    }
}
