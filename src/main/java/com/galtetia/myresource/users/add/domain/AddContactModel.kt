/*
 * Parcelable state of the add-contact form, holding a validation error for each field, a progress
 * flag and a submission error. The defaults describe an untouched form.
 */
package com.galtetia.myresource.users.add.domain

import com.galtetia.myresource.common.domain.Model
import kotlinx.parcelize.Parcelize

@Parcelize
public data class AddContactModel(
  val firstNameError: FormError? = null,
  val lastNameError: FormError? = null,
  val emailError: Boolean = false,
  val phoneNumberError: FormError? = null,
  val inProgress: Boolean = false,
  val error: Error? = null
) : Model {

  public enum class FormError {
    EMPTY, INVALID
  }

  public enum class Error {
    ALREADY_REGISTERED,
    UNKNOWN
  }
}
