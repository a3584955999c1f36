/*
 * Parcelable verify-email screen state. Its default values form the controller's starting model,
 * with the resend state beginning as LoadingState.Idle and both flags false.
 */
package com.galtetia.myresource.email.verify.domain

import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.Model
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyEmailModel(
    val email: String = "",
    val emailVerified: Boolean = false,
    val checkVerifyEmailInProgress: Boolean = false,
    val resendEmailState: LoadingState<ResendEmailState> = LoadingState.Idle()
) : Model
