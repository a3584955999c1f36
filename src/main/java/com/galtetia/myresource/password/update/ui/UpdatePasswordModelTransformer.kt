/*
 * Maps each UpdatePasswordModel to an UpdatePasswordViewState, turning error codes and flags into
 * localized strings and checkbox-prefixed success text. apply wraps the model stream, and three
 * private extensions each derive one part of the view state from the same model. The drawable and
 * the ImageSpan are built lazily on first use, then reused for every message that needs a
 * checkbox.
 */
package com.galtetia.myresource.password.update.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import com.galtetia.myresource.R
import com.galtetia.myresource.password.update.domain.hasError
import com.galtetia.myresource.password.update.domain.UpdatePasswordModel
import com.galtetia.myresource.password.update.domain.UpdatePasswordModel.CurrentPasswordError.EMPTY
import com.galtetia.myresource.password.update.domain.UpdatePasswordModel.CurrentPasswordError.INVALID
import com.galtetia.myresource.password.update.ui.UpdatePasswordViewState.NewPasswordState.Message as MessageState
import com.galtetia.myresource.password.update.ui.UpdatePasswordViewState.PasswordMessage
import com.galtetia.myresource.password.update.ui.UpdatePasswordViewState.PasswordMessage.Error as ErrorMessage
import com.galtetia.myresource.password.update.ui.UpdatePasswordViewState.PasswordMessage.Success as SuccessMessage
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

class UpdatePasswordModelTransformer(
    private val context: Context,
    private val scheduler: Scheduler
) : ObservableTransformer<UpdatePasswordModel, UpdatePasswordViewState> {
    /**
     * An ImageSpan draws its drawable within the drawable's bounds, so 40 by 40 is set here; the
     * !! throws if the resource cannot be loaded.
     */
    private val checkboxDrawable: Drawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.checkbox)!!.apply { setBounds(0, 0, 40, 40) }
    }
    private val checkboxSpan: ImageSpan by lazy {
        ImageSpan(this.checkboxDrawable, ImageSpan.ALIGN_BOTTOM)
    }

    override fun apply(models: Observable<UpdatePasswordModel>): ObservableSource<UpdatePasswordViewState> = models
        .map {
            UpdatePasswordViewState(
                updatePasswordState = it.updatePasswordState,
                currentPasswordMessage = it.currentPasswordErrorMessage(),
                verifyPasswordMessage = it.passwordMatchMessage(),
                newPasswordState = it.conditionsMessage()
            )
        }
        .subscribeOn(scheduler)

    private fun UpdatePasswordModel.currentPasswordErrorMessage(): PasswordMessage? = when(currentPasswordError) {
        null -> null
        EMPTY -> ErrorMessage(context.getString(R.string.current_password_empty))
        INVALID -> ErrorMessage(context.getString(R.string.current_password_invalid))
    }

    /**
     * No conditions yet gives an empty message, and any unmet condition passes the whole set to
     * the view. When all are met, the text starts with two spaces and the span over index 0 to 1
     * draws the checkbox in place of the first space, leaving the second as a gap.
     */
    private fun UpdatePasswordModel.conditionsMessage() = when {
        newPasswordConditions == null -> MessageState(null)
        hasError(newPasswordConditions) -> UpdatePasswordViewState.NewPasswordState.Conditions(
            newPasswordConditions
        )
        else -> MessageState(
            message = SpannableString("  ${context.getString(R.string.password_conditions_met)}")
                .apply { setSpan(checkboxSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE) })
    }

    /**
     * null gives no message; the reducer sets it to null when the verify text is empty on a
     * new-password edit.
     */
    private fun UpdatePasswordModel.passwordMatchMessage(): PasswordMessage? = when (verifyPasswordError) {
        true -> ErrorMessage(context.getString(R.string.passwords_do_not_match))
        // Uses the same two-space prefix as the conditions text, with the checkbox replacing the
        // first space.
        false -> SuccessMessage(
            message = SpannableString("  ${context.getString(R.string.passwords_match)}")
                .apply { setSpan(checkboxSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE) })
        null -> null
    }
}
