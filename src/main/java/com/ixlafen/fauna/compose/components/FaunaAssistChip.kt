/*
 * Draws an assist chip that switches between a filled and an outlined look on each tap, plus two
 * previews of it. FaunaAssistChip keeps the toggle in local remembered state and derives the
 * label, container and border colours from it on every recomposition, then passes the tap on to
 * the caller's onClick.
 */
package com.ixlafen.fauna.compose.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.ArrowDropDown
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.theme.FaunaTheme

/**
 * Componente de AssistChip personalizado, que cambia su color en función de si está seleccionado/pulsado o no.
 * @param text Texto del chip.
 * @param icon Booleano que indica si se muestra o no el icono trailing del chip. (Por defecto es false)
 * @param onClick Acción al pulsar el chip.
 */
@Composable
fun FaunaAssistChip(
    text: String,
    icon: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The toggle belongs to this chip alone and starts unselected; remember keeps it across
    // recompositions, but it resets once the chip leaves the composition, and the caller is never
    // given the new value.
    var isPressed by remember { mutableStateOf(false) }
    // The state flips before the caller's onClick runs. Unselected gives a transparent container
    // (primary at alpha 0), an onSurfaceVariant label and an outline border; selected gives a
    // primary container, an onPrimary label and a primary border. The colour set directly on Text
    // takes precedence over labelColor.
    AssistChip(
        onClick = { isPressed = !isPressed; onClick() },
        label = {
            Text(
                text = text,
                color = if (isPressed) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelLarge
            )
        },
        modifier = Modifier.padding(0.dp),
        trailingIcon = {
            if (icon) Icon(
                Icons.Sharp.ArrowDropDown,
                contentDescription = stringResource(R.string.chip_trailing_icon_description),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        },
        colors = AssistChipDefaults.assistChipColors(
            containerColor = if (isPressed) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primary.copy(
                alpha = 0f
            ),
            labelColor = MaterialTheme.colorScheme.onPrimary,
            disabledContainerColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0f),
            disabledLabelColor = MaterialTheme.colorScheme.outline
        ),
        shape = MaterialTheme.shapes.small,
        border = AssistChipDefaults.assistChipBorder(
            enabled = true,
            borderColor = if (isPressed) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
            disabledBorderColor = MaterialTheme.colorScheme.outline,
            borderWidth = 1.dp
        )
    )


}

@Preview(showBackground = true, backgroundColor = 0xFFFEF7FF)
@Composable
fun AssistChipPreview() {
    FaunaTheme {
        Row(modifier = Modifier.padding(8.dp)) {
            // Uses the defaults, so no trailing icon is drawn and onClick does nothing, though a
            // tap in interactive mode still toggles the chip's look.
            FaunaAssistChip(text = "Chip")
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFEF7FF)
@Composable
fun AssistChipWithIconPreview() {
    FaunaTheme {
        Row(modifier = Modifier.padding(8.dp)) {
            // The positional true fills the icon parameter, so the dropdown arrow is shown as the
            // trailing icon.
            FaunaAssistChip(text = "Chip", true)
        }
    }
}
