// The dashboard's jobs from the app's start: a seeded user signs in through the Auth0 stand-in and uses the dashboard.
package com.galtetia.myresource.dashboard

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStub
import com.galtetia.myresource.MyResourceApplication
import com.galtetia.myresource.R
import com.galtetia.myresource.account.change.ui.ChangeAccountFragment
import com.galtetia.myresource.account.link.address.ui.LinkAccountAddressFragment
import com.galtetia.myresource.account.manage.ui.ManageAccountFragment
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.main.ui.AuthFragment
import com.galtetia.myresource.main.ui.MainActivity
import com.galtetia.myresource.payment.autopay.ui.AutoPayFragment
import com.galtetia.myresource.payment.billpay.ui.BillPayFragment
import com.galtetia.myresource.pickupschedule.ui.PickupScheduleFragment
import com.galtetia.myresource.services.ui.ServicesFragment
import com.galtetia.myresource.stubs.auth0.Auth0Stub
import com.galtetia.myresource.testing.Auth0Browser
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Each test starts MainActivity through startApp against Auth0Stub and BackendStub, which run for
 * that test only, and checks what the dashboard shows or opens.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {

    private val app = ApplicationProvider.getApplicationContext<MyResourceApplication>()
    /**
     * Created with the client id named in the app's own resources.
     */
    private val auth0 = Auth0Stub(app.getString(R.string.com_auth0_client_id))
    /**
     * Set by startApp; shown() reads it, so startApp runs first in every test.
     */
    private lateinit var started: ActivityController<MainActivity>

    @Before
    fun startServers() {
        auth0.startForDomain(app.getString(R.string.com_auth0_domain))
        BackendStub.start(18089)
    }

    @After
    fun stopServers() {
        BackendStub.stop()
        auth0.stop()
    }

    /** Starts the app; signs the seeded user in from the sign-in chooser unless credentials are stored. Returns the loaded dashboard. */
    private fun startApp(signIn: Boolean, user: String = "jo.dashboard@example.com"): View {
        // The browser is installed before the activity starts, so the web sign-in the app opens
        // reaches browser.signIn.
        val browser = Auth0Browser(auth0).installBrowser()
        started = Robolectric.buildActivity(MainActivity::class.java).setup()
        if (signIn) {
            Auth0Browser.idleUntil(what = "the sign-in chooser") { shown() is AuthFragment }
            // Tapping cancelButton on the chooser leads into the web sign-in, which browser.signIn
            // completes for user until the dashboard appears.
            started.get().findViewById<View>(R.id.cancelButton).performClick()
            browser.signIn(user) { shown() is DashboardFragment }
        }
        // DashboardFragment appears before its data does; content_layout turning visible marks the
        // loaded state that every test relies on.
        Auth0Browser.idleUntil(what = "the dashboard to load") {
            shown()?.view?.findViewById<View>(R.id.content_layout)?.visibility == View.VISIBLE
        }
        return shown()!!.requireView()
    }

    /**
     * The fragment now in R.id.container, or null before one is added.
     */
    private fun shown() = started.get().supportFragmentManager.findFragmentById(R.id.container)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aSignedInUserSeesTheirAccountOnTheDashboard() {
        val dashboard = startApp(signIn = true)
        val card = dashboard.findViewById<View>(R.id.payment_card)
        assertEquals(View.VISIBLE, card.visibility)
        // Name, account number, amount and payment status come from the seeded account on
        // BackendStub; the card shows the account number grouped with dashes, while the links send
        // it as bare digits.
        assertEquals("Jo Castillo", card.text(R.id.detail_title_text))
        assertEquals("Account Number: 3-2002-00201", card.text(R.id.subtitle_text))
        assertEquals("$64.25", card.text(R.id.phone_text))
        assertEquals(app.getString(R.string.dashboard_manual_pay), card.text(R.id.status_text))
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.switch_account_button).visibility)

        val main = started.get()
        assertEquals(app.getString(R.string.account_overview), main.findViewById<TextView>(R.id.main_title_text).text.toString())
        // The drawer header's first view is itself the TextView that holds the user's name.
        val header = main.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0) as TextView
        assertEquals("Jo Castillo", header.text.toString())
    }

    @Test
    fun paperlessIsSavedAndStillOnAfterTheAppStartsAgain() {
        val toggle = startApp(signIn = true).findViewById<CompoundButton>(R.id.toggleRowSwitch)
        // Paperless starts off for this user.
        assertTrue(!toggle.isChecked)
        toggle.performClick()
        // The footer changes only after the choice is saved, so waiting on it puts the restart
        // after the save.
        Auth0Browser.idleUntil(what = "the paperless choice to be saved") {
            shown()!!.requireView().findViewById<View>(R.id.payment_card).text(R.id.footer_text) == app.getString(R.string.dashboard_paperless_billing_active)
        }
        // The activity is torn down, but BackendStub and the saved credentials remain, so the next
        // start skips sign-in and reads paperless back as on.
        started.pause().stop().destroy()

        val again = startApp(signIn = false)
        assertTrue(again.findViewById<CompoundButton>(R.id.toggleRowSwitch).isChecked)
        assertEquals(app.getString(R.string.dashboard_paperless_billing_active), again.findViewById<View>(R.id.payment_card).text(R.id.footer_text))
    }

    @Test
    fun theDashboardsLinksOpenTheConfiguredPagesWithTheSignedInTokens() {
        val dashboard = startApp(signIn = true)
        val shadowApp = shadowOf(app)
        // Drains the activities started so far, so each later nextStartedActivity is the page the
        // click opened.
        while (shadowApp.nextStartedActivity != null) Unit
        for ((button, page) in listOf(R.id.faqs_button to "faq", R.id.customer_support_button to "customer-support",
            R.id.order_other_services_button to "order-other-services", R.id.detail_action_button to "view-payment-activity")) {
            dashboard.findViewById<View>(button).performClick()
            var opened: Intent? = null
            Auth0Browser.idleUntil(what = "the $page page to open") { shadowApp.nextStartedActivity?.also { opened = it } != null }
            assertEquals(Intent.ACTION_VIEW, opened!!.action)
            val url = opened!!.dataString!!
            // Each link opens the stub's web page for its path, with access_token, id_token and,
            // last, account_number carried in the fragment.
            assertTrue(url, url.startsWith("http://127.0.0.1:18089/web/$page#access_token="))
            assertTrue(url, url.contains("&id_token=") && url.endsWith("&account_number=3200200201"))
            val token = url.substringAfter("access_token=").substringBefore("&")
            // The access token must verify with the stub and name the signed-in user as its sub,
            // so the links carry that user's own tokens.
            assertEquals(url, auth0.requireUser("jo.dashboard@example.com").userId, auth0.verifyJwt(token)?.get("sub"))
        }
    }

    @Test
    fun eachButtonLeadsToItsScreen() {
        startApp(signIn = true)
        for ((button, screen) in listOf(R.id.switch_account_button to ChangeAccountFragment::class, R.id.primary_button to ManageAccountFragment::class,
            R.id.secondary_button to BillPayFragment::class, R.id.address_text to AutoPayFragment::class,
            R.id.panelPrimaryButton to PickupScheduleFragment::class, R.id.panelSecondaryButton to ServicesFragment::class)) {
            // The button is looked up on shown() each time, since each return can bring the
            // dashboard back with a new view.
            shown()!!.requireView().findViewById<View>(button).performClick()
            Auth0Browser.idleUntil(what = "${screen.simpleName}") { screen.isInstance(shown()) }
            started.get().onBackPressed()
            // The next button is clicked only once the dashboard has loaded again.
            Auth0Browser.idleUntil(what = "the dashboard again") { shown()?.view?.findViewById<View>(R.id.content_layout)?.visibility == View.VISIBLE }
        }
    }

    @Test
    fun aUserWithoutAccountsIsAskedToLinkOne() {
        // A user with no linked account sees the no-account title on account_card, and its action
        // opens the Link Account address screen.
        val card = startApp(signIn = true, user = "lee.unlinked@example.com").findViewById<View>(R.id.account_card)
        assertEquals(app.getString(R.string.dashboard_no_account_title), card.text(R.id.value_text))
        card.findViewById<View>(R.id.summary_action_button).performClick()
        Auth0Browser.idleUntil(what = "Link Account") { shown() is LinkAccountAddressFragment }
    }

    @Test
    fun aPaperlessChoiceThatCannotBeSavedShowsTheErrorDialog() {
        val toggle = startApp(signIn = true).findViewById<CompoundButton>(R.id.toggleRowSwitch)
        // The backend is stopped after the dashboard loads, so the save fails and the paperless
        // error dialog must appear.
        BackendStub.stop()
        toggle.performClick()
        Auth0Browser.idleUntil(what = "the paperless error dialog") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.title_text)?.text == app.getString(R.string.dialog_paperless_billing_error_title)
        }
    }
}
