// LoginService against the MR API's legacy login (AuthClient): keeps the tokens and the remember-me choice.
package com.galtetia.myresource.login.data

import com.galtetia.myresource.common.data.JwtDecoder
import com.galtetia.myresource.common.data.api.auth0.LoginResult
import com.galtetia.myresource.common.data.api.auth0.toTokens
import com.galtetia.myresource.common.data.api.mr.AuthClient
import com.galtetia.myresource.common.domain.EmailStore
import com.galtetia.myresource.common.domain.PasswordStore
import com.galtetia.myresource.common.domain.RememberMeStore
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.login.domain.LoginService
import io.reactivex.Single
import com.galtetia.myresource.common.data.api.auth0.login as legacyLogin

/**
 * The stores are written during login: the tokens on success, and the email, password and
 * remember-me option according to the user's choice.
 */
class LoginServiceImpl(
    private val authClient: AuthClient,
    private val jwtDecoder: JwtDecoder,
    private val tokensStore: TokensStore,
    private val emailStore: EmailStore,
    private val passwordStore: PasswordStore,
    private val rememberMeStore: RememberMeStore
) : LoginService {

    /**
     * Maps each legacy result to a LoginService result; an error from the call, from toTokens or
     * from storing the tokens turns into Failure through onErrorReturn, so the Single never ends
     * in an error.
     */
    override fun login(username: String, password: String, rememberMe: Boolean): Single<LoginService.LoginResult> =
        legacyLogin(username, password, authClient)
            .flatMap { result ->
                when (result) {
                    is LoginResult.Success -> {
                        val tokens = result.data.toTokens(jwtDecoder)
                        // Runs before the tokens are stored, as a plain synchronous call inside
                        // the flatMap.
                        remember(username, password, rememberMe)
                        // Completes the store write, then emits Success carrying the idToken of
                        // the tokens just saved.
                        tokensStore.set(tokens).toSingleDefault<LoginService.LoginResult>(LoginService.LoginResult.Success(tokens.idToken))
                    }
                    is LoginResult.InvalidCredentials -> Single.just(LoginService.LoginResult.Unauthorized)
                    is LoginResult.TooManyRequests -> Single.just(LoginService.LoginResult.TooManyRequests)
                    is LoginResult.Error -> Single.just(LoginService.LoginResult.Failure(result.throwable))
                }
            }
            .onErrorReturn { LoginService.LoginResult.Failure(it) }

    private fun remember(username: String, password: String, rememberMe: Boolean) {
        if (rememberMe) {
            emailStore.put(username)
            passwordStore.put(password)
            // A stored FINGERPRINT choice stays FINGERPRINT, while any other option becomes YES,
            // so remembering credentials never downgrades fingerprint login.
            if (rememberMeStore.get() != RememberMeStore.Option.FINGERPRINT) rememberMeStore.put(RememberMeStore.Option.YES)
        } else {
            emailStore.clear()
            passwordStore.clear()
            // Opting out clears both credentials and sets NO, even over a stored FINGERPRINT
            // choice.
            rememberMeStore.put(RememberMeStore.Option.NO)
        }
    }
}
