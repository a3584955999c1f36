/*
 * Renders the commercial schedule-pickup screen in Compose from one SchedulePickup.Commercial
 * state object and a set of callbacks. Every user action goes upward through the matching lambda,
 * and the caller must supply new state for the screen to change. The only local state is a
 * saveable flag for the terms checkbox. A private helper turns the request state into an error
 * dialog at the top of the scroll column, and closing any dialog calls resetRequestState. The
 * pickup form, the payment section and the request button appear only when at least one pickup
 * date is available; otherwise a single no-service message is shown.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.galtetia.myresource.common.domain.Email
import com.galtetia.myresource.common.domain.Phone
import org.threeten.bp.LocalDate
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.ui.compose.InsetScrollableColumn
import com.galtetia.myresource.common.ui.compose.LegacyTextSpinner
import com.galtetia.myresource.common.ui.compose.lightBlue as LightBlue
import com.galtetia.myresource.common.ui.compose.ProgressButton
import com.galtetia.myresource.common.ui.compose.TextCheckbox
import com.galtetia.myresource.common.ui.compose.TextRadioButton
import com.galtetia.myresource.common.ui.compose.clickableSpanStyle
import com.galtetia.myresource.container.schedulepickup.ui.state.SchedulePickup

import app.payment.PaymentMethodState

import com.galtetia.myresource.R

import java.util.Locale

/**
 * Apart from the terms checkbox, every value shown comes from schedulePickupState and every edit
 * goes out through a callback, so a callback that does not update the state leaves the screen
 * unchanged.
 */
@Composable
fun SchedulePickupCommercial(
    schedulePickupState: SchedulePickup.Commercial,
    changePreferredContactMethod: (Boolean) -> Unit,
    changeEmail: (Email) -> Unit,
    changePhone: (Phone) -> Unit,
    changePurchaseOrder: (String) -> Unit,
    changePaymentMethod: (PaymentMethod) -> Unit,
    changePaymentType: (SchedulePickup.Commercial.PaymentType) -> Unit,
    navigateToAddPaymentMethod: () -> Unit,
    changeComments: (String) -> Unit,
    showDatePicker: (List<LocalDate>, LocalDate?) -> Unit,
    callCustomerResponseCenter: (Phone) -> Unit,
    resetRequestState: () -> Unit,
    schedulePickup: () -> Unit,
    navigateToTermsOfService: () -> Unit,
    navigateToPrivacyPolicy: () -> Unit
) {
    InsetScrollableColumn {
        // The error helper is composed first and outside the dates check, so a dialog can appear
        // whether or not the form is shown; for idle and succeeded states it draws nothing.
        SchedulePickupError(
            schedulePickupState = schedulePickupState,
            callCustomerResponseCenter = callCustomerResponseCenter,
            resetRequestState = resetRequestState
        )

        Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))

        Header(
            siteName = schedulePickupState.siteName,
            containerName = schedulePickupState.containerName,
            imageResource = schedulePickupState.containerImageId,
            modifier = Modifier.padding(
                start = 16.dp, end = 16.dp
            )
        )

        Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))

        // The rate is displayed as the string it already is; no formatting or arithmetic happens
        // here, and the same string is repeated in the order row further down.
        EstimatedSubtotal(
            schedulePickupState.pickupRate.rate,
            modifier = Modifier.padding(
                start = 16.dp, end = 16.dp
            )
        )

        // An empty availableDates list hides the form, the payment choice, the checkbox and the
        // request button, so no pickup can be requested from this screen; only the header, the
        // subtotal and the message in the else branch remain.
        if (schedulePickupState.dates.availableDates.isNotEmpty()) {
            Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
            SectionHeaderText(text = stringResource(R.string.pickup_information))
            Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
            // Date choice is handed to the caller: PickupInformation gets the whole dates object
            // plus showDatePicker, which is called with the available dates and the current
            // selection, if any.
            PickupInformation(
                contactInfo = schedulePickupState.contactInfo,
                purchaseOrder = schedulePickupState.purchaseOrder,
                comments = schedulePickupState.comments,
                modifier = Modifier.padding(
                    start = 16.dp, end = 16.dp
                ),
                dates = schedulePickupState.dates,
                changePreferredContactMethod = changePreferredContactMethod,
                changeEmail = changeEmail,
                changePhone = changePhone,
                changePurchaseOrder = changePurchaseOrder,
                changeComments = changeComments,
                showDatePicker = showDatePicker
            )

            Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
            SectionHeaderText(text = stringResource(id = R.string.payment_information))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LightBlue)
                    .padding(16.dp, 8.dp, 16.dp, 8.dp)
            ) {
                Row {
                    // weight(1f) lets the label take all the width left over, which pushes the
                    // rate text to the right end of the row.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(id = R.string.order_message),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.h5
                    )

                    Text(
                        text = schedulePickupState.pickupRate.rate,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.h5
                    )
                }
            }

            Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))

            Text(
                text = stringResource(id = R.string.select_payment_type),
                modifier = Modifier.padding(
                    start = 16.dp, end = 16.dp
                ),
                style = MaterialTheme.typography.h6
            )

            Row(
                modifier = Modifier.padding(
                    start = 16.dp, end = 16.dp
                )
            ) {
                // When isNotAS2 is false, only the pay-later option is drawn, so pay now cannot be
                // chosen here; the pay-now section below follows paymentType alone, not this flag.
                if (schedulePickupState.isNotAS2) {
                    TextRadioButton(
                        text = stringResource(id = R.string.pay_now),
                        isSelected = schedulePickupState.paymentType == SchedulePickup.Commercial.PaymentType.PAY_NOW,
                        onSelect = { changePaymentType(SchedulePickup.Commercial.PaymentType.PAY_NOW) }
                    )

                    // This spacer exists only beside the pay-now option, so pay later sits at the
                    // start of the row when it is the only choice.
                    Spacer(modifier = Modifier.width(8.dp).fillMaxHeight())
                }

                TextRadioButton(
                    text = stringResource(id = R.string.pay_later),
                    isSelected = schedulePickupState.paymentType == SchedulePickup.Commercial.PaymentType.PAY_LATER,
                    onSelect = { changePaymentType(SchedulePickup.Commercial.PaymentType.PAY_LATER) }
                )
            }

            // AnimatedContent animates from the old content to the new one whenever paymentType
            // changes; the branch reads the lambda's paymentType so that outgoing content keeps
            // drawing for its own type during the transition.
            AnimatedContent(targetState = schedulePickupState.paymentType) { paymentType ->
                when (paymentType) {
                    SchedulePickup.Commercial.PaymentType.PAY_NOW -> {

                        Column {
                            Column(
                                modifier = Modifier.padding(
                                    start = 16.dp, end = 16.dp
                                )
                            ) {
                                // EmptyState adds only spacing and an empty Text, NotEmpty adds a
                                // spinner, and any other value adds nothing; in every case the
                                // add-payment-method button is still drawn below.
                                if (schedulePickupState.paymentMethodItems is PaymentMethodState.EmptyState) {
                                    Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
                                    Text(text = "")
                                } else if (schedulePickupState.paymentMethodItems is PaymentMethodState.NotEmpty) {
                                    Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))

                                    val paymentMethodState = schedulePickupState.paymentMethodItems as PaymentMethodState.NotEmpty
                                    // Tapping the spinner itself does nothing; picking an item
                                    // passes that item's value to changePaymentMethod, and the
                                    // caller then supplies the new selectedPaymentMethodName.
                                    LegacyTextSpinner(
                                        text = paymentMethodState.selectedPaymentMethodName,
                                        hint = stringResource(id = R.string.payment_methods),
                                        items = paymentMethodState.items,
                                        onClick = {},
                                        onItemClick = { changePaymentMethod(it.value) }
                                    )
                                }
                            }

                            Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))

                            AddPaymentMethodButton(
                                onClick = navigateToAddPaymentMethod)
                        }
                    }
                    // Choosing pay later shrinks the payment-method area to a zero-size spacer.
                    SchedulePickup.Commercial.PaymentType.PAY_LATER -> {
                        Spacer(modifier = Modifier.size(0.dp))
                    }
                    else -> {

                    }
                }
            }

            // The checkbox flag lives here rather than in schedulePickupState; rememberSaveable
            // keeps it across recomposition and configuration changes, but it starts false
            // whenever this branch enters the composition, and switching payment type does not
            // reset it.
            val requestPickupButtonEnabled = rememberSaveable {
                mutableStateOf(false)
            }

            Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))

            // This when has no else, so as an expression it compiles only while PaymentType has
            // just these two entries; switching type swaps the terms text but leaves the checked
            // value as it was.
            TextCheckbox(
                text = when (schedulePickupState.paymentType) {
                    SchedulePickup.Commercial.PaymentType.PAY_NOW -> stringResource(
                        id = R.string.payment_terms_message
                    )
                    SchedulePickup.Commercial.PaymentType.PAY_LATER -> stringResource(
                        id = R.string.delayed_terms_message
                    )
                },
                checked = requestPickupButtonEnabled.value,
                onClick = {
                    requestPickupButtonEnabled.value = !requestPickupButtonEnabled.value
                },
                modifier = Modifier.padding(
                    start = 16.dp, end = 16.dp
                )
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(
                        start = 16.dp, end = 16.dp
                    )
            ) {
                Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))

                val buttonTitle =
                    stringResource(id = R.string.request_pickup_text).uppercase(Locale.getDefault())

                // The button is enabled only by the local checkbox flag, and no form fields are
                // checked here; inProgress is true only in the CommercialPaymentSucceeded state,
                // so the progress indicator shows from a successful payment until the state
                // changes.
                ProgressButton(
                    text = buttonTitle,
                    enabled = requestPickupButtonEnabled.value,
                    inProgress = schedulePickupState.state == SchedulePickup.Commercial.CommercialState.CommercialPaymentSucceeded,
                    onClick = schedulePickup,
                )

                Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))

                // Footer receives the two navigation lambdas for the terms of service and privacy
                // policy links.
                Footer(
                    navigateToTermsOfService = navigateToTermsOfService,
                    navigateToPrivacyPolicy = navigateToPrivacyPolicy,
                )

                Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
            }
        } else {
            // Drawn in place of the whole form when there are no available dates; the error
            // dialog, header and subtotal above still render.
            Text(
                text = stringResource(id = R.string.no_services_at_this_location),
                color = colorResource(id = R.color.message_text),
                style = MaterialTheme.typography.h1
            )
        }
    }
}

/**
 * Maps schedulePickupState.state to at most one ErrorDialog: idle and succeeded show nothing,
 * while failed, cancelled and CancelPaymentError each show a dialog whose dismissal calls
 * resetRequestState, and any state not matched falls to the empty else.
 */
@Composable
private fun SchedulePickupError(
    schedulePickupState: SchedulePickup.Commercial,
    callCustomerResponseCenter: (Phone) -> Unit,
    resetRequestState: () -> Unit,
) {
    // Binding the subject to a val lets the is-branch below smart-cast it to CancelPaymentError
    // and read supportPhone and paymentId.
    when (val state = schedulePickupState.state) {
        SchedulePickup.Commercial.CommercialState.CommercialPaymentIdle -> {

        }
        SchedulePickup.Commercial.CommercialState.CommercialPaymentSucceeded -> {

        }
        SchedulePickup.Commercial.CommercialState.CommercialPaymentIdle -> {
            ErrorDialog(
                title = stringResource(id = R.string.error_dialog_title),
                dismissDialog = resetRequestState,
                content = {
                    Text(text = stringResource(id = R.string.generic_error_text_message))
                }
            )
        }
        SchedulePickup.Commercial.CommercialState.CommercialPaymentFailed -> {
            ErrorDialog(
                title = stringResource(id = R.string.error_dialog_title),
                dismissDialog = resetRequestState,
                content = {
                    Text(text = stringResource(id = R.string.payment_error_message))
                }
            )
        }
        SchedulePickup.Commercial.CommercialState.CommercialPaymentCancelled -> {
            ErrorDialog(
                title = stringResource(id = R.string.error_dialog_title),
                dismissDialog = resetRequestState,
                content = {
                    Text(text = stringResource(id = R.string.payment_cancelled_message))
                }
            )
        }
        is SchedulePickup.Commercial.CommercialState.CancelPaymentError -> {
            // The raw phone string serves as display text, annotation tag and annotation value, so
            // the click handler finds the span by looking up that same string as its tag.
            val phone = state.supportPhone.value

            // The body is built as generic message, space, phone, space, formatted cancel message;
            // with generic text "A", phone "P" and cancel text "B 7", it reads "A P B 7", with the
            // annotation covering "P B 7".
            val body = buildAnnotatedString {
                append(stringResource(id = R.string.generic_error_text_message))
                append(" ")

                // The phone annotation stays open until the end of the message.
                pushStringAnnotation(tag = phone, annotation = phone)
                withStyle(style = clickableSpanStyle()) { append(phone) }

                append(" ")
                // String.format puts the payment id into the resource's format specifier using the
                // default locale; the resource text decides where, or whether, the id appears.
                append(
                    String.format(
                        stringResource(id = R.string.payment_cancel_error_message),
                        state.paymentId.value
                    )
                )
                pop()
            }

            ErrorDialog(
                title = stringResource(id = R.string.error_dialog_title),
                dismissDialog = resetRequestState,
                content = {
                    ClickableText(
                        text = body
                    ) { offset ->
                        body.getStringAnnotations(
                            tag = phone,
                            start = offset,
                            end = offset
                        ).firstOrNull()?.let {
                            // The handler asks for annotations only at the tapped offset, so a tap
                            // on the generic text before the phone finds none and does nothing,
                            // while a tap on the phone or on any later character calls
                            // callCustomerResponseCenter with the original Phone object rather
                            // than the string.
                            callCustomerResponseCenter(state.supportPhone)
                        }
                    }
                }
            )
        }
        else -> {

        }
    }
}
