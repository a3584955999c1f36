// Autopay: set up with the first payment method, then cancelled, each through its confirmation dialog.
package com.galtetia.myresource.payment

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galtetia.myresource.R
import com.galtetia.myresource.common.ui.AlertDialogFragment
import com.galtetia.myresource.payment.autopay.ui.AutoPayFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutoPayTest {

    private val screens = PaymentScreens()

    @Before
    fun start() {
        screens.start()
    }

    @After
    fun stop() = screens.stop()

    private fun button() = screens.view<TextView>(R.id.formButton)

    private fun confirm() {
        val fragments = screens.activity.supportFragmentManager
        screens.waitFor("the confirmation dialog") { fragments.fragments.any { it is AlertDialogFragment<*> && it.dialog?.isShowing == true } }
        val dialog = fragments.fragments.filterIsInstance<AlertDialogFragment<*>>().last { it.dialog?.isShowing == true }
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun autopayIsSetUpAndCancelled() {
        screens.show(AutoPayFragment())
        val turnOn = screens.activity.getString(R.string.ENABLE_AUTO_PAY)
        screens.waitFor("the autopay details") { button().text.toString() == turnOn }

        button().performClick()
        confirm()
        val update = screens.activity.getString(R.string.DISABLE_AUTO_PAY)
        screens.waitFor("autopay on") { button().text.toString() == update }

        screens.view<TextView>(R.id.formTextView9).performClick()
        confirm()
        screens.waitFor("autopay off") { button().text.toString() == turnOn }
    }
}
