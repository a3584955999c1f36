/*
 * Holds the parcelable display state of a password-update screen, so it can be saved and restored
 * as a single value. It pairs the update status from the domain model with optional messages for
 * the current-password and verify-password fields. The new-password field is shown either as a set
 * of conditions or as a single message.
 */
package com.galtetia.myresource.password.update.ui

import android.annotation.SuppressLint
import android.os.Parcelable
import com.galtetia.myresource.password.update.domain.PasswordConditions
import com.galtetia.myresource.password.update.domain.UpdatePasswordModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the CREATOR, so the lint check that expects a hand-written one is silenced
 * here.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class UpdatePasswordViewState (
    val updatePasswordState: UpdatePasswordModel.UpdatePasswordState,
    val currentPasswordMessage: PasswordMessage?,
    val verifyPasswordMessage: PasswordMessage?,
    val newPasswordState: NewPasswordState,
): Parcelable {

    /**
     * Each field message is either an Error or a Success, and either one may carry a null text.
     * The subclasses are separately annotated with Parcelize because the sealed parent is
     * abstract.
     */
    sealed class PasswordMessage(open val message: CharSequence?): Parcelable {
        @Parcelize
        data class Error(override val message: CharSequence?): PasswordMessage(message)
        @Parcelize
        data class Success(override val message: CharSequence?): PasswordMessage(message)
    }

    /**
     * Holds exactly one of two kinds: the password rule checklist, or a free-text message in its
     * place.
     */
    sealed class NewPasswordState: Parcelable {
        @Parcelize
        data class Conditions(
            val conditions: PasswordConditions
        ): NewPasswordState()

        @Parcelize
        data class Message(
            val message: CharSequence?
        ): NewPasswordState()
    }

}
