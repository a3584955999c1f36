// Adding a card (as the default) and a bank account from Manage Payment Methods: each form submitted, and each time back on the list that shows it.
package com.galtetia.myresource.payment

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import com.galtetia.myresource.R
import com.galtetia.myresource.payment.paymentmethod.add.ui.AddPaymentMethodFragment
import com.galtetia.myresource.payment.paymentmethod.manage.ui.ManagePaymentMethodsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AddPaymentMethodTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own PaymentScreens.
     */
    private val screens = PaymentScreens()

    @Before
    fun start() {
        screens.start()
    }

    @After
    fun stop() = screens.stop()

    private fun submitAndCloseSuccess(button: Int) {
        // The dialog shown before the click is kept, so the wait accepts only a different dialog,
        // compared by identity.
        val before = ShadowDialog.getLatestDialog()
        screens.view<View>(button).performClick()
        screens.waitFor("the success dialog") { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
    }

    /** From the list, adds a method through the add screen's form [fields] ([default] ticked) and [submit] button, and is back on the list showing [nickname]. */
    private fun add(fields: List<Pair<Int, String>>, submit: Int, nickname: String, default: Int? = null) {
        // row() throws when no row has that nickname, so runCatching turns a list that is not
        // loaded yet into a false check rather than a failure.
        screens.waitFor("the list") { screens.shown() is ManagePaymentMethodsFragment && runCatching { screens.row("Checking") }.isSuccess }
        screens.view<View>(R.id.addPaymentMethodButton).performClick()
        // The detailInput9 field being present is the sign that the add screen's forms are
        // inflated.
        screens.waitFor("the add screen's forms") { screens.shown() is AddPaymentMethodFragment && screens.shown().view?.findViewById<View>(R.id.detailInput9) != null }
        // Fields are filled in the order the list gives them.
        fields.forEach { (id, text) -> screens.type(id, text) }
        // The checkbox is ticked by setting isChecked directly, not by a click.
        default?.let { screens.view<CheckBox>(it).isChecked = true }
        submitAndCloseSuccess(submit)
        // Waits until the list is back and shows the new nickname, which proves the added method
        // came back from the save.
        screens.waitFor("the list with $nickname") {
            screens.shown() is ManagePaymentMethodsFragment && runCatching { screens.row(nickname) }.isSuccess
        }
    }

    @Test
    fun aCardAndABankAccountAreAddedEachBackOnTheList() {
        screens.paymentMethods()
        add(listOf(R.id.detailInput9 to "Dana", R.id.detailInput10 to "Whitfield", R.id.detailInput5 to "Dana Whitfield",
            R.id.detailInput4 to "5555555555554444", R.id.detailInput8 to "10/31", R.id.detailInput7 to "321",
            R.id.detailInput3 to "Work card", R.id.detailInput2 to "100 Main St", R.id.detailInput6 to "Phoenix",
            R.id.detailDropdown2 to "AZ", R.id.detailInput12 to "85004"), R.id.detailSubmitButton, "Work card", R.id.detailCheckBox)
        // The card form was sent with detailCheckBox ticked, so its row shows the default label.
        assertEquals(View.VISIBLE, screens.row("Work card").findViewById<View>(R.id.defaultPaymentMethodLabel).visibility) // added as the default
        // The bank form uses its own field ids and submit_button, and passes no default checkbox.
        add(listOf(R.id.dropdown_input to "Savings", R.id.zip_input to "Dana", R.id.state_input to "Whitfield",
            R.id.email_input to "Dana Whitfield", R.id.phone_input to "Savings account", R.id.country_input to "021000021",
            R.id.city_input to "021000021", R.id.password_input to "987654321", R.id.address_input to "987654321",
            R.id.name_input to "First Desert Bank"), R.id.submit_button, "Savings account")
        // Adding the bank account leaves the card on the list.
        assertTrue(runCatching { screens.row("Work card") }.isSuccess)
    }
}
