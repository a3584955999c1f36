// Report a missed pickup from the app's start: open the form from Services, send it, share its confirmation as a PDF; a second report is refused.
package com.galtetia.myresource.servicerequest

import android.view.View
import android.widget.TextView
import com.galtetia.myresource.R
import com.galtetia.myresource.services.ui.ServicesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportMissedPickupTest {

    private val screens = ServiceScreens()

    @After
    fun stop() = screens.stop()

    /**
     * Opens the missed-pickup form from the first node with its label, waits until it names the
     * trash cart and shows submit, then submits it.
     */
    private fun report() {
        screens.tap(screens.activity.getString(R.string.sylaDor))
        screens.app.await("the form for the trash cart") {
            screens.find<TextView>(R.id.primaryDropdown)?.text.toString() == "96 Gallon Trash Cart" && screens.find<View>(R.id.submitButton)?.visibility == View.VISIBLE
        }
        screens.find<View>(R.id.submitButton)!!.performClick()
    }

    @Test
    fun aReportEndsOnItsConfirmationAndASecondOneIsAlreadyReported() {
        screens.start()
        report()
        // The confirmation is recognised by its linearLayout view.
        screens.app.await("the confirmation") { screens.find<View>(R.id.linearLayout) != null }
        assertEquals("96 Gallon Trash Cart", screens.find<TextView>(R.id.input_field_3)!!.text.toString())
        screens.find<View>(R.id.button_2)!!.performClick()
        screens.app.assertSharesPdf()

        // Back returns to Services within the same app run, so the second report is for the same
        // cart.
        screens.activity.onBackPressedDispatcher.onBackPressed()
        screens.app.await("the services") { screens.app.shown() is ServicesFragment }
        report()
        val alreadyReported = screens.activity.getString(R.string.missed_pickup_already_submitted)
        // The second submission ends in the error dialog with the already-submitted message
        // instead of a confirmation.
        screens.app.await("the already reported dialog") { screens.errorDialogMessage() == alreadyReported }
    }
}
