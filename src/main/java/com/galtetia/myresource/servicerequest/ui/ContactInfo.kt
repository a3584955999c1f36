// The user's e-mail and formatted primary phone that prefill the service request forms.
package com.galtetia.myresource.servicerequest.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactInfo(val email: String, val primaryPhone: String) : Parcelable {
    /**
     * Getter-only alias of primaryPhone; Parcelize writes only email and primaryPhone.
     */
    val phone: String get() = primaryPhone
}
