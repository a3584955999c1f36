/*
 * Request payload carrying only an account id, so data class equality compares just that id.
 */
package com.galtetia.myresource.common.data.api.mr.model.request

data class GetNotificationsForAccountRequestBody(
    val accountId: String
)
