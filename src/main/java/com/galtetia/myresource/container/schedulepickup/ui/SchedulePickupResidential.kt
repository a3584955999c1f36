/*
 * Renders the residential schedule-pickup screen as a padded, scrollable column: header, contact
 * and order fields, a note, the submit button and a footer. The composable holds no state of its
 * own; it reads everything from schedulePickupState and sends every edit, submission and
 * navigation back through the caller's callbacks. The request state picks the extra UI. Error adds
 * ErrorDialog, and InProgress puts the button into its progress display.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galtetia.myresource.common.ui.compose.InsetScrollableColumn
import com.galtetia.myresource.common.ui.compose.ProgressButton
import com.galtetia.myresource.container.schedulepickup.ui.state.SchedulePickup
import com.galtetia.myresource.common.domain.Email
import com.galtetia.myresource.common.domain.Phone

import java.util.Locale

import com.galtetia.myresource.R.string as ResourceIds

/**
 * The screen takes every field edit and every navigation as its own callback parameter, and that
 * many parameters triggers the long-parameter-list rule.
 */
@Suppress("LongParameterList")
@Composable
fun SchedulePickupResidential(
    schedulePickupState: SchedulePickup.Residential,
    changePreferredContactMethod: (Boolean) -> Unit,
    changeEmail: (Email) -> Unit,
    changePhone: (Phone) -> Unit,
    changePurchaseOrder: (String) -> Unit,
    changeComments: (String) -> Unit,
    resetRequestState: () -> Unit,
    schedulePickup: () -> Unit,
    navigateToTermsOfService: () -> Unit,
    navigateToPrivacyPolicy: () -> Unit,
) {
    InsetScrollableColumn(
        padding = PaddingValues(
            start = 16.dp,
            end = 16.dp,
        )
    ) {
        // Idle and InProgress add nothing here. For Error, ErrorDialog is composed on every
        // recomposition until resetRequestState moves the caller's state off Error.
        when (schedulePickupState.state) {
            SchedulePickup.Residential.State.Idle -> {}
            SchedulePickup.Residential.State.InProgress -> {}
            SchedulePickup.Residential.State.Error -> {
                ErrorDialog(
                    title = stringResource(id = ResourceIds.schedulePickupError),
                    dismissDialog = resetRequestState,
                    content = {}
                )
            }
        }
        Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
        Header(
            schedulePickupState.siteName,
            schedulePickupState.containerName,
            schedulePickupState.containerImageId
        )
        // The fields show only what the state holds. A typed change reaches the screen only after
        // the caller handles it and passes back an updated schedulePickupState.
        PickupInformation(
            contactInfo = schedulePickupState.contactInfo,
            purchaseOrder = schedulePickupState.purchaseOrder,
            comments = schedulePickupState.comments,
            changePreferredContactMethod = changePreferredContactMethod,
            changeEmail = changeEmail,
            changePhone = changePhone,
            changePurchaseOrder = changePurchaseOrder,
            changeComments = changeComments,
        )
        Text(
            text = stringResource(ResourceIds.pickupInformationNote),
            style = MaterialTheme.typography.body1,
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(32.dp))
        // The label is uppercased with the device's default locale, so its casing follows that
        // locale. Enabled is fixed to true, and only inProgress follows the request state.
        ProgressButton(
            text = stringResource(id = ResourceIds.schedulePickupButton).uppercase(Locale.getDefault()),
            enabled = true,
            inProgress = schedulePickupState.state == SchedulePickup.Residential.State.InProgress,
            onClick = schedulePickup
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))
        // The footer only forwards the two navigation callbacks, and this screen adds no logic of
        // its own to them.
        Footer(
            navigateToTermsOfService = navigateToTermsOfService,
            navigateToPrivacyPolicy = navigateToPrivacyPolicy,
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
    }
}
