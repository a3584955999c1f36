// Starts the app from its manifest application and MainActivity: the sign-in chooser, forced update, logout and session timeout.
package com.galtetia.myresource.main

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import backend.BackendStub
import com.galtetia.myresource.MyResourceApplication
import com.galtetia.myresource.R
import com.galtetia.myresource.common.di.CommonDataModule
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.main.ui.AuthFragment
import com.galtetia.myresource.main.ui.MainActivity
import com.galtetia.myresource.stubs.auth0.Auth0Stub
import com.galtetia.myresource.testing.Auth0Browser
import com.galtetia.myresource.update.ui.AppUpdateFragment
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Each test runs the real MainActivity against a local Auth0 server and a local backend, both
 * started before the test and stopped after it.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    /**
     * lateinit because the client id comes from string resources, which are only readable once
     * Robolectric has set up the application.
     */
    private lateinit var auth0: Auth0Stub

    @Before
    fun startServers() {
        val app = ApplicationProvider.getApplicationContext<MyResourceApplication>()
        // The client id and domain come from the app's own resources, so the app's Auth0 client
        // talks to this server.
        auth0 = Auth0Stub(app.getString(R.string.com_auth0_client_id))
        auth0.startForDomain(app.getString(R.string.com_auth0_domain))
        // The backend listens on port 18089, the same port the deep-link test's link points at.
        BackendStub.start(18089)
    }

    @After
    fun stopServers() {
        // Both are stopped after every test, even a failed one, so the next test can bind the same
        // ports again.
        BackendStub.stop()
        auth0.stop()
    }

    @Test
    fun withoutStoredCredentialsTheMainScreenShowsTheSignInChooser() {
        // setup() drives create, start, resume and visible, so the main loop starts before the
        // wait below.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idles the main looper for up to 10 seconds until the loop has put any fragment into the
        // container.
        Auth0Browser.idleUntil(10_000, "a screen") { activity.supportFragmentManager.findFragmentById(R.id.container) != null }

        val shown = activity.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue("shown: $shown", shown is AuthFragment)
        val view = shown!!.requireView()
        // With nothing stored, both of the chooser's buttons are shown.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cancelButton).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.confirmButton).visibility)
    }

    /**
     * Used by the helpers and tests below. The first test reads its own copy in startServers.
     */
    private val app = ApplicationProvider.getApplicationContext<MyResourceApplication>()
    private lateinit var activity: MainActivity

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Builds a credentials manager the way the app's module does and asks whether it holds valid
     * credentials. The tests use this to check whether the session survived.
     */
    private fun signedIn() = CommonDataModule.provideCredentialsManager(app, CommonDataModule.provideAuth0(app)).hasValidCredentials()

    /** Starts the app and signs [email] in from the sign-in chooser, as a user would, until the dashboard shows. */
    private fun signInFromTheChooser(email: String): Auth0Browser {
        // The browser is installed before the activity starts, so the sign-in that the chooser
        // opens lands in it.
        val browser = Auth0Browser(auth0).installBrowser()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Auth0Browser.idleUntil(what = "the sign-in chooser") { shown() is AuthFragment }
        // In this chooser the cancel button is the one that starts sign-in.
        shown()!!.requireView().findViewById<View>(R.id.cancelButton).performClick()
        // Drives the login page with the given address and waits until the dashboard fills the
        // container.
        browser.signIn(email) { shown() is DashboardFragment }
        return browser
    }

    @Test
    fun aRaisedMinimumVersionInTheServedConfigurationShowsTheUpdateScreenWhoseButtonOpensTheStore() {
        // replace rewrites every lastChanged value, and replaceFirst rewrites only the first
        // minimumVersion. A minimum of 99.0.0 is above the installed version, so an update is
        // required.
        BackendStub.setConfiguration(BackendStub.configuration()
            .replace(Regex("\"lastChanged\":\\s*\"[^\"]*\""), "\"lastChanged\": \"2099-01-01T00:00:00Z\"")
            .replaceFirst(Regex("\"minimumVersion\":\\s*\"[^\"]*\""), "\"minimumVersion\": \"99.0.0\""))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Auth0Browser.idleUntil(what = "the update screen") {
            // Waits for the title to be visible as well as for the fragment, so the text assertion
            // reads content that is actually shown.
            shown() is AppUpdateFragment && shown()!!.requireView().findViewById<View>(R.id.iconRowTitleText).visibility == View.VISIBLE
        }
        val update = shown()!!.requireView()
        assertEquals("A new version of the app is available. Please update to continue.",
            update.findViewById<TextView>(R.id.iconRowTitleText).text.toString())
        update.findViewById<View>(R.id.iconRowActionButton).performClick()
        assertEquals("market://details?id=com.galtetia.myresource", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun logoutFromTheDrawerAsksFirstThenEndsTheSessionAndShowsTheChooser() {
        // Signing in first makes the drawer and its logout item reachable.
        val browser = signInFromTheChooser("jo.dashboard@example.com")
        // Fires the drawer's logout item and returns the AlertDialog it shows. It is called twice:
        // once to cancel and once to confirm.
        fun logoutDialog(): AlertDialog {
            activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.side_nav_logout, 0)
            Auth0Browser.idleUntil(what = "the logout dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        // The negative button keeps the session, so the dashboard stays shown and the credentials
        // stay valid.
        logoutDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Auth0Browser.idleUntil(what = "the dialog to close") { ShadowDialog.getLatestDialog()?.isShowing == false }
        assertTrue(shown() is DashboardFragment && signedIn())

        // Confirming clears the stored credentials and routes back to the chooser.
        logoutDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Auth0Browser.idleUntil(what = "the sign-in chooser") { shown() is AuthFragment }
        assertFalse(signedIn())
        // completeLogout finishes the browser side of the logout, after which the server reports
        // no remaining browser session.
        browser.completeLogout()
        assertFalse(auth0.hasBrowserSession())
    }

    @Test
    fun whenTheIdTokenExpiresTheSessionEndsAndTheChooserShows() {
        // An 8-second ID token runs out during the test, and the wait below allows 20 seconds for
        // the app to notice and sign out.
        auth0.setIdTokenLifetimeSeconds(8)
        signInFromTheChooser("jo.dashboard@example.com")
        Auth0Browser.idleUntil(20_000, "the session to time out") { shown() is AuthFragment }
        // The timeout removes the stored credentials as well as changing the screen.
        assertFalse(signedIn())
    }
}
