/*
 * Draws the header row: an image at the left and two stacked lines of text beside it, the site
 * name in the site_name resource color and the container name in bold. A 1dp divider in the Ghost
 * color sits below the row. The caller's modifier styles only the row, while the divider stays in
 * the outer column.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import com.galtetia.myresource.common.ui.compose.ghost as Ghost
import com.galtetia.myresource.R.color as ColorIds

@Composable
fun Header(
    siteName: String,
    containerName: String,
    imageResource: Int,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier applies here, not to the outer Column, so any padding or size
        // passed in affects the image and text but not the divider.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The painter is loaded from the caller's imageResource id, so that id must name a
            // drawable that painterResource can load. The 8dp end padding separates the image from
            // the text.
            Image(
                painter = painterResource(imageResource),
                contentDescription = "",
                modifier = Modifier.padding(end = 8.dp)
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = siteName,
                    color = colorResource(ColorIds.site_name),
                    style = MaterialTheme.typography.body1
                )
                Text(
                    text = containerName,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.subtitle1
                )
            }
        }
        // The 16dp top padding places the divider 16dp below the header row.
        Divider(
            modifier = Modifier.padding(top = 16.dp),
            color = Ghost,
            thickness = 1.dp
        )
    }
}
