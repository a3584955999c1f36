// Test host of the payment screens: the signed-in app (SignedInApp) and the ways from its dashboard to the payment screens.
package com.galtetia.myresource.payment

import android.view.View
import androidx.fragment.app.Fragment
import com.galtetia.myresource.R
import com.galtetia.myresource.account.manage.ui.ManageAccountFragment
import com.galtetia.myresource.common.ui.BaseMobiusFragment
import com.galtetia.myresource.main.ui.MainActivity
import com.galtetia.myresource.notifications.SignedInApp
import com.galtetia.myresource.payment.paymentmethod.manage.ui.ManagePaymentMethodsFragment
import com.galtetia.myresource.stubs.auth0.Auth0Stub
import com.galtetia.myresource.testing.Auth0Browser

class PaymentScreens {

    /**
     * The signed-in app owns the running app; activity reads through it on every call instead of
     * being cached.
     */
    val signedIn = SignedInApp()
    val activity: MainActivity get() = signedIn.activity

    /** Starts the servers and the app, and signs the seed user [email] in through the sign-in chooser. */
    fun start(email: String = Auth0Stub.SEED_VERIFIED): PaymentScreens {
        signedIn.start(email)
        // Returning this lets calls chain, as in start().paymentMethods().
        return this
    }

    fun stop() = signedIn.stop()

    /**
     * The fragment in the container is the current screen; the test fails at once when none is
     * attached.
     */
    fun shown(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.container)!!

    /**
     * Looks only inside the shown screen's view; a missing id throws.
     */
    fun <V : View> view(id: Int): V = shown().requireView().findViewById(id)!!

    /** Waits for [condition]; on a time-out the message carries the shown screen's model. */
    fun waitFor(what: String, condition: () -> Boolean) = try {
        // Polling and the time-out come from Auth0Browser.idleUntil; only its
        // IllegalStateException is rewrapped.
        Auth0Browser.idleUntil(what = what, condition = condition)
    } catch (e: IllegalStateException) {
        // The new message adds the shown screen's Mobius model, or null for a screen that is not a
        // BaseMobiusFragment, and keeps the original exception as its cause.
        throw IllegalStateException("${e.message}; model: ${(shown() as? BaseMobiusFragment<*, *, *>)?.controller?.model}", e)
    }
}

/** Types [text] into the field [id] of the shown screen, as the user would. */
fun PaymentScreens.type(id: Int, text: String) {
    // setText fires the field's text watchers, as typing would.
    view<android.widget.EditText>(id).setText(text)
}

/** The row of the payment methods list whose nickname is [nickname]. */
fun PaymentScreens.row(nickname: String): View {
    val list = view<androidx.recyclerview.widget.RecyclerView>(R.id.paymentMethodsList)
    // With the item animator off and a forced layout of 1080 by 4000 pixels, the RecyclerView
    // attaches its rows at once, so they can be searched without running a frame.
    list.itemAnimator = null
    list.measure(0, 0)
    list.layout(0, 0, 1080, 4000)
    // Only attached children are searched; single throws when no row, or more than one row,
    // carries the nickname.
    return (0 until list.childCount).map { list.getChildAt(it) }
        .single { it.findViewById<android.widget.TextView>(R.id.paymentMethodNickNameText)!!.text.toString() == nickname }
}

/** The balance the dashboard's payment card shows, or null while no balance shows. */
fun PaymentScreens.balance(): String? =
    shown().view?.findViewById<View>(R.id.payment_card)?.findViewById<android.widget.TextView>(R.id.phone_text)?.text?.toString()?.ifEmpty { null }

/** Taps [button] of the dashboard's payment card once it shows the balance, as the user reaches bill pay or autopay. */
fun PaymentScreens.fromPaymentCard(button: Int) {
    waitFor("the dashboard's balance") { balance() != null }
    // The lookup is scoped to the payment card, so the same id elsewhere on the dashboard is not
    // matched.
    view<View>(R.id.payment_card).findViewById<View>(button)!!.performClick()
}

/** From the dashboard, Manage Account (once it shows its account) → Payment Methods, as the user reaches the payment methods list. */
fun PaymentScreens.paymentMethods() {
    // primary_button on the payment card opens Manage Account.
    fromPaymentCard(R.id.primary_button)
    // Manage Account counts as loaded once its title text is not empty.
    waitFor("Manage Account") { (shown() as? ManageAccountFragment)?.view?.findViewById<android.widget.TextView>(R.id.titleText)?.text?.isNotEmpty() == true }
    // balanceText on Manage Account is the way into Payment Methods.
    view<View>(R.id.balanceText).performClick()
    waitFor("Payment Methods") { shown() is ManagePaymentMethodsFragment }
}
