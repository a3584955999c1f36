// An account user (owner or non-owner) as the users screens show it.
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * emails is always a list but phoneNumbers may be null. Parcelable, so a Contact can be written to
 * a Parcel or Bundle.
 */
@Parcelize
data class Contact(
    val contactId: ContactId,
    val givenName: String,
    val surname: String,
    val emails: List<EmailAddress>,
    val phoneNumbers: List<PhoneNumber>?,
    val role: Role,
    val status: Status
) : Parcelable
