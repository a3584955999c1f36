/*
 * Required read and deleted flags plus optional account id, ids and Notification entries, each
 * null unless given.
 */
package com.galtetia.myresource.common.data.api.mr.model.request

import com.galtetia.myresource.common.data.api.mr.model.createdOutFormatter
import org.threeten.bp.LocalDateTime

data class UpdateNotificationsRequestBody(
    val accountId: String? = null,
    val ids: List<String>? = null,
    val notifications: List<Notification>? = null,
    val isDeleted: Boolean,
    val isRead: Boolean,
) {
    data class Notification(
        val pyGUID: String,
        val dateCreated: String = LocalDateTime.now()
            .format(createdOutFormatter)
    )
}
