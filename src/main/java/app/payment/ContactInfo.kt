// The contact details of a pickup request: email, phone, which one is preferred, and their error flags.
package app.payment

import android.os.Parcelable
import com.galtetia.myresource.common.domain.Email
import com.galtetia.myresource.common.domain.Phone
import kotlinx.parcelize.Parcelize

/**
 * Both error flags default to false, so a ContactInfo built from just email, phone and preference
 * starts with no errors flagged.
 */
@Parcelize
data class ContactInfo(
    val email: Email,
    val phone: Phone,
    val isEmailPreferred: Boolean,
    val emailError: Boolean = false,
    val phoneError: Boolean = false
) : Parcelable
