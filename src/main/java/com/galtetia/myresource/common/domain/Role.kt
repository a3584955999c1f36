/*
 * Two user roles, parsed from text.
 */
package com.galtetia.myresource.common.domain

import java.util.Locale

enum class Role {
    OWNER,
    NONOWNER;

    companion object {
        @JvmStatic
        fun getRole(role: String): Role {
            // Matching ignores case, so "OWNER" gives OWNER; any other string yields NONOWNER.
            return when (role.lowercase(Locale.ROOT)) {
                "owner" -> OWNER
                "nonowner" -> NONOWNER
                else -> NONOWNER
            }
        }
    }
}
