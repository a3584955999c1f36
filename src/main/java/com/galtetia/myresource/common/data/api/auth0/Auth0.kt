/*
 * Turns AuthClient login and sign-up responses into result types and maps returned token data into
 * domain Tokens. login sorts one response into success, rate limit, wrong password or generic
 * error. signUp runs a login with the same credentials once sign-up succeeds, so the caller gets
 * tokens from a single Single. toTokens decodes the id token with the given decoder and sets a
 * fixed expiry.
 */
package com.galtetia.myresource.common.data.api.auth0

import com.galtetia.myresource.common.data.JwtDecoder
import com.galtetia.myresource.common.data.api.mr.AuthClient
import com.galtetia.myresource.common.domain.AccessToken
import com.galtetia.myresource.common.domain.IdToken
import com.galtetia.myresource.common.domain.RefreshToken
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Tokens
import io.reactivex.Single

fun bearer(idToken: String) = "Bearer $idToken"

/**
 * Used for every Tokens built by toTokens; no expiry value is read from the server data.
 */
private const val DEFAULT_EXPIRES_IN = 2100L

fun login(email: String, password: String, authClient: AuthClient): Single<LoginResult> =
    authClient.login(AuthClient.Credentials(email, password))
        .map { response ->
            when {
                // A successful status whose body or data is null still yields Error rather than
                // Success.
                response.isSuccessful -> {
                    val tokens = response.body()?.data ?: return@map LoginResult.Error()
                    LoginResult.Success(tokens)
                }

                // The status check comes before the body text check, so a 429 response is
                // TooManyRequests even if its error body says "Invalid password".
                response.code() == 429 -> LoginResult.TooManyRequests
                response.errorBody()?.string()?.contains("Invalid password") == true -> LoginResult.InvalidCredentials
                else -> LoginResult.Error()
            }
        }

fun signUp(
    firstName: String,
    lastName: String,
    email: String,
    password: String,
    authClient: AuthClient,
): Single<Result<AuthClient.Tokens>> = authClient.signUp(
    AuthClient.NameAndCredentials(firstName, lastName, email, password),
)
    .flatMap { signUpResponse ->
        if (!signUpResponse.isSuccessful) {
            // A failed sign-up ends the chain here and no login request is sent.
            return@flatMap Single.just(Result.Error())
        }
        authClient.login(AuthClient.Credentials(email, password)).map { loginResponse ->
            when {
                // Any login failure after sign-up becomes a plain Error; the rate-limit and
                // wrong-password cases that login separates are not told apart here.
                loginResponse.isSuccessful -> loginResponse.body()?.data?.let { Result.Success(it) } ?: Result.Error()
                else -> Result.Error()
            }
        }
    }

fun AuthClient.Tokens.toTokens(decodeIdToken: JwtDecoder) =
    Tokens(
        accessToken = AccessToken(access_token),
        idToken = IdToken(id_token, decodeIdToken(id_token)),
        refreshToken = RefreshToken(refresh_token),
        expiresIn = DEFAULT_EXPIRES_IN,
    )
