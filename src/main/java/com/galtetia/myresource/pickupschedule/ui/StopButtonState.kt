package com.galtetia.myresource.pickupschedule.ui

import androidx.compose.ui.graphics.Color as l1_2
/**
 * Plain value holder. Equality, hashing and copy come from the data class.
 */
data class StopButtonState(
    val title: String,
    val iconId: Int,
    val iconColor: l1_2,
    val backgroundColor: l1_2
)
