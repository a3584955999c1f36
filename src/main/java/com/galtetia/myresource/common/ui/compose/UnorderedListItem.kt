/*
 * Draws a bulleted list: UnorderedList wraps each label in UnorderedListItem, which places a
 * tinted icon beside any content. Both default to the listBullet drawable and the theme's
 * onSurface color, and the list passes its icon and tint on unchanged to every item.
 */
package com.galtetia.myresource.common.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galtetia.myresource.R.drawable as IconResources

@Composable
fun UnorderedList(
    labels: List<String>,
    @DrawableRes iconResource: Int = IconResources.listBullet,
    iconTint: Color = MaterialTheme.colors.onSurface,
) {
    labels.forEach { label ->
        UnorderedListItem(iconResource = iconResource, iconTint = iconTint) {
            Text(
                text = label,
                style = MaterialTheme.typography.body2,
            )
        }
        // A 4dp gap follows every item, the last one included; an empty labels list draws nothing
        // at all.
        Spacer(
            modifier = Modifier.size(4.dp),
        )
    }
}

@Composable
fun UnorderedListItem(
    @DrawableRes iconResource: Int = IconResources.listBullet,
    iconTint: Color = MaterialTheme.colors.onSurface,
    content: @Composable () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Top alignment overrides the row's vertical centering, so the bullet stays level with the
        // first line of taller content.
        Icon(
            painter = painterResource(iconResource),
            contentDescription = "",
            modifier = Modifier.align(Alignment.Top),
            tint = iconTint,
        )
        // The 8dp gap keeps the content from touching the icon.
        Spacer(
            modifier = Modifier
                .width(8.dp)
                .fillMaxHeight(),
        )
        content()
    }
}
