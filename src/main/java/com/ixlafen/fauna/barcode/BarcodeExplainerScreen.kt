/*
 * Shows an explainer screen about scanning a barcode, with one button that hands control to a scan
 * action the caller supplies. BarcodeExplainerScreen reads the user UI state from an
 * AnimalProfileViewModel, which Hilt provides by default. When that state is an error, it calls
 * showVision once. It then renders BarcodeExplainerContent with fixed title and body string
 * resources. BarcodeExplainerContent keeps no state of its own and reports the button click only
 * through onScanClick.
 */
package com.ixlafen.fauna.barcode

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixlafen.fauna.R
import com.ixlafen.fauna.animalProfile.AnimalProfileViewModel
import com.ixlafen.fauna.animalProfile.UserUIState

/**
 * Callers can pass their own AnimalProfileViewModel instance; otherwise hiltViewModel supplies one
 * scoped to the current navigation or activity owner.
 */
@Composable
fun BarcodeExplainerScreen(
    showVision: () -> Unit,
    showScanClinicianBarcode: () -> Unit,
    model: AnimalProfileViewModel = hiltViewModel<AnimalProfileViewModel>()
) {
    // State is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes this function.
    val userUIState by model.userUIState.collectAsStateWithLifecycle()

    if (userUIState is UserUIState.Error) {
        // The Unit key never changes, so showVision runs once each time the Error branch enters
        // composition, not on every recomposition. If the state leaves Error and later returns,
        // the effect launches again.
        LaunchedEffect(Unit) {
            showVision()
        }
    }
    // This call is outside the if, so the explainer still draws in the error state until the
    // callback moves the user away.
    BarcodeExplainerContent(
        R.string.barcode_explainer_title,
        R.string.barcode_explainer_text,
        showScanClinicianBarcode
    )
}

/**
 * title and body are string resource ids, resolved with stringResource inside this function.
 */
@Composable
fun BarcodeExplainerContent(
    title: Int,
    body: Int,
    onScanClick: () -> Unit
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
            // weight(0.1f) gives the title column a share of the outer column's height, measured
            // against the other children.
            Column(
                modifier = Modifier
                    .padding(top = 15.dp)
                    .weight(0.1f),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(title),
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.padding(top = 5.dp)
                )
            }

            // clip comes before background, so the white fill follows the 15dp rounded corners;
            // swapping them would paint square corners.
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
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(body),
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.padding(15.dp),
                            textAlign = TextAlign.Center
                        )
                        // The content description is a fixed literal rather than a string
                        // resource, so it is not localized.
                        Image(
                            painter = painterResource(id = R.drawable.ic_documents),
                            contentDescription = "VaccinationCardDocument",
                            modifier = Modifier
                                .fillMaxWidth()
                                .size(150.dp)
                        )
                        // The button spans 80% of the available width, and its 10dp padding keeps
                        // it clear of the image and the card edge.
                        Button(
                            onClick = onScanClick,
                            content = {
                                Text(text = stringResource(R.string.scan_barcode_button))
                            },
                            modifier = Modifier
                                .padding(10.dp)
                                .fillMaxWidth(0.8f)
                        )
                    }
                }
            }
        }
    }
}
