// From the start: a new user signs in, the app creates the user and refreshes the token, and Sign Up completes the profile or logs out.
package com.galtetia.myresource.signup

import android.view.View
import android.widget.EditText
import backend.BackendStub
import com.galtetia.myresource.R
import com.galtetia.myresource.common.di.CommonDataModule
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.main.ui.AuthFragment
import com.galtetia.myresource.notifications.SignedInApp
import com.galtetia.myresource.signup.ui.SignUpFragment
import com.galtetia.myresource.stubs.auth0.Auth0Stub
import com.galtetia.myresource.testing.Auth0Browser
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignUpJobsTest {

    private val started = SignedInApp()
    private val app = started.app
    private val auth0 = started.auth0

    @After
    fun stop() = started.stop()

    private fun shown() = started.shown()

    /** The seed user without names or database id signs in from the chooser; returns the Sign Up form the app routes to. */
    private fun signInNewUser(): View {
        // The chooser sign-in returns only once the Sign Up form is shown, so the checks below run
        // after the app has routed the user.
        started.startFromChooser(Auth0Stub.SEED_NEW) { shown() is SignUpFragment }
        // create-user gave the user a database id, and the token was refreshed to carry it
        assertNotNull(BackendStub.claims(Auth0Stub.SEED_NEW))
        assertNotNull(auth0.requireUser(Auth0Stub.SEED_NEW).appMetadata["cdh_id"])
        // Two token requests are expected: the code exchange at sign-in, plus the one refresh.
        assertEquals(2, auth0.count("POST /oauth/token"))
        // The form's root view, so each test finds its own fields and buttons.
        return shown()!!.requireView()
    }

    @Test
    fun aNewUserCompletesTheProfileAndReachesTheDashboard() {
        val form = signInNewUser()
        val firstName = form.findViewById<EditText>(R.id.first_name_edit_text)
        // A digit makes the first name invalid.
        firstName.setText("C4sey")
        // The refusal is read from the email_layout's error text, which must equal the
        // email_invalid_error string.
        Auth0Browser.idleUntil(what = "the invalid name refused") {
            form.findViewById<TextInputLayout>(R.id.email_layout).error == app.getString(R.string.email_invalid_error)
        }
        firstName.setText("Casey")
        // With both names valid the save button can send them.
        form.findViewById<EditText>(R.id.last_name_edit_text).setText("Morgan")
        form.findViewById<View>(R.id.sign_up_button).performClick()

        Auth0Browser.idleUntil(what = "the dashboard") { shown() is DashboardFragment }
        val metadata = auth0.requireUser(Auth0Stub.SEED_NEW).userMetadata
        assertEquals("Casey" to "Morgan", metadata["first_name"] to metadata["last_name"])
    }

    @Test
    fun logoutFromSignUpReturnsToTheChooser() {
        signInNewUser().findViewById<View>(R.id.logout_button).performClick()
        Auth0Browser.idleUntil(what = "the sign-in chooser") { shown() is AuthFragment }
        // A new credentials manager over the app's storage finds no valid credentials, so logout
        // cleared what sign-in had stored.
        assertFalse(CommonDataModule.provideCredentialsManager(app, CommonDataModule.provideAuth0(app)).hasValidCredentials())
    }
}
