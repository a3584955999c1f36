// Test helper: starts the stand-in servers and MainActivity, and signs a seed user in through the sign-in chooser.
package com.galtetia.myresource.notifications

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import backend.BackendStub
import com.galtetia.myresource.MyResourceApplication
import com.galtetia.myresource.R
import com.galtetia.myresource.main.ui.AuthFragment
import com.galtetia.myresource.main.ui.MainActivity
import com.galtetia.myresource.stubs.auth0.Auth0Stub
import com.galtetia.myresource.testing.Auth0Browser
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

class SignedInApp {

    val app: MyResourceApplication = ApplicationProvider.getApplicationContext()
    private val auth0 = Auth0Stub(app.getString(R.string.com_auth0_client_id))
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    /** Launches the app as Android would and signs [email] in; returns once the sign-in chooser has gone. */
    fun start(email: String = Auth0Stub.SEED_VERIFIED): SignedInApp {
        auth0.startForDomain(app.getString(R.string.com_auth0_domain))
        BackendStub.start(18089)
        val browser = Auth0Browser(auth0).installBrowser()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        await("the sign-in chooser") { shown() is AuthFragment }
        activity.findViewById<View>(R.id.cancelButton).performClick()
        browser.signIn(email) { shown() != null && shown() !is AuthFragment }
        return this
    }

    fun stop() {
        BackendStub.stop()
        auth0.stop()
    }

    /** The fragment in the main screen's container. */
    fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    /** Hands [intent] to the running MainActivity, as Android does for a singleTop activity in front. */
    fun deliver(intent: Intent) {
        controller.newIntent(intent)
    }

    fun await(what: String, condition: () -> Boolean) = Auth0Browser.idleUntil(what = what, condition = condition)
}
