/*
 * Shows the welcome screen and sends the user to onboarding if they have not seen it yet.
 * WelcomeRoute passes its callbacks to WelcomeComposableScreen. That screen reads a
 * seen-onboarding flow from a Hilt-provided WelcomeViewModel and fires the onboarding callback
 * once if the flow reports false. It then lays out an icon, title, message, login button and
 * feedback button, centered inside a top app bar.
 */
package com.ixlafen.fauna.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.components.IconBackgroundEllipse
import com.ixlafen.fauna.compose.components.TopAppBarComposable
import com.ixlafen.fauna.compose.theme.FaunaTheme

@Composable
fun WelcomeRoute(
  onFeedbackClick: () -> Unit,
  showOnBoarding: () -> Unit,
  showLoginClick: () -> Unit
) {
    // The arguments are positional, so showLoginClick becomes onLoginClick, and the view model
    // falls back to its Hilt default.
    WelcomeComposableScreen(onFeedbackClick, showOnBoarding, showLoginClick)
}

@Composable
fun WelcomeComposableScreen(
  onFeedbackClick: () -> Unit,
  showOnBoarding: () -> Unit,
  onLoginClick: () -> Unit,
  welcomeViewModel: WelcomeViewModel = hiltViewModel<WelcomeViewModel>(),
) {
  // With initialValue = true, the screen treats onboarding as already seen until the flow emits,
  // so the first composition never triggers a premature redirect.
  val seen by welcomeViewModel.subscribeSeenOnBoarding().collectAsStateWithLifecycle(initialValue = true)

  if(seen.not()) {
    // Keying on Unit runs the effect once while this branch stays composed. Calling showOnBoarding
    // directly would repeat it on every recomposition.
    LaunchedEffect(Unit) {
      showOnBoarding()
    }
  }

  TopAppBarComposable(
    title = stringResource(R.string.title_welcome)) {
    Surface(
      modifier = Modifier
        .fillMaxHeight()
        .padding(it)
        .background(MaterialTheme.colorScheme.background)
    ) {
      Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {

        IconBackgroundEllipse(image = R.drawable.paw)

        Text(modifier = Modifier.padding(10.dp),
          text = stringResource(R.string.welcome_title),
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.headlineMedium)

        Text(modifier = Modifier.padding(vertical = 10.dp, horizontal = 20.dp),
          text = stringResource(R.string.welcome_message),
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.bodyMedium)

        // The login button simply forwards to the caller's callback, and the feedback button does
        // the same.
        Button(
          onClick = onLoginClick,
          content = {
            Text(stringResource(R.string.login))
          })

        TextButton(onClick = onFeedbackClick,
          content = {
            Text(stringResource(R.string.feedback))
          })
      }
    }
  }
}

@Composable
@Preview
fun WelcomeScreenPreview() {
  FaunaTheme {
  }
}
