/*
 * Draws an icon centered in a filled circle: an outer Box sized to circleSize, clipped to a circle
 * and painted with color, holds an Icon sized to iconSize and tinted with tint. Default fill and
 * tint come from color resources.
 */
package com.galtetia.myresource.common.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galtetia.myresource.R

@Composable
fun CircleIcon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    color: Color = colorResource(id = R.color.circle_icon_background),
    tint: Color = colorResource(id = R.color.circle_icon_tint),
    circleSize: Dp = 36.dp,
    iconSize: Dp = 24.dp
) {
    // Clip comes before background so the fill is cut to the circle; if the order were swapped,
    // the fill would cover the whole square.
    Box(
        modifier = modifier
            .size(circleSize)
            .clip(CircleShape)
            .background(color = color)
    ) {
        // A fresh Modifier is used here, so the caller's modifier shapes only the outer circle.
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier
                .size(iconSize)
                .align(Alignment.Center),
            tint = tint
        )
    }
}
