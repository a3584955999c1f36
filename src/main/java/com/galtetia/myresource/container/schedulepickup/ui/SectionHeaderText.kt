/*
 * Draws a full-width section header in Compose: uppercased white text on the theme's secondary
 * color.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.util.Locale

@Composable
fun SectionHeaderText(text: String) {
    // Uppercasing uses the device's default locale, so letters follow its rules, e.g. Turkish
    // turns 'i' into 'İ'; background comes before padding, so the colored band includes the
    // padding.
    Text(
        text = text.uppercase(Locale.getDefault()),
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.secondary)
            .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        color = Color.White,
        style = MaterialTheme.typography.subtitle2,
    )
}
