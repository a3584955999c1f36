/*
 * Returns an underlined SpanStyle in the onSurface color for clickable text; it reads
 * MaterialTheme, so it must be called during composition.
 */
package com.galtetia.myresource.common.ui.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun clickableSpanStyle(): SpanStyle {
    return SpanStyle(
        color = MaterialTheme.colors.onSurface,
        textDecoration = TextDecoration.Underline,
    )
}
