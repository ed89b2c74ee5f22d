package com.ixlafen.fauna.barcode

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixlafen.fauna.R

// Content of the barcode button on the explainer screen: QR icon followed by the "next" label.
internal val scanBarcodeButtonContent: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.qr_code_2),
        contentDescription = "Barcode",
        modifier = Modifier
            .padding(10.dp)
            .size(15.dp)
    )
    Text(
        text = stringResource(id = R.string.on_board_next),
        modifier = Modifier.background(Color.Transparent)
    )
}
