/*
 * Switches an industrial pickup between returning and keeping its container, then rebuilds the
 * payment part of the screen state. It first publishes the new choice with empty payment info and
 * reloads the pickup dates for the matching service code. Account, credit limit and pickup rate
 * are then fetched at the same time on the io dispatcher. When the rate is within the limit, or
 * the account cannot expand credit, the known rate is shown; otherwise a second parallel batch of
 * lookups feeds either an over-limit offer or a credit-risk view. Missing account or customer
 * details fall back to the Flexible choice.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.ServiceCode
import com.galtetia.myresource.common.domain.WebProfile
import com.galtetia.myresource.container.schedulepickup.ui.state.PickupChoice
import com.galtetia.myresource.container.schedulepickup.ui.state.SchedulePickup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.payment.AmountDue as BalanceDetail
import app.payment.CreditCheck
import app.payment.CreditLimitIncrease
import app.payment.CreditRisk
import app.payment.EmptyDetail
import app.payment.OverCreditLimit
import app.payment.PayRemainingBalance
import app.payment.PaymentAmount
import app.payment.PickupRate2
import app.payment.SpinnerItem
import app.payment.StateItems
import app.payment.UnderCreditLimit
import com.galtetia.myresource.R

internal suspend fun CoroutineScope.doChangeReturnContainer(
    returnContainer: Boolean,
    model: SchedulePickupViewModel,
    currentState: PickupChoice
) {
    // Returning the container selects DRT and keeping it selects DRM; both buildDates and the rate
    // lookup depend on this choice.
    val serviceCode = if (returnContainer) {
        ServiceCode.DRT
    } else {
        ServiceCode.DRM
    }
    with(model) {
        // currentState must be Industrial, because the cast throws otherwise. Publishing here
        // shows the toggle and clears the old payment while the dates load, and the cast also lets
        // the copy below use Industrial fields.
        mutableState.value = (currentState as SchedulePickup.Industrial).copy(
            returnContainer = returnContainer,
            paymentInfo = EmptyDetail
        )
        val containerDates = buildDates(
            containerId = currentState.containerId,
            serviceCode = serviceCode,
            refresh = true
        )
        val returnContainerState = currentState.copy(
            dates = containerDates,
            returnContainer = returnContainer,
            paymentInfo = EmptyDetail
        )
        mutableState.value = returnContainerState

        // These three lookups run in parallel and are awaited one by one below, so their order of
        // completion does not matter.
        val accountResult = async(dispatchers.io) { accountResult() }
        val creditLimitResult = async(dispatchers.io) { creditLimitResult(model) }
        val pickupRateResult = async(dispatchers.io) { pickupRateResult(model, returnContainerState, returnContainer) }

        // If the account cannot be loaded, the whole pickup falls back to Flexible instead of
        // showing a payment section.
        val account = when (val customerResponse = accountResult.await()) {
            is Result.Error -> {
                mutableState.value = PickupChoice.Flexible
                return@with
            }

            is Result.Success -> customerResponse.data
        }

        var canExpand = true

        // An AS2 web profile turns off the credit-increase path, whatever the balance is.
        if (account.webProfile == WebProfile.AS2) {
            canExpand = false
        }

        val creditLimit = when (val limitResult = creditLimitResult.await()) {
            is Result.Error -> {
                // A failed limit or rate lookup keeps the chosen dates and shows an unknown rate,
                // rather than falling back to Flexible.
                mutableState.value = returnContainerState.copy(paymentInfo = UnderCreditLimit(PickupRate2.UnknownRate.UNKNOWN))
                return@with
            }

            is Result.Success -> limitResult.data
        }
        val rate = when (val rateResult = pickupRateResult.await()) {
            is Result.Error -> {
                mutableState.value = returnContainerState.copy(paymentInfo = UnderCreditLimit(PickupRate2.UnknownRate.UNKNOWN))
                return@with
            }

            is Result.Success -> rateResult.data
        }
        // For example, an AS2 account whose rate exceeds its limit still lands here and sees the
        // formatted known rate.
        if (!exceedsCreditLimit(creditLimit, rate) || !canExpand) {
            mutableState.value = returnContainerState.copy(paymentInfo = UnderCreditLimit(PickupRate2.KnownRate(formatCurrency(rate))))
            return@with
        }

        // This second batch runs only for expandable accounts that are over their limit.
        val riskCodeResult = async(dispatchers.io) { riskCodeResult(model) }
        val supportPhoneResult = async(dispatchers.io) { containerRepository.fetchSupportPhone(returnContainerState.siteAddress) }
        val paymentMethodsResult = async(dispatchers.io) { paymentMethodsResult() }
        val currentAccountResult = async(dispatchers.io) { currentAccountResult(model) }

        // A failed risk lookup becomes null, and null leads to the CreditRisk branch below.
        val risk = when (val riskResult = riskCodeResult.await()) {
            is Result.Error -> null
            is Result.Success -> riskResult.data
        }
        val supportPhone = supportPhoneResult.await()
        // If loading the saved cards fails, the payment options are built from an empty list.
        val cards = when (val savedCardsResult = paymentMethodsResult.await()) {
            is Result.Error -> emptyList()
            is Result.Success -> savedCardsResult.data
        }
        val customerInfo = when (val customerInfoResponse = currentAccountResult.await()) {
            is Result.Error -> {
                mutableState.value = PickupChoice.Flexible
                return@with
            }

            is Result.Success -> customerInfoResponse.data
        }

        // A missing name, city or state leaves the increase form without required fields, so each
        // case falls back to Flexible.
        val name = customerInfo.name
        if (name == null) {
            mutableState.value = PickupChoice.Flexible
            return@with
        }
        val address = customerInfo.address
        val city = address?.city
        if (address == null || city == null) {
            mutableState.value = PickupChoice.Flexible
            return@with
        }
        val state = address.state
        if (state == null) {
            mutableState.value = PickupChoice.Flexible
            return@with
        }

        val pickupRate2 = describeCreditLimit(creditLimit, rate)

        // The amount due today is preferred when describeCreditLimit supplies one; otherwise the
        // balance text is used. Either way the text is kept as shown and also passed through
        // sanitizeAmount for the numeric value.
        val balance = when (pickupRate2) {
            is BalanceDetail.BalanceDetailWithAmount -> PaymentAmount(pickupRate2.amountDueTodayText, sanitizeAmount(pickupRate2.amountDueTodayText), false)
            is BalanceDetail.BalanceDetailText -> PaymentAmount(pickupRate2.balanceText, sanitizeAmount(pickupRate2.balanceText), false)
        }

        val payments = paymentOptionsFor(cards)

        val payRemaining = PayRemainingBalance(
            amountDue = pickupRate2,
            paymentAmount = balance,
            paymentMethodItems = payments
        )

        // The credit limit increase form is offered only when a risk code is known and not high risk
        val creditCheck: CreditCheck = if (risk != null && !risk.isHighRisk()) {
            OverCreditLimit(
                payRemaining,
                CreditLimitIncrease(
                    name = name,
                    containingSpecialCharacters = false,
                    city = city,
                    containingSpecialCharactersAddress = false,
                    stateItems = StateItems(
                        items = context.resources.getStringArray(R.array.states).map {
                            // Each state string from resources serves as both the label and the
                            // value of its spinner item, and the customer's own state is
                            // preselected.
                            SpinnerItem(it, it)
                        }.toMutableList(),
                        selectedState = state
                    )
                ),
                supportPhone,
                formatCurrency(rate),
                null
            )
        } else {
            CreditRisk(payRemaining, supportPhone, formatCurrency(rate))
        }

        // Only this last write carries the full credit check, and every earlier exit leaves a
        // simpler state.
        mutableState.value = returnContainerState.copy(paymentInfo = creditCheck)
    }
}
