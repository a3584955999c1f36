/*
 * Draws a stream of password-update view states onto an inflated form and turns the form's edits,
 * focus changes and submit clicks into one stream of update events. The public render subscribes
 * to the states and passes each one to the private render, which sets error text and styles for
 * the three inputs, shows or hides the condition checklist, swaps the submit button and progress
 * bar, and can open an alert dialog whose dismiss events go to the enclosing
 * UpdatePasswordFragment. The events getter merges the subject, three field streams and the
 * submit-click stream. buttonClicks must be assigned before events is read.
 */
package com.galtetia.myresource.password.update.ui

import io.reactivex.Observable
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.galtetia.myresource.common.ui.AlertDialogFragment
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.findActivity
import com.galtetia.myresource.common.ui.widget.hide
import com.galtetia.myresource.common.ui.widget.hideKeyboard
import com.galtetia.myresource.common.ui.widget.show
import com.galtetia.myresource.password.update.domain.Cancelled as CurrentPasswordChanged
import com.galtetia.myresource.password.update.domain.CurrentPasswordSubmitted
import com.galtetia.myresource.password.update.domain.Initialized
import com.galtetia.myresource.password.update.domain.NewPasswordChanged
import com.galtetia.myresource.password.update.domain.Submitted
import com.galtetia.myresource.password.update.domain.UpdatePasswordEvent
import com.galtetia.myresource.password.update.domain.UpdatePasswordModel
import com.galtetia.myresource.password.update.domain.UpdatePasswordRequested
import com.galtetia.myresource.password.update.domain.VerifyPasswordChanged
import com.galtetia.myresource.password.update.ui.UpdatePasswordViewState.NewPasswordState.Conditions as ConditionsState
import com.galtetia.myresource.password.update.ui.UpdatePasswordViewState.NewPasswordState.Message as MessageState
import com.galtetia.myresource.password.update.ui.UpdatePasswordViewState.PasswordMessage

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import timber.log.Timber as Logger
import com.galtetia.myresource.R.string as ResourceIds
import com.galtetia.myresource.R.style as ResourceIdsExtra
import com.galtetia.myresource.R.color as ColorIds

import app.ui.binding.PasswordFormBinding

import io.reactivex.disposables.Disposable

class UpdatePasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseUpdatePasswordView(context, attrs, defStyleAttr) {

    /**
     * The events getter invokes this, so reading events before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buttonClicks: ButtonClicks

    /**
     * Merged into events. Being a PublishSubject, it only delivers items to observers subscribed
     * at the time they are emitted.
     */
    private val subject: Subject<UpdatePasswordEvent> = PublishSubject.create()
    /**
     * Inflating with this as the parent attaches the form's views to this view during
     * construction, before init runs.
     */
    private val binding: PasswordFormBinding = PasswordFormBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The checklist starts in this state until the first view state arrives.
        binding.passwordValidationView.showNoPreviousPasswords()
    }

    /**
     * The caller owns the returned Disposable. Until it is disposed, every emitted state is drawn
     * onto this view.
     */
    fun render(states: Observable<UpdatePasswordViewState>): Disposable =
        states.subscribe { state ->
            Logger.d("UpdateUserView render(): $state")
            render(state)
        }

    /**
     * Most parts are set again on every call, but each state that reaches the Ready, Editing or
     * Submitting branch opens a new dialog, so a repeated state shows a repeated dialog.
     */
    private fun render(state: UpdatePasswordViewState) {
        binding.passwordLayout.apply {
            setErrorTextAppearance(ResourceIdsExtra.errorTextAppearance)
            // A null message clears the error.
            error = state.currentPasswordMessage?.message
        }

        when (state.newPasswordState) {
            is MessageState -> binding.confirmLayout.apply {
                setErrorTextAppearance(ResourceIdsExtra.successTextAppearance)
                error = (state.newPasswordState as MessageState).message
                binding.passwordValidationView.visibility = View.GONE
            }

            is ConditionsState -> {

                // While the verify input has focus the checklist stays hidden. Otherwise it is
                // shown and any message left in the confirm field is cleared.
                if (binding.emailInput.isFocused) {
                    binding.passwordValidationView.visibility = View.GONE
                } else {
                    binding.passwordValidationView.visibility = View.VISIBLE
                    binding.confirmLayout.error = null
                }

                (state.newPasswordState as ConditionsState).conditions.let {
                    // A true flag hides that hint and a false flag shows it. For example, length
                    // true and upperCase false hide the length hint and show the upper-case hint.
                    if (it.length) binding.passwordValidationView.hideLength()
                    else binding.passwordValidationView.showLength()

                    if (it.lowerCase) binding.passwordValidationView.hideLowerCase()
                    else binding.passwordValidationView.showLowerCase()

                    if (it.upperCase) binding.passwordValidationView.hideUpperCase()
                    else binding.passwordValidationView.showUpperCase()

                    if (it.specialCharacters) binding.passwordValidationView.hideSpecialCharacters()
                    else binding.passwordValidationView.showSpecialCharacters()
                }
            }
        }

        // Only Failed hides the submit button and shows the progress bar. Ready and Editing open
        // error dialogs and Submitting opens a success dialog. Dismissing those dialogs emits
        // Initialized or Submitted respectively.
        when (state.updatePasswordState) {
            UpdatePasswordModel.UpdatePasswordState.Completed -> {
                binding.submitButton.show()
                binding.progressBar.hide()
            }

            UpdatePasswordModel.UpdatePasswordState.Failed -> {
                binding.submitButton.hide()
                binding.progressBar.show()
            }

            UpdatePasswordModel.UpdatePasswordState.Active.Ready -> {
                binding.submitButton.show()
                binding.progressBar.hide()
                // The dialog targets the enclosing UpdatePasswordFragment and is shown on the
                // parent manager of the nearest fragment. findFragment throws
                // IllegalStateException if this view is not inside a fragment.
                AlertDialogFragment.create(
                    type = AlertDialogFragment.Type.ERROR,
                    title = context.getString(ResourceIds.updatePasswordUnableToUseErrorTitle),
                    message = context.getString(ResourceIds.updatePasswordUnableToUseErrorMessage),
                    positiveButton = Pair(context.getString(ResourceIds.ok), null),
                    onDismiss = listOf(Initialized),
                    targetFragment = FragmentManager.findFragment<UpdatePasswordFragment>(this@UpdatePasswordView)
                ).show(FragmentManager.findFragment<Fragment>(this@UpdatePasswordView).parentFragmentManager, null)
            }

            UpdatePasswordModel.UpdatePasswordState.Active.Editing -> {
                binding.submitButton.show()
                binding.progressBar.hide()
                AlertDialogFragment.create(
                    type = AlertDialogFragment.Type.ERROR,
                    title = context.getString(ResourceIds.updatePasswordUnknownErrorTitle),
                    message = context.getString(ResourceIds.updatePasswordUnknownErrorMessage),
                    positiveButton = Pair(context.getString(ResourceIds.ok), null),
                    onDismiss = listOf(Initialized),
                    targetFragment = FragmentManager.findFragment<UpdatePasswordFragment>(this@UpdatePasswordView)
                ).show(FragmentManager.findFragment<Fragment>(this@UpdatePasswordView).parentFragmentManager, null)
            }

            UpdatePasswordModel.UpdatePasswordState.Submitting -> {
                binding.submitButton.show()
                binding.progressBar.hide()
                AlertDialogFragment.create(
                    type = AlertDialogFragment.Type.SUCCESS,
                    title = context.getString(ResourceIds.updatePasswordSuccessTitle),
                    message = context.getString(ResourceIds.updatePasswordSuccessMessage),
                    positiveButton = Pair(context.getString(ResourceIds.ok), null),
                    onDismiss = listOf(Submitted),
                    targetFragment = FragmentManager.findFragment<UpdatePasswordFragment>(this@UpdatePasswordView)
                ).show(FragmentManager.findFragment<Fragment>(this@UpdatePasswordView).parentFragmentManager, null)
            }
        }

        // Only Success gives the verify field success styles and successColor. Any other value,
        // including null, gets the error appearances and defaultColor.
        when (state.verifyPasswordMessage) {
            is PasswordMessage.Success -> {
                binding.emailLayout.apply {
                    setErrorTextAppearance(ResourceIdsExtra.successTextAppearance)
                    setHintTextAppearance(ResourceIdsExtra.successTextAppearance)
                }

                // This tints the input's background drawable with SRC_ATOP.
                binding.emailInput.background.setColorFilter(
                    ContextCompat.getColor(context, ColorIds.successColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            }

            else -> {
                binding.emailLayout.apply {
                    setErrorTextAppearance(ResourceIdsExtra.errorTextAppearance)
                    setHintTextAppearance(ResourceIdsExtra.errorTextAppearance)
                }

                binding.emailInput.background.setColorFilter(
                    ContextCompat.getColor(context, ColorIds.defaultColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }

        // This is set after the appearances above, so the text uses the style chosen for this
        // state.
        binding.emailLayout.error = state.verifyPasswordMessage?.message
    }

    /**
     * This emits the imported Cancelled object under its alias and carries no text.
     */
    private fun currentPasswordEvents(): Observable<CurrentPasswordChanged> =
        RxTextView.afterTextChangeEvents(binding.passwordInput)
                .map { CurrentPasswordChanged }

    /**
     * This fires on every text change and on both focus gain and focus loss. Both rxbinding2
     * sources emit their current value on subscribe, so subscribing sends NewPasswordChanged at
     * once.
     */
    private fun newPasswordEvents(): Observable<NewPasswordChanged> =
        Observable.mergeArray(
            RxTextView.afterTextChangeEvents(binding.confirmInput)
                .map { NewPasswordChanged(binding.confirmInput.text.toString(), binding.emailInput.text.toString()) },
            RxView.focusChanges(binding.confirmInput)
                .map { NewPasswordChanged(binding.confirmInput.text.toString(), binding.emailInput.text.toString()) }
        )

    /**
     * Only focus loss passes the filter. Because focusChanges emits its initial value, an
     * unfocused field also emits once on subscribe.
     */
    private fun verifyPasswordEvents(): Observable<VerifyPasswordChanged> =
        Observable.mergeArray(
            RxTextView.afterTextChangeEvents(binding.emailInput)
                .map { VerifyPasswordChanged(binding.emailInput.text.toString()) },
            RxView.focusChanges(binding.emailInput)
                .filter { isFocused -> !isFocused }
                .map { VerifyPasswordChanged(binding.emailInput.text.toString()) }
        )

    /**
     * Each read builds new observables. Subscribing to each one adds its own text and focus
     * listeners.
     */
    val events: Observable<UpdatePasswordEvent>
        get() = Observable.mergeArray<UpdatePasswordEvent>(
            subject,
            currentPasswordEvents(),
            newPasswordEvents(),
            verifyPasswordEvents(),
            buttonClicks
                .invoke(binding.submitButton)
                .doOnNext {
                    // The keyboard is hidden before any events for the click are produced.
                    hideKeyboard(context.findActivity())
                }
                .doOnNext {
                    // Clearing focus here makes verifyPasswordEvents emit through its focus-loss
                    // branch. It also sends later render calls into the checklist-visible branch.
                    binding.emailInput.clearFocus()
                }
                // Re-validates every field before the update request itself is emitted
                .concatMap {
                    // The field texts are read once per click, so all four events carry the same
                    // snapshot. concatMap keeps the bursts from separate clicks in click order.
                    val currentPassword = binding.passwordInput.text.toString()
                    val newPassword = binding.confirmInput.text.toString()
                    val verifyPassword = binding.emailInput.text.toString()
                    // The three validation events come before UpdatePasswordRequested, in this
                    // fixed order.
                    Observable.fromArray<UpdatePasswordEvent>(
                        CurrentPasswordSubmitted(currentPassword),
                        NewPasswordChanged(newPassword, verifyPassword),
                        VerifyPasswordChanged(verifyPassword),
                        UpdatePasswordRequested(currentPassword, newPassword)
                    )
                }
        )

}
