// From the start: an unverified user resends the verification email and changes the address.
package com.galtetia.myresource.email

import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.galtetia.myresource.R
import com.galtetia.myresource.email.change.ui.ChangeEmailFragment
import com.galtetia.myresource.email.change.ui.ChangeEmailSuccessFragment
import com.galtetia.myresource.email.verify.ui.VerifyEmailFragment
import com.galtetia.myresource.notifications.SignedInApp
import com.galtetia.myresource.stubs.auth0.Auth0Stub
import com.galtetia.myresource.testing.Auth0Browser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Walks the unverified-email path through the real screens, with sign-in served by a stub. Each
 * step waits up to ten seconds for its screen.
 */
@RunWith(RobolectricTestRunner::class)
class EmailJobsTest {

    private val app = SignedInApp()

    @After
    fun stop() = app.stop()

    @Test
    fun anUnverifiedUserResendsTheEmailAndChangesTheAddress() {
        // Reads the shown fragment at call time, so each wait sees the screen as it is now.
        fun shown() = app.shown()
        // Signs in with the stub's unverified seed user and continues only once the verify screen
        // is showing.
        val activity = app.startFromChooser(Auth0Stub.SEED_UNVERIFIED) { shown() is VerifyEmailFragment }.activity

        shown()!!.requireView().findViewById<android.view.View>(R.id.resend_email_button).performClick()
        // Resending counts as done once any dialog fragment is actually showing.
        Auth0Browser.idleUntil(10_000, "the resend dialog") {
            activity.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true }
        }

        shown()!!.requireView().findViewById<android.view.View>(R.id.change_email_button).performClick()
        Auth0Browser.idleUntil(10_000, "the change email screen") { shown() is ChangeEmailFragment }
        val form = shown()!!.requireView()
        // All three fields are filled before the button is pressed.
        form.findViewById<EditText>(R.id.first_name_edit_text).setText("Sam")
        form.findViewById<EditText>(R.id.last_name_edit_text).setText("Ortega")
        form.findViewById<EditText>(R.id.email_edit_text).setText("sam.new@example.com")
        form.findViewById<android.view.View>(R.id.change_email_button).performClick()
        Auth0Browser.idleUntil(10_000, "the success screen") { shown() is ChangeEmailSuccessFragment }

        // The title fills in after the success screen appears, so it gets a second wait of its
        // own.
        Auth0Browser.idleUntil(10_000, "the new address on the success screen") {
            shown()!!.requireView().findViewById<android.widget.TextView>(R.id.title_text).text.contains("sam.new@example.com")
        }
        // The stub's stored user must hold the new address, which shows the change reached the
        // server side and not just the view.
        assertEquals("sam.new@example.com", app.auth0.requireUser("auth0|5f1c0a11d2e4b7001a9c3e02").email)
    }
}
