/*
 * Keeps one composable lambda that shows the pickup text shared with the commercial and industrial
 * objects, read from its string resource when composed.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import resources.Strings

object ComposableSingletonsSchedulePickupResidential {
    @JvmField
    val schedulePickupResidentialLambda1: @Composable () -> Unit = {
        Text(stringResource(Strings.pickupSharedText))
    }
}
