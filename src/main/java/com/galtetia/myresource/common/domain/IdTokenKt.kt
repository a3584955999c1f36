/*
 * Read-only extension checks over decoded token claims.
 */
package com.galtetia.myresource.common.domain

import apptentive.com.android.util.b

val IdToken.Decoded.emailVerified get() = email_verified
val IdToken.Decoded.hasCdhIds: Boolean
    get() = app_metadata.cdh_id?.b() == true && app_metadata.cdh_contact_profile_id?.b() == true

/**
 * Flags an empty first or last name, though whitespace-only names still pass.
 */
val IdToken.Decoded.invalidProfile: Boolean
    get() = user_metadata.first_name.isEmpty() || user_metadata.last_name.isEmpty()
