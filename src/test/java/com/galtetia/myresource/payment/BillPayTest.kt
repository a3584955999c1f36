// Paying a bill from the dashboard: a cleared amount is flagged, another amount with the first payment method, submitted through the Apigee payment call, its
// confirmation, and the lower balance the dashboard shows once the user's accounts are loaded again (a new session).
package com.galtetia.myresource.payment

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galtetia.myresource.R
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.main.ui.AuthFragment
import com.galtetia.myresource.payment.billpay.ui.BillPayFragment
import com.galtetia.myresource.testing.Auth0Browser
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BillPayTest {

    private val screens = PaymentScreens()

    @Before
    fun start() {
        screens.start("jo.dashboard@example.com")
    }

    @After
    fun stop() = screens.stop()

    @Test
    fun anotherAmountIsPaidConfirmedAndTheNextSessionShowsTheLowerBalance() {
        // The balance is read only once it shows, then stripped of its dollar sign and parsed as a
        // BigDecimal, so the later subtraction is exact in cents.
        screens.waitFor("the dashboard's balance") { screens.shown() is DashboardFragment && screens.balance() != null }
        val before = screens.balance()!!.removePrefix("$").toBigDecimal()
        // secondary_button on the payment card leads to bill pay.
        screens.fromPaymentCard(R.id.secondary_button)
        // The form is ready once its dropdown shows the first payment method, "Visa card".
        screens.waitFor("the payment method") {
            screens.shown() is BillPayFragment && screens.view<TextView>(R.id.form_dropdown_field).text.toString() == "Visa card"
        }

        // This radio button chooses the other-amount option that the typed amount then fills.
        screens.view<View>(R.id.form_radio_button).performClick()
        // An empty amount must raise the layout's error before a valid amount is typed over it.
        screens.type(R.id.form_input_edit_text, "")
        screens.waitFor("the amount error") { screens.view<TextInputLayout>(R.id.form_input_layout).error != null }
        screens.type(R.id.form_input_edit_text, "25.00")
        screens.view<View>(R.id.form_primary_button).performClick()

        // The summary card turning visible marks the payment as confirmed; the paid text shows the
        // amount with a dollar sign and two decimals.
        screens.waitFor("the confirmation") { screens.view<View>(R.id.form_summary_card_view).visibility == View.VISIBLE }
        assertEquals("$25.00", screens.view<TextView>(R.id.form_paid_text).text.toString())

        screens.view<View>(R.id.form_secondary_button).performClick()
        screens.waitFor("the dashboard") { screens.shown() is DashboardFragment && screens.balance() != null }
        // The fake browser is installed before logout, so both the sign-out and the next sign-in
        // go through it.
        val browser = Auth0Browser(screens.signedIn.auth0).installBrowser()
        screens.activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.side_nav_logout, 0)
        screens.waitFor("the logout dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Logout returns to the sign-in chooser; finishing the browser logout and cancelling
        // clears the way for a fresh sign-in.
        screens.waitFor("the sign-in chooser") { screens.shown() is AuthFragment }
        browser.completeLogout()
        screens.view<View>(R.id.cancelButton).performClick()
        // Signing in again loads the accounts afresh, so the shown balance comes from the backend
        // rather than from the earlier session.
        browser.signIn("jo.dashboard@example.com") { screens.shown() is DashboardFragment && screens.balance() != null }
        // For example, if the balance before had been 84.20, BigDecimal subtraction keeps two
        // decimals and the expected text is "$59.20".
        assertEquals("$" + (before - "25.00".toBigDecimal()), screens.balance())
    }
}
