/*
 * Parcelable model for the update-password form, holding a progress state, per-field error and
 * condition values, and the typed passwords. The defaults describe a completed form with no
 * errors, so only currentPassword must be given.
 */
package com.galtetia.myresource.password.update.domain

import android.os.Parcelable
import com.galtetia.myresource.common.domain.Model
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdatePasswordModel(
    val updatePasswordState: UpdatePasswordState = UpdatePasswordState.Completed,
    val currentPasswordError: CurrentPasswordError? = null,
    val newPasswordConditions: PasswordConditions? = null,
    private val currentPassword: String,
    val newPassword: String? = null,
    val verifyPasswordError: Boolean? = null
) : Model {

    enum class CurrentPasswordError {
        EMPTY, INVALID
    }

    /**
     * The states form a sealed tree in which Active groups Editing and Ready, so one is-check
     * covers both.
     */
    sealed class UpdatePasswordState : Parcelable {
        @Parcelize
        object Completed : UpdatePasswordState()

        @Parcelize
        object Failed : UpdatePasswordState()

        sealed class Active : UpdatePasswordState() {
            @Parcelize
            object Editing : Active()

            @Parcelize
            object Ready : Active()
        }

        @Parcelize
        object Submitting : UpdatePasswordState()
    }

}
