// The legacy e-mail/password login: a wrong password is refused, the right one (remembered) opens the dashboard.
package com.galtetia.myresource.login

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.galtetia.myresource.R
import com.galtetia.myresource.common.data.EmailStoreImpl
import com.galtetia.myresource.common.data.RememberMeStoreImpl
import com.galtetia.myresource.common.di.CommonDataModule
import com.galtetia.myresource.common.domain.RememberMeStore
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.login.ui.LoginFragment
import com.galtetia.myresource.notifications.SignedInApp
import com.galtetia.myresource.password.forgot.domain.showLoginHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LegacyLoginJobTest {

    /**
     * JUnit builds a new test-class instance for each test, so each test gets its own host and no
     * app state carries over from an earlier test.
     */
    private val app = SignedInApp()

    /**
     * Runs even when the test fails, so the activity is disposed and the servers release their
     * ports before the next test starts them again.
     */
    @After
    fun stop() = app.stop()

    @Test
    fun aUserSignsInWithEmailAndPasswordAndIsRemembered() {
        // The app starts already signed in, so its first screen is not the sign-in chooser, and
        // the login screen appears only through the handler call below.
        app.start("alex.rivera@example.com")
        // No route from the start reaches this screen: it is shown as the forgot-password screen's showLoginHandler does.
        showLoginHandler(app.activity.supportFragmentManager)()
        // The handler's fragment transaction is not run at once, so this polls with the main
        // looper idled until the login fragment fills the container.
        app.await("the login screen") { app.shown() is LoginFragment }
        val form = app.shown()!!.requireView()
        form.findViewById<EditText>(R.id.b).setText("alex.rivera@example.com")
        // The first attempt is meant to be refused, so the failure message has to appear before
        // the second try.
        form.findViewById<EditText>(R.id.k).setText("not-my-password")
        form.findViewById<View>(R.id.g).performClick()
        app.await("the invalid-credentials message") {
            // The expected text comes from the string resource, so the check follows whatever text
            // the resources supply.
            form.findViewById<TextView>(R.id.i).text == app.app.getString(R.string.invalid_credentials_title)
        }

        form.findViewById<EditText>(R.id.k).setText("Passw0rd!")
        // Ticked once the loop runs (the failed attempt showed it does): a render of a model older than the tick resets the box.
        form.findViewById<CheckBox>(R.id.n).isChecked = true
        // The second submit carries the ticked box, and that is what the remember-me store is
        // checked for below.
        form.findViewById<View>(R.id.g).performClick()
        app.await("the dashboard") { app.shown() is DashboardFragment }
        // These are the shared preferences the app's module provides, so the stores built over
        // them read back what the login itself saved.
        val prefs = CommonDataModule.provideSharedPreferences(app.app)
        assertEquals("alex.rivera@example.com", EmailStoreImpl(prefs).get())
        // YES here follows from the box ticked just before the second submit.
        assertEquals(RememberMeStore.Option.YES, RememberMeStoreImpl(prefs).get())
    }
}
