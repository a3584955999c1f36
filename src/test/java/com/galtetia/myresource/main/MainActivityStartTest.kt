// Starts the app from its manifest application and MainActivity, with no stored credentials: the sign-in chooser shows.
package com.galtetia.myresource.main

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.BackendStub
import com.galtetia.myresource.MyResourceApplication
import com.galtetia.myresource.R
import com.galtetia.myresource.main.ui.AuthFragment
import com.galtetia.myresource.main.ui.MainActivity
import com.galtetia.myresource.stubs.auth0.Auth0Stub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    private lateinit var auth0: Auth0Stub

    @Before
    fun startServers() {
        val app = ApplicationProvider.getApplicationContext<MyResourceApplication>()
        auth0 = Auth0Stub(app.getString(R.string.com_auth0_client_id))
        auth0.startForDomain(app.getString(R.string.com_auth0_domain))
        BackendStub.start(18089)
    }

    @After
    fun stopServers() {
        BackendStub.stop()
        auth0.stop()
    }

    @Test
    fun withoutStoredCredentialsTheMainScreenShowsTheSignInChooser() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val shown = activity.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue("shown: $shown", shown is AuthFragment)
        val view = shown!!.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cancelButton).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.confirmButton).visibility)
    }
}
