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
        // Every test starts on the list, waiting for "Checking" because both tests open saved rows
        // from it.
        screens.start().paymentMethods()
        screens.waitFor("the list") { runCatching { screens.row("Checking") }.isSuccess }
    }

    @After
    fun stop() = screens.stop()

    private fun closeSuccessDialog() {
        // The safe cast keeps polling, rather than throwing, while the latest dialog is absent or
        // is not an AlertDialog.
        screens.waitFor("the success dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
    }

    /**
     * Opens the saved method [nickname] from the list, waits until its form has rendered it, types [fields], saves with [submit],
     * closes the success dialog and is back on the list showing [newNickname]. The form has rendered the saved method once its
     * loop's model is [initialized] and a few frames more have run the renders of older models that the loop's thread posted
     * behind a frame: those write the saved values back into the fields (typed text would be lost, and their change events would
     * drop the finished save).
     */
    private fun edit(nickname: String, initialized: (Any?) -> Boolean, fields: List<Pair<Int, String>>, submit: Int, newNickname: String) {
        // The row's update button opens the edit form for that saved method.
        screens.row(nickname).findViewById<android.view.View>(R.id.updatePaymentMethodButton)!!.performClick()
        var frames = 0
        screens.waitFor("the saved payment method") {
            // frames only grows while initialized holds, because && short-circuits, so the wait
            // passes on the fourth poll that sees an initialized model.
            initialized((screens.shown() as? BaseMobiusFragment<*, *, *>)?.controller?.model) && ++frames > 3
        }
        fields.forEach { (id, text) -> screens.type(id, text) }
        // Typing comes before submit, so the save carries the new values.
        screens.view<android.view.View>(submit).performClick()
        closeSuccessDialog()
        // The list must show the row under its new nickname, which proves the edit was saved.
        screens.waitFor("the list with $newNickname") {
            screens.shown() is ManagePaymentMethodsFragment && runCatching { screens.row(newNickname) }.isSuccess
        }
    }

    @Test
    fun aSavedCardIsEdited() = edit("Visa card", { (it as? CreditCardModel)?.initialized == true },
        listOf(R.id.detailInput9 to "Dana", R.id.detailInput10 to "Whitfield", R.id.detailInput4 to "4111111111111111",
            R.id.detailInput8 to "09/30", R.id.detailInput7 to "123", R.id.detailInput3 to "Travel card",
            R.id.detailInput2 to "100 Main St", R.id.detailInput6 to "Phoenix", R.id.detailDropdown2 to "AZ", R.id.detailInput12 to "85004"),
        R.id.detailSubmitButton, "Travel card")

    @Test
    fun aSavedBankAccountIsEdited() = edit("Checking", { (it as? BankAccountModel)?.initialized == true },
        listOf(R.id.dropdown_input to "Checking", R.id.zip_input to "Dana", R.id.state_input to "Whitfield",
            R.id.email_input to "Dana Whitfield", R.id.phone_input to "Household", R.id.country_input to "021000021",
            R.id.city_input to "021000021", R.id.password_input to "123456789", R.id.address_input to "123456789",
            R.id.name_input to "First Desert Bank"),
        R.id.submit_button, "Household")
}
