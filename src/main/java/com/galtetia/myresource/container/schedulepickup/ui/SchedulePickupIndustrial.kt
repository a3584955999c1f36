// The industrial pickup form: return-container choice, then dates, contact, and what the credit check asks for.
package com.galtetia.myresource.container.schedulepickup.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.payment.CreditCheck
import app.payment.CreditRisk
import app.payment.EmptyDetail
import app.payment.OverCreditLimit
import app.payment.PayRemainingBalance
import app.payment.PaymentMethodState
import app.payment.UnderCreditLimit
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.Email
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.Phone
import com.galtetia.myresource.common.ui.compose.InProgress
import com.galtetia.myresource.common.ui.compose.InsetScrollableColumn
import com.galtetia.myresource.common.ui.compose.LegacyTextField
import com.galtetia.myresource.common.ui.compose.LegacyTextSpinner
import com.galtetia.myresource.common.ui.compose.ProgressButton
import com.galtetia.myresource.common.ui.compose.TextCheckbox
import com.galtetia.myresource.common.ui.compose.TextRadioButton
import com.galtetia.myresource.common.ui.compose.clickableSpanStyle
import com.galtetia.myresource.container.schedulepickup.ui.state.SchedulePickup
import java.util.Locale
import org.threeten.bp.LocalDate

/**
 * Keeps no state of its own. Every value comes from state and every edit goes out through a
 * callback, so the form changes only when the caller passes a new SchedulePickup.Industrial. It is
 * built top to bottom and stops early while the return choice is unset or the credit check is
 * still EmptyDetail.
 */
@Suppress("LongParameterList")
@Composable
fun SchedulePickupIndustrial(
    state: SchedulePickup.Industrial,
    changePreferredContactMethod: (Boolean) -> Unit,
    changeEmail: (Email) -> Unit,
    changePhone: (Phone) -> Unit,
    changePurchaseOrder: (String) -> Unit,
    callCustomerResponseCenter: (Phone) -> Unit,
    resetRequestState: () -> Unit,
    schedulePickup: () -> Unit,
    navigateToTermsOfService: () -> Unit,
    navigateToPrivacyPolicy: () -> Unit,
    trackButtonClick: (String, String?) -> Unit,
    changeReturnContainer: (Boolean) -> Unit,
    changeOverCreditLimitOption: (Boolean) -> Unit,
    changeComments: (String) -> Unit,
    changePaymentAmount: (String) -> Unit,
    changePaymentMethod: (PaymentMethod) -> Unit,
    changeName: (String) -> Unit,
    changeCity: (String) -> Unit,
    changeState: (String) -> Unit,
    showDatePicker: (List<LocalDate>, LocalDate?) -> Unit,
    navigateToAddPaymentMethod: () -> Unit,
) {
    // The whole form sits in one scrolling column. The early returns below leave only this lambda,
    // not the composable.
    InsetScrollableColumn {
        // Comes first and draws nothing unless the request state is one of the failure states it
        // maps to a message.
        IndustrialError(state, callCustomerResponseCenter, resetRequestState)
        Header(
            siteName = state.siteName,
            containerName = state.containerName,
            imageResource = state.containerImageId,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp)
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
        Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
            Text(text = stringResource(R.string.return_container_question), style = MaterialTheme.typography.subtitle1)
            Row {
                // isSelected compares with true and with false, so while returnContainer is null
                // neither button is selected.
                TextRadioButton(
                    text = stringResource(R.string.yes),
                    isSelected = state.returnContainer == true,
                    onSelect = ReturnContainerTrue(changeReturnContainer)
                )
                TextRadioButton(
                    text = stringResource(R.string.no),
                    isSelected = state.returnContainer == false,
                    onSelect = ReturnContainerFalse(changeReturnContainer)
                )
            }
        }
        // Nothing more is asked until the return choice has loaded the dates and the credit check.
        if (state.returnContainer == null) return@InsetScrollableColumn
        // Copied to a local so the is-checks below can smart-cast it.
        val paymentInfo = state.paymentInfo
        // EmptyDetail means the credit check has no result yet. A spinner then stands in for the
        // rest of the form, request button included.
        if (paymentInfo == EmptyDetail) {
            InProgress()
            return@InsetScrollableColumn
        }
        Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
        SectionHeaderText(text = stringResource(R.string.pickup_information))
        // The pickup fields report each edit through the callbacks passed in, and this screen
        // keeps no copy of them.
        PickupInformation(
            contactInfo = state.contactInfo,
            purchaseOrder = state.purchaseOrder,
            comments = state.comments,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            dates = state.dates,
            changePreferredContactMethod = changePreferredContactMethod,
            changeEmail = changeEmail,
            changePhone = changePhone,
            changePurchaseOrder = changePurchaseOrder,
            changeComments = changeComments,
            showDatePicker = showDatePicker
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
        SectionHeaderText(text = stringResource(R.string.payment_information))
        Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
            // The payment section is chosen by the credit-check variant. Any other variant leaves
            // it empty, but the terms checkbox and the request button below still show.
            when (paymentInfo) {
                is UnderCreditLimit -> EstimatedSubtotal(paymentInfo.pickupRate.rate)
                is CreditRisk -> {
                    // A credit risk gets a notice and then only the pay-balance fields; unlike
                    // OverCreditLimit it offers no credit-increase choice.
                    EstimatedSubtotal(paymentInfo.pickupRate)
                    Text(text = stringResource(R.string.credit_risk_message), style = MaterialTheme.typography.body1)
                    PayRemainingBalanceFields(paymentInfo.payRemainingBalance, changePaymentAmount, changePaymentMethod, navigateToAddPaymentMethod)
                }
                is OverCreditLimit -> {
                    EstimatedSubtotal(paymentInfo.pickupRate)
                    // The over-limit message ends with the support phone as a tappable number.
                    OverCreditLimitMessage(paymentInfo, callCustomerResponseCenter)
                    // Both radio buttons read payRemainingBalanceSelected: true selects paying the
                    // balance, false the credit increase, and null neither. Each tap sends its
                    // choice to changeOverCreditLimitOption.
                    TextRadioButton(
                        text = stringResource(R.string.pay_remaining_balance),
                        isSelected = paymentInfo.payRemainingBalanceSelected == true,
                        onSelect = { changeOverCreditLimitOption(true) }
                    )
                    TextRadioButton(
                        text = stringResource(R.string.request_credit_increase),
                        isSelected = paymentInfo.payRemainingBalanceSelected == false,
                        onSelect = { changeOverCreditLimitOption(false) }
                    )
                    // Only the chosen option's fields show; while the choice is still null none
                    // do.
                    when (paymentInfo.payRemainingBalanceSelected) {
                        true -> PayRemainingBalanceFields(paymentInfo.payRemainingBalance, changePaymentAmount, changePaymentMethod, navigateToAddPaymentMethod)
                        false -> {
                            // Name and city show the required-field text when their
                            // special-character flags are set; otherwise an empty error string is
                            // passed.
                            LegacyTextField(
                                text = paymentInfo.creditLimitIncrease.name,
                                hint = stringResource(R.string.business_name),
                                error = if (paymentInfo.creditLimitIncrease.containingSpecialCharacters) stringResource(R.string.required_field) else "",
                                initEditText = CreditLimitNameField,
                                onValueChange = changeName
                            )
                            LegacyTextField(
                                text = paymentInfo.creditLimitIncrease.city,
                                hint = stringResource(R.string.city),
                                error = if (paymentInfo.creditLimitIncrease.containingSpecialCharactersAddress) stringResource(R.string.required_field) else "",
                                initEditText = CreditLimitCityField,
                                onValueChange = changeCity
                            )
                            // Taps on the field go to CreditLimitNoOp. Picking an item passes that
                            // item's value to changeState.
                            LegacyTextSpinner(
                                text = paymentInfo.creditLimitIncrease.stateItems.selectedState,
                                hint = stringResource(R.string.state),
                                items = paymentInfo.creditLimitIncrease.stateItems.items,
                                onClick = CreditLimitNoOp,
                                onItemClick = { changeState(it.value) }
                            )
                        }
                        null -> {}
                    }
                }
                else -> {}
            }
        }
        // Saved across recreation and keyed on the credit-check class. A switch from CreditRisk to
        // OverCreditLimit therefore starts a fresh value from the matching initializer, while new
        // states of the same class keep the user's tick.
        val requestEnabled = rememberSaveable(paymentInfo::class) {
            if (paymentInfo is UnderCreditLimit) UnderCreditLimitRequestEnabled() else PayRemainingBalanceRequestEnabled()
        }
        // The terms text follows the same split: delayed terms under the credit limit, payment
        // terms for every other variant.
        TextCheckbox(
            text = if (paymentInfo is UnderCreditLimit) stringResource(R.string.delayed_terms_message) else stringResource(R.string.payment_terms_message),
            checked = requestEnabled.value,
            onClick = { requestEnabled.value = !requestEnabled.value },
            modifier = Modifier.padding(start = 16.dp, end = 16.dp)
        )
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // Enabled only while the terms box is ticked, and it shows progress while the request
            // state is IndustrialPaymentInProgress. The label is uppercased with the device's
            // default locale.
            ProgressButton(
                text = stringResource(R.string.request_pickup_text).uppercase(Locale.getDefault()),
                enabled = requestEnabled.value,
                inProgress = state.state == SchedulePickup.Industrial.IndustrialState.IndustrialPaymentInProgress,
                onClick = schedulePickup
            )
            Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))
            Footer(navigateToTermsOfService = navigateToTermsOfService, navigateToPrivacyPolicy = navigateToPrivacyPolicy)
        }
    }
}

/**
 * Adds the vertical padding every subtotal row here uses, then hands the string to the
 * EstimatedSubtotal that takes a subtotal and a modifier.
 */
@Composable
private fun EstimatedSubtotal(pickupRate: String) =
    EstimatedSubtotal(subtotal = pickupRate, modifier = Modifier.padding(vertical = 8.dp))

/**
 * Shared by CreditRisk and by the pay-balance choice of OverCreditLimit. It shows an amount field,
 * a method picker when there are methods, and the add-method button.
 */
@Composable
private fun PayRemainingBalanceFields(
    payRemainingBalance: PayRemainingBalance,
    changePaymentAmount: (String) -> Unit,
    changePaymentMethod: (PaymentMethod) -> Unit,
    navigateToAddPaymentMethod: () -> Unit,
) {
    // When the amount is flagged, the error is the minimum-payment format filled with the minimum,
    // formatted in the default locale.
    LegacyTextField(
        text = payRemainingBalance.paymentAmount.amount,
        hint = stringResource(R.string.payment_amount),
        error = if (payRemainingBalance.paymentAmount.error) String.format(stringResource(R.string.minimum_payment_error), payRemainingBalance.paymentAmount.minimum) else "",
        initEditText = PayRemainingBalanceField,
        onValueChange = changePaymentAmount
    )
    val methods = payRemainingBalance.paymentMethodItems
    // Any state other than NotEmpty shows no picker, yet the add button below still shows, so a
    // first method can be added.
    if (methods is PaymentMethodState.NotEmpty) {
        LegacyTextSpinner(
            text = methods.selectedPaymentMethodName,
            hint = stringResource(R.string.payment_methods),
            items = methods.items,
            onClick = PayRemainingBalanceNoOp,
            onItemClick = { changePaymentMethod(it.value) }
        )
    }
    AddPaymentMethodButton(onClick = navigateToAddPaymentMethod)
}

/**
 * Takes the general CreditCheck but casts it to OverCreditLimit, so it is called only from that
 * branch, as above.
 */
@Composable
private fun OverCreditLimitMessage(paymentInfo: CreditCheck, callCustomerResponseCenter: (Phone) -> Unit) {
    val phone = (paymentInfo as OverCreditLimit).supportPhone.value
    // One space after the message comes the phone number, annotated with itself as tag and value.
    // That marks which part of the text is the number.
    val body = buildAnnotatedString {
        append(stringResource(R.string.over_credit_limit_message))
        append(" ")
        pushStringAnnotation(tag = phone, annotation = phone)
        withStyle(clickableSpanStyle()) { append(phone) }
        pop()
    }
    // The click handler gets the text, the phone, the call callback and the credit check.
    ClickableText(text = body, style = MaterialTheme.typography.body1, onClick = SchedulePickupErrorSecondOverLimitClick(body, phone, callCustomerResponseCenter, paymentInfo))
}

/**
 * Maps the failure request states to a message and shows it in a dialog; any other state returns
 * before anything is drawn.
 */
@Composable
private fun IndustrialError(
    state: SchedulePickup.Industrial,
    callCustomerResponseCenter: (Phone) -> Unit,
    resetRequestState: () -> Unit,
) {
    // Cancelled and refunded payments share one message, and a CancelPaymentError fills its
    // message with the payment id.
    val message = when (val requestState = state.state) {
        SchedulePickup.Industrial.IndustrialState.IndustrialPaymentFailed -> stringResource(R.string.payment_error_message)
        SchedulePickup.Industrial.IndustrialState.IndustrialPaymentCancelled,
        SchedulePickup.Industrial.IndustrialState.IndustrialPaymentRefunded -> stringResource(R.string.payment_cancelled_message)
        is SchedulePickup.Industrial.IndustrialState.CancelPaymentError ->
            String.format(stringResource(R.string.payment_cancel_error_message), requestState.paymentId.value)
        else -> return
    }
    val paymentInfo = state.paymentInfo
    // Only the two variants that carry a support phone get a tappable number; under any other
    // variant the message is plain text.
    val phone = when (paymentInfo) {
        is OverCreditLimit -> paymentInfo.supportPhone.value
        is CreditRisk -> paymentInfo.supportPhone.value
        else -> null
    }
    // Dismissing calls resetRequestState. While the state is still a failure, this dialog keeps
    // being shown.
    ErrorDialog(
        title = stringResource(R.string.error_dialog_title),
        dismissDialog = resetRequestState,
        content = {
            if (phone == null) {
                Text(text = message)
            } else {
                // Built like the over-limit message: the message, a space, then the number
                // annotated under itself.
                val body = buildAnnotatedString {
                    append(message)
                    append(" ")
                    pushStringAnnotation(tag = phone, annotation = phone)
                    withStyle(clickableSpanStyle()) { append(phone) }
                    pop()
                }
                ClickableText(
                    text = body,
                    onClick = if (paymentInfo is CreditRisk) {
                        SchedulePickupErrorCreditRiskClick(body, phone, callCustomerResponseCenter, paymentInfo)
                    } else {
                        SchedulePickupErrorOverLimitClick(body, phone, callCustomerResponseCenter, paymentInfo)
                    }
                )
            }
        }
    )
}
