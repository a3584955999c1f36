/*
 * Bridges an add-contact form to a reactive model loop: render() draws each AddContactModel, and
 * events() turns user input into AddContactEvent values. Text edits and focus loss on the four
 * inputs become per-field change events. A submit click hides the keyboard, then emits all four
 * field events followed by AddContactRequested. Closing the error dialog emits ClearError through
 * eventSubject. Field roles go by binding order: firstInput holds email, secondInput first name,
 * thirdInput last name and fourthInput phone number.
 */
package com.galtetia.myresource.users.add.ui

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.EventProducer
import com.galtetia.myresource.common.ui.ModelRenderer
import com.galtetia.myresource.common.ui.findActivity
import com.galtetia.myresource.common.ui.text.PhoneNumberTextWatcher
import com.galtetia.myresource.common.ui.widget.hideKeyboard
import com.galtetia.myresource.users.add.domain.AddContactModel
import com.galtetia.myresource.users.add.domain.AddContactRequested
import com.galtetia.myresource.users.add.domain.ClearError
import com.galtetia.myresource.users.add.domain.EmailChanged
import com.galtetia.myresource.users.add.domain.AddContactEvent as Event
import com.galtetia.myresource.users.add.domain.FirstNameChanged
import com.galtetia.myresource.users.add.domain.LastNameChanged
import com.galtetia.myresource.users.add.domain.PhoneNumberChanged
import app.ui.binding.AddressFormBinding
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import com.galtetia.myresource.R
import com.jakewharton.rxbinding2.widget.RxTextView as TextChangeEvents
import com.jakewharton.rxbinding2.view.RxView as FocusChanges
class AddContactViewImpl @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AddContactViewBase(context, attrs, defStyleAttr), ModelRenderer<AddContactModel>, EventProducer<Event> {

    /** Supplied after construction; turns a view into its click events. */
    lateinit var buttonClicks: ButtonClicks

    /** Events raised by the view itself, such as dismissing the error dialog. */
    private val eventSubject: PublishSubject<Event> = PublishSubject.create()

    /**
     * Inflated with attachToRoot false, so this view only supplies layout params and the content
     * lives in the dialog alone.
     */
    private val errorDialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_error_message, this, false).apply {
            findViewById<TextView>(R.id.title).text =
                context.getString(R.string.error_dialog_title)
            findViewById<TextView>(R.id.message).text =
                context.getString(R.string.error_dialog_message)
        }
    }

    /**
     * Lazy, so the dialog is built on the first render that shows or hides it, or on detach.
     */
    private val errorDialog: AlertDialog by lazy {
        AlertDialog.Builder(context).create().apply {
            // Android requires window features to be requested before the dialog's content is
            // created, so this precedes setView.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setView(errorDialogView)
            setButton(
                DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.ok)
            ) { dialog, _ -> dialog.dismiss() }
            // Fires on any dismissal, whether from the OK button or from onDetachedFromWindow;
            // hide() does not dismiss, so it raises no ClearError.
            setOnDismissListener { eventSubject.onNext(ClearError) }
        }
    }

    private val binding = AddressFormBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Property initializers and init blocks run in declaration order, so binding is already
     * inflated here.
     */
    init {
        val phoneNumberInput = binding.fourthInput
        // The watcher formats the number as it is typed, and its own edits also reach textChanges,
        // emitting PhoneNumberChanged with the formatted text.
        phoneNumberInput.addTextChangedListener(PhoneNumberTextWatcher(phoneNumberInput))
    }

    /**
     * Merges two triggers. textChanges emits the current text on subscribe and on every edit.
     * Focus changes are filtered to losses, so leaving the field resends its value even without an
     * edit. Both read the widget's text at emission time.
     */
    private fun firstNameEvents(): Observable<Event> {
        val textChanges = TextChangeEvents.textChanges(binding.secondInput)
        val hasFirstNameChange = FocusChanges.focusChanges(binding.secondInput)
        val updatedFirstName = hasFirstNameChange.filter { hasFocus -> !hasFocus }
        return Observable.mergeArray(textChanges.map { FirstNameChanged(binding.secondInput.text.toString()) },
            updatedFirstName.map { FirstNameChanged(binding.secondInput.text.toString()) })
    }

    /**
     * Same pattern as firstNameEvents, applied to thirdInput.
     */
    private fun lastNameEvents(): Observable<Event> {
        val textChanges = TextChangeEvents.textChanges(binding.thirdInput)
        val hasLastNameChanged = FocusChanges.focusChanges(binding.thirdInput)
        val updatedLastName = hasLastNameChanged.filter { hasFocus -> !hasFocus }
        return Observable.mergeArray(textChanges.map { LastNameChanged(binding.thirdInput.text.toString()) },
            updatedLastName.map { LastNameChanged(binding.thirdInput.text.toString()) })
    }

    /**
     * Same pattern, applied to the phone input, which carries the formatting watcher.
     */
    private fun phoneNumberEvents(): Observable<Event> {
        val textChanges = TextChangeEvents.textChanges(binding.fourthInput)
        val hasPhoneNumberChange = FocusChanges.focusChanges(binding.fourthInput)
        val updatedPhoneNumber = hasPhoneNumberChange.filter { hasFocus -> !hasFocus }
        return Observable.mergeArray(textChanges.map { PhoneNumberChanged(binding.fourthInput.text.toString()) },
            updatedPhoneNumber.map { PhoneNumberChanged(binding.fourthInput.text.toString()) })
    }

    /**
     * Same pattern; the email field is firstInput, not the last input.
     */
    private fun emailEvents(): Observable<Event> {
        val textChanges = TextChangeEvents.textChanges(binding.firstInput)
        val hasEmailChange = FocusChanges.focusChanges(binding.firstInput)
        val updatedEmail = hasEmailChange.filter { hasFocus -> !hasFocus }
        return Observable.mergeArray(textChanges.map { EmailChanged(binding.firstInput.text.toString()) },
            updatedEmail.map { EmailChanged(binding.firstInput.text.toString()) })
    }

    /**
     * Only UNKNOWN shows the dialog; any other error, including ALREADY_REGISTERED, hides it.
     */
    private fun renderErrorDialog(model: AddContactModel) {
        if (model.error == AddContactModel.Error.UNKNOWN) {
            errorDialog.show()
        } else {
            errorDialog.hide()
        }
    }

    /**
     * A null error on a layout clears its message. For example, firstNameError EMPTY gives the
     * field-required text, INVALID gives the name-invalid text, and null removes it.
     */
    private fun showFormErrors(model: AddContactModel) =
        binding.secondInputLayout.apply {
            error = when (model.firstNameError) {
                null -> null
                AddContactModel.FormError.EMPTY -> context.getString(R.string.error_field_required)
                AddContactModel.FormError.INVALID -> context.getString(R.string.error_name_invalid)
            }
        }.also {
            binding.thirdInputLayout.error = when (model.lastNameError) {
                null -> null
                AddContactModel.FormError.EMPTY -> context.getString(R.string.error_field_required)
                AddContactModel.FormError.INVALID -> context.getString(R.string.error_name_invalid)
            }
            // Email has a boolean flag rather than a FormError, so it has no separate empty
            // message.
            binding.firstInputLayout.error = when {
                model.emailError -> context.getString(R.string.error_email_invalid)
                else -> null
            }
            binding.fourthInputLayout.error = when (model.phoneNumberError) {
                null -> null
                AddContactModel.FormError.EMPTY -> context.getString(R.string.error_field_required)
                AddContactModel.FormError.INVALID -> context.getString(R.string.error_mobile_number_invalid)
            }

            // ALREADY_REGISTERED is shown through the title view instead of the dialog.
            binding.title.visibility =
                (if (model.error == AddContactModel.Error.ALREADY_REGISTERED) VISIBLE else GONE)

        }

    private fun hideKeyboardOnSubmit() = hideKeyboard(context.findActivity())

    // On Submit, we have the values required so generate the ones at the same time.
    private fun buildSubmitEvents(): Observable<Event> {
        // Called inside flatMap, so the text is read fresh on each click rather than once when the
        // stream is built.
        val firstName = binding.secondInput.text.toString()
        val lastName = binding.thirdInput.text.toString()
        val email = binding.firstInput.text.toString()
        val phoneNumber = binding.fourthInput.text.toString()

        // fromArray emits in argument order, so each click yields the four field events before
        // AddContactRequested, all carrying the same snapshot.
        return Observable.fromArray(
            FirstNameChanged(firstName), LastNameChanged(lastName),
            EmailChanged(email), PhoneNumberChanged(phoneNumber),
            AddContactRequested(
                firstName = firstName,
                lastName = lastName,
                email = email,
                phoneNumber = phoneNumber
            )
        )
    }

    override fun events(): Observable<Event> {

        // buttonClicks must be set before events() is called; an unset lateinit throws here.
        // doOnNext runs before flatMap, so the keyboard is hidden before the submit events go out.
        val submitEvents = buttonClicks(binding.submitButton).doOnNext { hideKeyboardOnSubmit() }
            .flatMap { buildSubmitEvents() }

        // eventSubject is a PublishSubject, so a ClearError raised before this stream is
        // subscribed is lost.
        return Observable.mergeArray(
            eventSubject, firstNameEvents(), lastNameEvents(),
            emailEvents(), phoneNumberEvents(), submitEvents
        )
    }

    override fun onDetachedFromWindow() {
        // Closes the dialog before the view leaves its window, so the dialog does not outlive it.
        errorDialog.dismiss()
        super.onDetachedFromWindow()
    }

    /**
     * The caller owns the returned Disposable. Every model updates the loading bar, the field
     * errors and then the dialog, so each render reflects the whole model.
     */
    override fun render(models: Observable<AddContactModel>): Disposable = models.subscribe { model ->

        if (model.inProgress) {
            binding.loadingBar.showProgressBar(context.getString(R.string.submitting_text))
        } else {
            binding.loadingBar.hide()
        }

        showFormErrors(model)
        renderErrorDialog(model)
    }
}
