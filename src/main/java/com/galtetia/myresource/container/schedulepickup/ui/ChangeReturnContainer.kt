package com.galtetia.myresource.container.schedulepickup.ui

import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.ServiceCode
import com.galtetia.myresource.common.domain.WebProfile
import com.galtetia.myresource.container.schedulepickup.ui.state.PickupChoice
import com.galtetia.myresource.container.schedulepickup.ui.state.SchedulePickup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import payment.BalanceDetail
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
import resources.R

internal suspend fun CoroutineScope.changeReturnContainer(
    returnContainer: Boolean,
    model: SchedulePickupViewModel,
    currentState: PickupChoice
) {
    val serviceCode = if (returnContainer) {
        ServiceCode.DRT
    } else {
        ServiceCode.DRM
    }
    with(model) {
        // currentState must be SchedulePickup.Industrial, or this cast throws. The first emit
        // applies the toggle and clears any old credit check before the dates are loaded.
        _uiState.value = (currentState as SchedulePickup.Industrial).copy(
            returnContainer = returnContainer,
            creditCheck = EmptyDetail
        )
        val containerDates = loadContainerService(
            containerType = currentState.containerId,
            serviceCode = serviceCode,
            chargeable = true
        )
        val returnContainerState = currentState.copy(
            dates = containerDates,
            returnContainer = returnContainer,
            creditCheck = EmptyDetail
        )
        _uiState.value = returnContainerState

        // These three fetches run at the same time on the IO dispatcher. They are awaited in
        // order, so an earlier failure returns without reading the later results.
        val accountResult = async(dispatchers.io) { fetchAccount() }
        val creditLimitResult = async(dispatchers.io) { fetchCreditLimit() }
        val pickupRateResult = async(dispatchers.io) { fetchPickupRate(returnContainerState, returnContainer) }

        val account = when (val customerResponse = accountResult.await()) {
            is Result.Error -> {
                // If the account cannot be loaded, the Industrial state is replaced with the
                // Flexible choice. return@with leaves the with block, which ends the function.
                _uiState.value = PickupChoice.Flexible
                return@with
            }

            is Result.Success -> customerResponse.data
        }

        var canExpand = true

        // An AS2 web profile never reaches the over-limit flow. It always ends in UnderCreditLimit
        // with the known rate.
        if (account.webProfile == WebProfile.AS2) {
            canExpand = false
        }

        val creditLimit = when (val limitResult = creditLimitResult.await()) {
            is Result.Error -> {
                // If the credit limit or the rate fails, the pickup still goes ahead, but it shows
                // an unknown rate instead of a credit check.
                _uiState.value = returnContainerState.copy(creditCheck = UnderCreditLimit(PickupRate2.UnknownRate.UNKNOWN))
                return@with
            }

            is Result.Success -> limitResult.data
        }
        val rate = when (val rateResult = pickupRateResult.await()) {
            is Result.Error -> {
                _uiState.value = returnContainerState.copy(creditCheck = UnderCreditLimit(PickupRate2.UnknownRate.UNKNOWN))
                return@with
            }

            is Result.Success -> rateResult.data
        }
        if (!creditLimit.exceedsCreditLimit(rate) || !canExpand) {
            _uiState.value = returnContainerState.copy(creditCheck = UnderCreditLimit(PickupRate2.KnownRate(formatCurrency(rate))))
            return@with
        }

        // This second batch runs only when the rate exceeds the limit. The account is fetched
        // again here.
        val riskCodeResult = async(dispatchers.io) { fetchRiskCode() }
        val supportPhoneResult = async(dispatchers.io) { containerRepository.fetchSupportPhone(returnContainerState.siteAddress) }
        val paymentMethodsResult = async(dispatchers.io) { fetchPaymentMethods() }
        val currentAccountResult = async(dispatchers.io) { fetchAccount() }

        // A failed risk lookup gives null, which leads to the CreditRisk branch below. Failed card
        // loading gives an empty list of options.
        val risk = when (val riskResult = riskCodeResult.await()) {
            is Result.Error -> null
            is Result.Success -> riskResult.data
        }
        val supportPhone = supportPhoneResult.await()
        val cards = when (val savedCardsResult = paymentMethodsResult.await()) {
            is Result.Error -> emptyList()
            is Result.Success -> savedCardsResult.data
        }
        val customerInfo = when (val customerInfoResponse = currentAccountResult.await()) {
            is Result.Error -> {
                _uiState.value = PickupChoice.Flexible
                return@with
            }

            is Result.Success -> customerInfoResponse.data
        }

        // Name, city and state are required here even when the CreditRisk branch, which does not
        // use them, is the one taken. If any is missing, the Flexible choice is shown.
        val name = customerInfo.name
        if (name == null) {
            _uiState.value = PickupChoice.Flexible
            return@with
        }
        val address = customerInfo.address
        val city = address?.city
        if (address == null || city == null) {
            _uiState.value = PickupChoice.Flexible
            return@with
        }
        val state = address.state
        if (state == null) {
            _uiState.value = PickupChoice.Flexible
            return@with
        }

        val pickupRate2 = buildPickupRate2(creditLimit, rate)

        // The amount is shown as text and also passed to sanitizeAmount for the numeric payment
        // value.
        val balance = when (pickupRate2) {
            is BalanceDetail.WithAmount -> PaymentAmount(pickupRate2.amount, sanitizeAmount(pickupRate2.amount), false)
            is BalanceDetail.Text -> PaymentAmount(pickupRate2.text, sanitizeAmount(pickupRate2.text), false)
        }

        val payments = buildPaymentOptions(cards)

        val payRemaining = PayRemainingBalance(
            balanceDue = pickupRate2,
            paymentAmount = balance,
            paymentOptions = payments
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
                            SpinnerItem(it, it)
                        }.toMutableList(),
                        selectedItem = state
                    )
                ),
                supportPhone,
                formatCurrency(rate),
                null
            )
        } else {
            CreditRisk(payRemaining, supportPhone, formatCurrency(rate))
        }

        _uiState.value = returnContainerState.copy(creditCheck = creditCheck)
    }
}
