/*
 * Turns each update-password event into the next model in Mobius style, adding an UpdatePassword
 * effect only for an accepted update request. Every handler copies the incoming model and changes
 * only the fields it names, so all other state carries over between events. Two handlers keep the
 * mismatch flag: new-password edits recompute it against the verify text in the event, and verify
 * edits recompute it against the stored new password.
 */
package com.galtetia.myresource.password.update.domain

import com.galtetia.myresource.password.update.domain.UpdatePasswordModel.CurrentPasswordError.INVALID
import com.galtetia.myresource.password.update.domain.UpdatePasswordModel.UpdatePasswordState
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange

fun reduce(model: UpdatePasswordModel, event: UpdatePasswordEvent) = when(event) {
    is CurrentPasswordSubmitted -> clearCurrentPasswordErrorOnEdit(model)
    is Cancelled -> clearCurrentPasswordError(model)
    is NewPasswordChanged -> onNewPasswordChanged(model, event)
    is VerifyPasswordChanged -> onVerifyPasswordChanged(model, event)
    is CurrentPasswordCompared -> currentPasswordValidated(model, event)
    is UpdatePasswordRequested -> submitUpdate(model, event)
    is UpdatePasswordResult -> onUpdateResult(model, event)
    is Initialized -> toIdle(model)
    is Submitted -> toIdleAfterReset(model)
}

private fun toIdle(model: UpdatePasswordModel) =
    next<UpdatePasswordModel, UpdatePasswordEffect>(
        model.copy(
            updatePasswordState = UpdatePasswordState.Completed
        )
    )

private fun toIdleAfterReset(model: UpdatePasswordModel) =
    next<UpdatePasswordModel, UpdatePasswordEffect>(
        model.copy(
            updatePasswordState = UpdatePasswordState.Completed
        )
    )

private fun clearCurrentPasswordError(model: UpdatePasswordModel) =
    next<UpdatePasswordModel, UpdatePasswordEffect>(
        model.copy(
            currentPasswordError = null
        )
    )

/**
 * isEqual comes from a comparison made outside the reducer; a match clears the error and a
 * mismatch sets INVALID, which the transformer shows as the invalid-password message.
 */
private fun currentPasswordValidated(model: UpdatePasswordModel, event: CurrentPasswordCompared) =
    next<UpdatePasswordModel, UpdatePasswordEffect>(
        model.copy(
            currentPasswordError = if(event.isEqual)
                null
            else
                INVALID
        )
    )

private fun clearCurrentPasswordErrorOnEdit(model: UpdatePasswordModel) =
    next<UpdatePasswordModel, UpdatePasswordEffect>(
        model.copy(
            currentPasswordError = null
        )
    )

/**
 * With verify text null or empty the flag becomes null and no message shows; otherwise, for
 * example, "abc1" against "abc2" gives true and identical text gives false.
 */
private fun onNewPasswordChanged(model: UpdatePasswordModel, event: NewPasswordChanged) =
    next<UpdatePasswordModel, UpdatePasswordEffect>(
        model.copy(
            newPasswordConditions = toPasswordConditions(event.password),
            newPassword = event.password,
            verifyPasswordError = if(event.verifyPassword.isNullOrEmpty()) null else event.verifyPassword != event.password
        )
    )

/**
 * Each result kind changes only updatePasswordState, except Success, which also replaces
 * currentPassword with the new password.
 */
private fun onUpdateResult(model: UpdatePasswordModel, event: UpdatePasswordResult) = when (event) {
    is UpdatePasswordResult.Failure.Invalid -> next<UpdatePasswordModel, UpdatePasswordEffect>(
        model.copy(
            updatePasswordState = UpdatePasswordState.Active.Ready
        )
    )
    is UpdatePasswordResult.Failure.Unauthorized -> next<UpdatePasswordModel, UpdatePasswordEffect>(
        model.copy(
            updatePasswordState = UpdatePasswordState.Active.Editing
        )
    )
    is UpdatePasswordResult.Success -> next<UpdatePasswordModel, UpdatePasswordEffect>(
        model.copy(
            updatePasswordState = UpdatePasswordState.Submitting,
            currentPassword = event.newPassword

        )
    )
}

// Only submits when no current-password error, no unmet conditions and no verify mismatch
private fun submitUpdate(model: UpdatePasswordModel, event: UpdatePasswordRequested) =
    model.takeIf {
        // A null verifyPasswordError or a null condition set passes, so a request whose verify
        // field was never touched is still allowed; any failed check yields noChange with no
        // effect.
        it.currentPasswordError == null
                && (it.newPasswordConditions == null || !hasError(it.newPasswordConditions))
                && it.verifyPasswordError != true
    }?.let {
        // The effect takes both passwords from the event, not from the model.
        next<UpdatePasswordModel, UpdatePasswordEffect>(
            model.copy(
                updatePasswordState = UpdatePasswordState.Failed
            ),
            setOf(
                UpdatePassword(
                    currentPassword = event.currentPassword,
                    newPassword = event.newPassword
                )
            )
        )
    } ?: noChange<UpdatePasswordModel, UpdatePasswordEffect>()

/**
 * Compares against the stored newPassword, so a null password against a non-null newPassword gives
 * true, and both null gives false.
 */
private fun onVerifyPasswordChanged(model: UpdatePasswordModel, event: VerifyPasswordChanged) =
    next<UpdatePasswordModel, UpdatePasswordEffect>(
        model.copy(
            verifyPasswordError = event.password != model.newPassword
        )
    )
