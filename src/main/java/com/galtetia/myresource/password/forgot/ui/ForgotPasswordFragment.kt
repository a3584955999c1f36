/*
 * Drives the forgot-password screen as an MVI view. events() turns edits to the email field and
 * taps on its two buttons into one stream of ForgotPasswordEvent. render() subscribes to a stream
 * of ForgotPasswordModel and updates the error text, the email field and its inline error, and
 * swaps between the send button and the progress indicator. Both methods read and write the same
 * binding views.
 */
package com.galtetia.myresource.password.forgot.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding2.widget.RxTextView
import com.galtetia.myresource.R
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.widget.debounce
import com.galtetia.myresource.common.ui.widget.hide
import com.galtetia.myresource.common.ui.widget.show
import app.ui.binding.FragmentForgotPasswordBinding
import com.galtetia.myresource.password.forgot.domain.BackToLoginEvent
import com.galtetia.myresource.password.forgot.domain.EmailTextChanged
import com.galtetia.myresource.password.forgot.domain.ForgotPasswordEvent
import com.galtetia.myresource.password.forgot.domain.ForgotPasswordFeedback
import com.galtetia.myresource.password.forgot.domain.ForgotPasswordModel
import com.galtetia.myresource.password.forgot.domain.SendPasswordResetEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class ForgotPasswordFragment : MviFragment<FragmentForgotPasswordBinding, ForgotPasswordEvent, ForgotPasswordModel>() {

  override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> FragmentForgotPasswordBinding =
      FragmentForgotPasswordBinding::inflate

  override val title: Nothing? = null
  override val section: Nothing? = null
  override val toolbar: Boolean = false
  override val back: Boolean = false

  /**
   * Must be assigned before events() runs, because events() calls it for both buttons. Reading
   * this lateinit property while it is unset throws.
   */
  lateinit var buttonClicks: ButtonClicks

  /**
   * Typed edits are debounced before they become EmailTextChanged. The send tap reads the field's
   * text at the moment of the click, so the reset request carries the text as it is at tap time,
   * apart from the debounced stream.
   */
  override fun events(): Observable<ForgotPasswordEvent> {
    return Observable.mergeArray(
        RxTextView.afterTextChangeEvents(binding.emailEditText)
            .debounce()
            .map { EmailTextChanged(binding.emailEditText.text.toString()) },
        buttonClicks(binding.backToLoginButton).map { BackToLoginEvent },
        buttonClicks(binding.sendPasswordResetButton).map { SendPasswordResetEvent(binding.emailEditText.text.toString()) }
    )
  }

  /**
   * Returns the subscription so the caller can dispose it. Each emitted model reapplies every view
   * field, so the screen always mirrors only the latest model.
   */
  override fun render(models: Observable<ForgotPasswordModel>): Disposable {
    return models.subscribe { model ->
      showError(model.error)
      prefillEmail(model.email, model.prefill)
      // Assigning null clears the layout's error, so the message goes away as soon as a model
      // arrives with emailError false.
      binding.emailInputLayout.error = if (model.emailError) getString(R.string.email_error) else null
      // The send button is swapped out for the progress indicator while loading, and the two swap
      // back once loading is false.
      if (model.loading) {
        binding.sendPasswordResetButton.hide()
        binding.progress.show()
      } else{
        binding.sendPasswordResetButton.show()
        binding.progress.hide()
      }

    }
  }

  /**
   * Shows one fixed string whenever any ErrorMessage is present and ignores its contents. With
   * null the text is cleared and the view becomes GONE, so it takes no layout space.
   */
  private fun showError(error: ForgotPasswordFeedback.ErrorMessage?) {
    binding.errorText.text = if (error == null) null else getString(R.string.forgot_password_error)
    binding.errorText.visibility = if (binding.errorText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
  }

  /**
   * Writes the prefill only while the model has no email yet, so it never overwrites text the
   * model already holds. setText also fires the text-change stream in events(), so the prefilled
   * value is then sent as an EmailTextChanged after the debounce.
   */
  private fun prefillEmail(currentEmail: String?, prefill: String?) {
    if (prefill != null && currentEmail == null) {
      binding.emailEditText.setText(prefill)
    }
  }
}
