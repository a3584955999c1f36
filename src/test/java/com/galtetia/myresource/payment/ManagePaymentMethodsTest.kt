// Manage payment methods from the app's start: the saved methods listed, a new default set, one removed.
package com.galtetia.myresource.payment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galtetia.myresource.R
import com.galtetia.myresource.common.ui.AlertDialogFragment
import com.galtetia.myresource.payment.paymentmethod.manage.ui.ManagePaymentMethodsFragment
import org.junit.After
import org.junit.Assert.assertEquals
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

    private fun rows(): List<android.view.View> {
        val list = screens.view<RecyclerView>(R.id.paymentMethodsList)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun nickname(row: android.view.View) = row.findViewById<TextView>(R.id.paymentMethodNickNameText)!!.text.toString()

    private fun isDefault(row: android.view.View) = row.findViewById<TextView>(R.id.defaultPaymentMethodLabel)!!.visibility == android.view.View.VISIBLE

    @Test
    fun theSavedMethodsAreListedANewDefaultIsSetAndOneIsRemoved() {
        screens.show(ManagePaymentMethodsFragment.newInstance(screens.account))
        screens.waitFor("the list") { rows().size == 2 }
        assertEquals(listOf("Visa card" to true, "Checking" to false), rows().map { nickname(it) to isDefault(it) })

        rows().single { nickname(it) == "Checking" }.findViewById<android.view.View>(R.id.defaultPaymentMethodButton)!!.performClick()
        screens.waitFor("the new default") { rows().any { nickname(it) == "Checking" && isDefault(it) } }

        rows().single { nickname(it) == "Visa card" }.findViewById<android.view.View>(R.id.removePaymentMethodButton)!!.performClick()
        screens.waitFor("the remove dialog") { screens.activity.supportFragmentManager.fragments.any { it is AlertDialogFragment<*> } }
        val dialog = screens.activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment<*>>().single()
        (dialog.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        screens.waitFor("the removal") { rows().map { nickname(it) } == listOf("Checking") }
    }
}
