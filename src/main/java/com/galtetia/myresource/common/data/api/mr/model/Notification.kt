/*
 * Holds a notification as the server sends it, with its creation time kept as unparsed text.
 */
package com.galtetia.myresource.common.data.api.mr.model

data class Notification(
    val id: String,
    val dateCreated: String,
    val textMessage: String,
    val isDeleted: Boolean? = null,
    val isRead: Boolean,
)
