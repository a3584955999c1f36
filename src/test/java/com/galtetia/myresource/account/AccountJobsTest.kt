// The account screens from the app's start: MainActivity, a signed-in user, then each screen as its caller shows it.
package com.galtetia.myresource.account

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStub
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.galtetia.myresource.MyResourceApplication
import com.galtetia.myresource.R
import com.galtetia.myresource.account.billing.ui.BillingInfoFragment
import com.galtetia.myresource.account.change.domain.ChangeAccountModel
import com.galtetia.myresource.account.change.ui.ChangeAccountFragment
import com.galtetia.myresource.account.link.address.domain.LinkAccountAddressModel
import com.galtetia.myresource.account.link.address.ui.LinkAccountAddressFragment
import com.galtetia.myresource.account.link.number.ui.LinkAccountNumberFragment
import com.galtetia.myresource.account.link.sites.ui.LinkAccountSitesFragment
import com.galtetia.myresource.account.manage.ui.ManageAccountFragment
import com.galtetia.myresource.common.di.CommonDataModule
import com.galtetia.myresource.main.ui.MainActivity
import com.galtetia.myresource.stubs.auth0.Auth0Stub
import com.galtetia.myresource.testing.Auth0Browser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    private val app = ApplicationProvider.getApplicationContext<MyResourceApplication>()
    private lateinit var auth0: Auth0Stub
    private lateinit var main: MainActivity

    @Before
    fun startSignedIn() {
        auth0 = Auth0Stub(app.getString(R.string.com_auth0_client_id))
        auth0.startForDomain(app.getString(R.string.com_auth0_domain))
        BackendStub.start(18089)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val browser = Auth0Browser(auth0).installBrowser()
        val other = Robolectric.buildActivity(Activity::class.java).setup().get()
        var saved = false
        WebAuthProvider.login(CommonDataModule.provideAuth0(app))
            .withScheme(app.getString(R.string.com_auth0_scheme))
            .withScope(app.getString(R.string.com_auth0_scope))
            .start(other, object : Callback<Credentials, AuthenticationException> {
                override fun onSuccess(result: Credentials) {
                    CommonDataModule.provideCredentialsManager(app, CommonDataModule.provideAuth0(app)).saveCredentials(result)
                    saved = true
                }

                override fun onFailure(error: AuthenticationException) = throw error
            })
        browser.signIn("alex.rivera@example.com") { saved }
    }

    @After
    fun stop() {
        BackendStub.stop()
        auth0.stop()
    }

    private fun show(fragment: Fragment): View {
        main.supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        return fragment.requireView()
    }

    private fun shown() = main.supportFragmentManager.findFragmentById(R.id.container)

    private fun dialogWith(id: Int): Dialog {
        Auth0Browser.idleUntil(what = "a dialog with ${app.resources.getResourceName(id)}") {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(id) != null } == true
        }
        return ShadowDialog.getLatestDialog()
    }

    private fun View.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    /** Change Account lists the user's accounts; the current one is also what the next screens get. */
    private fun changeAccountList(from: ChangeAccountModel.PreviousScreen = ChangeAccountModel.PreviousScreen.DASHBOARD): ChangeAccountFragment {
        val fragment = ChangeAccountFragment.newInstance(from)
        val list = show(fragment).findViewById<RecyclerView>(R.id.recyclerView)
        Auth0Browser.idleUntil(what = "the accounts") { (list.adapter?.itemCount ?: 0) > 0 }
        return fragment
    }

    @Test
    fun changeAccountShowsTheUsersAccounts() {
        val fragment = changeAccountList()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val rows = (0 until list.childCount).map {
            list.getChildAt(it).run { "${findViewById<TextView>(R.id.header_row_subtitle).text} ${findViewById<TextView>(R.id.header_row_value).text}" }
        }
        assertEquals(listOf("Alex Rivera #3-1001-00101", "Rivera Landscaping #3-1001-00102"), rows)
        assertEquals("3100100101", fragment.controller.model.currentAccount!!.id!!.value)
    }

    @Test
    fun switchingFromManageAccountShowsTheChosenAccountThereAndItCanBecomeTheDefault() {
        val list = changeAccountList(ChangeAccountModel.PreviousScreen.MANAGE_ACCOUNT).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.getChildAt(1).performClick()
        Auth0Browser.idleUntil(what = "Manage Account") { (shown() as? ManageAccountFragment)?.view?.findViewById<TextView>(R.id.titleText)?.text?.isNotEmpty() == true }
        val manage = shown()!!.requireView()
        assertEquals("Rivera Landscaping", manage.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals(View.VISIBLE, manage.findViewById<View>(R.id.footerText).visibility)
        val setDefault = manage.findViewById<View>(R.id.actionButton)
        assertEquals(View.VISIBLE, setDefault.visibility)
        setDefault.performClick()
        Auth0Browser.idleUntil(what = "the new default account") { !setDefault.isShown && manage.findViewById<View>(R.id.footerText).visibility == View.GONE }
        assertEquals("10100102", auth0.requireUser("alex.rivera@example.com").userMetadata["default_account"])
    }

    @Test
    fun billingInfoWithANewAddressAsksToConfirmTheCheckedAddress() {
        val account = changeAccountList().controller.model.currentAccount!!
        val view = show(BillingInfoFragment.newInstance(account))
        Auth0Browser.idleUntil(what = "the prefilled form") { view.findViewById<TextView>(R.id.formFirstInput).text.isNotEmpty() }
        assertEquals("12 Pine St", view.findViewById<TextView>(R.id.formFirstInput).text.toString())
        view.type(R.id.formFirstInput, "9 Elm St")
        view.findViewById<View>(R.id.formSubmitButton).performClick()
        val dialog = dialogWith(R.id.address_2)
        assertEquals("9 ELM ST\nSEDONA, AZ 86336", dialog.findViewById<TextView>(R.id.address_2).text.toString())
    }

    /** Link Account by address: the form, the address check and its confirmation, then the screen the accounts found lead to. */
    private fun linkAddress(line1: String, city: String, zip: String): Fragment {
        changeAccountList()
        val view = show(LinkAccountAddressFragment.newInstance(LinkAccountAddressModel.PreviousScreen.DASHBOARD))
        view.type(R.id.autoCompleteFormFirstInput, line1)
        view.type(R.id.autoCompleteFormSecondInput, city)
        view.type(R.id.autoCompleteFormAutoCompleteInput, "AZ")
        view.type(R.id.autoCompleteFormThirdInput, zip)
        view.findViewById<View>(R.id.autoCompleteFormSubmitButton).performClick()
        val dialog = dialogWith(R.id.confirmationAddressText) as AlertDialog
        assertEquals("$line1\n$city, AZ $zip", dialog.findViewById<TextView>(R.id.confirmationAddressText)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Auth0Browser.idleUntil(what = "the next link screen") { shown() !is LinkAccountAddressFragment }
        return shown()!!
    }

    @Test
    fun linkByAddressThenByAccountNumber() {
        val number = linkAddress("5 Ridge Rd", "Camp Verde", "86322")
        assertTrue("shown: $number", number is LinkAccountNumberFragment)
        val view = number.requireView()
        assertTrue(view.findViewById<TextView>(R.id.payment_notice_text).text.startsWith("5 Ridge Rd"))
        view.type(R.id.amount_input, "123100100105")
        assertEquals("1-2310-0100105", view.findViewById<TextView>(R.id.amount_input).text.toString())
        view.findViewById<View>(R.id.payment_action_button).performClick()
        assertEquals(app.getString(R.string.e_link_account_success_title), dialogWith(R.id.tv_success_title).findViewById<TextView>(R.id.tv_success_title).text)
    }

    @Test
    fun linkByAddressAmongTheAccountsThere() {
        val sites = linkAddress("88 Mesa Dr", "Cottonwood", "86326")
        assertTrue("shown: $sites", sites is LinkAccountSitesFragment)
        val view = sites.requireView()
        val first = view.findViewById<RadioButton>(R.id.payment_options_radio_first)
        assertEquals("Mesa Plaza Tenants", first.text.toString())
        view.findViewById<View>(R.id.payment_options_detail_layout).performClick()
        view.findViewById<View>(R.id.payment_options_action_button).performClick()
        assertEquals(app.getString(R.string.successTitle), dialogWith(R.id.success_title).findViewById<TextView>(R.id.success_title).text)
    }
}
