/*
 * Keeps one encrypted password in SharedPreferences and changes it through the remote API. get,
 * put and clear read, write and remove the single entry under KEY. Encryption failures give get an
 * empty string and make put return false instead of throwing. update first loads tokens, then
 * sends the id token as a bearer to the password endpoint and maps the HTTP response to an
 * UpdateResult. Only a Success result writes the new password locally through put.
 */
package com.galtetia.myresource.common.data

import io.reactivex.Single
import android.content.SharedPreferences

import androidx.core.content.edit

import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.request.UpdatePasswordRequestBody
import com.galtetia.myresource.common.domain.IdToken
import com.galtetia.myresource.common.domain.PasswordStore
import com.galtetia.myresource.common.domain.PasswordStore.UpdateResult
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.deprecated.security.Cryptor
import com.galtetia.myresource.deprecated.security.CryptorException

import javax.inject.Provider
/**
 * The single preferences key that holds the encrypted password.
 */
private const val KEY = "credentials"

/**
 * A password store that uses [SharedPreferences] as the backing and encrypts and
 * decrypts the stored password using [Cryptor].
 */
class PasswordStoreImpl(
    private val tokensStore: Provider<TokensStore>,
    private val mrApiClient: MrApiClient,
    private val sharedPrefs: SharedPreferences,
    private val cryptor: Cryptor
) : PasswordStore {

    override fun clear() {
        sharedPrefs.edit { remove(KEY) }
    }

    /**
     * Both a missing entry and one that fails to decrypt come back as an empty string.
     */
    override fun get(): String =
        try {
            sharedPrefs.getString(KEY, null)?.let {
                cryptor.decrypt(it)
            }.orEmpty()
        } catch (e: CryptorException) {
            ""
        }

    override fun put(password: String): Boolean =
        try {
            // The edit block applies asynchronously, so true means the write was queued, not that
            // it reached disk.
            sharedPrefs.edit { putString(KEY, cryptor.encrypt(password)) }
            true
        } catch (e: CryptorException) {
            timber.log.Timber.e(e)
            false
        }

    /**
     * The TokensStore is resolved from the Provider on each call. A token Result.Error becomes
     * Unknown carrying that throwable, and no API request is made.
     */
    override fun update(currentPassword: String, newPassword: String) =
        tokensStore.get()
            .get()
            .flatMap {
                when (it) {
                    is Result.Error ->
                        UpdateResult.Error.Unknown(it.throwable)
                            .let { Single.just<UpdateResult>(it) }
                    is Result.Success ->
                        updatePassword(
                            currentPassword = currentPassword,
                            newPassword = newPassword,
                            idToken = it.data.idToken
                        )
                }
            }

    /**
     * Stream errors from the API call become Unknown. The Boolean from put after a success is
     * ignored, so Success is returned even if the local save fails.
     */
    private fun updatePassword(
        currentPassword: String,
        newPassword: String,
        idToken: IdToken
    ) =
        mrApiClient.updatePassword(
            bearerJwt = bearer(idToken.jwt),
            userId = "default",
            body = UpdatePasswordRequestBody(currentPassword = currentPassword, newPassword = newPassword)
        )
            .map { response ->
                if (response.isSuccessful) UpdateResult.Success
                else
                    // an error body of PasswordHistoryError maps to UnableToUse
                    response.errorBody()?.string()
                        ?.let {
                            // The match ignores case, so "passwordhistoryerror" also gives
                            // UnableToUse. Any other body, or no body, falls through to Unknown
                            // with no throwable.
                            if (it.equals("PasswordHistoryError", ignoreCase = true))
                                UpdateResult.Error.UnableToUse
                            else null
                        }
                        ?: UpdateResult.Error.Unknown()
            }
            .doOnSuccess { result ->
                when (result) {
                    is UpdateResult.Success -> put(password = newPassword)
                    else -> Unit
                }
            }
            .onErrorReturn { UpdateResult.Error.Unknown(it) }
}
