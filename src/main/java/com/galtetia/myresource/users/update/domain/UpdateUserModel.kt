/*
 * Parcelable, immutable state of the update-user screen: how the user record is loading, how the
 * save is going, a new email value and per-field errors. Only loadingUserState must be supplied;
 * the defaults give update mode, no save running and no errors.
 */
package com.galtetia.myresource.users.update.domain

import android.os.Parcelable
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.Model
import com.galtetia.myresource.users.update.ui.ContactInformation
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateUserModel(
    val mode: Mode = Mode.UPDATE,
    val loadingUserState: LoadingState<ContactInformation>,

    val updateUserState: UpdateUserState = UpdateUserState.Loaded,

    val newEmail: String? = null,

    val firstNameError: FormError? = null,
    val lastNameError: FormError? = null,
    val emailError: Boolean = false,
    val primaryPhoneError: Boolean = false,
    val mobilePhoneError: Boolean = false
) : Model {

    enum class Mode {
        UPDATE,
        VERIFY
    }

    /**
     * Save progress, kept separate from loadingUserState; Failed groups validation and network
     * failures under one type.
     */
    sealed class UpdateUserState : Parcelable {

        @Parcelize
        object Loading : UpdateUserState()

        @Parcelize
        object Loaded : UpdateUserState()

        @Parcelize
        object Saved : UpdateUserState()

        sealed class Failed: UpdateUserState() {
            @Parcelize
            object ValidationFailure: Failed()
            @Parcelize
            object NetworkFailure: Failed()
        }
    }

    /**
     * Name fields say why they failed (EMPTY or INVALID), while email and phone errors are only
     * flagged true or false.
     */
    enum class FormError {
        EMPTY,
        INVALID
    }
}
