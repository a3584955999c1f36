/*
 * Keeps three composable text lambdas for a commercial pickup: the primary and secondary business
 * pickup strings, then a shared pickup string, each read from its string resource when composed.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import resources.Strings

object ComposableSingletonsSchedulePickupCommercial {
    @JvmField
    val schedulePickupCommercialLambda1: @Composable () -> Unit = {
        Text(stringResource(Strings.businessPickupPrimaryText))
    }

    @JvmField
    val schedulePickupCommercialLambda2: @Composable () -> Unit = {
        Text(stringResource(Strings.businessPickupSecondaryText))
    }

    /**
     * Shows the same shared text as the residential and industrial objects.
     */
    @JvmField
    val schedulePickupCommercialLambda3: @Composable () -> Unit = {
        Text(stringResource(Strings.pickupSharedText))
    }
}
