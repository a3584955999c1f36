/*
 * Android screen for the email-change form. events() turns edits to three text fields and clicks
 * on two buttons into EmailChangeEvents in one merged stream. render() subscribes to the model
 * stream and, for each model, rewrites the field errors, the general error text and the button or
 * progress-bar state.
 */
package com.galtetia.myresource.email.change.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galtetia.myresource.R
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.widget.hide
import com.galtetia.myresource.common.ui.widget.show
import app.ui.binding.FragmentChangeEmailBinding
import com.galtetia.myresource.email.change.domain.ChangeEmailModel
import com.galtetia.myresource.email.change.domain.ChangeEmailModel.FormError
import com.galtetia.myresource.email.change.domain.ChangeEmailRequested
import com.galtetia.myresource.email.change.domain.EmailChangeEvent
import com.galtetia.myresource.email.change.domain.EmailChanged
import com.galtetia.myresource.email.change.domain.FirstNameChanged
import com.galtetia.myresource.email.change.domain.LastNameChanged
import com.galtetia.myresource.email.change.domain.EmailChangeCompletedEvent as LogoutRequested
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import javax.inject.Inject
import com.jakewharton.rxbinding2.widget.RxTextView
class ChangeEmailFragment :
    HiltChangeEmailBaseFragment<ChangeEmailModel, EmailChangeEvent, FragmentChangeEmailBinding>() {

    override val title: Nothing? = null
    override val section: Nothing? = null
    override val toolbar: Boolean = false
    override val back: Boolean = false

    @Inject
    lateinit var buttonClicks: ButtonClicks

    @Inject
    lateinit var eventSubject: Subject<EmailChangeEvent>

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangeEmailBinding =
        FragmentChangeEmailBinding::inflate

    override fun events(): Observable<EmailChangeEvent> {
        with(binding) {
            // Each lambda reads the view's current text when it is invoked, so every event carries
            // the full field contents.
            val initFirstName = { FirstNameChanged(firstNameEditText.text.toString()) }
            val initLastName = { LastNameChanged(lastNameEditText.text.toString()) }
            val initEmail = { EmailChanged(emailEditText.text.toString()) }

            // RxTextView.textChanges emits the current text on subscribe, so an empty field
            // yields, for example, FirstNameChanged("") and an EMPTY error right away. mergeArray
            // passes events on in arrival order.
            return Observable.mergeArray(
                RxTextView.textChanges(firstNameEditText).map { initFirstName.invoke() },
                RxTextView.textChanges(lastNameEditText).map { initLastName.invoke() },
                RxTextView.textChanges(emailEditText).map { initEmail.invoke() },
                buttonClicks(changeEmailButton)
                    .map { ChangeEmailRequested(firstNameEditText.text.toString(), lastNameEditText.text.toString(), emailEditText.text.toString()) },
                buttonClicks(logoutButton)
                    .map { LogoutRequested as EmailChangeEvent },
            )
        }
    }

    /**
     * Every model redraws all views. The returned Disposable stops these updates.
     */
    override fun render(models: Observable<ChangeEmailModel>): Disposable {
        return models.subscribe {
            showError(it.error)
            // firstNameError is shown on passwordLayout and lastNameError on confirmLayout. Null
            // clears the message, and with no context the safe call also yields null.
            binding.passwordLayout.error = when (it.firstNameError) {
                null -> null
                FormError.EMPTY -> context?.getString(R.string.invalid_input_blank_text_error_message)
                FormError.INVALID -> context?.getString(R.string.invalid_input_not_alphanumeric_error_message)
            }
            binding.confirmLayout.error = when (it.lastNameError) {
                null -> null
                FormError.EMPTY -> context?.getString(R.string.invalid_input_blank_text_error_message)
                FormError.INVALID -> context?.getString(R.string.invalid_input_not_alphanumeric_error_message)
            }
            binding.emailLayout.error = it.emailError.viewText
            // While inProgress is set, the submit button is hidden and cannot be clicked again.
            if (it.inProgress) {
                binding.changeEmailButton.hide()
                binding.progressBar.show()
            } else {
                binding.changeEmailButton.show()
                binding.progressBar.hide()
            }
        }
    }

    /**
     * INVISIBLE keeps the text's layout space, so other views do not shift when the error toggles.
     */
    private fun showError(visible: Boolean) {
        val errorText = binding.errorText
        if (visible) {
            errorText.text = getString(R.string.change_email_error_message)
            errorText.visibility = View.VISIBLE
        } else {
            errorText.text = null
            errorText.visibility = View.INVISIBLE
        }
    }

    /**
     * Declared inside the fragment so it can call getString. True maps to the invalid-email
     * message and false clears it.
     */
    private val Boolean.viewText: String?
        get() = if (this) {
            getString(R.string.account_validation_email_invalid)
        } else {
            null
        }


}
