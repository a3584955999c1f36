/*
 * Converts a server notification into the domain model by parsing its creation text with one of
 * two fixed English-locale patterns and treating a missing deleted flag as false.
 */
@file:JvmName("NotificationKt")

package com.galtetia.myresource.common.data.api.mr.model

import com.galtetia.myresource.common.domain.NotificationId
import java.util.Locale
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import com.galtetia.myresource.common.domain.Notification as DomainNotification

/**
 * The trailing Z is matched as literal text, so no offset is applied and the result is a zone-less
 * LocalDateTime.
 */
val createdFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
/**
 * Compact form with no date or time separators and a literal GMT suffix, also matched only as
 * text.
 */
val createdOutFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss.SSS 'GMT'", Locale.ENGLISH)

internal fun Notification.toDomainNotification(): DomainNotification =
    DomainNotification(
        id = NotificationId(id),
        // Falls back to the alternate server format when the primary one does not match
        created = try {
            LocalDateTime.parse(dateCreated, createdFormatter)
        } catch (e: DateTimeParseException) {
            // If this second pattern also fails, its DateTimeParseException is not caught and
            // escapes to the caller.
            LocalDateTime.parse(dateCreated, createdOutFormatter)
        },
        message = textMessage,
        deleted = isDeleted ?: false,
        read = isRead,
    )
