package com.galtetia.myresource.container.schedulepickup.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import timber.log.Timber as Logger
import money.isValidAmount
import app.payment.AmountDue
import app.payment.CreditRisk
import app.payment.Dates
import app.payment.OverCreditLimit
import app.payment.PaymentMethodState
import schedulepickup.SchedulePickupFetcher
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.Analytics
import com.galtetia.myresource.common.domain.CreditLimitStore
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.ServiceCode
import com.galtetia.myresource.common.domain.ServiceRequestStore
import com.galtetia.myresource.common.domain.isNotValid
import com.galtetia.myresource.container.schedulepickup.ui.state.PickupChoice
import com.galtetia.myresource.container.schedulepickup.ui.state.SchedulePickup
import java.math.BigDecimal
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.threeten.bp.LocalDate

class SchedulePickupViewModel(
    private val containerRepository: SchedulePickupFetcher,
    private val analytics: Analytics,
    private val accountStore: AccountStore,
    private val creditLimitStore: CreditLimitStore,
    private val serviceRequestStore: ServiceRequestStore,
    private val savedStateHandle: SavedStateHandle?,
) : ViewModel() {

    /**
     * Every update method throws while the state is NoPickup, so a SchedulePickup state must be
     * set before any user edit.
     */
    private val mutableState = MutableStateFlow<PickupChoice>(PickupChoice.NoPickup)
    val state: StateFlow<PickupChoice> = mutableState

    private suspend fun buildDates(
        containerId: String,
        serviceCode: ServiceCode,
        refresh: Boolean,
    ) = coroutineScope {
        // The fetch runs on the IO dispatcher. await suspends until it finishes, and a thrown
        // exception cancels the enclosing scope.
        val pickupDatesResult = async(dispatchers.io) {
            fetchPickupDates(containerId, serviceCode, refresh)
        }

        // A failed fetch becomes an empty list, so the UI cannot tell an error from a container
        // with no pickup dates.
        val pickupDates = pickupDatesResult.await().let { result ->
            when (result) {
                is Result.Error -> emptyList()
                is Result.Success -> result.data
            }
        }
        Logger.d("pickupDates: $pickupDates")
        // Each build clears any previous selection and its error.
        Dates(
            pickupDates = pickupDates,
            selectedDate = null,
            selectedDateError = false,
        )
    }

    fun updateEmail(email: String) {
        when (val current = state.value) {
            is SchedulePickup.Commercial -> {
                // Commercial and Residential contact info may be null. In that case the copy
                // yields null and the edit is dropped without error.
                mutableState.value = current.copy(
                    contactInfo = current.contactInfo?.copy(
                        email = email,
                        emailError = email.isNotValid()
                    )
                )
            }

            is SchedulePickup.Industrial -> {
                // Industrial contact info is non-null, so this edit is always applied.
                mutableState.value = current.copy(
                    contactInfo = current.contactInfo.copy(
                        email = email,
                        emailError = email.isNotValid()
                    )
                )
            }

            is SchedulePickup.Residential -> {
                mutableState.value = current.copy(
                    contactInfo = current.contactInfo?.copy(
                        email = email,
                        emailError = email.isNotValid()
                    )
                )
            }

            else -> error("state is not valid")
        }
    }

    fun updateName(name: String) {
        val current = state.value
        // The check calls smart-cast current and paymentInfo, so the nested copy below compiles
        // without casts.
        check(current is SchedulePickup.Industrial) { "state is not valid" }
        check(current.paymentInfo is OverCreditLimit) { "payment info is not valid" }

        // Only an empty name is flagged. A name of only spaces passes.
        mutableState.value = current.copy(
            paymentInfo = current.paymentInfo.copy(
                creditLimitIncrease = current.paymentInfo.creditLimitIncrease.copy(
                    name = name,
                    nameError = name.isEmpty()
                )
            )
        )
    }

    fun setCreditLimitAcknowledged(acknowledged: Boolean) {
        // These unchecked casts throw ClassCastException, not the IllegalStateException the check
        // calls elsewhere throw, when the state is not Industrial with OverCreditLimit.
        val current = state.value as SchedulePickup.Industrial
        val paymentInfo = current.paymentInfo as OverCreditLimit

        mutableState.value = current.copy(
            paymentInfo = paymentInfo.copy(
                payRemainingBalanceSelected = acknowledged
            )
        )
    }

    fun updatePaymentAmount(paymentAmount: String) {
        val current = state.value
        check(current is SchedulePickup.Industrial) { "state is not valid" }
        // Only CreditRisk and OverCreditLimit accept a payment amount. Any other payment info
        // throws.
        when (val paymentInfo = current.paymentInfo) {
            is CreditRisk -> {
                // Both AmountDue variants carry an amount. That amount is the lowest payment
                // accepted.
                val minimumAmount = when (val amountDue = paymentInfo.payRemainingBalance.amountDue) {
                    is AmountDue.BalanceDetailWithAmount -> amountDue.amount
                    is AmountDue.BalanceDetailText -> amountDue.amount
                }
                val amount = paymentAmount.toBigDecimalOrNull() ?: BigDecimal.ZERO
                // Input that does not parse counts as zero. It must pass isValidAmount and be at
                // least the amount due, so with a minimum of 50, "49.99" and "abc" set minimum =
                // true and "50" sets it false.
                val isMinimum = amount.isValidAmount() && amount >= minimumAmount
                // The local name shadows the parameter only after this line, so error below
                // receives the raw input text, not this copy.
                val paymentAmount = paymentInfo.payRemainingBalance.paymentAmount.copy(
                    error = paymentAmount,
                    minimum = !isMinimum
                )

                mutableState.value = current.copy(
                    paymentInfo = paymentInfo.copy(
                        payRemainingBalance = paymentInfo.payRemainingBalance.copy(
                            paymentAmount = paymentAmount
                        )
                    )
                )
            }

            is OverCreditLimit -> {
                val minimumAmount = when (val amountDue = paymentInfo.payRemainingBalance.amountDue) {
                    is AmountDue.BalanceDetailWithAmount -> amountDue.amount
                    is AmountDue.BalanceDetailText -> amountDue.amount
                }

                // Unlike the CreditRisk branch, there is no isValidAmount check here. Empty or
                // unparsable text is simply invalid, so with a minimum of 50, "" and "x" set
                // minimum = true and "50.00" sets it false.
                val isValidAmount =
                    paymentAmount.isNotEmpty() && (paymentAmount.toBigDecimalOrNull()?.let { it >= minimumAmount } ?: false)
                val paymentAmountState =
                    paymentInfo.payRemainingBalance.paymentAmount.copy(error = paymentAmount, minimum = !isValidAmount)

                mutableState.value = current.copy(
                    paymentInfo = paymentInfo.copy(
                        payRemainingBalance = paymentInfo.payRemainingBalance.copy(
                            paymentAmount = paymentAmountState
                        )
                    )
                )
            }

            else -> error("payment info is not valid")
        }
    }

    fun selectPaymentMethod(paymentMethod: PaymentMethod) {
        when (val current = state.value) {
            is SchedulePickup.Commercial -> {
                // The check smart-casts to NotEmptyState so copy can set the chosen method. A
                // state with no payment methods throws.
                check(current.paymentMethodItems is PaymentMethodState.NotEmptyState) { "payment method items is not valid" }

                mutableState.value = current.copy(
                    paymentMethodItems = current.paymentMethodItems.copy(
                        paymentMethod = paymentMethod,
                        paymentMethodName = paymentMethod.nickName
                    )
                )
            }

            is SchedulePickup.Industrial -> {
                // For Industrial, the payment method lives inside payRemainingBalance. Only
                // OverCreditLimit and CreditRisk have one.
                when (current.paymentInfo) {
                    is OverCreditLimit -> {
                        check(current.paymentInfo.payRemainingBalance.paymentMethodItems is PaymentMethodState.NotEmptyState) {
                            "payment method items is not valid"
                        }

                        mutableState.value = current.copy(
                            paymentInfo = current.paymentInfo.copy(
                                payRemainingBalance = current.paymentInfo.payRemainingBalance.copy(
                                    paymentMethodItems = current.paymentInfo.payRemainingBalance.paymentMethodItems.copy(
                                        paymentMethod = paymentMethod,
                                        paymentMethodName = paymentMethod.nickName
                                    )
                                )
                            )
                        )
                    }

                    is CreditRisk -> {
                        check(current.paymentInfo.payRemainingBalance.paymentMethodItems is PaymentMethodState.NotEmptyState) {
                            "payment method items is not valid"
                        }

                        mutableState.value = current.copy(
                            paymentInfo = current.paymentInfo.copy(
                                payRemainingBalance = current.paymentInfo.payRemainingBalance.copy(
                                    paymentMethodItems = current.paymentInfo.payRemainingBalance.paymentMethodItems.copy(
                                        paymentMethod = paymentMethod,
                                        paymentMethodName = paymentMethod.nickName
                                    )
                                )
                            )
                        )
                    }

                    else -> error("payment info is not valid")
                }
            }

            else -> error("state is not valid")
        }

    }

    /**
     * Payment type exists only on Commercial state.
     */
    fun selectPaymentType(paymentType: SchedulePickup.Commercial.PaymentType) {
        val current = state.value
        check(current is SchedulePickup.Commercial) { "state is not valid" }

        mutableState.value = current.copy(
            paymentType = paymentType
        )
    }

    fun updatePhone(phone: String) {
        when (val current = state.value) {
            is SchedulePickup.Commercial -> {
                mutableState.value = current.copy(
                    contactInfo = current.contactInfo?.copy(
                        phone = phone,
                        phoneError = phone.isNotValid()
                    )
                )
            }

            is SchedulePickup.Industrial -> {
                mutableState.value = current.copy(
                    contactInfo = current.contactInfo.copy(
                        phone = phone,
                        phoneError = phone.isNotValid()
                    )
                )
            }

            is SchedulePickup.Residential -> {
                mutableState.value = current.copy(
                    contactInfo = current.contactInfo?.copy(
                        phone = phone,
                        phoneError = phone.isNotValid()
                    )
                )
            }

            else -> error("state is not valid")
        }
    }

    /**
     * Picking a date clears selectedDateError. Residential state has no dates here, so it throws.
     */
    fun updateDate(date: LocalDate) {
        when (val current = state.value) {
            is SchedulePickup.Commercial -> {
                val dates = current.dates.copy(
                    selectedDate = date,
                    selectedDateError = false
                )
                mutableState.value = current.copy(dates = dates)
            }

            is SchedulePickup.Industrial -> {
                val dates = current.dates.copy(
                    selectedDate = date,
                    selectedDateError = false
                )
                mutableState.value = current.copy(dates = dates)
            }

            else -> error("state is not valid")
        }

    }

    /**
     * As with email and phone, a null contactInfo on Commercial or Residential leaves the flag
     * unchanged.
     */
    fun setNotificationsEnabled(enabled: Boolean) {
        when (val current = state.value) {
            is SchedulePickup.Commercial -> {
                mutableState.value = current.copy(
                    contactInfo = current.contactInfo?.copy(
                        notificationsEnabled = enabled
                    )
                )
            }

            is SchedulePickup.Industrial -> {
                mutableState.value = current.copy(
                    contactInfo = current.contactInfo.copy(
                        notificationsEnabled = enabled
                    )
                )
            }

            is SchedulePickup.Residential -> {
                mutableState.value = current.copy(
                    contactInfo = current.contactInfo?.copy(
                        notificationsEnabled = enabled
                    )
                )
            }

            else -> error("state is not valid")
        }
    }

}
