/*
 * Draws a full-width, fixed-height clickable row for adding a payment method: a tinted leading
 * icon, the label text and a trailing icon, with a divider above and below. The caller supplies
 * only the click action, and the label string is read once and used for both the visible text and
 * the row's accessibility description.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.galtetia.myresource.common.ui.compose.cerulean

import com.galtetia.myresource.R

@Composable
fun AddPaymentMethodButton(
    onClick: () -> Unit,
) {
    // Read once so the visible text and the semantics label always show the same string.
    val addPaymentMethod = stringResource(id = R.string.add_payment_method)
    // The whole column, dividers included, is the click target, and its height comes from a
    // dimension resource.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.button_height))
            .clickable(onClick = onClick)
            .semantics { contentDescription = addPaymentMethod },
    ) {
        Divider(thickness = 1.dp)
        // weight(1f) gives the row all the height left over after the two 1 dp dividers, so the
        // icons and text center vertically between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_add_payment_method),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 16.dp),
                tint = cerulean,
            )
            // weight(1f) lets the label take the leftover width, which pushes the trailing icon to
            // the end edge.
            Text(
                text = addPaymentMethod,
                style = MaterialTheme.typography.body1,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(16.dp),
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_trailing),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 16.dp),
            )
        }
        Divider(thickness = 1.dp)
    }
}
