/*
 * Provides full-width vertical gaps: VerticalSpacer gives a Spacer the height it is passed, and
 * the numbered variants call it with fixed heights of 8, 16, 24 and 32 dp.
 */
package com.galtetia.myresource.common.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Being inline, the body is expanded at each call site instead of being called as a separate
 * function.
 */
@Composable
inline fun VerticalSpacer(
    height: Dp,
) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(height),
    )
}

@Composable
inline fun VerticalSpacer8() {
    VerticalSpacer(height = 8.dp)
}

@Composable
inline fun VerticalSpacer16() {
    VerticalSpacer(height = 16.dp)
}

@Composable
inline fun VerticalSpacer24() {
    VerticalSpacer(height = 24.dp)
}

@Composable
inline fun VerticalSpacer32() {
    VerticalSpacer(height = 32.dp)
}
