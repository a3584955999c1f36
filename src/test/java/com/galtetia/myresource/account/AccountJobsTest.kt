// The account screens from the app's start: a seed user signs in, and each screen is reached the way a user reaches it.
package com.galtetia.myresource.account

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStub
import com.galtetia.myresource.R
import com.galtetia.myresource.account.billing.ui.BillingInfoFragment
import com.galtetia.myresource.account.change.ui.ChangeAccountFragment
import com.galtetia.myresource.account.link.address.ui.LinkAccountAddressFragment
import com.galtetia.myresource.account.link.number.ui.LinkAccountNumberFragment
import com.galtetia.myresource.account.link.sites.ui.LinkAccountSitesFragment
import com.galtetia.myresource.account.manage.ui.ManageAccountFragment
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.notifications.SignedInApp
import com.galtetia.myresource.payment.paymentmethod.manage.ui.ManagePaymentMethodsFragment
import com.galtetia.myresource.users.manage.ui.ManageContactsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Robolectric runs each test on the JVM with Android shadows; no test has a setup method, so each
 * one starts the app itself through dashboard(), manageAccount() or linkAddress().
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets its own
     * SignedInApp and no screen state carries from one test to the next.
     */
    private val app = SignedInApp()

    /**
     * Runs after every test, whether it passed or failed, so the app is stopped even when an
     * assertion throws midway.
     */
    @After
    fun stop() = app.stop()

    /**
     * The !! and requireView() throw when no fragment is shown or its view is not created yet, so
     * callers use this only after a wait has seen the screen they expect.
     */
    private fun screen(): View = app.shown()!!.requireView()

    /**
     * A missing id fails here with a null pointer error rather than returning empty text.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The text is replaced in one setText call, not typed key by key.
     */
    private fun View.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    /** Taps [button] on the screen shown and waits for a [T] whose view shows [ready]. */
    private inline fun <reified T> tap(button: Int, crossinline ready: (View) -> Boolean = { true }): View {
        // The click comes before the wait, so the wait's check runs against the screen that the
        // tap leads to.
        screen().findViewById<View>(button).performClick()
        // Both checks are needed because the fragment can be shown before its data reaches the
        // view; view?.let(ready) == true stays false while the view is still null.
        app.await("${T::class.simpleName}") { app.shown() is T && app.shown()!!.view?.let(ready) == true }
        return screen()
    }

    /**
     * The seed user signs in here, so every test starts from this sign-in, either directly or
     * through manageAccount() and linkAddress().
     */
    private fun dashboard(): View {
        app.start("alex.rivera@example.com")
        // A visible content layout is the sign that the dashboard has finished loading.
        app.await("the dashboard") { (app.shown() as? DashboardFragment)?.view?.findViewById<View>(R.id.content_layout)?.visibility == View.VISIBLE }
        return screen()
    }

    /**
     * run makes the payment card the receiver, so the primary button is looked up inside the card
     * rather than anywhere on the dashboard.
     */
    private fun manageAccount() = dashboard().findViewById<View>(R.id.payment_card).run {
        findViewById<View>(R.id.primary_button).performClick()
        // A non-empty title is the sign that the account's data has been bound to the screen.
        app.await("Manage Account") { (app.shown() as? ManageAccountFragment)?.view?.text(R.id.titleText)?.isNotEmpty() == true }
        screen()
    }

    /**
     * Builds one string per laid-out child, subtitle and value joined by a space, e.g. "Alex
     * Rivera #3-1001-00101"; it covers only attached children, not every adapter item.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).run { "${text(R.id.header_row_subtitle)} ${text(R.id.header_row_value)}" }
    }

    /** Change Account, reached by [button]: its list, then the row [pick] chosen. */
    private fun changeAccount(button: Int, pick: Int?): List<String> {
        // More than one adapter item is awaited so there is always a row to switch to.
        val list = tap<ChangeAccountFragment>(button) { (it.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 1 }
            .findViewById<RecyclerView>(R.id.recyclerView)
        // Having adapter items does not mean their rows are attached, and both rows() and
        // getChildAt read attached children, so this waits for the children too.
        app.await("the rows laid out") { list.childCount > 1 }
        // The rows are read before the pick because clicking a row can leave this screen.
        val shown = rows(list)
        // pick is a child index; with null the list is only read and nothing is chosen.
        pick?.let { list.getChildAt(it).performClick() }
        return shown
    }

    /**
     * Waits until the latest dialog is showing and contains the id, so an older dialog that is
     * still the latest is not returned by mistake.
     */
    private fun dialogWith(id: Int): Dialog {
        app.await("a dialog with ${app.app.resources.getResourceName(id)}") {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(id) != null } == true
        }
        return ShadowDialog.getLatestDialog()
    }

    /** Taps the help link in [caption] and returns the example its dialog shows, the dialog closed. */
    private fun View.exampleFor(caption: Int): ImageView {
        // The caption's text must be a Spanned with exactly one ClickableSpan, or single() throws;
        // onClick is called directly, in place of tapping the link.
        val text = findViewById<TextView>(caption)
        (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(text) }
        // The dialog is dismissed first, and its image view is then read so the caller can compare
        // its drawable.
        return dialogWith(R.id.iv_example).run { dismiss(); findViewById(R.id.iv_example) }
    }

    @Test
    fun switchingTheAccountFromTheDashboard() {
        dashboard()
        // The seed user's two accounts are listed in this order, so index 1 picks Rivera
        // Landscaping.
        assertEquals(listOf("Alex Rivera #3-1001-00101", "Rivera Landscaping #3-1001-00102"), changeAccount(R.id.switch_account_button, 1))
        // The payment card's title names the account that the dashboard now shows.
        app.await("the dashboard of the chosen account") {
            (app.shown() as? DashboardFragment)?.view?.findViewById<View>(R.id.payment_card)?.text(R.id.detail_title_text) == "Rivera Landscaping"
        }
    }

    @Test
    fun manageAccountSwitchesSetsTheDefaultAndRemovesTheOther() {
        manageAccount()
        changeAccount(R.id.accountSwitchButton, 1)
        app.await("Manage Account of the chosen account") { (app.shown() as? ManageAccountFragment)?.view?.text(R.id.titleText) == "Rivera Landscaping" }
        // After the switch, the back stack holds a single entry named ManageAccountFragment, so
        // choosing a row does not leave Change Account on the stack.
        assertEquals(listOf("ManageAccountFragment"), app.activity.supportFragmentManager.run { (0 until backStackEntryCount).map { getBackStackEntryAt(it).name } })
        val manage = screen()
        // footerText is visible on this account before it is made the default; the next wait
        // expects it hidden and statusText shown once actionButton is pressed.
        assertEquals(View.VISIBLE, manage.findViewById<View>(R.id.footerText).visibility)
        manage.findViewById<View>(R.id.actionButton).performClick()
        app.await("the chosen account as the default") { manage.findViewById<View>(R.id.statusText).visibility == View.VISIBLE && !manage.findViewById<View>(R.id.footerText).isShown }

        // Index 1 now leads to Alex Rivera, so the list order has changed after the default
        // changed.
        changeAccount(R.id.accountSwitchButton, 1)
        app.await("Manage Account of the other account") { (app.shown() as? ManageAccountFragment)?.view?.text(R.id.titleText) == "Alex Rivera" }
        // footerText on the account that is not the default opens a dialog; confirming it removes
        // that account and returns to the dashboard.
        screen().findViewById<View>(R.id.footerText).performClick()
        (dialogWith(R.id.dialog_title) as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.await("the dashboard after the removal") { (app.shown() as? DashboardFragment)?.view?.findViewById<View>(R.id.content_layout)?.visibility == View.VISIBLE }
        // Only Rivera Landscaping is left linked, held as 3100100102, the digits of #3-1001-00102
        // without dashes.
        assertEquals(listOf("3100100102"), BackendStub.linkedAccounts("alex.rivera@example.com"))
    }

    @Test
    fun manageAccountsEntriesLeadWhereItsHandlersSay() {
        manageAccount()
        // infoText leads to contacts and balanceText to payment methods.
        for ((button, screen) in listOf(R.id.infoText to ManageContactsFragment::class, R.id.balanceText to ManagePaymentMethodsFragment::class)) {
            screen().findViewById<View>(button).performClick()
            app.await("${screen.simpleName}") { screen.isInstance(app.shown()) }
            // Going back before the next entry means each entry is clicked from Manage Account.
            app.activity.onBackPressed()
            app.await("Manage Account again") { (app.shown() as? ManageAccountFragment)?.view?.text(R.id.titleText)?.isNotEmpty() == true }
        }
        val shadowApp = shadowOf(app.app)
        // Drains activities started earlier, so the next one read can only come from the click
        // below.
        while (shadowApp.nextStartedActivity != null) Unit
        screen().findViewById<View>(R.id.amountText).performClick()
        var opened: Intent? = null
        // The intent is kept when it is seen, because nextStartedActivity hands each intent out
        // only once.
        app.await("the service locations page") { shadowApp.nextStartedActivity?.also { opened = it } != null }
        assertTrue(opened!!.dataString, opened!!.dataString!!.startsWith("http://127.0.0.1:18089/web/service-locations"))
    }

    @Test
    fun billingInfoWithANewAddressAsksToConfirmTheCheckedAddress() {
        manageAccount()
        // noticeText leads to Billing Info; a filled first field shows that the held address has
        // loaded.
        val view = tap<BillingInfoFragment>(R.id.noticeText) { it.text(R.id.formFirstInput).isNotEmpty() }
        assertEquals("12 Pine St", view.text(R.id.formFirstInput))
        view.type(R.id.formFirstInput, "9 Elm St")
        view.findViewById<View>(R.id.formSubmitButton).performClick()
        val dialog = dialogWith(R.id.address_2) as AlertDialog
        // The dialog shows the checked form of the typed line: upper-cased, with city, state and
        // ZIP added as "9 ELM ST\nSEDONA, AZ 86336".
        assertEquals("9 ELM ST\nSEDONA, AZ 86336", dialog.findViewById<TextView>(R.id.address_2)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.await("Manage Account") { app.shown() is ManageAccountFragment }
        // Confirming stores the checked line, not the typed one, on account 3100100101.
        assertEquals("9 ELM ST", (BackendStub.heldAccount("3100100101")!!["address"] as Map<*, *>)["addressLine1"])
        app.activity.onBackPressed()
        // A single back step from Manage Account reaches the dashboard, so Billing Info is not
        // left on the back stack.
        app.await("the dashboard, one step back") { app.shown() is DashboardFragment }
    }

    /** Link Account (from Manage Account) by address: the form, the address check and its confirmation, then the next screen. */
    private inline fun <reified T> linkAddress(line1: String, city: String, zip: String, crossinline ready: (View) -> Boolean): View {
        manageAccount()
        val view = tap<LinkAccountAddressFragment>(R.id.hintText)
        view.type(R.id.autoCompleteFormFirstInput, line1)
        view.type(R.id.autoCompleteFormSecondInput, city)
        view.type(R.id.autoCompleteFormAutoCompleteInput, "AZ")
        view.type(R.id.autoCompleteFormThirdInput, zip)
        view.findViewById<View>(R.id.autoCompleteFormSubmitButton).performClick()
        // Unlike Billing Info, this dialog repeats the address exactly as it was typed.
        val dialog = dialogWith(R.id.confirmationAddressText) as AlertDialog
        assertEquals("$line1\n$city, AZ $zip", dialog.findViewById<TextView>(R.id.confirmationAddressText)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Same wait as in tap(), but here the dialog's positive button is what moves the app on.
        app.await("${T::class.simpleName}") { app.shown() is T && app.shown()!!.view?.let(ready) == true }
        return screen()
    }

    @Test
    fun linkByAddressThenByAccountNumber() {
        // This address leads to the account number screen, whose notice repeats the address.
        val view = linkAddress<LinkAccountNumberFragment>("5 Ridge Rd", "Camp Verde", "86322") { it.text(R.id.payment_notice_text).isNotEmpty() }
        assertEquals("5 Ridge Rd\nCamp Verde, AZ 86322", view.text(R.id.payment_notice_text))
        for ((caption, example) in listOf(R.id.payment_caption_text to R.drawable.account_number_example, R.id.payment_footer_text to R.drawable.invoice_number_example))
            // constantState is compared because each getDrawable call returns a new drawable
            // instance.
            assertEquals(app.app.getDrawable(example)!!.constantState, view.exampleFor(caption).drawable.constantState)
        view.type(R.id.amount_input, "123100100103") // billed elsewhere: an invoice number is asked for, and a wrong one is refused
        view.findViewById<View>(R.id.payment_action_button).performClick()
        // The invoice field appears only after the first submit, for an account billed elsewhere.
        app.await("the invoice number field") { view.findViewById<View>(R.id.payment_date_layout).visibility == View.VISIBLE }
        view.type(R.id.payment_date_input, "9999999999999")
        view.findViewById<View>(R.id.payment_action_button).performClick()
        // The error dialog must be closed before the form can be used again.
        dialogWith(R.id.tv_error_title).dismiss()
        // The field is emptied before the next number is set, and the next check expects it
        // grouped as 1-2310-0100105.
        view.type(R.id.amount_input, "")
        view.type(R.id.amount_input, "123100100105")
        assertEquals("1-2310-0100105", view.text(R.id.amount_input))
        view.findViewById<View>(R.id.payment_action_button).performClick()
        dialogWith(R.id.tv_success_title).dismiss()
        app.await("Manage Account") { (app.shown() as? ManageAccountFragment)?.view?.text(R.id.titleText)?.isNotEmpty() == true }
        // pick is null, so the list is only read to find the newly linked account.
        val rows = changeAccount(R.id.accountSwitchButton, null)
        assertTrue("$rows", "Rivera Ranch #3-1001-00105" in rows)
    }

    @Test
    fun linkByAddressAmongTheAccountsThere() {
        // This address leads to a choice among the accounts at that site; the first option must
        // have a label before the test goes on.
        val view = linkAddress<LinkAccountSitesFragment>("88 Mesa Dr", "Cottonwood", "86326") { it.findViewById<RadioButton>(R.id.payment_options_radio_first).text.isNotEmpty() }
        assertEquals("Mesa Plaza Tenants", view.text(R.id.payment_options_radio_first))
        // The detail layout is clicked before the action button.
        view.findViewById<View>(R.id.payment_options_detail_layout).performClick()
        view.findViewById<View>(R.id.payment_options_action_button).performClick()
        val success = dialogWith(R.id.success_title)
        // The success title must match the app's own successTitle string.
        assertEquals(app.app.getString(R.string.successTitle), success.findViewById<TextView>(R.id.success_title).text)
        success.dismiss()
        app.await("Manage Account") { (app.shown() as? ManageAccountFragment)?.view?.text(R.id.titleText)?.isNotEmpty() == true }
    }
}
