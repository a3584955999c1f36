/*
 * Binds an address form (street, city, state, zip) to an MVI-style loop: user input becomes
 * LinkAccountEvent values, and each LinkAccountAddressModel that arrives is drawn back onto the
 * screen. events() merges the text and focus streams of the four fields, the submit button and a
 * PublishSubject that dialog buttons, dialog dismissals and the description link push into.
 * render() subscribes to the model stream and, for each model, sets the field errors and progress
 * indicators and then shows or hides the dialogs. Dialogs are created lazily and driven purely by
 * model flags; their dismiss listeners send events that clear those flags, so a dismissed dialog
 * does not reappear on the next render.
 */
package com.galtetia.myresource.account.link.address.ui

import app.ui.binding.AutoCompleteFormBinding
import com.galtetia.myresource.R.id as Id
import com.galtetia.myresource.R.layout as LayoutIds
import com.galtetia.myresource.R
import com.galtetia.myresource.R.string as ResourceIds
import com.galtetia.myresource.account.link.address.domain.AcknowledgedEffect
import com.galtetia.myresource.account.link.address.domain.AddressChanged
import com.galtetia.myresource.account.link.address.domain.BackPressed as BackPressRequested
import com.galtetia.myresource.account.link.address.domain.CheckAddressRequested
import com.galtetia.myresource.account.link.address.domain.CityChanged
import com.galtetia.myresource.account.link.address.domain.ClearAddressCheckError as ClearAddressCheckErrorRequested
import com.galtetia.myresource.account.link.address.domain.ClearAddress as ClearAddressConfirmationRequested
import com.galtetia.myresource.account.link.address.domain.ClearLinkAccountResult as ClearLinkAccountErrorRequested
import com.galtetia.myresource.account.link.address.domain.Dismissed
import com.galtetia.myresource.account.link.address.domain.LinkAccountAddressModel
import com.galtetia.myresource.account.link.address.domain.LinkAccountEvent
import com.galtetia.myresource.account.link.address.domain.LinkAccountResult
import com.galtetia.myresource.account.link.address.domain.StateChanged
import com.galtetia.myresource.account.link.address.domain.ZipCodeChanged
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.EventProducer
import com.galtetia.myresource.common.ui.ModelRenderer
import com.galtetia.myresource.common.ui.findActivity
import com.galtetia.myresource.common.ui.makeLinks
import com.galtetia.myresource.common.ui.widget.SpinnerAdapter
import com.galtetia.myresource.common.ui.widget.hideKeyboard
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * A custom Android view that both renders models and produces events, so a presenter can subscribe
 * to events() and pass its model stream to render().
 */
class LinkAccountAddressViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinkAccountAddressViewBase(context, attrs, defStyleAttr), ModelRenderer<LinkAccountAddressModel>,
    EventProducer<LinkAccountEvent> {

    /**
     * Injected from outside; it must be set before events() is called, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var buttonClicks: ButtonClicks

    /**
     * The one subject shared by every events() call; being a PublishSubject, anything pushed
     * before a subscriber attaches is dropped, not replayed.
     */
    private val eventSubject: Subject<LinkAccountEvent> = PublishSubject.create()

    /**
     * Declared above the init block, as is binding, because Kotlin runs property initializers and
     * init blocks in source order.
     */
    private val stateAdapter =
        SpinnerAdapter(context, context.resources.getStringArray(R.array.states))

    /**
     * Inflated once with this as the layout-params parent but not attached; updateAlerts rewrites
     * its address text on each render that carries an address.
     */
    private val addressConfirmationDialogView by lazy {
        LayoutInflater.from(context).inflate(LayoutIds.link_address_confirmation_dialog, this, false)
            .apply {
                findViewById<TextView>(Id.confirmationTitleText)!!.text =
                    context.getString(ResourceIds.addressConfirmationTitle)
            }
    }

    /**
     * requestWindowFeature is called here, before the dialog is ever shown, because window
     * features can only be requested before the content is created.
     */
    private val addressConfirmationDialog by lazy {
        AlertDialog.Builder(context)
            .create()
            .apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setView(addressConfirmationDialogView)
                setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    context.getString(ResourceIds.addressConfirmButton)
                ) { di, _ ->
                    eventSubject.onNext(Dismissed)
                    // Dismissed is emitted before ClearAddress, so downstream sees the
                    // confirmation first and the clear request second; di.dismiss() then also runs
                    // the dismiss listener below.
                    eventSubject.onNext(ClearAddressConfirmationRequested)
                    di.dismiss()
                }

                setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    context.getString(ResourceIds.cancelButton)
                ) { di, _ ->
                    di.dismiss()
                }

                // Fires for both buttons and for back or outside taps, so every way of closing the
                // dialog asks the model to drop its pending address.
                setOnDismissListener { eventSubject.onNext(ClearAddressConfirmationRequested) }
            }
    }

    private val addressExampleDialogView by lazy {
        LayoutInflater.from(context).inflate(LayoutIds.address_example_dialog, this, false)
    }

    private val addressExampleDialog by lazy {
        AlertDialog.Builder(context)
            .create()
            .apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setView(addressExampleDialogView)
                setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(ResourceIds.closeButton)) { di, _ ->
                    di.dismiss()
                }
            }
    }

    /**
     * Title and message are fixed strings set once at inflation, since nothing in the model
     * changes them.
     */
    private val successDialogView by lazy {
        LayoutInflater.from(context).inflate(LayoutIds.link_account_success_dialog, this, false)
            .apply {
                findViewById<TextView>(Id.successTitleText)!!.text =
                    context.getString(ResourceIds.linkAccountSuccessTitle)
                findViewById<TextView>(Id.successMessageText)!!.text =
                    context.getString(ResourceIds.linkAccountSuccessMessage)
            }
    }

    private val successDialog by lazy {
        AlertDialog.Builder(context)
            .create()
            .apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setView(successDialogView)
                setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    context.getString(ResourceIds.okButton)
                ) { di, _ ->
                    di.dismiss()
                }

                // Closing the success dialog, by button or otherwise, sends the back-press event,
                // so acknowledging success is what leaves the screen.
                setOnDismissListener { eventSubject.onNext(BackPressRequested) }
            }
    }

    private val errorDialogView by lazy {
        LayoutInflater.from(context).inflate(LayoutIds.link_account_error_dialog, this, false)
            .apply {
                findViewById<TextView>(Id.errorTitleText)!!.text =
                    context.getString(ResourceIds.linkAccountErrorTitle)
                findViewById<TextView>(Id.errorMessageText)!!.text =
                    context.getString(ResourceIds.linkAccountErrorMessage)
            }
    }

    private val errorDialog by lazy {
        AlertDialog.Builder(context)
            .create()
            .apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setView(errorDialogView)
                setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    context.getString(ResourceIds.okButton)
                ) { di, _ ->
                    di.dismiss()
                }

                // Clearing the link result on dismissal moves the model to the else branch in
                // updateAlerts, which keeps the dialog from being shown again.
                setOnDismissListener { eventSubject.onNext(ClearLinkAccountErrorRequested) }
            }
    }

    /**
     * Reuses the link-error layout but overrides only the title, so the message text is whatever
     * that layout supplies by default.
     */
    private val addressErrorDialogView by lazy {
        LayoutInflater.from(context).inflate(LayoutIds.link_account_error_dialog, this, false)
            .apply {
                findViewById<TextView>(Id.errorTitleText)!!.text =
                    context.getString(ResourceIds.addressCheckErrorTitle)
            }
    }

    private val addressErrorDialog by lazy {
        AlertDialog.Builder(context)
            .create()
            .apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setView(addressErrorDialogView)
                setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    context.getString(ResourceIds.addressCheckErrorButton)
                ) { di, _ ->
                    di.dismiss()
                }

                // Clears the model's addressCheckError flag, so the next render goes to the hide
                // branch instead of reopening this dialog.
                setOnDismissListener { eventSubject.onNext(ClearAddressCheckErrorRequested) }
            }
    }

    /**
     * The two-argument inflate takes this as the parent, so the form's views become children of
     * this view.
     */
    private val binding = AutoCompleteFormBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.autoCompleteInput
            .apply {
                setAdapter(stateAdapter)
                // Opens the state list on a tap, so the states can be picked without typing a
                // first letter.
                setOnClickListener { showDropDown() }
            }
        // Makes the descriptionLinkText part of the label clickable; a tap pushes
        // AcknowledgedEffect into the shared subject.
        binding.firstLabel.makeLinks(
            context.getString(ResourceIds.descriptionLinkText) to View.OnClickListener {
                eventSubject.onNext(
                    AcknowledgedEffect
                )
            })
    }

    // Each field reports its text on every text change and again whenever it loses focus.
    private fun addressEvents() =
        Observable.mergeArray(
            RxTextView.textChanges(binding.firstInput).map { AddressChanged(binding.firstInput.text.toString()) },
            RxView.focusChanges(binding.firstInput).filter { !it }
                .map { AddressChanged(binding.firstInput.text.toString()) })

    /**
     * Same pattern as the address field. Each map ignores the emitted value and rereads the
     * widget's text, so a focus-loss event carries the current string.
     */
    private fun cityEvents() =
        Observable.mergeArray(
            RxTextView.textChanges(binding.secondInput)
                .map { CityChanged(binding.secondInput.text.toString()) },
            RxView.focusChanges(binding.secondInput).filter { !it }
                .map { CityChanged(binding.secondInput.text.toString()) })

    /**
     * Typed text and a value picked from the dropdown both change the view's text, so both arrive
     * as StateChanged through textChanges.
     */
    private fun stateEvents() =
        Observable.mergeArray(
            RxTextView.textChanges(binding.autoCompleteInput)
                .map { StateChanged(binding.autoCompleteInput.text.toString()) },
            RxView.focusChanges(binding.autoCompleteInput).filter { !it }
                .map {
                    StateChanged(
                        binding.autoCompleteInput.text.toString()
                    )
                })

    private fun zipCodeEvents() =
        Observable.mergeArray(
            RxTextView.textChanges(binding.thirdInput)
                .map { ZipCodeChanged(binding.thirdInput.text.toString()) },
            RxView.focusChanges(binding.thirdInput).filter { !it }
                .map { ZipCodeChanged(binding.thirdInput.text.toString()) })

    /**
     * Every branch touches a lazy dialog, so the first render builds the address-error, success,
     * error and confirmation dialogs even if none is shown.
     */
    private fun updateAlerts(model: LinkAccountAddressModel) {
        if (model.addressCheckError) {
            addressErrorDialog.show()
        } else {
            // hide() leaves the dialog built and does not run its dismiss listener, so hiding in
            // response to the model sends no clearing event back.
            addressErrorDialog.hide()
        }

        // At most one of the success and error dialogs is visible at a time; any other result
        // value, including none, hides both.
        when (model.linkAccountResult) {
            LinkAccountResult.SUCCESS -> {
                errorDialog.hide()
                successDialog.show()
            }
            LinkAccountResult.ERROR -> {
                successDialog.hide()
                errorDialog.show()
            }
            else -> {
                errorDialog.hide()
                successDialog.hide()
            }
        }

        // Example: line1 "1 Main St", line2 "Apt 2", city "Springfield", state "IL", zip "62701"
        // gives "1 Main St\nApt 2\nSpringfield, IL 62701"; with line2 null the first line is just
        // "1 Main St".
        model.address?.let {
            addressConfirmationDialogView.findViewById<TextView>(Id.confirmationAddressText)!!.text =
                with(it) { line2?.let { line1 + "\n" + line2 } ?: line1 } +
                        "\n" + it.city + ", " + it.state + " " + it.zipCode
            // show() returns Unit, which is not null, so the elvis hide() below runs only when
            // model.address is null.
            addressConfirmationDialog.show()
        } ?: addressConfirmationDialog.hide()
    }

    /**
     * Setting a layout's error to null clears its message; the city and zip codes share
     * requiredFieldError for EMPTY, while the address field has its own message.
     */
    private fun updateFieldErrors(model: LinkAccountAddressModel) {
        binding.firstInputLayout.error = when (model.addressError) {
            LinkAccountAddressModel.Error.EMPTY -> context.getString(ResourceIds.addressRequiredError)
            LinkAccountAddressModel.Error.INVALID -> context.getString(ResourceIds.invalidAddressError)
            null -> null
        }
        binding.secondInputLayout.error = when (model.cityError) {
            LinkAccountAddressModel.Error.EMPTY -> context.getString(ResourceIds.requiredFieldError)
            LinkAccountAddressModel.Error.INVALID -> context.getString(ResourceIds.invalidAddressError)
            null -> null
        }
        // The state field has only a boolean error, so it never shows an invalid-value message.
        binding.autoCompleteLayout.error =
            if (model.stateError) context.getString(ResourceIds.requiredFieldError) else null
        binding.thirdInputLayout.error = when (model.zipCodeError) {
            LinkAccountAddressModel.Error.EMPTY -> context.getString(ResourceIds.requiredFieldError)
            LinkAccountAddressModel.Error.INVALID -> context.getString(ResourceIds.invalidZipCodeError)
            null -> null
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the spinner takes
        // its place without moving other views.
        if (model.addressCheckInProgress || model.linkAccountInProgress) {
            binding.submitButton.visibility = View.INVISIBLE
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
            binding.submitButton.visibility = VISIBLE
        }
        // The retry progress bar with its message appears only while linking, not during the
        // address check.
        if (model.linkAccountInProgress) {
            binding.retryProgressBar.showProgressBar(context.getString(ResourceIds.linkingAccountMessage))
        } else {
            binding.retryProgressBar.hide()
        }
    }

    /**
     * A new set of view bindings is made on each call, while all calls share eventSubject.
     */
    override fun events(): Observable<LinkAccountEvent> =
        Observable.mergeArray(
            eventSubject,
            addressEvents(),
            cityEvents(),
            stateEvents(),
            zipCodeEvents(),
            buttonClicks(binding.submitButton)
                .doOnNext { hideKeyboard(context.findActivity()) }
                .flatMap {
                    // The four field events come first so each field is validated with its current
                    // text, then CheckAddressRequested carries the same four strings, read at the
                    // moment of the click.
                    Observable.fromArray<LinkAccountEvent>(
                        AddressChanged(binding.firstInput.text.toString()),
                        CityChanged(binding.secondInput.text.toString()),
                        StateChanged(binding.autoCompleteInput.text.toString()),
                        ZipCodeChanged(binding.thirdInput.text.toString()),
                        CheckAddressRequested(
                            binding.firstInput.text.toString(),
                            binding.secondInput.text.toString(),
                            binding.autoCompleteInput.text.toString(),
                            binding.thirdInput.text.toString()
                        )
                    )
                }
        )

    /**
     * Dialogs are dismissed instead of hidden so their windows are removed before the view leaves
     * its window; the lazy ones not yet built are created here just to be dismissed.
     */
    override fun onDetachedFromWindow() {
        addressConfirmationDialog.dismiss()
        addressExampleDialog.dismiss()
        addressErrorDialog.dismiss()
        successDialog.dismiss()
        errorDialog.dismiss()
        super.onDetachedFromWindow()
    }

    /**
     * Field errors and progress are applied before dialogs for each model; the caller owns the
     * returned Disposable and must dispose it to stop rendering.
     */
    override fun render(models: Observable<LinkAccountAddressModel>): Disposable =
        models
            .subscribe { model ->
                updateFieldErrors(model)
                updateAlerts(model)
            }
}
