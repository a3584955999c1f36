package com.galtetia.myresource.testing

import android.app.Activity
import android.app.Application
import android.util.Base64
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.galtetia.myresource.stubs.auth0.Auth0Stub
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The real Auth0 SDK signs in, refreshes and logs out against the stand-in, with [Auth0Browser] as the browser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Auth0BrowserTest {
    private val stub = Auth0Stub("test-client-id")

    @Before
    fun startStub() {
        stub.start(0)
    }

    @After
    fun stopStub() {
        stub.stop()
    }

    @Test
    fun realSdkSignsInRefreshesAndLogsOutAgainstTheStandIn() {
        val browser = Auth0Browser(stub).installBrowser()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val auth0 = Auth0(stub.clientId(), stub.domain())

        // sign in, as AuthFragment.startLogin does
        val credentials = AtomicReference<Credentials>()
        val failure = AtomicReference<AuthenticationException>()
        WebAuthProvider.login(auth0)
            .withTrustedWebActivity()
            .withScheme(SCHEME)
            .withScope(SCOPE)
            .withParameters(mapOf("prompt" to "login"))
            .start(activity, object : Callback<Credentials, AuthenticationException> {
                override fun onSuccess(result: Credentials) = credentials.set(result)
                override fun onFailure(error: AuthenticationException) = failure.set(error)
            })
        browser.signIn(Auth0Stub.SEED_VERIFIED) // returns once the code is exchanged and the SDK has gone quiet

        assertNull(failure.get()?.let { "${it.getCode()}: ${it.getDescription()}" })
        val signedIn = credentials.get()
        val claims = payload(signedIn.idToken)
        assertEquals("dana.verified@example.com", claims.getString("email"))
        assertTrue(claims.getBoolean("email_verified"))
        assertEquals(stub.issuer(), claims.getString("iss"))
        assertEquals("auth0|5f1c0a11d2e4b7001a9c3e01", claims.getString("sub"))
        assertTrue(claims.getLong("exp") > System.currentTimeMillis() / 1000)
        val userMetadata = claims.getJSONObject("user_metadata")
        assertEquals("Dana", userMetadata.getString("first_name"))
        assertEquals("Whitfield", userMetadata.getString("last_name"))
        assertEquals("10000001", userMetadata.getString("default_account"))
        assertEquals("pm-card-1", userMetadata.getString("defaultPaymentMethodId"))
        val appMetadata = claims.getJSONObject("app_metadata")
        assertEquals("CDH-100001", appMetadata.getString("cdh_id"))
        assertEquals("CP-200001", appMetadata.getString("cdh_contact_profile_id"))
        assertEquals(SCOPE, signedIn.scope)
        assertTrue(signedIn.refreshToken!!.isNotEmpty())

        // a forced refresh through CredentialsManager, as Auth0TokensStore.get(true) does, carries changed metadata
        val manager = CredentialsManager(AuthenticationAPIClient(auth0), SharedPreferencesStorage(activity))
        manager.saveCredentials(signedIn)
        stub.updateUserMetadata(Auth0Stub.SEED_VERIFIED, mapOf("default_account" to "10000002"))
        val refreshed = AtomicReference<Credentials>()
        val refreshFailure = AtomicReference<CredentialsManagerException>()
        manager.getCredentials(SCOPE, 0, emptyMap(), true, object : Callback<Credentials, CredentialsManagerException> {
            override fun onSuccess(result: Credentials) = refreshed.set(result)
            override fun onFailure(error: CredentialsManagerException) = refreshFailure.set(error)
        })
        Auth0Browser.idleUntil { refreshed.get() != null || refreshFailure.get() != null }
        assertNull(refreshFailure.get())
        assertEquals("10000002", payload(refreshed.get().idToken).getJSONObject("user_metadata").getString("default_account"))
        assertNotEquals(signedIn.refreshToken, refreshed.get().refreshToken)

        // log out, as Auth0Logout does
        val loggedOut = AtomicBoolean(false)
        WebAuthProvider.logout(auth0)
            .withTrustedWebActivity()
            .withScheme(SCHEME)
            .start(activity, object : Callback<Void?, AuthenticationException> {
                override fun onSuccess(result: Void?) = loggedOut.set(true)
                override fun onFailure(error: AuthenticationException) = failure.set(error)
            })
        browser.completeLogout { loggedOut.get() || failure.get() != null }
        assertNull(failure.get())
        assertEquals(1, stub.logouts())
    }

    private fun payload(jwt: String) =
        JSONObject(String(Base64.decode(jwt.split('.')[1], Base64.URL_SAFE), Charsets.UTF_8))

    private companion object {
        const val SCHEME = "myresource"
        const val SCOPE = "openid profile email offline_access"
    }
}
