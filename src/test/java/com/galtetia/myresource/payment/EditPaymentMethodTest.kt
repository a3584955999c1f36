// Editing a saved credit card and a saved bank account from Manage Payment Methods, back to the list with the new names.
package com.galtetia.myresource.payment

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.galtetia.myresource.R
import com.galtetia.myresource.common.ui.BaseMobiusFragment
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.BankAccountModel
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.CreditCardModel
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

    /**
     * Waits until the form has rendered the saved method: its loop's model is [initialized], then a few frames more, for the renders
     * of older models that the loop's thread posted behind a frame. Those write the saved values back into the fields (typed text
     * would be lost, and their change events would drop the finished save).
     */
    private fun savedMethodRendered(initialized: (Any?) -> Boolean) {
        var frames = 0
        screens.waitFor("the saved payment method") {
            initialized((screens.shown() as? BaseMobiusFragment<*, *, *>)?.controller?.model) && ++frames > 3
        }
    }

    private fun backOnTheListWith(nickname: String) =
        screens.waitFor("the list with $nickname") {
            screens.shown() is ManagePaymentMethodsFragment && runCatching { screens.row(nickname) }.isSuccess
        }

    @Test
    fun aSavedCardIsEdited() {
        screens.row("Visa card").findViewById<android.view.View>(R.id.updatePaymentMethodButton)!!.performClick()
        savedMethodRendered { (it as? CreditCardModel)?.initialized == true }
        listOf(R.id.detailInput9 to "Dana", R.id.detailInput10 to "Whitfield", R.id.detailInput4 to "4111111111111111",
            R.id.detailInput8 to "09/30", R.id.detailInput7 to "123", R.id.detailInput3 to "Travel card",
            R.id.detailInput2 to "100 Main St", R.id.detailInput6 to "Phoenix", R.id.detailDropdown2 to "AZ", R.id.detailInput12 to "85004")
            .forEach { (id, text) -> screens.type(id, text) }
        screens.view<android.view.View>(R.id.detailSubmitButton).performClick()
        closeSuccessDialog()
        backOnTheListWith("Travel card")
    }

    @Test
    fun aSavedBankAccountIsEdited() {
        screens.row("Checking").findViewById<android.view.View>(R.id.updatePaymentMethodButton)!!.performClick()
        savedMethodRendered { (it as? BankAccountModel)?.initialized == true }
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
