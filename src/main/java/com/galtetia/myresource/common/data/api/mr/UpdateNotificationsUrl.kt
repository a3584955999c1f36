/*
 * Sends the notification-settings update as a POST and emits the parsed reply as a single result.
 * The incoming URL only decides which body fields are nulled. The request itself goes to the
 * address resolved for the update-notifications module and is authorized with the bearer token.
 */
package com.galtetia.myresource.common.data.api.mr

import io.reactivex.SingleSource
import com.galtetia.myresource.common.data.api.mr.model.request.UpdateNotificationsRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class UpdateNotificationsUrl(
    private val body: UpdateNotificationsRequestBody,
    private val impl: MrApiClientImpl,
    private val bearerJwt: String
): (String) -> SingleSource<*> {
    override fun invoke(url: String): SingleSource<*> {
        // v2 endpoints drop the second field, older ones the first and third
        val newBody = if(url.contains("/v2/"))
            body.copy(ids = null)
        else
            body.copy(accountId = null, notifications = null)
        // Serializing the copy leaves the stored body untouched, so each call starts from all of
        // its fields.
        val json = impl.updateNotificationsRequestAdapter.toJson(newBody)
        val requestBody = json.toRequestBody(impl.apiClient.applicationJsonMediaType)
        val urlSingle = impl.apiClient.urlFromApiModule("update-notifications")
        val requestSingle = urlSingle
            .flatMap { url -> impl.apiClient.request("POST", url, bearerJwt, requestBody) }
        return requestSingle
            .map { impl.apiClient.toTypedResponse(it, impl.updateNotificationsResponseAdapter)}
    }

}
