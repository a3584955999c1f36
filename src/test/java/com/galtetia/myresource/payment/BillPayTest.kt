// Paying a bill from the dashboard: another amount with the first payment method, submitted through the Apigee payment call, and its confirmation.
package com.galtetia.myresource.payment

import android.view.View
import android.widget.TextView
import com.galtetia.myresource.R
import com.galtetia.myresource.payment.billpay.ui.BillPayFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
    fun anotherAmountIsPaidAndConfirmed() {
        screens.fromPaymentCard(R.id.secondary_button)
        screens.waitFor("the payment method") {
            screens.shown() is BillPayFragment && screens.view<TextView>(R.id.form_dropdown_field).text.toString() == "Visa card"
        }

        screens.view<View>(R.id.form_radio_button).performClick()
        screens.type(R.id.form_input_edit_text, "25.00")
        screens.view<View>(R.id.form_primary_button).performClick()

        screens.waitFor("the confirmation") { screens.view<View>(R.id.form_summary_card_view).visibility == View.VISIBLE }
        assertEquals("$25.00", screens.view<TextView>(R.id.form_paid_text).text.toString())
    }
}
