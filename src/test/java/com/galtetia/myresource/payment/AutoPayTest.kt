// Autopay from the dashboard: set up with the first payment method (which then cannot be removed), then cancelled, each through its confirmation dialog.
package com.galtetia.myresource.payment

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galtetia.myresource.R
import com.galtetia.myresource.common.ui.AlertDialogFragment
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.payment.autopay.ui.AutoPayFragment
import com.galtetia.myresource.payment.billpay.ui.BillPayFragment
import com.galtetia.myresource.payment.paymentmethod.manage.ui.ManagePaymentMethodsFragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AutoPayTest {

    private val screens = PaymentScreens()

    @Before
    fun start() {
        screens.start("jo.dashboard@example.com")
    }

    @After
    fun stop() = screens.stop()

    /**
     * Looked up from the currently shown fragment on every call, so it always reads the live
     * button.
     */
    private fun button() = screens.view<TextView>(R.id.formButton)

    /** Waits for the autopay screen's button to read [text], then for its fade (100 ms) to end: it must show, not only take taps. */
    private fun awaitButton(what: String, text: String) {
        screens.waitFor(what) { screens.shown() is AutoPayFragment && button().text.toString() == text }
        repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) } // frame by frame, as the paused choreographer draws
        // Alpha 1 proves the fade has finished: 15 steps of 16 ms give 240 ms, well past the 100
        // ms fade.
        assertEquals(1f, button().alpha)
    }

    /**
     * The dialog fragment answered last; confirm skips it while it is still in the fragment list,
     * and tests read its arguments afterwards.
     */
    private var answered: AlertDialogFragment<*>? = null

    /** Taps the positive button of the next dialog the screen shows. */
    private fun confirm() {
        val fragments = screens.activity.supportFragmentManager
        // Picks the last showing AlertDialogFragment other than the one answered before, so two
        // confirms in a row answer two different dialogs.
        fun next() = fragments.fragments.filterIsInstance<AlertDialogFragment<*>>().lastOrNull { it !== answered && it.dialog?.isShowing == true }
        screens.waitFor("a dialog") { next() != null }
        // Stored before the click, so the next confirm ignores this dialog even while it is still
        // dismissing.
        answered = next()
        (answered!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun autopayIsSetUpAndCancelled() {
        // Both labels are read from resources, so the checks follow whatever text the app ships.
        val turnOn = screens.activity.getString(R.string.ENABLE_AUTO_PAY)
        val update = screens.activity.getString(R.string.DISABLE_AUTO_PAY)
        // address_text on the payment card is the way into the autopay screen.
        screens.fromPaymentCard(R.id.address_text)
        awaitButton("the autopay details", turnOn)

        screens.type(R.id.formEditText2, "100.00")
        button().performClick()
        // The first confirmation accepts setting up autopay with the typed maximum amount.
        confirm()
        confirm() // autopay is on; the balance due is left to pay, so its confirmation leads to bill pay
        screens.waitFor("bill pay") { screens.shown() is BillPayFragment }
        // Going back from bill pay must land on autopay again, now showing the second label.
        screens.activity.onBackPressedDispatcher.onBackPressed()
        awaitButton("autopay on", update)

        screens.view<TextView>(R.id.formTextView6).performClick()
        screens.waitFor("the payment methods") { screens.shown() is ManagePaymentMethodsFragment && runCatching { screens.row("Visa card") }.isSuccess }
        // Removing the method that autopay uses is attempted; the dialog that comes up is
        // answered, and the next line checks which one it was.
        screens.row("Visa card").findViewById<View>(R.id.removePaymentMethodButton)!!.performClick()
        confirm()
        // The TITLE argument identifies the answered dialog as the autopay payment-method error,
        // so the method was not removed.
        assertEquals(screens.activity.getString(R.string.auto_pay_payment_method_error_title), answered!!.requireArguments().getString("TITLE"))
        screens.activity.onBackPressedDispatcher.onBackPressed()
        awaitButton("autopay again", update)

        // formTextView9 starts the cancellation; its confirmation returns to the dashboard, and
        // reopening autopay must show the enable label.
        screens.view<TextView>(R.id.formTextView9).performClick()
        confirm()
        screens.waitFor("the dashboard") { screens.shown() is DashboardFragment }
        screens.fromPaymentCard(R.id.address_text)
        awaitButton("autopay off", turnOn)
    }
}
