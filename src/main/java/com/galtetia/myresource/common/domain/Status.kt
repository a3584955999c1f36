/*
 * Three-state status parsed from a string.
 */
package com.galtetia.myresource.common.domain

import java.util.Locale

enum class Status {
    ACTIVE,
    INACTIVE,
    PENDING;

    companion object {
        @JvmStatic
        fun getStatus(status: String): Status {
            return when (status.lowercase(Locale.ROOT)) {
                "active" -> ACTIVE
                "pending" -> PENDING
                else -> INACTIVE
            }
        }
    }
}
