/*
 * Immutable values for drawing a stop button: its title, icon resource id and two colors.
 */
package com.galtetia.myresource.pickupschedule.ui

import androidx.compose.ui.graphics.Color
data class StopButtonState(
    val title: String,
    val iconId: Int,
    val iconColor: Color,
    val backgroundColor: Color
)
