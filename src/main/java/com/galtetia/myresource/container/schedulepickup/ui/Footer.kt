/*
 * Builds one line of footer text in which two phrases act as links: terms of service and privacy
 * policy. Each link phrase is wrapped in a string annotation and given the shared clickable style.
 * A tap is mapped back to a link through those annotations, and the matching navigation callback
 * runs.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import com.galtetia.myresource.common.ui.compose.clickableSpanStyle
import com.galtetia.myresource.R.string as ResourceIds

@Composable
fun Footer(
    navigateToTermsOfService: () -> Unit,
    navigateToPrivacyPolicy: () -> Unit,
) {

    val termsOfService = stringResource(ResourceIds.terms_of_service)
    val privacyPolicy = stringResource(ResourceIds.privacy_policy)

    val schedulePickupFooter = buildAnnotatedString {
        append(stringResource(ResourceIds.schedule_pickupFooter_1))
        append(" ")
        // The localized link text serves as both tag and annotation, and the click handler below
        // looks it up by the same tag, so the two must stay equal.
        pushStringAnnotation(
            tag = termsOfService,
            annotation = termsOfService
        )
        withStyle(clickableSpanStyle()) {
            append(termsOfService)
        }
        // This closes the annotation so that it covers only the link phrase; without it, the text
        // after this point would also count as the terms link.
        pop()
        append(" ")
        append(stringResource(ResourceIds.schedule_pickupFooter_2))
        append(" ")
        pushStringAnnotation(
            tag = privacyPolicy,
            annotation = privacyPolicy
        )
        withStyle(clickableSpanStyle()) {
            append(privacyPolicy)
        }
        pop()
        append(".")
    }

    // Taps that land on no annotated range match neither lookup, so they do nothing.
    ClickableText(
        text = schedulePickupFooter,
        style = MaterialTheme.typography.body2,
    ) { offset ->

        schedulePickupFooter.getStringAnnotations(
            tag = termsOfService,
            start = offset,
            end = offset
        ).firstOrNull()?.let {
            navigateToTermsOfService()
        }

        // This check is independent of the first one, so a character that carried both tags would
        // trigger both navigations.
        schedulePickupFooter.getStringAnnotations(
            tag = privacyPolicy,
            start = offset,
            end = offset

        ).firstOrNull()?.let {
            navigateToPrivacyPolicy()
        }

    }
}
