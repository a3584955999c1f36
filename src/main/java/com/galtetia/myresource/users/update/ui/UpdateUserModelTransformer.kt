/*
 * Turns each domain update-user model into a view state. Loading state is copied case by case, and
 * field errors and the new email pass through unchanged. Update status and mode select localized
 * strings from context, covering error text, button label and email hint.
 */
package com.galtetia.myresource.users.update.ui

import android.content.Context
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.users.update.domain.UpdateUserModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

class UpdateUserModelTransformer(
    private val context: Context,
    private val scheduler: Scheduler
) : ObservableTransformer<UpdateUserModel, UpdateUserViewState> {
    /**
     * Every when here is used as an expression, so a new LoadingState, UpdateUserState, Failed
     * subtype or Mode value will not compile until it gets a branch. Each loading case is rebuilt
     * as a fresh instance with the same throwable or value, so Finished(user) becomes a new
     * Finished(user). subscribeOn moves the subscription to the model source onto scheduler. No
     * observeOn is applied, so states arrive on whatever thread the source emits from.
     */
    override fun apply(models: Observable<UpdateUserModel>): ObservableSource<UpdateUserViewState> =
        models.map { model ->
            UpdateUserViewState(
                mode = model.mode,
                loadingUserState = when (val loadingUserState = model.loadingUserState) {
                    is LoadingState.Idle -> LoadingState.Idle()
                    is LoadingState.Error -> LoadingState.Error(loadingUserState.throwable)
                    is LoadingState.Finished -> LoadingState.Finished(loadingUserState.value)
                    is LoadingState.InProgress -> LoadingState.InProgress()
                },
                updateUserState = when (val updateUserState = model.updateUserState) {
                    is UpdateUserModel.UpdateUserState.Loaded -> UpdateUserViewState.UpdateUserState.SubmittingState
                    is UpdateUserModel.UpdateUserState.Saved -> UpdateUserViewState.UpdateUserState.SuccessState
                    // Failures in verify mode are shown without a title
                    is UpdateUserModel.UpdateUserState.Failed -> when (model.mode) {
                        // In update mode, the failure kind picks the text. NetworkFailure uses the
                        // registered-error title and message. ValidationFailure uses the
                        // unknown-error title and message.
                        UpdateUserModel.Mode.UPDATE -> when (updateUserState) {
                            UpdateUserModel.UpdateUserState.Failed.NetworkFailure -> {
                                UpdateUserViewState.UpdateUserState.Error(
                                    context.getString(R.string.update_user_registered_error_title),
                                    context.getString(R.string.update_user_registered_error_message)
                                )
                            }
                            UpdateUserModel.UpdateUserState.Failed.ValidationFailure -> {
                                UpdateUserViewState.UpdateUserState.Error(
                                    context.getString(R.string.update_user_unknown_error_title),
                                    context.getString(R.string.update_user_unknown_error_message)
                                )
                            }
                        }
                        // In verify mode, every failure kind yields the same message. A
                        // NetworkFailure and a ValidationFailure therefore look identical to the
                        // user.
                        UpdateUserModel.Mode.VERIFY -> {
                            UpdateUserViewState.UpdateUserState.Error(
                                null,
                                context.getString(R.string.update_user_verify_error_message)
                            )
                        }
                    }
                    is UpdateUserModel.UpdateUserState.Loading -> {
                        // Loading maps to IdleState, while Loaded maps to SubmittingState and
                        // Saved to SuccessState. Only failures carry text.
                        UpdateUserViewState.UpdateUserState.IdleState
                    }
                },
                newEmail = model.newEmail,
                firstNameError = model.firstNameError,
                lastNameError = model.lastNameError,
                emailError = model.emailError,
                primaryPhoneError = model.primaryPhoneError,
                mobilePhoneError = model.mobilePhoneError,
                updateButtonText = when (model.mode) {
                    // Mode alone picks the button label: UPDATE shows the submit label and VERIFY
                    // shows the verify label.
                    UpdateUserModel.Mode.UPDATE -> context.getString(R.string.update_user_submit_button)
                    UpdateUserModel.Mode.VERIFY -> context.getString(R.string.update_user_verify_button)
                },
                emailHintText = when (model.mode) {
                    // Mode also picks the email hint: UPDATE shows the plain email label and
                    // VERIFY shows the verify email label.
                    UpdateUserModel.Mode.UPDATE -> context.getString(R.string.email_address_label)
                    UpdateUserModel.Mode.VERIFY -> context.getString(R.string.email_address_verify_label)
                }
            )
        }.subscribeOn(scheduler)
}
