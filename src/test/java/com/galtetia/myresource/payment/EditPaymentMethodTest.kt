// Editing a saved bank account from Manage Payment Methods, back to the list with its new name.
package com.galtetia.myresource.payment

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.galtetia.myresource.R
import com.galtetia.myresource.payment.paymentmethod.bankaccount.ui.BankAccountFragment
import com.galtetia.myresource.payment.paymentmethod.manage.ui.ManagePaymentMethodsFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EditPaymentMethodTest {

    private val screens = PaymentScreens()

    @Before
    fun start() {
        screens.start().show(ManagePaymentMethodsFragment.newInstance(screens.account))
        screens.waitFor("the list") { runCatching { screens.row("Checking") }.isSuccess }
    }

    @After
    fun stop() = screens.stop()

    private fun closeSuccessDialog() {
        screens.waitFor("the success dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
    }

    private fun backOnTheListWith(nickname: String) =
        screens.waitFor("the list with $nickname") {
            screens.shown() is ManagePaymentMethodsFragment && runCatching { screens.row(nickname) }.isSuccess
        }

    @Test
    fun aSavedBankAccountIsEdited() {
        screens.row("Checking").findViewById<android.view.View>(R.id.updatePaymentMethodButton)!!.performClick()
        screens.waitFor("the bank account screen") { screens.shown() is BankAccountFragment && screens.shown().isResumed }
        listOf(R.id.dropdown_input to "Checking", R.id.zip_input to "Dana", R.id.state_input to "Whitfield",
            R.id.email_input to "Dana Whitfield", R.id.phone_input to "Household", R.id.country_input to "021000021",
            R.id.city_input to "021000021", R.id.password_input to "123456789", R.id.address_input to "123456789",
            R.id.name_input to "First Desert Bank")
            .forEach { (id, text) -> screens.type(id, text) }
        screens.view<android.view.View>(R.id.submit_button).performClick()
        closeSuccessDialog()
        backOnTheListWith("Household")
    }
}
