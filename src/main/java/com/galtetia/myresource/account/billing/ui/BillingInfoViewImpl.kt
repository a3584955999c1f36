/*
 * Renders billing form models into an input form and turns user input back into billing events.
 * Each field streams its own change event on edits and on loss of focus, and the submit button (or
 * the keyboard's done action on the phone field) re-emits every field's current value followed by
 * one update request. Dialog buttons and dismissals push events into a shared subject that is
 * merged into the same stream. render and events are separate subscriptions, and buttonClicks must
 * be assigned before events() is called.
 */
package com.galtetia.myresource.account.billing.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galtetia.myresource.account.billing.domain.Address1Changed
import com.galtetia.myresource.account.billing.domain.Address2Changed
import com.galtetia.myresource.account.billing.domain.BillingEvent
import com.galtetia.myresource.account.billing.domain.BillingInfo
import com.galtetia.myresource.account.billing.domain.BillingInfoModel
import com.galtetia.myresource.account.billing.domain.CityChanged
import com.galtetia.myresource.account.billing.domain.Confirmed
import com.galtetia.myresource.account.billing.domain.Dismissed
import com.galtetia.myresource.account.billing.domain.FinishUpdatingBillingInfoRequested
import com.galtetia.myresource.account.billing.domain.FullNameChanged
import com.galtetia.myresource.account.billing.domain.PhoneNumberChanged
import com.galtetia.myresource.account.billing.domain.StateChanged
import com.galtetia.myresource.account.billing.domain.UpdateBillingInfoRequested
import com.galtetia.myresource.account.billing.domain.ZipCodeChanged
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.EventProducer
import com.galtetia.myresource.common.ui.ModelRenderer
import com.galtetia.myresource.common.ui.findActivity
import com.galtetia.myresource.common.ui.text.PhoneNumberTextWatcher
import com.galtetia.myresource.common.ui.widget.SpinnerAdapter
import com.galtetia.myresource.common.ui.widget.attachDoneButtonListener
import com.galtetia.myresource.common.ui.widget.hideKeyboard
import app.ui.binding.FormLayoutBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.galtetia.myresource.R

class BillingInfoViewImpl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
        BillingInfoViewBase(context, attrs, defStyleAttr), ModelRenderer<BillingInfoModel>, EventProducer<BillingEvent> {

    // The form is filled from the account only once
    private var hasPrefilled = false

    /**
     * Assigned once in init; every field, layout and button below is read through it.
     */
    private val binding: FormLayoutBinding

    /**
     * Built from the states string array; bindForm also re-runs its filter after prefilling the
     * state text.
     */
    private val statesAdapter = SpinnerAdapter(context, context.resources.getStringArray(R.array.states))

    /**
     * Called on the submit button inside events(); reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buttonClicks: ButtonClicks

    /**
     * Carries the dialog-originated events; as a PublishSubject it delivers only to observers
     * already subscribed, so dialog events before events() is subscribed are dropped.
     */
    private val eventSubject = PublishSubject.create<BillingEvent>()

    /**
     * Inflated with this as the parent but not attached, so only layout params come from it;
     * address_1 is set once here, while address_2 is rewritten by showDialogs before each show.
     */
    private val addressConfirmationDialogView by lazy {
        LayoutInflater.from(context).inflate(R.layout.address_confirmation_dialog, this, false).apply {
            findViewById<TextView>(R.id.address_1)!!.text = context.getString(R.string.address_confirmation_message)
        }
    }

    /**
     * On the positive button the request event is emitted before dismiss(), so subscribers see
     * FinishUpdatingBillingInfoRequested and then the Confirmed sent by the dismiss listener.
     */
    private val addressConfirmationDialog by lazy {
        AlertDialog.Builder(context).create().apply {
            // The title feature has to be requested before the dialog is first shown, which holds
            // here because show() only happens after this lazy block runs.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setView(addressConfirmationDialogView)
            setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.address_confirmation_message_positive)) { dialog, _ ->
                eventSubject.onNext(FinishUpdatingBillingInfoRequested(binding.fourthInput.text.toString(), binding.fifthInput.text.toString()))
                dialog.dismiss()
            }
            setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.address_confirmation_message_negative)) { dialog, _ ->
                dialog.dismiss()
            }
            // Runs for every dismissal of a showing dialog: either button, a back press or
            // onDetachedFromWindow.
            setOnDismissListener {
                eventSubject.onNext(Confirmed)
            }
        }
    }
    
    private val errorDialogView by lazy {
        LayoutInflater.from(context).inflate(R.layout.error_dialog, this, false).apply {
            findViewById<TextView>(R.id.title)!!.text = context.getString(R.string.error_dialog_message_title)
            findViewById<TextView>(R.id.message)!!.text = context.getString(R.string.error_dialog_message)
        }
    }

    /**
     * The dismiss listener reports Dismissed however the dialog is closed.
     */
    private val errorDialog by lazy {
        AlertDialog.Builder(context).create().apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setView(errorDialogView)
            setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.error_dialog_message_negative)) { dialog, _ ->
                dialog.dismiss()
            }
            setOnDismissListener {
                eventSubject.onNext(Dismissed)
            }
        }
    }

    /**
     * Property initializers above run first in declaration order, so statesAdapter and
     * eventSubject already exist here; the lazy dialogs are still unbuilt.
     */
    init {
        binding = FormLayoutBinding.inflate(LayoutInflater.from(context), this)
        // The watcher is handed the same field it observes, so formatting happens as the phone
        // number is typed.
        binding.fifthInput.addTextChangedListener(PhoneNumberTextWatcher(binding.fifthInput))
        binding.dropdown.setAdapter(statesAdapter)
        // Tapping the state field opens the full list without the user having to type.
        binding.dropdown.setOnClickListener { binding.dropdown.showDropDown() }
        // The keyboard's done action on the phone field clicks submit, taking the same path as a
        // tap on the submit button.
        attachDoneButtonListener(context.findActivity(), binding.fifthInput) { binding.submitButton.callOnClick() }
    }

    /**
     * Both sources read the field's current text rather than the value they emit. Only false
     * values from RxView.focusChanges pass.
     */
    private fun address1Events(): Observable<BillingEvent> = Observable.mergeArray(
            RxTextView.textChanges(binding.firstInput).map {
                Address1Changed(binding.firstInput.text.toString())
            },
            RxView.focusChanges(binding.firstInput)
                    .filter { it == false }
                    .map { Address1Changed(binding.firstInput.text.toString()) }
    )

    /**
     * RxBinding's textChanges and focusChanges both emit once on subscribe, so subscribing yields
     * an Address2Changed at once, and a second one if the field is not focused.
     */
    private fun address2Events(): Observable<BillingEvent> = Observable.mergeArray(
            RxTextView.textChanges(binding.secondInput).map {
                Address2Changed(binding.secondInput.text.toString())
            },
            RxView.focusChanges(binding.secondInput)
                    .filter { it == false }
                    .map { Address2Changed(binding.secondInput.text.toString()) }
    )

    private fun cityEvents(): Observable<BillingEvent> = Observable.mergeArray(
            RxTextView.textChanges(binding.thirdInput).map {
                CityChanged(binding.thirdInput.text.toString())
            },
            RxView.focusChanges(binding.thirdInput)
                    .filter { it == false }
                    .map { CityChanged(binding.thirdInput.text.toString()) }
    )

    private fun fullNameEvents(): Observable<BillingEvent> = Observable.mergeArray(
            RxTextView.textChanges(binding.fourthInput).map {
                FullNameChanged(binding.fourthInput.text.toString())
            },
            RxView.focusChanges(binding.fourthInput)
                    .filter { it == false }
                    .map { FullNameChanged(binding.fourthInput.text.toString()) }
    )

    private fun phoneNumberEvents(): Observable<BillingEvent>  = Observable.mergeArray(
            RxTextView.textChanges(binding.fifthInput).map {
                PhoneNumberChanged(binding.fifthInput.text.toString())
            },
            RxView.focusChanges(binding.fifthInput)
                    .filter { it == false }
                    .map { PhoneNumberChanged(binding.fifthInput.text.toString()) }
    )

    /**
     * Unlike the other fields there is no text stream, so a state chosen from the list is reported
     * only when the field loses focus or when submit is pressed.
     */
    private fun stateEvents(): Observable<BillingEvent>  =
            RxView.focusChanges(binding.dropdown)
                .filter { it == false }
                .map { StateChanged(binding.dropdown.text.toString()) }

    private fun zipCodeEvents(): Observable<BillingEvent>  = Observable.mergeArray(
            RxTextView.textChanges(binding.sixthInput).map {
                ZipCodeChanged(binding.sixthInput.text.toString())
            },
            RxView.focusChanges(binding.sixthInput)
                    .filter { it == false }
                    .map { ZipCodeChanged(binding.sixthInput.text.toString()) }
    )

    /**
     * Prefill runs only when the account has an address; if address is null the flag stays false
     * and the next model tries again, while errors and the loading state below are applied on
     * every call.
     */
    private fun bindForm(model: BillingInfoModel) {
        val account = model.currentAccount

        if (!hasPrefilled) {
            if (account.address != null) {
                // The account's careOf value prefills the full name field.
                binding.fourthInput.setText(account.careOf)
                with(account.address) {
                    binding.firstInput.setText(line1)
                    binding.secondInput.setText(line2)
                    binding.thirdInput.setText(city)
                    binding.dropdown.setText(state)
                    // Runs the adapter's filter with a null constraint after the state text is set
                    // programmatically.
                    statesAdapter.filter.filter(null)
                    binding.sixthInput.setText(zipCode)
                }
                account.phoneNumber?.let {
                    // Only one leading 1 is removed, before non-digits are stripped:
                    // "1-555-123-4567" becomes "-555-123-4567", then "5551234567", and at most 10
                    // digits are kept.
                    binding.fifthInput.setText(it.removePrefix("1").replace("[^0-9]".toRegex(), "").take(10))
                }
                hasPrefilled = true
            }
        }

        // Each error is recomputed from the model, and assigning null clears any message shown
        // earlier.
        binding.fourthLayout.error = if (model.fullNameError) context.getString(R.string.required_message) else null
        // EMPTY and INVALID select different messages, and a null error kind clears the field.
        binding.firstLayout.error = when (model.address1Error) {
            BillingInfoModel.Error.EMPTY -> context.getString(R.string.required_message_first_name)
            BillingInfoModel.Error.INVALID -> context.getString(R.string.required_message)
            null -> null
        }
        binding.secondLayout.error = if (model.address2Error) context.getString(R.string.required_message) else null
        binding.thirdLayout.error = when (model.cityError) {
            BillingInfoModel.Error.EMPTY -> context.getString(R.string.required_message_last_name)
            BillingInfoModel.Error.INVALID -> context.getString(R.string.required_message)
            null -> null
        }
        binding.dropdownLayout.error = if (model.stateError) context.getString(R.string.required_message_last_name) else null
        binding.sixthLayout.error = when (model.zipCodeError) {
            BillingInfoModel.Error.EMPTY -> context.getString(R.string.required_message_last_name)
            BillingInfoModel.Error.INVALID -> context.getString(R.string.invalid_zip_code)
            null -> null
        }
        binding.fifthLayout.error = when (model.phoneNumberError) {
            BillingInfoModel.Error.EMPTY -> context.getString(R.string.required_message_last_name)
            BillingInfoModel.Error.INVALID -> context.getString(R.string.invalid_phone_number)
            null -> null
        }
        // INVISIBLE keeps the button's space in the layout, so swapping in the loading bar does
        // not shift the form.
        if (model.addressCheckInProgress) {
            binding.submitButton.visibility = INVISIBLE
            binding.loadingBar.show()
        } else {
            binding.loadingBar.hide()
            binding.submitButton.visibility = VISIBLE
        }
    }

    /**
     * Called for every model, so any model carrying an error flag or a suggested address shows its
     * dialog again.
     */
    private fun showDialogs(model: BillingInfoModel) {
        if (model.billingInfoError || model.addressCheckError) {
            errorDialog.show()
        }

        if (model.address != null) {
            with(model.address) {
                val lineString1 = if (line2 == null) line1 else "$line1\n$line2"
                // With line1 "12 Main St", line2 null, city "Springfield", state "IL" and zip
                // "62701", the text is "12 Main St\nSpringfield, IL 62701"; a non-null line2 adds
                // a second line.
                val formattedAddress = "$lineString1\n$city, $state $zipCode"
                addressConfirmationDialogView.findViewById<TextView>(R.id.address_2)!!.text = formattedAddress
                addressConfirmationDialog.show()
            }
        }
    }

    /**
     * Each call builds new text and focus subscriptions on the fields.
     */
    override fun events(): Observable<BillingEvent> = Observable.mergeArray(
            eventSubject,
            fullNameEvents(),
            address1Events(),
            address2Events(),
            cityEvents(),
            stateEvents(),
            zipCodeEvents(),
            phoneNumberEvents(),
            buttonClicks(binding.submitButton).doOnNext { hideKeyboard(context.findActivity()) }.flatMap {
                // The seven field events come first, in this order, followed by the request built
                // from the same texts, so the model has each field's latest value before it
                // receives the request; BillingInfo takes them as full name, address 1, address 2,
                // city, state, zip and phone.
                Observable.fromArray<BillingEvent>(
                        FullNameChanged(binding.fourthInput.text.toString()),
                        Address1Changed(binding.firstInput.text.toString()),
                        Address2Changed(binding.secondInput.text.toString()),
                        CityChanged(binding.thirdInput.text.toString()),
                        StateChanged(binding.dropdown.text.toString()),
                        ZipCodeChanged(binding.sixthInput.text.toString()),
                        PhoneNumberChanged(binding.fifthInput.text.toString()),
                        UpdateBillingInfoRequested(
                                BillingInfo(
                                        binding.fourthInput.text.toString(),
                                        binding.firstInput.text.toString(),
                                        binding.secondInput.text.toString(),
                                        binding.thirdInput.text.toString(),
                                        binding.dropdown.text.toString(),
                                        binding.sixthInput.text.toString(),
                                        binding.fifthInput.text.toString()
                                )
                        )
                )
            }
    )

    /**
     * Reading the lazy properties here builds the dialogs if they were never shown; a dialog that
     * is showing is closed and its dismiss listener sends Confirmed or Dismissed.
     */
    override fun onDetachedFromWindow() {
        addressConfirmationDialog.dismiss()
        errorDialog.dismiss()
        super.onDetachedFromWindow()
    }

    /**
     * Returns the subscription's Disposable, which the caller must dispose; while loading or after
     * a load error the form is not bound, but showDialogs runs in all three branches.
     */
    override fun render(models: Observable<BillingInfoModel>) = models.subscribe { model ->
        if (model.billingInfoInProgress) {
            binding.progressBar.showProgressBar(context.getString(R.string.loading_message))
        } else if (model.billingInfoError) {
            binding.progressBar.hide()
        } else {
            binding.progressBar.hide()
            bindForm(model)
        }
        showDialogs(model)
    }
}
