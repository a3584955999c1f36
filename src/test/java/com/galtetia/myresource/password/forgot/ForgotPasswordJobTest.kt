// Forgot password, from the login screen: the reset e-mail is asked for and the user goes back to login.
package com.galtetia.myresource.password.forgot

import android.view.View
import android.widget.EditText
import backend.BackendStub
import com.galtetia.myresource.R
import com.galtetia.myresource.login.ui.LoginFragment
import com.galtetia.myresource.notifications.SignedInApp
import com.galtetia.myresource.password.forgot.domain.showLoginHandler
import com.galtetia.myresource.password.forgot.ui.ForgotPasswordFragment
import com.galtetia.myresource.password.forgot.ui.ForgotPasswordSuccessFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordJobTest {

    private val app = SignedInApp()

    @After
    fun stop() = app.stop()

    @Test
    fun aUserAsksForAResetEmailFromTheLoginScreen() {
        app.start("alex.rivera@example.com")
        // No route from the start reaches login: it is shown as this feature's own showLoginHandler does.
        showLoginHandler(app.activity.supportFragmentManager)()
        // Each step waits for the expected fragment before using its views, so a click never lands
        // on the screen that came before.
        app.await("the login screen") { app.shown() is LoginFragment }
        // The R.id.f click on the login screen is the step that opens the forgot-password form.
        app.shown()!!.requireView().findViewById<View>(R.id.f).performClick()
        app.await("the forgot-password screen") { app.shown() is ForgotPasswordFragment }

        val form = app.shown()!!.requireView()
        // The address is typed and sent through the form's own button, as a user would do it.
        form.findViewById<EditText>(R.id.emailEditText).setText("alex.rivera@example.com")
        form.findViewById<View>(R.id.sendPasswordResetButton).performClick()
        app.await("the reset-sent screen") { app.shown() is ForgotPasswordSuccessFragment }
        // Equality with a one-element list means exactly one reset, for exactly the typed address,
        // reached the stub during this test.
        assertEquals(listOf("alex.rivera@example.com"), BackendStub.passwordResets())

        // The success screen's back button must lead to the login fragment again.
        app.shown()!!.requireView().findViewById<View>(R.id.backToLoginButton).performClick()
        app.await("the login screen again") { app.shown() is LoginFragment }
    }
}
