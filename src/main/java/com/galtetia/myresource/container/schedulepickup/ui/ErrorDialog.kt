/*
 * Shows a modal alert with a red error icon beside the title, body content supplied by the caller,
 * and a single OK button. A dismiss request from outside the buttons and a tap on OK both call
 * dismissDialog. The dialog stays on screen while it is composed, so that callback has to stop
 * composing it.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.galtetia.myresource.common.ui.compose.brightRed

import com.galtetia.myresource.R

@Composable
fun ErrorDialog(
    title: String,
    dismissDialog: () -> Unit,
    content: @Composable () -> Unit,
) {
    AlertDialog(
        onDismissRequest = dismissDialog,
        buttons = {
            Row(
                modifier = Modifier
                    .padding(end = 8.dp, bottom = 8.dp),
            ) {
                // The weighted spacer takes the free width and pushes the OK button to the end of
                // the button row.
                Spacer(modifier = Modifier.weight(1f))
                // OK uses the same callback as onDismissRequest, so both ways of closing are
                // handled in one place.
                Button(onClick = dismissDialog) {
                    Text(text = stringResource(id = R.string.ok))
                }
            }
        },
        title = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // With a null description, accessibility services skip the icon and read only the
                // title text.
                Icon(
                    painter = painterResource(id = R.drawable.ic_error),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 12.dp),
                    tint = brightRed,
                )
                Text(
                    text = title,
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.h5,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        },
        text = content,
    )
}
