// Manage payment methods from the app's start: the saved methods listed, a new default set, one removed.
package com.galtetia.myresource.payment

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galtetia.myresource.R
import com.galtetia.myresource.common.ui.AlertDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManagePaymentMethodsTest {

    private val screens = PaymentScreens()

    @Before
    fun start() {
        screens.start()
    }

    @After
    fun stop() = screens.stop()

    /**
     * Default means the row's default label is visible; row throws when no row has that nickname.
     */
    private fun isDefault(nickname: String) =
        screens.row(nickname).findViewById<View>(R.id.defaultPaymentMethodLabel)!!.visibility == View.VISIBLE

    /**
     * runCatching turns row's failure into false, for waits on a row appearing or disappearing.
     */
    private fun listed(nickname: String) = runCatching { screens.row(nickname) }.isSuccess

    @Test
    fun theSavedMethodsAreListedANewDefaultIsSetAndOneIsRemoved() {
        screens.paymentMethods()
        screens.waitFor("the list") { listed("Visa card") && listed("Checking") }
        // The seed data has the card as the default and the account not.
        assertEquals(listOf(true, false), listOf(isDefault("Visa card"), isDefault("Checking")))

        screens.row("Checking").findViewById<View>(R.id.defaultPaymentMethodButton)!!.performClick()
        // Both halves are checked, so exactly one row is marked default after the tap.
        screens.waitFor("the new default") { isDefault("Checking") && !isDefault("Visa card") }

        screens.row("Visa card").findViewById<View>(R.id.removePaymentMethodButton)!!.performClick()
        screens.waitFor("the remove dialog") { screens.activity.supportFragmentManager.fragments.any { it is AlertDialogFragment<*> } }
        // single asserts exactly one dialog fragment is present, so a leftover dialog would fail
        // here.
        val dialog = screens.activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment<*>>().single()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only the card's row must go; the account's row stays.
        screens.waitFor("the removal") { !listed("Visa card") }
        assertTrue(listed("Checking"))
    }
}
