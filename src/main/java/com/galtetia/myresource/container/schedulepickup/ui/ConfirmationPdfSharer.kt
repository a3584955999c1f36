/*
 * Turns a PickupState into a shareable PDF in one pass: share picks a layout and fills or hides
 * its views by the state's variant, sizes and lays out that detached view, draws it onto one
 * PdfDocument page, writes the PDF under filesDir/confirmations, and sends it through a
 * FileProvider content URI. No state is kept between calls, and each call inflates fresh views and
 * writes a new file.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import android.content.Context
import android.content.Intent
import android.graphics.pdf.PdfDocument
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.galtetia.myresource.container.schedulepickup.ui.state.PickupState
import app.ui.binding.AccountDetailsBinding
import app.ui.binding.PickupDetailsBinding
import java.io.File
import java.io.FileOutputStream
import org.threeten.bp.LocalDateTime
import com.galtetia.myresource.R.string as ResourceIds

/**
 * Renders a pickup confirmation into a single-page PDF and opens a share sheet for it.
 */
class ConfirmationPdfSharer(private val activityContext: Context) {
    /**
     * activityContext supplies strings, the inflater, filesDir and the activity launch; since no
     * FLAG_ACTIVITY_NEW_TASK is added, it must be a context that can start activities on its own,
     * such as an Activity.
     */
    fun share(confirmation: PickupState) {
        // This when is an expression with no else branch, so it compiles only while these four
        // branches cover every PickupState subtype; a new subtype needs its own branch here.
        val view = when (confirmation) {
            is PickupState.CreditLimitIncrease -> {
                // A credit limit increase uses the account-details layout: business name, city,
                // state, request date and contact method go into the date, detail, total, caption
                // and footer labels in that order.
                AccountDetailsBinding.inflateDefault(LayoutInflater.from(activityContext)).apply {
                    dateLabel.setText(confirmation.businessName)
                    detailLabel.setText(confirmation.city)
                    totalLabel.setText(confirmation.state)
                    captionLabel.setText(confirmation.requestDate)
                    footerLabel.setText(confirmation.contactMethod)
                    // The header and primary labels are built by String.format over resource
                    // templates, inserting the email's value and the support phone's value
                    // respectively.
                    headerLabel.setText(
                        String.format(
                            activityContext.getString(ResourceIds.increaseFooterDescription),
                            confirmation.email.value
                        )
                    )
                    primaryLabel.setText(
                        String.format(
                            activityContext.getString(ResourceIds.pickupSuccessBody3),
                            confirmation.supportPhone.value
                        )
                    )
                }.root
            }

            is PickupState.Commercial -> {
                // Commercial confirmations reuse the pickup-details layout, show heading, site
                // address, container and pickup date, and hide the payment and detail rows that
                // only the Industrial branch fills.
                PickupDetailsBinding.inflate(LayoutInflater.from(activityContext)).apply {
                    distanceText.text = activityContext.getString(ResourceIds.confirmationHeading)
                    footerText.text = confirmation.siteAddress
                    countText.text = confirmation.containerName
                    rangeText.text = confirmation.pickupDate
                    secondaryText.visibility = View.GONE
                    primaryText.visibility = View.GONE
                    nameText.visibility = View.GONE
                    codeText.visibility = View.GONE
                    dayText.visibility = View.GONE
                    monthText.visibility = View.GONE
                    summaryText.visibility = View.GONE
                    detailText.visibility = View.GONE
                    // Optional fields occupy a pair of views, a caption and a value; an empty
                    // value hides both, e.g. an empty contactMethod hides typeText and noteText,
                    // while a non-empty one sets only the value text and leaves the caption
                    // unchanged.
                    if (confirmation.contactMethod.isEmpty()) {
                        typeText.visibility = View.GONE
                        noteText.visibility = View.GONE
                    } else {
                        noteText.text = confirmation.contactMethod
                    }
                    if (confirmation.purchaseOrderNumber.isEmpty()) {
                        startText.visibility = View.GONE
                        endText.visibility = View.GONE
                    } else {
                        endText.text = confirmation.purchaseOrderNumber
                    }
                    if (confirmation.comments.isEmpty()) {
                        dateText.visibility = View.GONE
                        timeText.visibility = View.GONE
                    } else {
                        timeText.text = confirmation.comments
                    }
                    secondLabel.text = activityContext.getString(ResourceIds.scheduledPickupNote1)
                    secondLabel.text = activityContext.getString(ResourceIds.scheduledPickupNote1)
                    // The note lines come from the scheduled-pickup strings, and valueText1
                    // carries the support phone formatted into the pickupSuccessBody3 template.
                    valueText2.text = activityContext.getString(ResourceIds.scheduledPickupNote2)
                    thirdLabel.text = activityContext.getString(ResourceIds.scheduledPickupNote3)
                    valueText1.text = String.format(
                        activityContext.getString(ResourceIds.pickupSuccessBody3),
                        confirmation.supportPhone.value
                    )
                }.root
            }

            is PickupState.Industrial -> {
                // Industrial confirmations show the pickup date and add payment rows for invoice
                // charges, payment amount and payment type, each hidden together with its caption
                // when empty.
                PickupDetailsBinding.inflate(LayoutInflater.from(activityContext)).apply {
                    distanceText.text = activityContext.getString(ResourceIds.confirmationHeading)
                    footerText.text = confirmation.siteAddress
                    countText.text = confirmation.containerName
                    rangeText.text = confirmation.pickupDate
                    if (confirmation.chargesInvoice.isEmpty()) {
                        primaryText.visibility = View.GONE
                        secondaryText.visibility = View.GONE
                    } else {
                        primaryText.text = confirmation.chargesInvoice
                    }
                    if (confirmation.paymentAmount.isEmpty()) {
                        nameText.visibility = View.GONE
                        codeText.visibility = View.GONE
                    } else {
                        codeText.text = confirmation.paymentAmount
                    }
                    if (confirmation.paymentType.isEmpty()) {
                        dayText.visibility = View.GONE
                        monthText.visibility = View.GONE
                    } else {
                        monthText.text = confirmation.paymentType
                    }
                    // Unlike the optional rows, returnAfterPickup and contactMethod are set
                    // without an emptiness check, so their rows stay visible even when the strings
                    // are empty.
                    detailText.text = confirmation.returnAfterPickup
                    noteText.text = confirmation.contactMethod
                    if (confirmation.purchaseOrderNumber.isEmpty()) {
                        startText.visibility = View.GONE
                        endText.visibility = View.GONE
                    } else {
                        endText.text = confirmation.purchaseOrderNumber
                    }
                    if (confirmation.comments.isEmpty()) {
                        dateText.visibility = View.GONE
                        timeText.visibility = View.GONE
                    } else {
                        timeText.text = confirmation.comments
                    }
                    secondLabel.text = activityContext.getString(ResourceIds.scheduledPickupNote1)
                    secondLabel.text = activityContext.getString(ResourceIds.scheduledPickupNote1)
                    valueText2.text = activityContext.getString(ResourceIds.scheduledPickupNote2)
                    thirdLabel.text = activityContext.getString(ResourceIds.scheduledPickupNote3)
                    valueText1.text = String.format(
                        activityContext.getString(ResourceIds.pickupSuccessBody3),
                        confirmation.supportPhone.value
                    )
                }.root
            }

            is PickupState.Residential -> {
                // Residential confirmations hide durationText and rangeText, so no pickup date
                // appears, and also hide every payment and detail row.
                PickupDetailsBinding.inflate(LayoutInflater.from(activityContext)).apply {
                    distanceText.text = activityContext.getString(ResourceIds.confirmationHeading)
                    footerText.text = confirmation.siteAddress
                    countText.text = confirmation.containerName
                    durationText.visibility = View.GONE
                    rangeText.visibility = View.GONE
                    primaryText.visibility = View.GONE
                    secondaryText.visibility = View.GONE
                    nameText.visibility = View.GONE
                    codeText.visibility = View.GONE
                    dayText.visibility = View.GONE
                    monthText.visibility = View.GONE
                    summaryText.visibility = View.GONE
                    detailText.visibility = View.GONE
                    if (confirmation.contactMethod.isEmpty()) {
                        typeText.visibility = View.GONE
                        noteText.visibility = View.GONE
                    } else {
                        noteText.text = confirmation.contactMethod
                    }
                    if (confirmation.purchaseOrderNumber.isEmpty()) {
                        startText.visibility = View.GONE
                        endText.visibility = View.GONE
                    } else {
                        endText.text = confirmation.purchaseOrderNumber
                    }
                    if (confirmation.comments.isEmpty()) {
                        dateText.visibility = View.GONE
                        timeText.visibility = View.GONE
                    } else {
                        timeText.text = confirmation.comments
                    }
                    // Residential uses its own note strings in place of the scheduled-pickup notes
                    // used by the other two pickup-details branches.
                    secondLabel.text = activityContext.getString(ResourceIds.residentialPickupNote1)
                    valueText2.text = activityContext.getString(ResourceIds.residentialPickupNote2)
                    thirdLabel.text = activityContext.getString(ResourceIds.residentialPickupNote3)
                    valueText1.text = String.format(
                        activityContext.getString(ResourceIds.pickupSuccessBody3),
                        confirmation.supportPhone.value
                    )
                }.root
            }
        }
        // These two values size both the view measurement and the PDF page, so the drawn view
        // covers the page exactly.
        val width = 2280
        val height = 3000
        // The inflated view is attached to no window, so nothing else measures or lays it out;
        // without these calls it would have zero size and draw nothing. EXACTLY forces the 2280 by
        // 3000 size whatever the layout's own parameters say.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val document = PdfDocument()
        // try/finally closes the PdfDocument whether or not drawing, writing or URI lookup throws;
        // an exception then propagates out of share and no intent is started.
        val path = try {
            val page = document.startPage(PdfDocument.PageInfo.Builder(width, height, 1).create())
            view.draw(page.canvas)
            // The page must be finished before writeTo, which rejects a document with a page still
            // open.
            document.finishPage(page)
            val dir = File(activityContext.filesDir, "confirmations")
            // mkdir returning false because the directory already exists is ignored; if it truly
            // cannot be created, FileOutputStream below throws instead.
            dir.mkdir()
            // The timestamp makes file names differ between calls made at different times; two
            // calls within the same formatted timestamp would write to the same file.
            val date = LocalDateTime.now().format(TimestampFormats.getFormatter())
            val file = File(dir, "schedule-pickup-confirmation-$date.pdf")
            document.writeTo(FileOutputStream(file))
            // The authority must match a FileProvider declared for the app whose configured paths
            // cover filesDir/confirmations; otherwise getUriForFile throws
            // IllegalArgumentException.
            FileProvider.getUriForFile(
                activityContext,
                "com.galtetia.myresource.provider",
                file
            )
        } finally {
            document.close()
        }
        // The plain send intent is started directly, not wrapped in a chooser;
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI although the
        // file sits in private storage.
        val intent = ShareCompat.IntentBuilder(activityContext)
            .setStream(path)
            .setType("application/pdf")
            .getIntent()
            .setAction(Intent.ACTION_SEND)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activityContext.startActivity(intent)
    }
}
