/*
 * Renders a pickup information form: an optional pickup date spinner, an optional contact section,
 * a purchase-order field and a comments field, stacked top to bottom. Each input is a view-based
 * LegacyTextField or LegacyTextSpinner, and its underlying EditText is set up inside the
 * initEditText block. The current values come in as parameters and every edit is reported through
 * a change callback, so the caller must pass the updated values back in for the form to change.
 * Validation is decided by the caller or the domain types; a field shows an error only when it is
 * given a non-empty string resource message.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import android.text.InputType
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import androidx.core.view.ViewCompat

import com.galtetia.myresource.common.domain.Email
import com.galtetia.myresource.common.domain.Phone
import com.galtetia.myresource.common.domain.isNotValid
import com.galtetia.myresource.common.ui.compose.LegacyTextField
import com.galtetia.myresource.common.ui.compose.LegacyTextSpinner
import com.galtetia.myresource.common.ui.compose.TextRadioButton
import com.galtetia.myresource.common.ui.text.PhoneNumberTextWatcher

import app.payment.ContactInfo
import app.payment.Dates
import app.payment.PurchaseOrder
import com.galtetia.myresource.R.string as ResourceIds
import validation.isNotValid

import org.threeten.bp.LocalDate

/**
 * Multi-line comments input that never shows an error and passes each edit straight to
 * changeComments. IME_FLAG_NO_ENTER_ACTION together with setSingleLine(false) keeps the Enter key
 * for new lines instead of an IME action. minLines = 4 makes the field at least four lines tall
 * even when it is empty.
 */
@Composable
private fun CommentsTextField(comments: String, changeComments: (String) -> Unit) {
    LegacyTextField(
        text = comments,
        hint = stringResource(id = ResourceIds.commentsLabel),
        error = "",
        initEditText = { val textField = this
            textField.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
            textField.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE
            textField.setSingleLine(false)
            textField.minLines = 4
            textField.gravity = Gravity.START
            ViewCompat.setAutofillHints(textField, "notApplicable")
        },
        onValueChange = changeComments,
    )
}

/**
 * Lets the user choose email or phone as the preferred contact method and shows only the matching
 * input. Both radio buttons read the single isEmailPreferred flag, so exactly one of them is
 * selected at a time. Choosing email reports true and choosing phone reports false. There is no
 * wrapping container, so the title, row and field are laid out by the caller's Column.
 */
@Composable
fun ContactInfo(
    contactInfo: ContactInfo,
    changePreferredContactMethod: (Boolean) -> Unit,
    changeEmail: (Email) -> Unit,
    changePhone: (Phone) -> Unit

) {

    Text(text = stringResource(id = ResourceIds.contactInfoTitle), style = MaterialTheme.typography.subtitle1)
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextRadioButton(
            text = stringResource(id = ResourceIds.emailOption),
            isSelected = contactInfo.isEmailPreferred,
            onSelect = { changePreferredContactMethod(true) },
        )
        Spacer(modifier = Modifier
            .width(8.dp)
            .fillMaxHeight())
        TextRadioButton(
            text = stringResource(id = ResourceIds.phoneOption),
            isSelected = !contactInfo.isEmailPreferred,
            onSelect = { changePreferredContactMethod(false) },
        )
    }
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp)
    )
    // Crossfade animates between the email and phone fields when the flag flips. The branch uses
    // the lambda's showEmail rather than contactInfo directly, so the outgoing field keeps its own
    // content while it fades out.
    Crossfade(targetState = contactInfo.isEmailPreferred) { showEmail ->
        if (showEmail) {
            // Every edit is wrapped in Email before it is reported. The error message appears
            // whenever the current email value fails isNotValid, and an empty value is checked in
            // the same way.
            LegacyTextField(
                text = contactInfo.email.value,
                hint = stringResource(ResourceIds.emailLabel),
                error = if (contactInfo.email.isNotValid()) stringResource(ResourceIds.emailError)
                else "",
                initEditText = { val textField = this
                    textField.imeOptions = EditorInfo.IME_ACTION_NEXT
                    textField.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    ViewCompat.setAutofillHints(textField, "emailAddress")
                },
                onValueChange = { changeEmail(Email(it)) }
            )
        } else {
            // No onValueChange is passed here. Because of that, changePhone receives only what the
            // text watcher reports.
            LegacyTextField(
                text = contactInfo.phone.value,
                hint = stringResource(ResourceIds.phoneLabel),
                error = if (contactInfo.phone.isNotValid()) stringResource(ResourceIds.phoneError) else "",
                initEditText = { val textField = this
                    textField.imeOptions = EditorInfo.IME_ACTION_NEXT
                    textField.inputType = InputType.TYPE_CLASS_PHONE

                    ViewCompat.setAutofillHints(textField, "phoneNumber")

                    // Phone changes are reported through the formatting watcher, not onChange.
                    textField.addTextChangedListener(PhoneNumberTextWatcher(
                        textField
                    ) {
                        // The watcher's string is wrapped in Phone before it is reported to the
                        // caller.
                        changePhone(Phone(it))
                    })
                }
            )
        }
    }
}


/**
 * Shows the selected date formatted by getDisplayDateFormatter, or an empty string when no date is
 * selected. On tap it hands showDatePicker only the LocalDate entries of availableDates, plus the
 * current selection, which may be null. Any date the user picks must come back in through dates,
 * since this spinner keeps no selection of its own.
 */
@Composable
private fun PickupDateTextSpinner(dates: Dates, showDatePicker: (List<LocalDate>, LocalDate?) -> Unit) {
    LegacyTextSpinner<LocalDate>(
        text = dates.selectedDate?.format(getDisplayDateFormatter()) ?: "",
        hint = stringResource(ResourceIds.pickupDateLabel),
        modifier = Modifier.fillMaxWidth(),
        error = if (dates.selectedDateError) stringResource(ResourceIds.pickupDateError) else "",
        onClick = { showDatePicker.invoke(
            dates.availableDates.filterIsInstance<LocalDate>(),
            dates.selectedDate
        ) },
    )
}

/**
 * Lays out the pickup form in a top-aligned, start-aligned column. The date and contact sections
 * are optional, while the purchase-order and comments fields are always shown. A spacer sits
 * before each section. For example, when only the required fields are shown, the column begins
 * with an 8dp gap, then the PO field, another 8dp gap and the comments field.
 */
@Composable
fun PickupInformation(
    contactInfo: ContactInfo?,
    purchaseOrder: PurchaseOrder,
    comments: String,
    modifier: Modifier = Modifier,
    dates: Dates? = null,
    changePreferredContactMethod: (Boolean) -> Unit,
    changeEmail: (Email) -> Unit,
    changePhone: (Phone) -> Unit,
    changePurchaseOrder: (String) -> Unit,
    changeComments: (String) -> Unit,
    showDatePicker: ((List<LocalDate>, LocalDate?) -> Unit)? = null,
) {

    Column(
        modifier,
        Arrangement.Top,
        Alignment.Start,
    ) {

        // Both values are required: if dates is given without showDatePicker, the spinner is
        // hidden because a tap would have nowhere to go.
        if (dates != null && showDatePicker != null) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
            )
            PickupDateTextSpinner(dates = dates, showDatePicker = showDatePicker)
        }

        if (contactInfo != null) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
            )
            ContactInfo(
                contactInfo = contactInfo,
                changePreferredContactMethod = changePreferredContactMethod,
                changeEmail = changeEmail,
                changePhone = changePhone
            )
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
        )

        PurchaseOrderTextField(purchaseOrder, changePurchaseOrder)

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
        )

        CommentsTextField(comments, changeComments)
    }
}

/**
 * The hint switches to the required label when purchaseOrder.required is true. The error comes
 * from the precomputed purchaseOrder.error flag rather than from any check on the text. Raw text
 * is passed unchanged to changePurchaseOrder.
 */
@Composable
private fun PurchaseOrderTextField(purchaseOrder: PurchaseOrder, changePurchaseOrder: (String) -> Unit) {
    LegacyTextField(
        text = purchaseOrder.number,
        hint = if (purchaseOrder.required) stringResource(ResourceIds.purchaseOrderRequiredLabel) else stringResource(
            ResourceIds.purchaseOrderLabel
        ),
        error = if (purchaseOrder.error) stringResource(ResourceIds.purchaseOrderError) else "",
        initEditText = { val textField = this
            textField.imeOptions = EditorInfo.IME_ACTION_NEXT
            textField.inputType = InputType.TYPE_CLASS_TEXT

            ViewCompat.setAutofillHints(textField, "notApplicable")
        },
        onValueChange = changePurchaseOrder
    )
}
