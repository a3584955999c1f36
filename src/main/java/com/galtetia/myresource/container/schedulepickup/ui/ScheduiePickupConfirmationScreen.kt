/*
 * Renders two scrollable confirmation screens in Compose, one for a credit limit increase request
 * and one for a scheduled container pickup, entirely from strings and callbacks the caller passes
 * in. Both screens stack label/value rows built by ConfirmationItem, separated by fixed-height
 * spacers, and then end with the same questions sentence, share button and back-to-dashboard
 * button. The tappable sentences are annotated strings whose link span carries a string
 * annotation, and a tap acts only when its character offset lands inside that span. Every
 * interactive element calls trackButtonClick before its navigation or action callback, so the
 * analytics event is always sent first.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.Phone
import com.galtetia.myresource.common.ui.compose.InsetScrollableColumn
import com.galtetia.myresource.common.ui.compose.UnorderedListItem
import com.galtetia.myresource.common.ui.compose.cerulean
import com.galtetia.myresource.common.ui.compose.clickableSpanStyle
import androidx.compose.ui.text.font.FontFamily.Companion.SansSerif as openSansFamily
import java.util.Locale

/**
 * Shows every field unconditionally, so an empty argument still renders its label with a blank
 * bold line beneath it; the pickup screen below skips empty rows instead.
 */
@Composable
fun CreditLimitIncreaseConfirmationScreen(
    businessName: String,
    city: String,
    state: String,
    requestDate: String,
    contactMethod: String,
    email: String,
    supportPhone: Phone,
    navigateToDashboard: () -> Unit,
    callCustomerResponseCenter: () -> Unit,
    shareConfirmation: () -> Unit,
    trackButtonClick: (String, String?) -> Unit
) {
    // The 16dp horizontal inset is given once to the column rather than to each child.
    InsetScrollableColumn(
        padding = PaddingValues(horizontal = 16.dp)
    ) {
        // Spacers carry all vertical rhythm on both screens: 16dp around the title and before the
        // next-steps text, 24dp between field rows and sections, and 8dp between a section header
        // and its body.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
        )

        //confirmation messages
        Text(
            stringResource(R.string.get_ready_for_confirmation),
            color = MaterialTheme.colors.primary,
            fontSize = 26.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight.Bold
        )

        Spacer(
            Modifier
                .fillMaxWidth()
                .height(16.dp)
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.ic_check_circle),
                contentDescription = "",
                tint = cerulean
            )
            // This spacer only sets the 8dp horizontal gap between the check icon and the
            // confirmation text.
            Spacer(
                modifier = Modifier
                    .width(8.dp)
                    .fillMaxHeight()
            )
            Text(
                stringResource(R.string.confirmation),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.body2
            )
        }

        Spacer(
            Modifier
                .fillMaxWidth()
                .height(24.dp)
        )
        // The label comes from a string resource, while the value is shown exactly as passed, with
        // no formatting or trimming.
        ConfirmationItem(
            stringResource(R.string.business_name),
            businessName
        )

        Spacer(
            Modifier
                .fillMaxWidth()
                .height(24.dp)
        )
        ConfirmationItem(
            stringResource(R.string.city),
            city
        )

        Spacer(
            Modifier
                .fillMaxWidth()
                .height(24.dp)
        )
        ConfirmationItem(
            stringResource(R.string.state),
            state
        )

        Spacer(
            Modifier
                .fillMaxWidth()
                .height(24.dp)
        )
        ConfirmationItem(
            stringResource(R.string.request_date),
            requestDate
        )

        Spacer(
            Modifier
                .fillMaxWidth()
                .height(24.dp)
        )
        ConfirmationItem(
            stringResource(R.string.contact_method),
            contactMethod
        )

        Spacer(
            Modifier
                .fillMaxWidth()
                .height(24.dp)
        )
        // The 1dp divider separates the submitted details above from the next-step guidance below.
        Divider(thickness = 1.dp)
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(16.dp)
        )
        Text(
            stringResource(R.string.next_steps),
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(24.dp)
        )
        ConfirmationHeaderText(stringResource(R.string.we_have_your_email_address))

        Spacer(
            Modifier
                .fillMaxWidth()
                .height(8.dp)
        )
        // String.format fills the resource's format specifiers with email, using the default
        // locale; an extra argument is ignored if the resource has no specifier.
        Text(
            String.format(stringResource(R.string.more_information), email),
            style = MaterialTheme.typography.body2
        )

        Spacer(Modifier.fillMaxWidth().height(24.dp))
        ConfirmationHeaderText(stringResource(R.string.questions))

        Spacer(Modifier.fillMaxWidth().height(8.dp))
        // The same questions sentence is used on both screens; its phone span dials through
        // callCustomerResponseCenter.
        PickupQuestionsDescriptionText(supportPhone, callCustomerResponseCenter, trackButtonClick)

        Spacer(Modifier.fillMaxWidth().height(24.dp))
        // Share and back-to-dashboard are the last two controls on both screens, in this order.
        ShareButton(shareConfirmation, trackButtonClick)

        Spacer(Modifier.fillMaxWidth().height(16.dp))
        BackToDashboardButton(navigateToDashboard, trackButtonClick)

        Spacer(Modifier.fillMaxWidth().height(24.dp))
    }
}

/**
 * Unlike the credit screen, most rows here are left out when their string is empty. An empty
 * pickupDate switches to on-demand wording in four places: the date row, the bold status line, the
 * site-access reminder and the date reminder.
 */
@Composable
fun SchedulePickupConfirmationScreen(
    siteAddress: String,
    containerName: String,
    pickupDate: String,
    contactMethod: String,
    purchaseOrderNumber: String,
    comments: String,
    paymentAmount: String,
    paymentType: String,
    chargesInvoice: String,
    returnAfterPickup: String,
    supportPhone: Phone,
    navigateToServiceHistory: () -> Unit,
    navigateToContactInfo: () -> Unit,
    navigateToSiteAccess: () -> Unit,
    navigateToDashboard: () -> Unit,
    callCustomerResponseCenter: () -> Unit,
    shareConfirmation: () -> Unit,
    trackButtonClick: (String, String?) -> Unit
) {
    InsetScrollableColumn(
        padding = PaddingValues(horizontal = 16.dp)
    ) {
        Spacer(Modifier.fillMaxWidth().height(16.dp))

        //confirmation messages
        Text(
            stringResource(R.string.get_ready_for_confirmation),
            color = MaterialTheme.colors.primary,
            fontSize = 26.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.fillMaxWidth().height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.ic_check_circle),
                contentDescription = "",
                tint = cerulean
            )
            Spacer(modifier = Modifier.width(8.dp).fillMaxHeight())
            Text(
                stringResource(R.string.confirmation),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.body2
            )
        }
        Spacer(Modifier.fillMaxWidth().height(24.dp))
        // The status row always shows the scheduled string, whatever the inputs are.
        ConfirmationItem(
            stringResource(R.string.status),
            stringResource(R.string.scheduled)
        )

        Spacer(Modifier.fillMaxWidth().height(24.dp))
        ConfirmationItem(
            stringResource(R.string.service_location),
            siteAddress
        )

        Spacer(Modifier.fillMaxWidth().height(24.dp))
        ConfirmationItem(
            stringResource(R.string.container),
            containerName
        )

        // Each optional row puts its spacer inside the same if, so a skipped row leaves no extra
        // 24dp gap; with chargesInvoice and paymentAmount both empty, the date row is followed
        // directly by the payment type row.
        if (pickupDate.isNotEmpty()) {
            Spacer(Modifier.fillMaxWidth().height(24.dp))
            ConfirmationItem(
                stringResource(R.string.pickup_scheduled_date),
                pickupDate
            )
        } else {
            // With no date, a bold on-demand notice replaces the labelled date item instead of
            // showing an empty value.
            Spacer(Modifier.fillMaxWidth().height(24.dp))
            Text(
                stringResource(R.string.on_demand_placement_text),
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
            )
        }

        // The remaining optional rows appear in fixed order: charges, payment amount, payment
        // type, return after pickup, contact method, purchase order number, comments.
        if (chargesInvoice.isNotEmpty()) {
            Spacer(Modifier.fillMaxWidth().height(24.dp))
            ConfirmationItem(
                stringResource(R.string.charges),
                chargesInvoice
            )
        }

        if (paymentAmount.isNotEmpty()) {
            Spacer(Modifier.fillMaxWidth().height(24.dp))
            ConfirmationItem(
                stringResource(R.string.payment_amount),
                paymentAmount
            )
        }

        if (paymentType.isNotEmpty()) {
            Spacer(Modifier.fillMaxWidth().height(24.dp))
            ConfirmationItem(
                stringResource(R.string.payment_type),
                paymentType
            )
        }

        if (returnAfterPickup.isNotEmpty()) {
            Spacer(Modifier.fillMaxWidth().height(24.dp))
            ConfirmationItem(
                stringResource(R.string.pickup_return_after_pickup),
                returnAfterPickup
            )
        }

        if (contactMethod.isNotEmpty()) {
            Spacer(Modifier.fillMaxWidth().height(24.dp))
            ConfirmationItem(
                stringResource(R.string.contact_method),
                contactMethod
            )
        }

        if (purchaseOrderNumber.isNotEmpty()) {
            Spacer(Modifier.fillMaxWidth().height(24.dp))
            ConfirmationItem(
                stringResource(R.string.purchase_order_number),
                purchaseOrderNumber
            )
        }

        if (comments.isNotEmpty()) {
            Spacer(Modifier.fillMaxWidth().height(24.dp))
            ConfirmationItem(
                stringResource(R.string.comments),
                comments
            )
        }

        Spacer(Modifier.fillMaxWidth().height(24.dp))
        Divider(thickness = 1.dp)

        Spacer(Modifier.fillMaxWidth().height(16.dp))
        // Picks the on-demand status text when pickupDate is empty, matching the choice made for
        // the date row above.
        Text(
            if (pickupDate.isEmpty())
                stringResource(R.string.status_ods_confirmation)
            else
                stringResource(R.string.status_confirmation),
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(Modifier.fillMaxWidth().height(24.dp))
        ConfirmationHeaderText(stringResource(R.string.pickup_status))

        Spacer(Modifier.fillMaxWidth().height(8.dp))
        // The tappable service history span in this sentence leads to navigateToServiceHistory.
        PickupStatusDescriptionText(navigateToServiceHistory, trackButtonClick)

        Spacer(Modifier.fillMaxWidth().height(24.dp))
        ConfirmationHeaderText(stringResource(R.string.important_reminders))

        Spacer(Modifier.fillMaxWidth().height(8.dp))
        // Each reminder is wrapped in its own UnorderedListItem, with 8dp spacers between them.
        UnorderedListItem {
            PickupHelpContactText(navigateToContactInfo, trackButtonClick)
        }

        Spacer(Modifier.fillMaxWidth().height(8.dp))
        UnorderedListItem {
            // An empty pickupDate is what makes this call ask for the residential site-access
            // wording.
            PickupHelpSiteAccessText(pickupDate.isEmpty(), navigateToSiteAccess, trackButtonClick)
        }

        Spacer(Modifier.fillMaxWidth().height(8.dp))
        UnorderedListItem {
            Text(
                if (pickupDate.isEmpty())
                    stringResource(R.string.pickup_date_reminder_on_demand)
                else
                    stringResource(R.string.pickup_date_reminder),
                style = MaterialTheme.typography.body2
            )
        }

        Spacer(Modifier.fillMaxWidth().height(24.dp))
        ConfirmationHeaderText(stringResource(R.string.questions))

        Spacer(Modifier.fillMaxWidth().height(8.dp))
        PickupQuestionsDescriptionText(supportPhone, callCustomerResponseCenter, trackButtonClick)

        Spacer(Modifier.fillMaxWidth().height(24.dp))
        ShareButton(shareConfirmation, trackButtonClick)

        Spacer(Modifier.fillMaxWidth().height(16.dp))
        BackToDashboardButton(navigateToDashboard, trackButtonClick)

        Spacer(Modifier.fillMaxWidth().height(24.dp))
    }
}

/**
 * Section headers share the primary colour and h6 style, so changing them here restyles every
 * header on both screens.
 */
@Composable
private fun ConfirmationHeaderText(text: String) =
    Text(
        text,
        color = MaterialTheme.colors.primary,
        style = MaterialTheme.typography.h6
    )

/**
 * Shows a caption-styled label directly above a bold body1 value, both aligned to the start edge.
 */
@Composable
private fun ConfirmationItem(
    label: String,
    value: String
) {
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            label,
            style = MaterialTheme.typography.caption
        )
        Text(
            value,
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
        )
    }
}

/**
 * Builds one sentence whose trailing link opens site access, choosing the residential or general
 * description from isResidential.
 */
@Composable
private fun PickupHelpSiteAccessText(
    isResidential: Boolean,
    navigateToSiteAccess: () -> Unit,
    trackButtonClick: (String, String?) -> Unit
) {
    val letUsKnow = stringResource(R.string.let_us_know)
    val description = if (isResidential) {
        stringResource(R.string.description_site_access_residential)
    } else {
        stringResource(R.string.description_site_access)
    }
    // The sentence is assembled as description, a space, the tagged link text and a closing
    // period.
    val pickupSiteAccess = buildAnnotatedString {
        append(description)
        append(" ")
        // The same letUsKnow string is used as the annotation tag here and as the lookup tag in
        // onClick, so both always match; changing only one would make taps find nothing.
        pushStringAnnotation(letUsKnow, letUsKnow)
        withStyle(clickableSpanStyle()) {
            append(letUsKnow)
        }
        // pop ends the annotation before the period, so the period is not part of the tappable
        // span.
        pop()
        append(".")
    }
    val contactUsGateAccess = stringResource(R.string.contact_us_gate_access)
    val gateCodeInformationLink = stringResource(R.string.gate_code_information_link)
    // onClick receives the character offset of the tap. If the description has 30 characters, the
    // space sits at offset 30 and the link starts at 31; a tap at offset 12 finds no annotation
    // with this tag and does nothing, while a tap at 33 finds it.
    ClickableText(
        text = pickupSiteAccess,
        style = MaterialTheme.typography.body2,
        onClick = { offset ->
            pickupSiteAccess.getStringAnnotations(letUsKnow, offset, offset)
                .firstOrNull()?.let {
                    // Tracks with the gate access label and the gate code link string before
                    // navigating.
                    trackButtonClick(contactUsGateAccess, gateCodeInformationLink)
                    navigateToSiteAccess()
                }
        }
    )
}

/**
 * Uses the same pattern as the site-access text: a fixed sentence, then a tagged link that opens
 * contact info.
 */
@Composable
private fun PickupHelpContactText(
    navigateToContactInfo: () -> Unit,
    trackButtonClick: (String, String?) -> Unit
) {
    val theBestWayToReachYou = stringResource(R.string.best_way_to_reach_you)
    val pickupContact = buildAnnotatedString {
        append(stringResource(R.string.pickup_contact))
        append(" ")
        // The link's display text doubles as the annotation tag and value, so the lookup in
        // onClick depends on the same resource string.
        pushStringAnnotation(theBestWayToReachYou, theBestWayToReachYou)
        withStyle(clickableSpanStyle()) {
            append(theBestWayToReachYou)
        }
        pop()
        append(".")
    }
    val contactInformation = stringResource(R.string.contact_information)
    val contactInformationLink = stringResource(R.string.contact_information_link)
    ClickableText(
        text = pickupContact,
        style = MaterialTheme.typography.body2,
        onClick = { offset ->
            pickupContact.getStringAnnotations(theBestWayToReachYou, offset, offset)
                .firstOrNull()?.let {
                    // Tracking is sent before navigateToContactInfo, so the event is recorded even
                    // if navigation leaves this screen at once.
                    trackButtonClick(contactInformation, contactInformationLink)
                    navigateToContactInfo()
                }
        }
    )
}

/**
 * Here the service history string is the link text, the annotation tag and the tracking label all
 * at once.
 */
@Composable
private fun PickupStatusDescriptionText(
    navigateToServiceHistory: () -> Unit,
    trackButtonClick: (String, String?) -> Unit
) {
    val serviceHistory = stringResource(R.string.service_history)
    val pickupStatusDescription = buildAnnotatedString {
        append(stringResource(R.string.pickup_status_description))
        append(" ")
        pushStringAnnotation(serviceHistory, serviceHistory)
        withStyle(clickableSpanStyle()) {
            append(serviceHistory)
        }
        pop()
        append(".")
    }
    val serviceHistoryLink = stringResource(R.string.service_history_link)
    ClickableText(
        text = pickupStatusDescription,
        style = MaterialTheme.typography.body2,
        onClick = { offset ->
            pickupStatusDescription.getStringAnnotations(serviceHistory, offset, offset)
                .firstOrNull()?.let {
                    // The second tracking argument is the service history link resource, which is
                    // not shown anywhere in the text.
                    trackButtonClick(serviceHistory, serviceHistoryLink)
                    navigateToServiceHistory()
                }
        }
    )
}

/**
 * Unlike the other link sentences, the phone link sits in the middle of the sentence, between two
 * description resources.
 */
@Composable
private fun PickupQuestionsDescriptionText(
    supportPhone: Phone,
    callCustomerResponseCenter: () -> Unit,
    trackButtonClick: (String, String?) -> Unit
) {
    val pickupQuestionsDescription = buildAnnotatedString {
        append(stringResource(R.string.pickup_questions_description))
        append(" ")
        // The phone number's value string is the tag, so the lookup in onClick must use
        // supportPhone.value as well.
        pushStringAnnotation(supportPhone.value, supportPhone.value)
        withStyle(clickableSpanStyle()) {
            append(supportPhone.value)
        }
        pop()
        // Text appended after pop has no annotation, so taps on the second description do nothing.
        append(" ")
        append(stringResource(R.string.pickup_questions_description_2))
        append(".")
    }
    val customerServicePhoneNumber = stringResource(R.string.customer_service_phone_number)
    ClickableText(
        text = pickupQuestionsDescription,
        style = MaterialTheme.typography.body2,
        onClick = { offset ->
            pickupQuestionsDescription
                .getStringAnnotations(supportPhone.value, offset, offset)
                .firstOrNull()?.let {
                    // Passes the customer service label and its lowercase form as the two tracking
                    // arguments.
                    trackButtonClick(
                        customerServicePhoneNumber,
                        customerServicePhoneNumber.lowercase()
                    )
                    callCustomerResponseCenter()
                }
        }
    )
}

/**
 * The full-width Box centres the TextButton horizontally instead of stretching it.
 */
@Composable
private fun ShareButton(shareConfirmation: () -> Unit, trackButtonClick: (String, String?) -> Unit) {
    val share = stringResource(R.string.share)
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Tracking is called with a null second argument, unlike the link spans, and then
        // shareConfirmation runs.
        TextButton(onClick = {
            trackButtonClick(share, null)
            shareConfirmation()
        }) {
            Icon(
                painter = painterResource(R.drawable.ic_share),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = cerulean
            )
            Spacer(modifier = Modifier.width(8.dp).fillMaxHeight())
            Text(
                share.uppercase(Locale.getDefault()),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = cerulean,
                style = MaterialTheme.typography.button
            )
        }
    }
}

/**
 * A full-width outlined button with a 1dp primary-coloured border; it tracks the tap with a null
 * second argument and then calls navigateToDashboard.
 */
@Composable
private fun BackToDashboardButton(navigateToDashboard: () -> Unit, trackButtonClick: (String, String?) -> Unit) {
    val backToDashboard = stringResource(R.string.back_to_dashboard)
    OutlinedButton(
        onClick = {
            trackButtonClick(backToDashboard, null)
            navigateToDashboard()
        }, modifier = Modifier.fillMaxWidth(),
        border = BorderStroke(1.dp, MaterialTheme.colors.primary)
    ) {
        // The label is uppercased with the default locale, the same way as the share label.
        Text(
            backToDashboard.uppercase(Locale.getDefault()),
            modifier = Modifier.padding(8.dp),
            style = MaterialTheme.typography.button
        )
    }
}
