// Test host of the payment screens: stand-in servers, a signed-in user, MainActivity, and a payment screen shown in its container.
package com.galtetia.myresource.payment

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import backend.BackendStub
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.galtetia.myresource.R
import com.galtetia.myresource.common.di.CommonDataModule
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountId
import com.galtetia.myresource.common.domain.WebProfile
import com.galtetia.myresource.main.ui.MainActivity
import com.galtetia.myresource.stubs.auth0.Auth0Stub
import com.galtetia.myresource.testing.Auth0Browser
import org.robolectric.Robolectric

class PaymentScreens {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val auth0 = Auth0Stub(context.getString(R.string.com_auth0_client_id))
    lateinit var activity: MainActivity

    /** The account of the seed user's first account, as the screens receive it from their callers. */
    val account = Account(
        AccountId("1001"), null, null, null, "Dana Whitfield", null, Account.Category.RESIDENTIAL, null, null, null, null,
        false, false, false, false, false, false, false, false, false, true, false, null, null, WebProfile.AS1
    )

    /** Starts the servers, signs the seed user in as the sign-in screen does, and starts the app. */
    fun start(): PaymentScreens {
        auth0.startForDomain(context.getString(R.string.com_auth0_domain))
        BackendStub.start(18089)
        val auth = CommonDataModule.provideAuth0(context)
        val browser = Auth0Browser(auth0).installBrowser()
        var saved = false
        WebAuthProvider.login(auth)
            .withScheme(context.getString(R.string.com_auth0_scheme))
            .withScope(context.getString(R.string.com_auth0_scope))
            .start(Robolectric.buildActivity(Activity::class.java).setup().get(), object : Callback<Credentials, AuthenticationException> {
                override fun onSuccess(result: Credentials) {
                    CommonDataModule.provideCredentialsManager(context, auth).saveCredentials(result)
                    saved = true
                }

                override fun onFailure(error: AuthenticationException) = throw error
            })
        browser.signIn(Auth0Stub.SEED_VERIFIED) { saved }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Auth0Browser.idleUntil { true }
        return this
    }

    fun stop() {
        BackendStub.stop()
        auth0.stop()
    }

    /** Shows [fragment] in the main container, as the screens that lead to it do. */
    fun show(fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .addToBackStack(fragment::class.simpleName).commit()
        Auth0Browser.idleUntil { fragment.isResumed }
    }

    fun shown(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.container)!!

    fun <V : View> view(id: Int): V = shown().requireView().findViewById(id)!!

    fun waitFor(what: String, condition: () -> Boolean) = Auth0Browser.idleUntil(what = what, condition = condition)
}
