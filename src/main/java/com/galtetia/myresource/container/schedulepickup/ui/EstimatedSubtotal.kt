/*
 * Shows a centered, full-width block with two lines of text: a bold subtotal line built by
 * inserting the caller's already-formatted subtotal into a localized template, and a caption below
 * it taken from the taxes_and_fees resource.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.galtetia.myresource.R.string as ResourceIds

@Composable
fun EstimatedSubtotal(
    subtotal: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The localized subtotal string is the format pattern and subtotal fills its placeholder,
        // so a resource of "Subtotal: %s" with "12.50" shows "Subtotal: 12.50"; String.format
        // ignores extra arguments, so a pattern without a placeholder shows no amount.
        Text(
            text = String.format(
                stringResource(ResourceIds.subtotal),
                subtotal
            ),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.subtitle1
        )
        Text(
            text = stringResource(ResourceIds.taxes_and_fees),
            style = MaterialTheme.typography.caption
        )
    }
}
