// The data layer's rules, through its own classes as CommonDataModule builds them, against the stand-ins.
package com.galtetia.myresource.common.data

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.BackendStub
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.galtetia.myresource.R
import com.galtetia.myresource.common.data.api.ApiClient
import com.galtetia.myresource.common.data.api.mr.MrApiClientImpl
import com.galtetia.myresource.common.di.CommonDataModule
import com.galtetia.myresource.common.domain.PasswordStore.UpdateResult
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.deprecated.security.SecurityModule
import com.galtetia.myresource.stubs.auth0.Auth0Stub
import com.galtetia.myresource.testing.Auth0Browser
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Builds the data layer with CommonDataModule's own providers, so the tests cover the wiring the
 * app uses, while Auth0Stub and BackendStub answer the network; both are started before each test
 * and stopped after it.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerRulesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val auth0Stub = Auth0Stub(Auth0Stub.DEFAULT_CLIENT_ID)
    /**
     * Built in start() once the stubs run; signIn saves into it and tokensStore() reads from it.
     */
    private lateinit var credentialsManager: CredentialsManager
    private lateinit var mrApiClient: MrApiClientImpl

    @Before
    fun start() {
        auth0Stub.startForDomain(context.getString(R.string.com_auth0_domain))
        BackendStub.start(18089)
        credentialsManager = CommonDataModule.provideCredentialsManager(context, CommonDataModule.provideAuth0(context))
        mrApiClient = MrApiClientImpl(ApiClient(configurationStore(), CommonDataModule.provideOkHttpClient()), CommonDataModule.provideMoshi())
    }

    @After
    fun stop() {
        BackendStub.stop()
        auth0Stub.stop()
    }

    /**
     * Each call makes a new ConfigurationStoreImpl, so every read in the configuration test comes
     * from a fresh store rather than from one that has already answered.
     */
    private fun configurationStore() = ConfigurationStoreImpl_Factory.newInstance(
        context, CommonDataModule.provideOkHttpClient(), CommonDataModule.provideMoshi()
    )

    /**
     * Reads the credentials that signIn saved, so tests call it after signIn.
     */
    private fun tokensStore() = Auth0TokensStore_Factory.newInstance(credentialsManager, JwtDecoder(), mrApiClient, context)

    /** Signs [email] in through the web flow, as AuthFragment does, and saves the credentials as the app does. */
    private fun signIn(email: String) {
        // Installed before the web flow starts, so the browser the flow launches is the one
        // browser.signIn drives.
        val browser = Auth0Browser(auth0Stub).installBrowser()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Set by the success callback and handed to browser.signIn as its sign that the
        // credentials are saved.
        var saved = false
        WebAuthProvider.login(CommonDataModule.provideAuth0(context))
            .withScheme(context.getString(R.string.com_auth0_scheme))
            .withScope(context.getString(R.string.com_auth0_scope))
            .start(activity, object : Callback<Credentials, AuthenticationException> {
                override fun onSuccess(result: Credentials) {
                    credentialsManager.saveCredentials(result)
                    saved = true
                }

                // A failed login is rethrown instead of leaving saved false unnoticed.
                override fun onFailure(error: AuthenticationException) = throw error
            })
        browser.signIn(email) { saved }
    }

    /**
     * Takes the first success into value and waits through Auth0Browser.idleUntil until it is set;
     * only a success sets it, so the !! holds once the wait ends.
     */
    private fun <T : Any> Single<T>.await(): T {
        var value: T? = null
        subscribe { it -> value = it }
        Auth0Browser.idleUntil(what = "the store's answer") { value != null }
        return value!!
    }

    @Test
    fun theNewerOfTheBundledAndAReadableRemoteConfigurationIsUsed() {
        val bundled = context.resources.openRawResource(R.raw.configuration).bufferedReader().readText()
        // Serves the bundled configuration with lastChanged replaced and minimumVersion raised
        // from 0.0.0 to 9.9.9, so minimumVersion shows which copy the store chose; the regexes
        // depend on the exact spacing of the bundled JSON, and when they match nothing the text is
        // served unchanged.
        fun remote(lastChanged: String) = BackendStub.setConfiguration(
            bundled.replace(Regex("\"lastChanged\": \"[^\"]*\""), "\"lastChanged\": \"$lastChanged\"")
                .replace(Regex("\"minimumVersion\": \"0.0.0\""), "\"minimumVersion\": \"9.9.9\"")
        )
        fun chosen() = (configurationStore().get().blockingGet() as Result.Success).data

        remote("2099-01-01T00:00:00Z")
        assertEquals("2099-01-01T00:00:00Z" to "9.9.9", chosen().let { it.lastChanged to it.minimumVersion })
        // An older remote copy loses: the bundled lastChanged and 0.0.0 come back.
        remote("2000-01-01T00:00:00Z")
        assertEquals("2026-12-14T00:00:00Z" to "0.0.0", chosen().let { it.lastChanged to it.minimumVersion })
        // First a body that is no configuration, then no server at all; both fall back to the
        // bundled copy.
        BackendStub.setConfiguration("{\"error\": \"unavailable\"}")
        assertEquals("0.0.0", chosen().minimumVersion)
        BackendStub.stop()
        assertEquals("0.0.0", chosen().minimumVersion)
    }

    @Test
    fun anIdTokenOfTheSignInServiceDecodesAndItsExpiryIsSeen() {
        val user = auth0Stub.requireUser(Auth0Stub.SEED_VERIFIED)
        val now = System.currentTimeMillis() / 1000
        // Claims for the seeded user are built with the current epoch seconds, signed by the stub
        // and decoded by JwtDecoder.
        val decoded = JwtDecoder()(auth0Stub.signJwt(auth0Stub.idTokenClaims(user, null, now, now)))
        // The seed's app_metadata carries the CDH ids and its user_metadata the names, default
        // account and default payment method, each read into its own decoded field.
        assertEquals(listOf(Auth0Stub.SEED_VERIFIED, true, user.userId, "CDH-100001", "CP-200001", "Dana", "Whitfield", "10000001", "pm-card-1"),
            listOf(decoded.email, decoded.email_verified, decoded.user_id, decoded.app_metadata.cdh_id, decoded.app_metadata.cdh_contact_profile_id,
                decoded.user_metadata.first_name, decoded.user_metadata.last_name, decoded.user_metadata.default_account,
                decoded.user_metadata.defaultPaymentMethodId))
        assertFalse(decoded.expired)

        // 100,000 seconds is a little under 28 hours, old enough that expired must report true.
        val longAgo = now - 100_000
        assertTrue(JwtDecoder()(auth0Stub.signJwt(auth0Stub.idTokenClaims(user, null, longAgo, longAgo))).expired)
    }

    @Test
    fun storesReadTheWrapperAndTheErrorsTheServerSends() {
        signIn(Auth0Stub.SEED_VERIFIED)
        val tokensStore = tokensStore()
        // The password store reaches the tokens store through a lambda, so the sign-in must
        // already be saved when update first asks for tokens.
        val passwordStore = PasswordStoreImpl_Factory.newInstance({ tokensStore }, mrApiClient,
            CommonDataModule.provideSharedPreferences(context), SecurityModule.provideCryptor(null, null))

        // Order matters: the two refused updates run while the seeded password is still current,
        // and the successful one comes last because it replaces that password. A wrong current
        // password comes back as the catch-all Unknown, and a new password the server refuses
        // comes back as UnableToUse.
        assertTrue(passwordStore.update("wrong", "NewPassw0rd!1").await() is UpdateResult.Error.Unknown)
        assertEquals(UpdateResult.Error.UnableToUse, passwordStore.update("Passw0rd!", "Passw0rd!2023").await())
        assertEquals(UpdateResult.Success, passwordStore.update("Passw0rd!", "NewPassw0rd!1").await())
        assertEquals("NewPassw0rd!1", passwordStore.get())

        // The remote user store reads the user's names and both of the seed's partial accounts
        // with the same signed-in tokens.
        val user = (UserStoreImpl_RemoteStore_Factory.newInstance(tokensStore, mrApiClient).get().firstOrError().await() as Result.Success).data
        assertEquals("Dana" to "Whitfield", user.firstName to user.lastName)
        assertEquals(2, user.partialAccounts.size)
    }

    @Test
    fun aNewUsersTokenWithoutDatabaseIdCreatesTheUserAndIsRefreshed() {
        signIn(Auth0Stub.SEED_NEW)
        // The new seed's token has no cdh_id; getting tokens must create the database user and
        // refresh, so the decoded token then carries one.
        val tokens = (tokensStore().get().await() as Result.Success).data

        assertTrue(tokens.idToken.decoded!!.app_metadata.cdh_id!!.isNotEmpty())
        assertEquals(2, auth0Stub.count("POST /oauth/token")) // the sign-in's code exchange, then the one refresh
    }
}
