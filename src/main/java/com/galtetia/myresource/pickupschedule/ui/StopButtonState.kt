package com.galtetia.myresource.pickupschedule.ui

import androidx.compose.ui.graphics.Color as l1_2
/**
 * Plain value holder. Equality, hashing and copy come from the data class.
 */
data class StopButtonState(
    val text: String,
    val icon: Int,
    val iconTint: l1_2,
    val background: l1_2
)
