/*
 * Provides horizontal gaps for rows: 8 dp, 16 dp or a width the caller gives. Each gap stretches
 * to the parent's height, and being inline, each one expands at its call site.
 */
package com.galtetia.myresource.common.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
inline fun HorizontalSpacer8() {
  Spacer(modifier = Modifier
    .width(8.dp)
    .fillMaxHeight())
}

@Composable
inline fun HorizontalSpacer16() {
  Spacer(modifier = Modifier
    .width(16.dp)
    .fillMaxHeight())
}

@Composable
inline fun HorizontalSpacer(width: Dp) {
  Spacer(modifier = Modifier
    .width(width)
    .fillMaxHeight())
}
