package com.galtetia.myresource.container.schedulepickup.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galtetia.myresource.common.data.Dispatchers
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.Analytics
import com.galtetia.myresource.common.domain.BillPayService
import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ContainersStore
import com.galtetia.myresource.common.domain.CreditLimitStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.ServiceRequestStore
import com.galtetia.myresource.common.domain.isNotValid
import com.galtetia.myresource.common.domain.nullIfEmpty
import com.galtetia.myresource.common.ui.display
import com.galtetia.myresource.container.schedulepickup.ui.state.PickupConfirmation
import com.galtetia.myresource.container.schedulepickup.ui.state.PickupState
import com.galtetia.myresource.container.schedulepickup.ui.state.SchedulePickup
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import pickupdata.SchedulePickupFetcher
import app.payment.AmountDue
import pickupform.PaymentInformationAdditionalData
import pickupform.PaymentInformationCardPayment
import pickupform.PaymentInformationLoading
import pickupform.PaymentInformationPrepaid
import pickupform.PaymentInformationUnavailable
import app.payment.PaymentMethodState
import pickupform.PrepaidCharge

/**
 * Writes go to mutableState and reads come from state, so the two are expected to be the same
 * flow. Otherwise each validation and later step reads a value that never reflects what was
 * written.
 */
class SchedulePickupViewModel(
    private val containerRepository: SchedulePickupFetcher,
    private val analytics: Analytics,
    private val accountStore: AccountStore,
    private val containersStore: ContainersStore,
    private val creditLimitStore: CreditLimitStore,
    private val serviceRequestStore: ServiceRequestStore,
    private val billPayService: BillPayService,
    private val dispatchers: Dispatchers,
    private val mutableState: MutableStateFlow<PickupState>,
    val state: StateFlow<PickupState>
) : ViewModel() {

    /**
     * Reads state.value once, so edits made while the Job runs are not seen. Validation runs first
     * and publishes error flags. Only a fully valid form goes on to payment and submission. The
     * returned Job is the one launched in viewModelScope.
     */
    fun schedulePickup(): Job = when (val currentState = state.value) {
        is SchedulePickup.Commercial -> viewModelScope.launch {
            // Every field is checked so that all errors are shown at once
            var newState = currentState
            var valid = true
            if (currentState.dates.selectedDate == null) {
                newState = newState.copy(dates = newState.dates.copy(selectedDateError = true))
                valid = false
            }
            val contactInfo = currentState.contactInfo
            if (contactInfo != null) {
                if (contactInfo.isEmail && contactInfo.email.isNotValid()) {
                    newState = newState.copy(contactInfo = newState.contactInfo?.copy(emailError = true))
                    valid = false
                }
                if (!contactInfo.isEmail && contactInfo.phone.isNotValid()) {
                    newState = newState.copy(contactInfo = newState.contactInfo?.copy(phoneError = true))
                    valid = false
                }
            }
            val purchaseOrder = currentState.purchaseOrder
            // A number that is required must be non-empty. Whitespace alone counts as filled in.
            if (purchaseOrder.required && purchaseOrder.number.isEmpty()) {
                newState = newState.copy(purchaseOrder = newState.purchaseOrder.copy(error = true))
                valid = false
            }
            // Paying now needs a payment method
            if (currentState.paymentMethodItems is PaymentMethodState.EmptyState &&
                currentState.paymentType == SchedulePickup.Commercial.PaymentType.PAY_NOW
            ) {
                valid = false
            }
            // The flagged state is published even when valid, because the next assignment
            // overwrites it straight away.
            mutableState.value = newState
            if (!valid) return@launch

            // Set before the payment starts. Every later step replaces it with the outcome. The
            // error flags it drops are all false once validation has passed.
            mutableState.value = currentState.copy(state = SchedulePickup.Commercial.CommercialState.CommercialPaymentSucceeded)

            // The first character of the rate is not part of the number
            val amount = currentState.pickupRate.rate.nullIfEmpty()?.drop(1)?.let {
                // Text that BigDecimal cannot parse also becomes zero. A zero amount skips payment
                // entirely and takes the single-submission path below.
                runCatching { BigDecimal(it) }.getOrNull() ?: BigDecimal.ZERO
            } ?: BigDecimal.ZERO

            // A charge is taken only when the amount is positive and the user chose PAY_NOW. Any
            // other combination submits once without charging.
            if (amount > BigDecimal.ZERO && currentState.paymentType == SchedulePickup.Commercial.PaymentType.PAY_NOW) {
                // Validation already turns EmptyState with PAY_NOW into an invalid form, so this
                // branch exists to keep the when exhaustive.
                val paymentMethod = when (val methodState = currentState.paymentMethodItems) {
                    PaymentMethodState.EmptyState -> {
                        mutableState.value = currentState.copy(state = SchedulePickup.Commercial.CommercialState.CommercialPaymentCancelled)
                        return@launch
                    }
                    is PaymentMethodState.NotEmptyState -> methodState.paymentMethod
                }

                val payResult = async(dispatchers.io) { billPayService.pay(amount, paymentMethod) }.await()
                val paymentId = when (payResult) {
                    is Result.Error -> {
                        val date = currentState.dates.selectedDate
                        val properties = mutableMapOf(
                            "&&events" to "event8",
                            "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                            "containerCategory" to Container.Category.COMMERCIAL.category,
                            "paymentOption" to modelState.payNowOption,
                            "numberOfDaysScheduledOut" to (date?.let { LocalDate.now().until(it, ChronoUnit.DAYS).toString() } ?: "0"),
                            "reasonCode" to "Failed to submit a payment"
                        )
                        // Amount is always positive inside this branch, so chargesInvoiced is
                        // always present on this event.
                        if (amount > BigDecimal.ZERO) {
                            // HALF_UP at two places: 12.345 becomes "12.35" and 7 becomes "7.00".
                            // toPlainString keeps the value out of exponent notation.
                            properties["chargesInvoiced"] = amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
                        }
                        analytics.trackAction(modelState.submitFailureAction, properties)
                        mutableState.value = currentState.copy(state = SchedulePickup.Commercial.CommercialState.CommercialPaymentFailed)
                        return@launch
                    }
                    is Result.Success -> payResult.data.paymentId
                }

                // The payment went through, so the request is tried up to three times before the payment is cancelled
                var submitted = false
                // The three attempts run back to back with identical arguments and no delay. The
                // payment is cancelled only after all three fail.
                for (attempt in 0 until 3) {
                    if (submitPickupRequest(
                            currentState.siteAddress, currentState.comments, currentState.contactInfo,
                            currentState.containerId, currentState.containerName,
                            currentState.purchaseOrder.number, currentState.dates.selectedDate
                        )
                    ) {
                        submitted = true
                        break
                    }
                }

                if (submitted) {
                    val categoryName = currentState.category?.categoryName ?: "Blank"
                    // A missing contactInfo is reported as "Phone" here, while the residential
                    // flow reports "Empty".
                    val contactMethod = when (currentState.contactInfo?.isEmail) {
                        true -> "Email"
                        false, null -> "Phone"
                    }
                    val date = currentState.dates.selectedDate
                    val properties = mutableMapOf(
                        "&&events" to "event7",
                        "customerType" to categoryName,
                        "containerId" to currentState.containerId,
                        "containerCategory" to Container.Category.COMMERCIAL.category,
                        "containerType" to currentState.container.type,
                        "contactMethod" to contactMethod,
                        "numberOfLifts" to "1",
                        "orderNote" to currentState.comments.ifEmpty { "Blank" },
                        "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                        "paymentOption" to modelState.payNowOption,
                        "requestType" to "schedule-a-pickup",
                        "numberOfDaysScheduledOut" to (date?.let { LocalDate.now().until(it, ChronoUnit.DAYS).toString() } ?: "0")
                    )
                    if (amount > BigDecimal.ZERO) {
                        properties["chargesInvoiced"] = amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
                    }
                    analytics.trackAction(modelState.submitSuccessAction, properties)

                    val phone = containerRepository.fetchPhoneNumber(currentState.siteAddress)
                    // Validation rejects a null selectedDate before this point, so the assertion
                    // here holds.
                    mutableState.value = PickupConfirmation.Commercial(
                        currentState.accountName,
                        currentState.siteAddress.display(),
                        currentState.containerId,
                        currentState.containerName,
                        currentState.dates.selectedDate!!.format(pickupDateFormatter),
                        currentState.contactInfo?.let { if (it.isEmail) "Email" else "Phone" } ?: "",
                        currentState.purchaseOrder.number,
                        currentState.comments,
                        phone
                    )
                    return@launch
                }

                // Cancelling the payment is the compensation for a charge whose request never went
                // through. On success the user sees a refund. On failure the state keeps the
                // paymentId and a contact phone so the charge can be followed up.
                val cancelResult = async(dispatchers.io) { billPayService.cancelPayment(paymentId) }.await()
                when (cancelResult) {
                    is Result.Error -> {
                        // The phone is fetched only in this branch because the error state is the
                        // only one that carries it.
                        val phone = containerRepository.fetchPhoneNumber(currentState.siteAddress)
                        mutableState.value = currentState.copy(
                            state = SchedulePickup.Commercial.CommercialState.CommercialPaymentSuccessSubmissionError(paymentId, phone)
                        )
                    }
                    is Result.Success -> {
                        mutableState.value = currentState.copy(state = SchedulePickup.Commercial.CommercialState.CommercialPaymentRefunded)
                    }
                }

                // Failure analytics are sent after the state update, whether or not the refund
                // succeeded.
                val date = currentState.dates.selectedDate
                val properties = mutableMapOf(
                    "&&events" to "event8",
                    "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                    "containerCategory" to Container.Category.COMMERCIAL.category,
                    "paymentOption" to modelState.payNowOption,
                    "numberOfDaysScheduledOut" to (date?.let { LocalDate.now().until(it, ChronoUnit.DAYS).toString() } ?: "0"),
                    "reasonCode" to "Failed to submit the service request"
                )
                if (amount > BigDecimal.ZERO) {
                    properties["chargesInvoiced"] = amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
                }
                analytics.trackAction(modelState.submitFailureAction, properties)
            } else {
                // No money has moved on this path, so the request is tried once and a failure
                // needs no refund.
                val submitted = submitPickupRequest(
                    currentState.siteAddress, currentState.comments, currentState.contactInfo,
                    currentState.containerId, currentState.containerName,
                    currentState.purchaseOrder.number, currentState.dates.selectedDate
                )
                if (!submitted) {
                    val date = currentState.dates.selectedDate
                    val properties = mutableMapOf(
                        "&&events" to "event8",
                        "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                        "containerCategory" to Container.Category.COMMERCIAL.category,
                        "paymentOption" to modelState.payLaterOption,
                        "numberOfDaysScheduledOut" to (date?.let { LocalDate.now().until(it, ChronoUnit.DAYS).toString() } ?: "0"),
                        "reasonCode" to "Failed to submit the service request"
                    )
                    // Amount can be zero here, in which case chargesInvoiced is left out of the
                    // event.
                    if (amount > BigDecimal.ZERO) {
                        properties["chargesInvoiced"] = amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
                    }
                    analytics.trackAction(modelState.submitFailureAction, properties)
                    // This path shows the cancelled state even though nothing was charged.
                    mutableState.value = currentState.copy(state = SchedulePickup.Commercial.CommercialState.CommercialPaymentCancelled)
                    return@launch
                }

                val categoryName = currentState.category?.categoryName ?: "Blank"
                val contactMethod = when (currentState.contactInfo?.isEmail) {
                    true -> "Email"
                    false, null -> "Phone"
                }
                val date = currentState.dates.selectedDate
                val properties = mutableMapOf(
                    "&&events" to "event7",
                    "customerType" to categoryName,
                    "containerId" to currentState.containerId,
                    "containerCategory" to Container.Category.COMMERCIAL.category,
                    "containerType" to currentState.container.type,
                    "contactMethod" to contactMethod,
                    "numberOfLifts" to "1",
                    "orderNote" to currentState.comments.ifEmpty { "Blank" },
                    "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                    "paymentOption" to modelState.payLaterOption,
                    "requestType" to "schedule-a-pickup",
                    "numberOfDaysScheduledOut" to (date?.let { LocalDate.now().until(it, ChronoUnit.DAYS).toString() } ?: "0")
                )
                if (amount > BigDecimal.ZERO) {
                    properties["chargesInvoiced"] = amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
                }
                analytics.trackAction(modelState.submitSuccessAction, properties)

                val phone = containerRepository.fetchPhoneNumber(currentState.siteAddress)
                mutableState.value = PickupConfirmation.Commercial(
                    currentState.accountName,
                    currentState.siteAddress.display(),
                    currentState.containerId,
                    currentState.containerName,
                    currentState.dates.selectedDate!!.format(pickupDateFormatter),
                    currentState.contactInfo?.let { if (it.isEmail) "Email" else "Phone" } ?: "",
                    currentState.purchaseOrder.number,
                    currentState.comments,
                    phone
                )
            }
        }
        is SchedulePickup.Industrial -> viewModelScope.launch {
            // Every field is checked so that all errors are shown at once
            var newState = currentState
            var valid = true
            // Which fields are checked depends on the payment variant. Loading and Unavailable
            // check nothing and stay valid, and the second when then ends them as Cancelled.
            when (val paymentInfo = currentState.paymentInfo) {
                PaymentInformationLoading, PaymentInformationUnavailable -> Unit
                is PaymentInformationCardPayment -> {
                    val contactInfo = currentState.contactInfo
                    if (contactInfo.isEmail && contactInfo.email.isNotValid()) {
                        newState = newState.copy(contactInfo = newState.contactInfo.copy(emailError = true))
                        valid = false
                    }
                    if (!contactInfo.isEmail && contactInfo.phone.isNotValid()) {
                        newState = newState.copy(contactInfo = newState.contactInfo.copy(phoneError = true))
                        valid = false
                    }
                    if (currentState.dates.selectedDate == null) {
                        newState = newState.copy(dates = newState.dates.copy(selectedDateError = true))
                        valid = false
                    }
                    val purchaseOrder = currentState.purchaseOrder
                    if (purchaseOrder.required && purchaseOrder.number.isEmpty()) {
                        newState = newState.copy(purchaseOrder = newState.purchaseOrder.copy(error = true))
                        valid = false
                    }
                    val details = paymentInfo.paymentDetails
                    if (details.paymentMethod is PaymentMethodState.EmptyState) {
                        valid = false
                    } else {
                        // A fixed amount acts as the floor, so entering more than it passes
                        // validation.
                        val minimumAmount = when (val amountDue = details.amountDue) {
                            is AmountDue.Minimum -> amountDue.minimumAmount
                            is AmountDue.Fixed -> amountDue.amount
                        }
                        // Empty input counts as an error. Otherwise the text must be a plain
                        // number, since BigDecimal throws NumberFormatException on text like
                        // "1.2.3" and that ends the coroutine. With a minimum of 50, "49.99" is an
                        // error and "50" is not.
                        val amountError = details.amountInput.value.isEmpty() ||
                            BigDecimal(details.amountInput.value) < minimumAmount
                        // The error flag is written even when false, which clears an error left
                        // from an earlier attempt.
                        newState = newState.copy(
                            paymentInfo = paymentInfo.copy(
                                paymentDetails = details.copy(amountInput = details.amountInput.copy(error = amountError))
                            )
                        )
                        if (amountError) {
                            valid = false
                        }
                    }
                }
                is PaymentInformationAdditionalData -> {
                    val contactInfo = currentState.contactInfo
                    if (contactInfo.isEmail && contactInfo.email.isNotValid()) {
                        newState = newState.copy(contactInfo = newState.contactInfo.copy(emailError = true))
                        valid = false
                    }
                    if (!contactInfo.isEmail && contactInfo.phone.isNotValid()) {
                        newState = newState.copy(contactInfo = newState.contactInfo.copy(phoneError = true))
                        valid = false
                    }
                    // payNow is nullable, and null is treated the same as false, which leads to
                    // the credit-increase checks.
                    if (paymentInfo.payNow == true) {
                        if (currentState.dates.selectedDate == null) {
                            newState = newState.copy(dates = newState.dates.copy(selectedDateError = true))
                            valid = false
                        }
                        val purchaseOrder = currentState.purchaseOrder
                        if (purchaseOrder.required && purchaseOrder.number.isEmpty()) {
                            newState = newState.copy(purchaseOrder = newState.purchaseOrder.copy(error = true))
                            valid = false
                        }
                        val details = paymentInfo.paymentDetails
                        if (details.paymentMethod is PaymentMethodState.EmptyState) {
                            valid = false
                        } else {
                            val minimumAmount = when (val amountDue = details.amountDue) {
                                is AmountDue.Minimum -> amountDue.minimumAmount
                                is AmountDue.Fixed -> amountDue.amount
                            }
                            val amountError = details.amountInput.value.isEmpty() ||
                                BigDecimal(details.amountInput.value) < minimumAmount
                            newState = newState.copy(
                                paymentInfo = paymentInfo.copy(
                                    paymentDetails = details.copy(amountInput = details.amountInput.copy(error = amountError))
                                )
                            )
                            if (amountError) {
                                valid = false
                            }
                        }
                    } else {
                        // Address and city are required only when no payment is made now, because
                        // they belong to the credit-increase request.
                        val addressError = paymentInfo.contactInfo.address.isEmpty()
                        val cityError = paymentInfo.contactInfo.city.isEmpty()
                        newState = newState.copy(
                            paymentInfo = paymentInfo.copy(
                                contactInfo = paymentInfo.contactInfo.copy(addressError = addressError, cityError = cityError)
                            )
                        )
                        if (addressError || cityError) {
                            valid = false
                        }
                    }
                }
                is PaymentInformationPrepaid -> {
                    val contactInfo = currentState.contactInfo
                    if (contactInfo.isEmail && contactInfo.email.isNotValid()) {
                        newState = newState.copy(contactInfo = newState.contactInfo.copy(emailError = true))
                        valid = false
                    }
                    if (!contactInfo.isEmail && contactInfo.phone.isNotValid()) {
                        newState = newState.copy(contactInfo = newState.contactInfo.copy(phoneError = true))
                        valid = false
                    }
                    if (currentState.dates.selectedDate == null) {
                        newState = newState.copy(dates = newState.dates.copy(selectedDateError = true))
                        valid = false
                    }
                    val purchaseOrder = currentState.purchaseOrder
                    if (purchaseOrder.required && purchaseOrder.number.isEmpty()) {
                        newState = newState.copy(purchaseOrder = newState.purchaseOrder.copy(error = true))
                        valid = false
                    }
                }
                else -> Unit
            }
            mutableState.value = newState
            if (!valid) return@launch

            mutableState.value = currentState.copy(state = SchedulePickup.Industrial.IndustrialState.Submitting)
            when (val paymentInfo = currentState.paymentInfo) {
                is PaymentInformationCardPayment -> {
                    val details = paymentInfo.paymentDetails
                    // Validation has already ensured this text is non-empty and at least the
                    // minimum, so parsing it again gives the amount that was checked.
                    val amount = BigDecimal(details.amountInput.value)
                    val paymentMethod = when (val methodState = details.paymentMethod) {
                        PaymentMethodState.EmptyState -> {
                            mutableState.value = currentState.copy(state = SchedulePickup.Industrial.IndustrialState.Cancelled)
                            return@launch
                        }
                        is PaymentMethodState.NotEmptyState -> methodState.paymentMethod
                    }
                    val payResult = async(dispatchers.io) { billPayService.pay(amount, paymentMethod) }.await()
                    val paymentId = when (payResult) {
                        is Result.Error -> {
                            // Unlike the commercial flow, a failed industrial payment sends no
                            // analytics event.
                            mutableState.value = currentState.copy(state = SchedulePickup.Industrial.IndustrialState.PaymentFailed)
                            return@launch
                        }
                        is Result.Success -> payResult.data.paymentId
                    }

                    // The payment went through, so the request is tried up to three times before the payment is cancelled
                    var submitted = false
                    // Same rule as the commercial flow: three immediate attempts, then the charge
                    // is cancelled.
                    for (attempt in 0 until 3) {
                        if (submitPickupRequest(
                                currentState.address, currentState.comments, currentState.contactInfo,
                                currentState.containerId, currentState.containerName,
                                currentState.purchaseOrder.number, currentState.dates.selectedDate
                            )
                        ) {
                            submitted = true
                            break
                        }
                    }

                    if (submitted) {
                        val categoryName = currentState.category?.categoryName ?: "Blank"
                        val contactMethod = when (currentState.contactInfo.isEmail) {
                            true -> "Email"
                            false -> "Phone"
                        }
                        val date = currentState.dates.selectedDate
                        // Reports the total from amountDue, not the amount the user typed in.
                        val charges = when (val amountDue = paymentInfo.paymentDetails.amountDue) {
                            is AmountDue.Minimum -> formatCharges(amountDue.totalAmount)
                            is AmountDue.Fixed -> formatCharges(amountDue.totalAmount)
                        }
                        analytics.trackAction(
                            modelState.submitSuccessAction,
                            mapOf(
                                "&&events" to "event7",
                                "customerType" to categoryName,
                                "containerId" to currentState.containerId,
                                "containerCategory" to Container.Category.INDUSTRIAL.category,
                                "containerType" to currentState.container.type,
                                "contactMethod" to contactMethod,
                                "numberOfLifts" to "1",
                                "orderNote" to currentState.comments.ifEmpty { "Blank" },
                                "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                                "shouldReturnContainer" to if (currentState.shouldReturnContainer == true) "Yes" else "No",
                                "chargesInvoiced" to charges,
                                "requestType" to "schedule-a-pickup"
                            )
                        )
                        showIndustrialConfirmation(currentState)
                    } else {
                        val date = currentState.dates.selectedDate
                        val charges = when (val amountDue = paymentInfo.paymentDetails.amountDue) {
                            is AmountDue.Minimum -> formatCharges(amountDue.totalAmount)
                            is AmountDue.Fixed -> formatCharges(amountDue.totalAmount)
                        }
                        // The failure event is sent before the cancellation, so it is recorded
                        // even if cancelling the payment fails.
                        analytics.trackAction(
                            modelState.submitFailureAction,
                            mapOf(
                                "&&events" to "event8",
                                "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                                "shouldReturnContainer" to if (currentState.shouldReturnContainer == true) "Yes" else "No",
                                "chargesInvoiced" to charges
                            )
                        )
                        // A failed cancellation keeps the paymentId in SubmissionError so the
                        // charge can be followed up.
                        val cancelResult = async(dispatchers.io) { billPayService.cancelPayment(paymentId) }.await()
                        when (cancelResult) {
                            is Result.Error -> {
                                mutableState.value = currentState.copy(
                                    state = SchedulePickup.Industrial.IndustrialState.SubmissionError(paymentId)
                                )
                            }
                            is Result.Success -> {
                                mutableState.value = currentState.copy(state = SchedulePickup.Industrial.IndustrialState.PaymentRefunded)
                            }
                        }
                    }
                }
                is PaymentInformationAdditionalData -> {
                    if (paymentInfo.payNow == true) {
                        val details = paymentInfo.paymentDetails
                        val amount = BigDecimal(details.amountInput.value)
                        val paymentMethod = when (val methodState = details.paymentMethod) {
                            PaymentMethodState.EmptyState -> {
                                mutableState.value = currentState.copy(state = SchedulePickup.Industrial.IndustrialState.Cancelled)
                                return@launch
                            }
                            is PaymentMethodState.NotEmptyState -> methodState.paymentMethod
                        }
                        val payResult = async(dispatchers.io) { billPayService.pay(amount, paymentMethod) }.await()
                        val paymentId = when (payResult) {
                            is Result.Error -> {
                                mutableState.value = currentState.copy(state = SchedulePickup.Industrial.IndustrialState.PaymentFailed)
                                return@launch
                            }
                            is Result.Success -> payResult.data.paymentId
                        }

                        // The payment went through, so the request is tried up to three times before the payment is cancelled
                        var submitted = false
                        for (attempt in 0 until 3) {
                            if (submitPickupRequest(
                                    currentState.address, currentState.comments, currentState.contactInfo,
                                    currentState.containerId, currentState.containerName,
                                    currentState.purchaseOrder.number, currentState.dates.selectedDate
                                )
                            ) {
                                submitted = true
                                break
                            }
                        }

                        if (submitted) {
                            val categoryName = currentState.category?.categoryName ?: "Blank"
                            val contactMethod = when (currentState.contactInfo.isEmail) {
                                true -> "Email"
                                false -> "Phone"
                            }
                            val date = currentState.dates.selectedDate
                            val charges = when (val amountDue = paymentInfo.paymentDetails.amountDue) {
                                is AmountDue.Minimum -> formatCharges(amountDue.totalAmount)
                                is AmountDue.Fixed -> formatCharges(amountDue.totalAmount)
                            }
                            analytics.trackAction(
                                modelState.submitSuccessAction,
                                mapOf(
                                    "&&events" to "event7",
                                    "customerType" to categoryName,
                                    "containerId" to currentState.containerId,
                                    "containerCategory" to Container.Category.INDUSTRIAL.category,
                                    "containerType" to currentState.container.type,
                                    "contactMethod" to contactMethod,
                                    "numberOfLifts" to "1",
                                    "orderNote" to currentState.comments.ifEmpty { "Blank" },
                                    "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                                    "shouldReturnContainer" to if (currentState.shouldReturnContainer == true) "Yes" else "No",
                                    "chargesInvoiced" to charges,
                                    "requestType" to "schedule-a-pickup"
                                )
                            )
                            showIndustrialConfirmation(currentState)
                        } else {
                            val date = currentState.dates.selectedDate
                            val charges = when (val amountDue = paymentInfo.paymentDetails.amountDue) {
                                is AmountDue.Minimum -> formatCharges(amountDue.totalAmount)
                                is AmountDue.Fixed -> formatCharges(amountDue.totalAmount)
                            }
                            analytics.trackAction(
                                modelState.submitFailureAction,
                                mapOf(
                                    "&&events" to "event8",
                                    "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                                    "shouldReturnContainer" to if (currentState.shouldReturnContainer == true) "Yes" else "No",
                                    "chargesInvoiced" to charges
                                )
                            )
                            val cancelResult = async(dispatchers.io) { billPayService.cancelPayment(paymentId) }.await()
                            when (cancelResult) {
                                is Result.Error -> {
                                    mutableState.value = currentState.copy(
                                        state = SchedulePickup.Industrial.IndustrialState.SubmissionError(paymentId)
                                    )
                                }
                                is Result.Success -> {
                                    mutableState.value = currentState.copy(state = SchedulePickup.Industrial.IndustrialState.PaymentRefunded)
                                }
                            }
                        }
                    } else {
                        // Without paying now, a credit increase is requested instead
                        val requested = submitPickupRequest(
                            currentState.address, currentState.comments, currentState.contactInfo,
                            currentState.containerId, currentState.containerName,
                            currentState.purchaseOrder.number, currentState.dates.selectedDate,
                            ServiceRequestStore.Type.CREDIT_INCREASE
                        )
                        if (requested) {
                            analytics.trackAction(modelState.creditIncreaseSuccessAction, mapOf("&&events" to "event13"))
                            showCreditIncreaseConfirmation(currentState)
                        } else {
                            analytics.trackAction(modelState.creditIncreaseFailureAction, mapOf("&&events" to "event14"))
                            mutableState.value = currentState.copy(state = SchedulePickup.Industrial.IndustrialState.CreditIncreaseFailed)
                        }
                    }
                }
                is PaymentInformationPrepaid -> {
                    val submitted = submitPickupRequest(
                        currentState.address, currentState.comments, currentState.contactInfo,
                        currentState.containerId, currentState.containerName,
                        currentState.purchaseOrder.number, currentState.dates.selectedDate
                    )
                    if (submitted) {
                        val categoryName = currentState.category?.categoryName ?: "Blank"
                        val contactMethod = when (currentState.contactInfo.isEmail) {
                            true -> "Email"
                            false -> "Phone"
                        }
                        val date = currentState.dates.selectedDate
                        analytics.trackAction(
                            modelState.submitSuccessAction,
                            mapOf(
                                "&&events" to "event7",
                                "customerType" to categoryName,
                                "containerId" to currentState.containerId,
                                "containerCategory" to Container.Category.INDUSTRIAL.category,
                                "containerType" to currentState.container.type,
                                "contactMethod" to contactMethod,
                                "numberOfLifts" to "1",
                                "orderNote" to currentState.comments.ifEmpty { "Blank" },
                                "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                                "shouldReturnContainer" to if (currentState.shouldReturnContainer == true) "Yes" else "No",
                                "chargesInvoiced" to formatCharges(paymentInfo.charge.amount),
                                "requestType" to "schedule-a-pickup"
                            )
                        )
                        showIndustrialConfirmation(currentState)
                    } else {
                        val date = currentState.dates.selectedDate
                        val properties = mutableMapOf(
                            "&&events" to "event8",
                            "requestedDate" to date?.format(analyticsDateFormatter).orEmpty(),
                            "shouldReturnContainer" to if (currentState.shouldReturnContainer == true) "Yes" else "No"
                        )
                        // On failure, charges are reported only for an invoiced prepaid charge. On
                        // success they are always reported.
                        if (paymentInfo.charge is PrepaidCharge.Invoiced) {
                            properties["chargesInvoiced"] = formatCharges(paymentInfo.charge.amount)
                        }
                        analytics.trackAction(modelState.submitFailureAction, properties)
                        mutableState.value = currentState.copy(state = SchedulePickup.Industrial.IndustrialState.Cancelled)
                    }
                }
                else -> {
                    // Loading, Unavailable and any other variant pass validation untouched and end
                    // here without submitting.
                    mutableState.value = currentState.copy(state = SchedulePickup.Industrial.IndustrialState.Cancelled)
                }
            }
        }
        is SchedulePickup.Residential -> viewModelScope.launch {
            // Residential has no date or payment, so only contact info and the purchase order are
            // checked.
            var newState = currentState
            var valid = true
            val contactInfo = currentState.contactInfo
            if (contactInfo != null) {
                if (contactInfo.isEmail && contactInfo.email.isNotValid()) {
                    newState = newState.copy(contactInfo = newState.contactInfo?.copy(emailError = true))
                    valid = false
                }
                if (!contactInfo.isEmail && contactInfo.phone.isNotValid()) {
                    newState = newState.copy(contactInfo = newState.contactInfo?.copy(phoneError = true))
                    valid = false
                }
            }
            val purchaseOrder = currentState.purchaseOrder
            if (purchaseOrder.required && purchaseOrder.number.isEmpty()) {
                newState = newState.copy(purchaseOrder = newState.purchaseOrder.copy(error = true))
                valid = false
            }
            mutableState.value = newState
            if (!valid) return@launch

            mutableState.value = currentState.copy(state = SchedulePickup.Residential.State.InProgress)
            // The call passes no date, since this flow never collects one.
            val success = submitPickupRequest(
                currentState.address, currentState.comments, currentState.contactInfo,
                currentState.containerId, currentState.containerName, currentState.purchaseOrder.number
            )
            if (!success) {
                analytics.trackAction(modelState.submitFailureAction, mapOf("&&events" to "event8"))
                mutableState.value = currentState.copy(state = SchedulePickup.Residential.State.Error)
                return@launch
            }

            val categoryName = currentState.category?.categoryName ?: "Blank"
            // Unlike the commercial flow, a missing contactInfo is reported as "Empty".
            val contactMethod = when (currentState.contactInfo?.isEmail) {
                true -> "Email"
                false -> "Phone"
                // Reached when contactInfo is null, which skips the contact checks during
                // validation.
                null -> "Empty"
            }
            analytics.trackAction(
                modelState.submitSuccessAction,
                mapOf(
                    "&&events" to "event7",
                    "customerType" to categoryName,
                    "containerId" to currentState.containerId,
                    "containerCategory" to Container.Category.RESIDENTIAL.category,
                    "containerType" to currentState.container.type,
                    "contactMethod" to contactMethod,
                    "numberOfLifts" to "1",
                    "orderNote" to currentState.comments.ifEmpty { "Blank" },
                    "requestType" to "schedule-a-pickup"
                )
            )

            // Fetched after the success event, so a failure here leaves the event sent but no
            // confirmation shown.
            val phone = containerRepository.fetchPhoneNumber(currentState.address)
            mutableState.value = PickupConfirmation.Residential(
                currentState.accountName,
                currentState.address.display(),
                currentState.containerId,
                currentState.containerName,
                currentState.contactInfo?.let { if (it.isEmail) "Email" else "Phone" } ?: "",
                currentState.purchaseOrder.number,
                currentState.comments,
                phone
            )
        }
        else -> error("state is not valid")
    }

    fun trackButtonClick(label: String, buttonTextValue: String?) {
        analytics.trackButtonClick(label, buttonTextValue)
    }

    /**
     * Valid only while the form is Industrial with additional-data payment info. Any other state
     * throws IllegalStateException.
     */
    fun updateCity(city: String) {
        val state = state.value
        if (state !is SchedulePickup.Industrial) {
            error("state is not valid")
        }

        val paymentInfo = (state.paymentInfo)
        if (paymentInfo !is PaymentInformationAdditionalData) {
            error("payment info is not valid")
        }
        // cityError is recomputed on every change, so it clears as soon as the city is non-empty.
        val updatedState = state.copy(paymentInfo = paymentInfo.copy(
            contactInfo = paymentInfo.contactInfo.copy(
                city = city,
                cityError = city.isEmpty()
            )
        ))
        mutableState.value = updatedState
    }

    /**
     * Only the three pickup form types accept comments. Confirmation or any other state throws
     * IllegalStateException.
     */
    fun updateComments(comments: String) {
        val state = state.value
        when (state) {
            is SchedulePickup.Commercial -> {
                mutableState.value = state.copy(comments = comments)
            }
            is SchedulePickup.Industrial -> {
                mutableState.value = state.copy(comments = comments)
            }
            is SchedulePickup.Residential -> {
                mutableState.value = state.copy(comments = comments)
            }
            else -> {
                error("state is not valid")
            }
        }
    }
}
