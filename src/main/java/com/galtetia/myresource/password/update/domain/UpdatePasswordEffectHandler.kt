/*
 * Carries out the side effects of the password-update loop. createPasswordUpdateHandler turns each
 * UpdatePassword effect into a password-store update and maps store errors to failure results. On
 * success it calls refreshTokens, which reads the stored tokens and hands them to
 * updatePasswordWithTokens to log out the old refresh token and fetch tokens again.
 * createLastScreenHandler wraps back navigation on the given activity.
 */
package com.galtetia.myresource.password.update.domain

import android.app.Activity
import com.galtetia.myresource.common.data.api.mr.AuthClient
import com.galtetia.myresource.common.domain.PasswordStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Tokens
import com.galtetia.myresource.common.domain.TokensStore
import io.reactivex.Observable
import io.reactivex.Single

private fun refreshTokens(
    tokensStore: TokensStore,
    authClient: AuthClient,
    newPassword: String
): Single<UpdatePasswordResult> {
    // When reading the stored tokens yields Result.Error, the new password has already been saved,
    // yet the reported result is Failure.Invalid.
    val tokensResult = tokensStore.get()
    return tokensResult.flatMap { result ->
        when (result) {
            is Result.Error -> {
                Single.just(
                    UpdatePasswordResult.Failure.Invalid
                )
            }
            is Result.Success -> {
                updatePasswordWithTokens(tokensStore, authClient, newPassword, result.data)
            }
        }
    }
}

// Revokes the old refresh token, if there is one, before fetching fresh tokens.
private fun updatePasswordWithTokens(
    tokensStore: TokensStore,
    authClient: AuthClient,
    newPassword: String,
    tokens: Tokens
): Single<UpdatePasswordResult> {
    val refreshToken = tokens.refreshToken
    return if (refreshToken != null) {
        // Tokens are fetched only after logout emits. A logout or token fetch error is reported
        // as Failure.Invalid.
        authClient.logout(AuthClient.RefreshToken(refreshToken.value))
            .flatMap { tokensStore.get(true) }
            .map<UpdatePasswordResult> { UpdatePasswordResult.Success(newPassword) }
            .onErrorReturnItem(UpdatePasswordResult.Failure.Invalid)
    } else {
        // With no refresh token there is nothing to log out, so this goes straight to
        // tokensStore.get(true), as the logout branch does after logout.
        tokensStore.get(true).map { UpdatePasswordResult.Success(newPassword) }
    }
}

fun createLastScreenHandler(
    activity: Activity,
): () -> Unit {
    // Calling the returned function triggers the activity's back handling. The function keeps a
    // reference to the activity for as long as it is held.
    return { activity.onBackPressed() }
}

fun createPasswordUpdateHandler(
    tokensStore: TokensStore,
    passwordStore: PasswordStore,
    authClient: AuthClient
): (Observable<UpdatePassword>) -> Observable<UpdatePasswordEvent> {
    // flatMap runs the updates for several effects at once, so their result events may arrive in a
    // different order from the effects.
    return { effects ->
        effects.flatMap { effect ->
            passwordStore.update(effect.currentPassword, effect.newPassword)
                .flatMap { result ->
                    when (result) {
                        is PasswordStore.UpdateResult.Error.UnableToUse -> {
                            // UnableToUse maps to Unauthorized and Unknown maps to Invalid. Only
                            // Success goes on to touch the tokens, carrying the new password into
                            // the Success result.
                            Single.just(
                                UpdatePasswordResult.Failure.Unauthorized
                            )
                        }
                        is PasswordStore.UpdateResult.Error.Unknown -> {
                            Single.just(
                                UpdatePasswordResult.Failure.Invalid
                            )
                        }
                        is PasswordStore.UpdateResult.Success -> {
                            refreshTokens(tokensStore, authClient, effect.newPassword)
                        }
                    }
                }.toObservable()
        }
    }
}
