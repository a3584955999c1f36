/*
 * Builds the commercial schedule-pickup screen state for one site and container and publishes it
 * through mutableState. Contact info, service dates and the pickup rate come first, then payment
 * methods and the account. A failed payment-method lookup falls back to an empty list. A failed
 * account lookup ends the flow with PickupChoice.Flexible. The account's web profile picks between
 * paying now and paying later.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.ServiceCode
import com.galtetia.myresource.common.domain.WebProfile
import com.galtetia.myresource.container.schedulepickup.ui.state.PickupChoice
import com.galtetia.myresource.container.schedulepickup.ui.state.SchedulePickup
import app.payment.PaymentMethodState
import app.payment.PurchaseOrder
import timber.log.Timber as Logger
import com.galtetia.myresource.R
import com.galtetia.myresource.container.schedulepickup.data.SiteAndContainer
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Seeds the commercial pickup state.
 *
 * Loads the contact info, container service, pickup rate, payment methods and account one after
 * another; the payment methods and the account are loaded on the io dispatcher.
 */
internal suspend fun SchedulePickupViewModel.initCommercialLoad(
    siteAndContainer: SiteAndContainer,
    accountCategory: Account.Category?,
) = coroutineScope {
    // Each of these calls suspends in turn, so the next starts only after the previous one
    // returns.
    val contactInfoResult = buildContactInfo(siteAndContainer.containerId, Container.Category.COMMERCIAL)
    val containerService = buildDates(siteAndContainer.containerId, ServiceCode.REG, true)
    val pickupRate = getPickupRate(siteAndContainer.siteId, siteAndContainer.containerId, siteAndContainer.onCall, true)

    // Awaiting the async right away adds no concurrency; it only runs the lookup on dispatchers.io
    // while this coroutine waits.
    val result = async(dispatchers.io) { paymentMethodsResult() }.await()
    val paymentMethodItems = when (result) {
        is Result.Error -> {
            // A failed lookup does not stop the flow; the state is still built, with no payment
            // options.
            PaymentMethodState.EmptyState.EMPTY
        }
        is Result.Success -> paymentOptionsFor(result.data)
    }
    Logger.d("payment method items: $paymentMethodItems")

    val account = async(dispatchers.io) { accountResult() }.await()
    val account1 = when (account) {
        is Result.Error -> {
            // This is the only branch that skips the Commercial state; the results already loaded
            // above are discarded.
            mutableState.value = PickupChoice.Flexible
            return@coroutineScope
        }
        is Result.Success -> account.data
    }
    // Example: an AS2 profile gives PAY_LATER and false for the flag after it, while any other
    // profile gives PAY_NOW and true.
    val isNotAs2 = account1.webProfile != WebProfile.AS2
    mutableState.value = (
        SchedulePickup.Commercial(
            accountCategory,
            siteAndContainer.siteId,
            siteAndContainer.siteName,
            siteAndContainer.address,
            siteAndContainer.containerId,
            siteAndContainer.containerName,
            siteAndContainer.containerType,
            when (siteAndContainer.containerType) {
                // Any container type other than RECYCLING or ORGANICS falls through to the waste
                // icon.
                Container.Type.RECYCLING -> {
                    R.drawable.ic_recycling_commercial
                }
                Container.Type.ORGANICS -> {
                    R.drawable.ic_organics_commercial
                }
                else -> {
                    R.drawable.ic_waste_commercial
                }
            },
            contactInfoResult,
            containerService,
            PurchaseOrder("", siteAndContainer.pruchaseOrderRequired, false),
            "",
            false,
            pickupRate,
            paymentMethodItems,
            if (isNotAs2) SchedulePickup.Commercial.PaymentType.PAY_NOW else SchedulePickup.Commercial.PaymentType.PAY_LATER,
            isNotAs2,
            SchedulePickup.Commercial.CommercialState.CommercialPaymentIdle,
        )
    )
}
