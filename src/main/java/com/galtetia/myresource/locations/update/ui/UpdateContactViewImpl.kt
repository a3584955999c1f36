/*
 * Turns a contact form's edits, focus losses and submit clicks into one stream of
 * UpdateContactEvent values, and redraws the form from each UpdateContactModel it receives. Events
 * leave through events(). Models arrive through render(), which updates the shared screen title,
 * the progress bar, the fields and their errors, and then the error dialog. Add or update mode is
 * decided again for every model, from whether the location's first name is null or empty. Fields
 * are copied in from the model only once, guarded by prefilled, and the lazily built error dialog
 * reports its dismissal back into the event stream.
 */
package com.galtetia.myresource.locations.update.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.galtetia.myresource.R
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.EventProducer
import com.galtetia.myresource.common.ui.ModelRenderer
import com.galtetia.myresource.common.ui.findActivity
import com.galtetia.myresource.common.ui.text.PhoneNumberTextWatcher
import com.galtetia.myresource.common.ui.widget.hideKeyboard
import com.galtetia.myresource.locations.update.domain.UpdateContactModel
import com.galtetia.myresource.main.domain.ScreenChanged
import com.galtetia.myresource.main.domain.Section
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TextInputFormBinding
import com.galtetia.myresource.locations.update.domain.EmailChanged
import com.galtetia.myresource.locations.update.domain.ErrorDialogDismissed
import com.galtetia.myresource.locations.update.domain.FirstNameChanged
import com.galtetia.myresource.locations.update.domain.LastNameChanged
import com.galtetia.myresource.locations.update.domain.PhoneNumberChanged
import com.galtetia.myresource.locations.update.domain.SubmitContact
import com.galtetia.myresource.locations.update.domain.UpdateContactEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/**
 * Form view for adding or updating the contact details of a service location.
 */
@AndroidEntryPoint
class UpdateContactViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HiltUpdateContactView(context, attrs, defStyleAttr), ModelRenderer<UpdateContactModel>, EventProducer<UpdateContactEvent> {

    /**
     * Lateinit, and events() invokes it on the submit button, so it must be injected before
     * events() is called.
     */
    @Inject
    lateinit var buttonClicks: ButtonClicks

    /**
     * Receives a ScreenChanged for every rendered model, even when the title has not changed.
     */
    @Inject
    lateinit var mainSubject: Subject<Any>

    /**
     * Becomes true once the fields have been filled from a location and never resets, so later
     * models cannot overwrite what the user has typed since.
     */
    private var prefilled = false

    /**
     * Feeds ErrorDialogDismissed from the dialog's dismiss listener into events(); as a
     * PublishSubject it drops any dismissal emitted before events() is subscribed.
     */
    private val dismissSubject: Subject<UpdateContactEvent> = PublishSubject.create()

    /**
     * Inflated with this view as the parent for layout params but not attached, because the dialog
     * hosts it; updateAlerts rewrites these texts before every show.
     */
    private val errorDialogViewLazy = lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_error, this, false).apply {
            findViewById<TextView>(R.id.error_title).text = context.getString(R.string.add_contact_error_title)
            findViewById<TextView>(R.id.error_message).text = context.getString(R.string.add_contact_error_message)
        }
    }
    /**
     * Built on first access; the negative button dismisses the dialog, and every dismissal,
     * including that one, emits ErrorDialogDismissed.
     */
    private val errorDialogLazy = lazy {
        AlertDialog.Builder(context).create().apply {
            // Must come before the content is set, since a window feature cannot be requested
            // after content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setView(errorDialogView)
            setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.dismiss)) { di, _ -> di.dismiss() }
            setOnDismissListener { dismissSubject.onNext(ErrorDialogDismissed) }
        }

    }
    private val errorDialog: AlertDialog
        get() = errorDialogLazy.value
    private val errorDialogView: View
        get() = errorDialogViewLazy.value

    /**
     * Inflating with this view as parent makes the form's views its children during construction,
     * which the init block and every later method rely on.
     */
    private val binding: TextInputFormBinding =
        TextInputFormBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Formatting on the phone field starts at construction, whether or not events() is ever
     * subscribed.
     */
    init {
        val phoneEditText = binding.fourthInput
        phoneEditText.addTextChangedListener(PhoneNumberTextWatcher(phoneEditText))
    }

    /**
     * The click value is ignored; only the activity found from the context matters.
     */
    private fun hideKeyboardOnClick(it: Any) {
        hideKeyboard(context.findActivity())
    }

    /**
     * Reads all four fields at click time and emits each field's Changed event before
     * SubmitContact, so the state the model checks and the values submitted come from the same
     * read.
     */
    private fun buildSubmitRequest(unit: Any): Observable<UpdateContactEvent> {
        val firstName = binding.secondInput.text.toString()
        val lastName = binding.thirdInput.text.toString()
        // The field numbering does not follow screen meaning: firstInput is the email, secondInput
        // the first name, thirdInput the last name, fourthInput the phone.
        val email = binding.firstInput.text.toString()
        val phone = binding.fourthInput.text.toString()
        return Observable.fromArray(
            FirstNameChanged(firstName),
            LastNameChanged(lastName),
            EmailChanged(email),
            PhoneNumberChanged(phone),
            SubmitContact(
                firstName,
                lastName,
                email,
                phone
            )
        )
    }

    /**
     * Reports the text on each change and again whenever the field loses focus (focusChanges emits
     * false), so leaving an untouched field still reports it; both RxBinding streams also emit
     * once on subscription.
     */
    private fun firstNameEvents(): Observable<UpdateContactEvent> =
        Observable.mergeArray(
            binding.secondInput.afterTextChangeEvents().map { FirstNameChanged(binding.secondInput.text.toString()) },
            binding.secondInput.focusChanges().filter { it.not() }
                .map { FirstNameChanged(binding.secondInput.text.toString()) }
        )

    /**
     * Same pattern as firstNameEvents, applied to thirdInput.
     */
    private fun lastNameEvents(): Observable<UpdateContactEvent> =
        Observable.mergeArray(
            binding.thirdInput.afterTextChangeEvents().map { LastNameChanged(binding.thirdInput.text.toString()) },
            binding.thirdInput.focusChanges().filter { it.not() }
                .map { LastNameChanged(binding.thirdInput.text.toString()) }
        )

    /**
     * Same pattern as firstNameEvents, applied to fourthInput; the reported text is whatever
     * PhoneNumberTextWatcher left in the field.
     */
    private fun phoneNumberEvents(): Observable<UpdateContactEvent> =
        Observable.mergeArray(
            binding.fourthInput.afterTextChangeEvents().map { PhoneNumberChanged(binding.fourthInput.text.toString()) },
            binding.fourthInput.focusChanges().filter {
                it.not()
            }.map { PhoneNumberChanged(binding.fourthInput.text.toString()) }
        )

    /**
     * Same pattern as firstNameEvents, applied to firstInput.
     */
    private fun emailEvents(): Observable<UpdateContactEvent> =
        Observable.mergeArray(
            binding.firstInput.afterTextChangeEvents().map { EmailChanged(binding.firstInput.text.toString()) },
            binding.firstInput.focusChanges().filter {
                it.not()
            }.map { EmailChanged(binding.firstInput.text.toString()) }
        )

    /**
     * Uses the same empty-first-name test as render to pick add or update wording, rewritten for
     * every error model because the mode can change between errors.
     */
    private fun updateAlerts(model: UpdateContactModel) {
        if (model.error) {
            if (model.location?.firstName.isNullOrEmpty()) {
                errorDialogView.apply {
                    findViewById<TextView>(R.id.error_title).text = context.getString(R.string.add_contact_error_title)
                    findViewById<TextView>(R.id.error_message).text = context.getString(R.string.add_contact_error_message)
                }
            } else {
                errorDialogView.apply {
                    findViewById<TextView>(R.id.error_title).text = context.getString(R.string.update_contact_error_title)
                    findViewById<TextView>(R.id.error_message).text = context.getString(R.string.update_contact_error_message)
                }
            }
            errorDialog.show()
        } else {
            // hide() only hides the window without dismissing it, so no ErrorDialogDismissed is
            // emitted; reading errorDialog here also builds the dialog on the first error-free
            // model.
            errorDialog.hide()
        }
    }

    private fun bindModel(model: UpdateContactModel) {
        model.location?.let { location ->
            if (prefilled.not() && location.firstName != null) {
                // setText fires the text listeners, so prefilling emits Changed events back
                // through events().
                binding.secondInput.setText(location.firstName)
                binding.thirdInput.setText(location.lastName)
                binding.firstInput.setText(location.emailAddress)
                // When phoneNumber is null, fourthInput keeps whatever it already held.
                location.phoneNumber?.let { phoneNumber ->
                    binding.fourthInput.setText(phoneNumber.areaCode + phoneNumber.phoneNumber)
                }

                prefilled = true
            }
        }
        when {
            // Recomputed for every model, so the button label follows the mode even after
            // prefilling.
            model.location?.firstName.isNullOrEmpty() -> binding.submitButton.text =
                context.getString(R.string.add_contact)
            else -> binding.submitButton.text = context.getString(R.string.update_contact)
        }

        // Each mapping covers every case; null clears the error currently shown on the layout.
        binding.secondInputLayout.error = when (model.firstNameError) {
            null -> null
            UpdateContactModel.FormError.EMPTY -> context.getString(R.string.required_field)
            UpdateContactModel.FormError.INVALID -> context.getString(R.string.invalid_name)
        }

        binding.thirdInputLayout.error = when (model.lastNameError) {
            null -> null
            UpdateContactModel.FormError.EMPTY -> context.getString(R.string.required_field)
            UpdateContactModel.FormError.INVALID -> context.getString(R.string.invalid_name)
        }

        // Email errors are a plain flag with no separate empty case.
        binding.firstInputLayout.error = when (model.emailError) {
            true -> context.getString(R.string.invalid_email)
            false -> null
        }

        binding.fourthInputLayout.error = when (model.phoneNumberError) {
            null -> null
            UpdateContactModel.FormError.EMPTY -> context.getString(R.string.required_field)
            UpdateContactModel.FormError.INVALID -> context.getString(R.string.invalid_phone_number)
        }
    }

    /**
     * Each call builds fresh field streams; concatMap expands every click into its five events in
     * order, so one click's events never interleave with the next click's.
     */
    override fun events() = Observable.mergeArray(
        dismissSubject,
        firstNameEvents(),
        lastNameEvents(),
        emailEvents(),
        phoneNumberEvents(),

        buttonClicks.invoke(binding.submitButton)
            .doOnNext { hideKeyboardOnClick(it) }
            .concatMap { buildSubmitRequest(it) }
    )

    /**
     * Returns the Disposable from subscribe, which the caller must hold and dispose; every model
     * runs title, progress, fields, then dialog, in that order.
     */
    override fun render(models: Observable<UpdateContactModel>) =
        models.subscribe { model ->
            val title = if (model.location?.firstName.isNullOrEmpty()) {
                context.getString(R.string.add_contact_title)
            } else {
                context.getString(R.string.update_contact)
            }
            mainSubject.onNext(ScreenChanged(title, Section.DASHBOARD, true, true, true))
            if (model.inProgress) {
                // Progress text uses the same add-or-update test as the title.
                val text = when (model.location?.firstName.isNullOrEmpty()) {
                    true -> context.getString(R.string.adding_contact)
                    false -> context.getString(R.string.updating_contact)
                }
                binding.retryProgressBar.showProgressBar(text)
            } else binding.retryProgressBar.hide()
            bindModel(model)
            updateAlerts(model)
        }

    override fun onDetachedFromWindow() {
        // Reading errorDialog creates the dialog even if it never existed, and dismissing a
        // showing dialog runs its listener, emitting ErrorDialogDismissed while the view detaches.
        errorDialog.dismiss()
        super.onDetachedFromWindow()
    }
}
