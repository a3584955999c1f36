package com.galtetia.myresource.dashboard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.WebProfile
import com.galtetia.myresource.common.ui.compose.Cerulean
import com.galtetia.myresource.common.ui.compose.RepublicTheme

@Composable
private fun ScheduledServicesButton(onClick: () -> Unit) {
    // The theme is applied here so the button is styled even when it is placed outside a themed
    // parent.
    RepublicTheme {
        // There is no bottom padding, so the space below is set by whatever follows.
        // RoundedCornerShape(25) is a percentage of the shorter side: a 48dp-tall button gets 12dp
        // corners.
        Button(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            onClick = onClick,
            shape = RoundedCornerShape(25),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Cerulean
            ),
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp, bottom = 4.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Text comes before the arrow, and the pair is centred as one group.
                    Text(
                        text = stringResource(id = R.string.scheduled_services),
                        color = Color.White
                    )
                    // The 2dp top padding moves the arrow down to line it up with the text.
                    Icon(
                        painterResource(id = R.drawable.ic_arrow_forward),
                        contentDescription = "",
                        modifier = Modifier.padding(top = 2.dp),
                        tint = Color.White
                    )
                }
            })
    }
}

// True when the account uses one of the AS web profiles.
private fun hasAsWebProfile(account: Account): Boolean =
    account.webProfile == WebProfile.AS1 || account.webProfile == WebProfile.AS2
