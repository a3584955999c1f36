/*
 * Holds a raw JWT string next to an optional decoded claim set, whose nested data classes mirror
 * the token's email, metadata, user id and expiry fields.
 */
package com.galtetia.myresource.common.domain

import java.util.Date

data class IdToken(
    val jwt: String,
    val decoded: Decoded?
) {
    data class Decoded(
        val email: String,
        val email_verified: Boolean,
        val app_metadata: AppMetadata,
        val user_metadata: UserMetadata,
        val user_id: String,
        val exp: Long,
    ) {
        /**
         * Compares exp, in seconds, with the current epoch seconds, so a token whose exp equals
         * the current second already counts as expired.
         */
        val expired: Boolean
            get() = exp <= Date().time / 1000

        data class AppMetadata(
            val fis_username: String?,
            val user_type: String?,
            val cdh_id: String?,
            val cdh_contact_profile_id: String?,
        )

        data class UserMetadata(
            val first_name: String,
            val last_name: String,
            val default_account: String?,
            val defaultPaymentMethodId: String?,
        )
    }
}
