/*
 * Keeps three composable text lambdas for an industrial pickup, each resolving a string resource
 * when composed.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import resources.Strings

object ComposableSingletonsSchedulePickupIndustrial {
    /**
     * Uses the same business pickup resources as the commercial object, so editing these strings
     * changes both objects' text.
     */
    @JvmField
    val schedulePickupIndustrialLambda1: @Composable () -> Unit = {
        Text(stringResource(Strings.businessPickupPrimaryText))
    }

    @JvmField
    val schedulePickupIndustrialLambda2: @Composable () -> Unit = {
        Text(stringResource(Strings.businessPickupSecondaryText))
    }

    @JvmField
    val schedulePickupIndustrialLambda3: @Composable () -> Unit = {
        Text(stringResource(Strings.pickupSharedText))
    }
}
