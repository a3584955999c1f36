/*
 * Reads and writes one Boolean flag in a remote device profile, keyed by this install's Airship
 * channel id. Both public calls first load tokens from TokensStore and send the id token's JWT as
 * a bearer header to MrApiClient; a token error is passed on as Result.Error. Reading maps the
 * profile response to the flag. Updating fetches the current profile and the Firebase push token
 * together, writes the flag and token into that profile or a new one, saves it, and then applies
 * the flag to Airship's notification setting.
 */
package com.galtetia.myresource.common.data

import com.google.firebase.messaging.FirebaseMessaging
import com.galtetia.myresource.common.data.api.auth0.bearer
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.data.api.mr.model.DeviceProfile
import com.galtetia.myresource.common.data.api.mr.model.request.GetDeviceProfileRequestBody
import com.galtetia.myresource.common.domain.IdToken
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.DordeNexStore
import com.galtetia.myresource.common.domain.TokensStore
import com.urbanairship.channel.AirshipChannel
import com.urbanairship.push.PushManager
import io.reactivex.Single

class DordeNexStoreImpl(
    private val tokensStore: TokensStore,
    private val airshipChannel: AirshipChannel,
    private val pushManager: PushManager,
    private val mrApiClient: MrApiClient,
    private val firebaseMessaging: FirebaseMessaging
) : DordeNexStore {

    override fun get(refresh: Boolean): Single<Result<Boolean>> =
        tokensStore.get().flatMap { result ->
            when (result) {
                is Result.Error ->
                    Single.just(Result.Error(result.throwable))
                is Result.Success ->
                    get(idToken = result.data.idToken, refresh)
            }
        }

    override fun update(enableDordeNex: Boolean): Single<Result<Unit>> =
        tokensStore.get().flatMap { result ->
            when (result) {
                is Result.Error ->
                    Single.just(Result.Error(result.throwable))
                is Result.Success ->
                    update(idToken = result.data.idToken, enableDordeNex)
            }
        }

    private fun get(
        idToken: IdToken,
        refresh: Boolean
    ) : Single<Result<Boolean>> {
        // Without an Airship channel id there is no device key to query, so the call ends with an
        // error Result and makes no request.
        val channelId = airshipChannel.id ?: return Single.just(Result.Error())
        val body = GetDeviceProfileRequestBody(
            mobileDeviceToken = channelId,
            refresh = refresh
        )

        // Network or parsing failures from this call are turned into Result.Error by the
        // onErrorReturn below, so subscribers never get an error signal.
        return mrApiClient.getDeviceProfile(
            bearerJwt = bearer(idToken.jwt),
            body = body
        )
            .map { response ->
                when {
                    // This is checked before isSuccessful because a 404 means no profile exists
                    // for this channel, which is reported as the flag being off rather than as an
                    // error.
                    response.code() == RESPONSE_CODE_404 ->
                        Result.Success(false)
                    // A successful response with no body or no data also gives false.
                    response.isSuccessful ->
                        Result.Success(
                            response.body()?.data?.dordeNexEnabled ?: false
                        )
                    else ->
                        Result.Error()
                }
            }
            .onErrorReturn { Result.Error(it) }
    }

    private fun update(
        idToken: IdToken,
        dordeNexEnabled: Boolean
    ) : Single<Result<Unit>> {
        val channelId = airshipChannel.id ?: return Single.just(Result.Error())
        val body = GetDeviceProfileRequestBody(
            mobileDeviceToken = channelId
        )
        val bearer = bearer(idToken.jwt)

        val deviceProfile =
            mrApiClient.getDeviceProfile(
                bearerJwt = bearer,
                body = body
            )

        val fcmToken = firebaseMessaging.token.toSingle()

        // Both requests run in parallel. The zipper returns a nested Single, either an error or
        // the save call, which the flatMap below flattens, and onErrorReturn turns any thrown
        // failure into Result.Error.
        return Single.zip(deviceProfile, fcmToken) { response, result ->
            when (result) {
                is Result.Error ->
                    Single.just(Result.Error(result.throwable))
                is Result.Success -> {
                    val token = result.data
                    when {
                        response.isError() ->
                            Single.just(Result.Error())
                        else -> {
                            // A 404 passes isError, and Retrofit gives no body for a failed
                            // response, so a new profile keyed by the channel id is built. An
                            // existing profile keeps its fields, with the push token replaced.
                            val profile =
                                response.body()?.data
                                    ?.copy(_ptoken = token)
                                    ?.updateDordeNex(dordeNexEnabled)
                                    ?: DeviceProfile(
                                        _ptoken = token,
                                        cdhDeviceToken = channelId
                                    ).updateDordeNex(dordeNexEnabled)

                            mrApiClient.saveDeviceProfile(
                                bearerJwt = bearer,
                                deviceProfile = profile
                            ).map { saveResponse ->
                                when {
                                    saveResponse.isSuccessful -> {
                                        // Airship's notification setting changes only after the
                                        // save succeeds, so a failed save leaves the local setting
                                        // as it was.
                                        pushManager.setUserNotificationsEnabled(dordeNexEnabled)
                                        Result.Success(Unit)
                                    }
                                    else ->
                                        Result.Error()
                                }
                            }
                        }
                    }
                }
            }
        }
            .flatMap { result -> result }
            .onErrorReturn { Result.Error(it) }
    }
}
