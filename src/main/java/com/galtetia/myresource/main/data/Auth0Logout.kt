package com.galtetia.myresource.main.data

import androidx.fragment.app.FragmentActivity
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.galtetia.myresource.R
import timber.log.Timber
/**
 * Logs the user out of Auth0 in a trusted web activity.
 */
class Auth0Logout(private val auth0: Auth0, private val activity: FragmentActivity) {

    /**
     * Starts the log out flow.
     */
    fun logout() {
        Timber.i("logging out...")
        // The scheme comes from the com_auth0_scheme string resource and has to match the scheme
        // the app's callback is registered with.
        WebAuthProvider.logout(auth0)
            .withTrustedWebActivity()
            .withScheme(activity.getString(R.string.com_auth0_scheme))
            .start(activity, LogoutCallback())
    }

    /**
     * Callback that logs the result of logging out with the Auth0 platform.
     */
    class LogoutCallback : Callback<Void?, AuthenticationException> {
        /**
         * A failed logout is only logged; this callback changes no state.
         */
        override fun onFailure(error: AuthenticationException) {
            Timber.i(error, "Failed to log out")
        }

        override fun onSuccess(result: Void?) {
            Timber.i("Logged out")
        }

    }

}
