/*
 * Turns the sign-up screen's views into a stream of SignUpEvent values and draws each SignUpModel
 * back onto the same views. events() merges name text changes and button clicks into one
 * Observable. render() subscribes to the models and sets the field errors, the subtitle message
 * and whether the button or the spinner shows. Both read binding, so the view must exist, and
 * events() also needs buttonClicks to be set first.
 */
package com.galtetia.myresource.signup.ui

import io.reactivex.Observable
import android.view.View
import com.galtetia.myresource.R
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.widget.hide
import com.galtetia.myresource.common.ui.widget.show
import app.ui.binding.FragmentSignUpBinding
import com.galtetia.myresource.signup.domain.FirstNameChanged
import com.galtetia.myresource.signup.domain.LastNameChanged
import com.galtetia.myresource.signup.domain.Logout
import com.galtetia.myresource.signup.domain.SignUpEvent
import com.galtetia.myresource.signup.domain.SignUpModel
import com.galtetia.myresource.signup.domain.SignUpRequested
import io.reactivex.subjects.Subject
import com.jakewharton.rxbinding3.widget.textChanges as a
class SignUpFragment :
    SignUpFragmentBase<SignUpModel, SignUpEvent, FragmentSignUpBinding>() {
  /**
   * Passed as a method reference so the base class can inflate FragmentSignUpBinding, which every
   * binding access below depends on.
   */
  override val bindingInflater = FragmentSignUpBinding::inflate
  override val section = null
  override val title = null
  override val toolbar = false
  override val back = false
  /**
   * Must be assigned before events() runs, or reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var buttonClicks: ButtonClicks
  lateinit var eventSubject: Subject<SignUpEvent>

  override fun events(): Observable<SignUpEvent> {
    val firstNameText = binding.firstNameEditText
    // Each emission is mapped by rereading the EditText, so the event carries the field's full
    // current text.
    val firstNameChanges = firstNameText.a()
        .map { FirstNameChanged(firstNameText.text.toString()) }

    val lastNameText = binding.lastNameEditText
    val lastNameChanges = lastNameText.a()
        .map { LastNameChanged(lastNameText.text.toString()) }

    val signUpButton = binding.signUpButton
    // Names are read at click time, so SignUpRequested holds whatever the fields show then,
    // independent of the change events.
    val signUpClicks = buttonClicks(signUpButton)
        .map { SignUpRequested(firstNameText.text.toString(), lastNameText.text.toString()) }

    val logoutButton = binding.logoutButton
    val logoutClicks = buttonClicks(logoutButton)
        .map { Logout }

    // mergeArray interleaves all four sources in arrival order, and an error from any one of them
    // ends the merged stream.
    return Observable.mergeArray(firstNameChanges, lastNameChanges, signUpClicks, logoutClicks)
  }

  /**
   * Returns the Disposable from subscribe. Each model redraws the whole form, so the latest model
   * decides everything shown.
   */
  override fun render(models: Observable<SignUpModel>) =
      models.subscribe {
        showMessage(it.error)

        binding.emailLayout.error = when (it.firstNameError) {
          null -> null
          SignUpModel.FormError.EMPTY -> context?.getString(R.string.email_empty_error)
          SignUpModel.FormError.INVALID -> context?.getString(R.string.email_invalid_error)
        }

        binding.passwordLayout.error = when (it.lastNameError) {
          null -> null
          SignUpModel.FormError.EMPTY -> context?.getString(R.string.email_empty_error)
          SignUpModel.FormError.INVALID -> context?.getString(R.string.email_invalid_error)
        }

        val signUpButton = binding.signUpButton
        val progressBar = binding.progressBar
        // Shows the spinner in the button's place while inProgress is true, and swaps them back
        // otherwise.
        if (it.inProgress) {
          signUpButton.hide()
          progressBar.show()
        } else {
          signUpButton.show()
          progressBar.hide()
        }
      }

  // Keeps the subtitle's space in the layout while hidden
  private fun showMessage(visible: Boolean) {
    val subtitle = binding.subtitle
    if (visible) {
      subtitle.text = getString(R.string.message_web_matrix)
      subtitle.visibility = View.VISIBLE
    } else {
      subtitle.text = null
      subtitle.visibility = View.INVISIBLE
    }
  }
}
