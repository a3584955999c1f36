/*
 * Implements a credit-card add and edit form as a custom view that turns user input into domain
 * events and draws validation state from a model. The constructor inflates the layout and sets up
 * the terms link, expiry formatting, the country and state dropdowns and the keyboard done action.
 * getEvents merges an internal subject with one observable per field and one for the submit
 * button, and render pushes an AddPaymentMethodModel back into the fields, error labels, submit
 * button, result dialogs and card-brand icon. mainEventSubject and buttonClicks are lateinit and
 * must be assigned before getEvents is called or the terms link is tapped. Closing or cancelling
 * the success dialog sends ResetPaymentForm out through the same event stream.
 */
package com.galtetia.myresource.payment.paymentmethod.add.ui.widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.findActivity
import com.galtetia.myresource.common.ui.text.ExpirationDateTextWatcher
import com.galtetia.myresource.common.ui.widget.SpinnerAdapter
import com.galtetia.myresource.common.ui.widget.attachDoneButtonListener
import com.galtetia.myresource.common.ui.widget.hideKeyboard
import com.galtetia.myresource.main.domain.TrackApptentiveEventRequested
import com.galtetia.myresource.main.domain.TrackButtonTapRequested
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodApptentiveEvent
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodModel
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodEvent
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddressChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.Address2Changed
import com.galtetia.myresource.payment.paymentmethod.add.domain.CardNumberChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.CardPaymentNameChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.CardholderNameChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.CityChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.CreditCardFirstNameChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.CreditCardLastNameChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.CvvChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.ExpirationDateChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.NewCreditCardRequested
import com.galtetia.myresource.payment.paymentmethod.add.domain.ResetPaymentForm
import com.galtetia.myresource.payment.paymentmethod.add.domain.StateChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.ZipCodeChanged
import app.ui.binding.DetailFormBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
/**
 * Defaults for attrs and defStyleAttr let the view be built from code with only a Context, and all
 * three are passed unchanged to CreditCardFormBase.
 */
class CreditCardForm(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CreditCardFormBase(context, attrs, defStyleAttr) {

    companion object {
        const val MAX_ITEMS = 8
    }

    /**
     * Receives tracking events: the terms-link tap and the add-card attempt. Because it is
     * lateinit, using it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mainEventSubject: Subject<Any>
    /**
     * Called inside addCreditCardEvents to get the submit button's click stream, so it must be set
     * before getEvents runs.
     */
    lateinit var buttonClicks: ButtonClicks

    /**
     * Internal outlet merged into getEvents; only the success dialog pushes to it
     * (ResetPaymentForm). As a PublishSubject it delivers only to current subscribers, so a reset
     * sent before anyone subscribes is lost.
     */
    private val subject: Subject<Any> = PublishSubject.create<Any>()

    /**
     * Index of the country currently chosen in the dropdown: 0 pairs with provinces, 1 with
     * states. It starts at 1 because the constructor installs the states adapter, and it lets a
     * repeated pick of the same country be ignored.
     */
    private var selectedPosition = 1

    /**
     * Built only on the first switch to position 0. fillForm installs its own new adapter instead
     * of reusing this one.
     */
    private val provincesAdapter by lazy {
        SpinnerAdapter(
            context, context.resources.getStringArray(R.array.provinces)
        )
    }
    /**
     * Created eagerly because the constructor installs it as the state field's first adapter.
     */
    private val statesAdapter = SpinnerAdapter(context, context.resources.getStringArray(R.array.states))

    /**
     * Inflated with attachToRoot false, so this view only supplies layout params and the content
     * goes into the dialog through setView.
     */
    private val errorDialogView by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_error, this, false).also {

            it.findViewById<TextView>(R.id.error_title).text = context.getString(R.string.add_card_error_title)
            it.findViewById<TextView>(R.id.error_message).text = context.getString(R.string.add_card_error_message)
        }
    }

    /**
     * Created lazily. Both dismissDialogs and onDetachedFromWindow read it, so the first call to
     * either one also builds the dialog and its view.
     */
    private val errorDialog by lazy {
        AlertDialog.Builder(context).create().also {

            // Must run before the dialog is first shown, because a window feature cannot be
            // requested after content has been added.
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)

            it.setView(errorDialogView)

            it.setButton(
                AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.dialog_close)
            ) { dialog, _
                ->
                dialog.dismiss()
            }
        }
    }

    private val successDialogView by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_success, this, false).also {

            it.findViewById<TextView>(R.id.success_title).text = context.getString(R.string.add_card_success_title)
            it.findViewById<TextView>(R.id.success_message).text = context.getString(R.string.add_card_success_message)
        }
    }

    /**
     * Same layout pattern as the error dialog, but leaving it by any route asks for a form reset.
     */
    private val successDialog by lazy {
        AlertDialog.Builder(context).create().also {

            it.requestWindowFeature(Window.FEATURE_NO_TITLE)

            it.setView(successDialogView)

            it.setButton(
                AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.dialog_close)
            ) { dialog, _
                ->
                dialog.dismiss()
                // The close button resets the form. The cancel listener below covers back-press or
                // outside-touch dismissal, so the form is reset however the user leaves the
                // dialog.
                subject.onNext(ResetPaymentForm)
            }

            // A programmatic dismiss() does not fire the cancel listener, so dismissDialogs and
            // onDetachedFromWindow close this dialog without emitting ResetPaymentForm.
            it.setOnCancelListener {
                subject.onNext(ResetPaymentForm)
            }
        }
    }

    private val termsAndConditionsDialogView by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_terms_and_conditions, this, false).also {

            it.findViewById<TextView>(R.id.terms_title).text = context.getString(R.string.terms_and_conditions_title)
            it.findViewById<TextView>(R.id.terms_message).text = context.getString(R.string.terms_and_conditions_message)
        }
    }

    /**
     * Shown only from the terms link; it has just a close button and emits no events.
     */
    private val termsAndConditionsDialog by lazy {
        AlertDialog.Builder(context).create().also {

            it.requestWindowFeature(Window.FEATURE_NO_TITLE)

            it.setView(termsAndConditionsDialogView)

            it.setButton(
                AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.dialog_close)
            ) { dialog, _
                ->
                dialog.dismiss()
            }
        }
    }

    /**
     * Assigned once in the constructor. The private extension properties at the end of the file
     * give its generically named members readable field names.
     */
    private val binding
            : DetailFormBinding

    init {

        // The two-argument inflate uses this view as the parent, so the form's widgets become
        // children of CreditCardForm itself.
        binding = DetailFormBinding.inflate(LayoutInflater.from(context), this)

        // The string resource holds markup, which Html.fromHtml turns into styled text for the
        // link.
        binding.termsAndConditionsText.text = Html.fromHtml(context.getString(R.string.terms_and_conditions_link))

        binding.termsAndConditionsText.setOnClickListener {
            // The tap is tracked with the visible link text as its label before the dialog opens,
            // so mainEventSubject must already be set.
            mainEventSubject.onNext(TrackButtonTapRequested(binding.termsAndConditionsText.text.toString()))
            // Repeated taps while the dialog is open do nothing instead of calling show again.
            if (termsAndConditionsDialog.isShowing.not()) {
                termsAndConditionsDialog.show()
            }
        }

        // The watcher receives the same EditText it observes, so it can rewrite that field's text
        // as the user types.
        binding.expirationDateEditText.addTextChangedListener(ExpirationDateTextWatcher(binding.expirationDateEditText))

        // The default country text goes with the initial selectedPosition of 1 and the states
        // adapter installed below.
        binding.countryEditText.setText(context.getString(R.string.default_country))
        binding.countryEditText.setAdapter(
            SpinnerAdapter(
                context, context.resources.getStringArray(R.array.countries)
            )
        )

        // A plain click opens the full list, so the field works as a picker and not only as an
        // autocomplete filter.
        binding.countryEditText.setOnClickListener {
            binding.countryEditText.showDropDown()
        }
        // Swaps the state field between the provinces and states lists when the country changes,
        // using the item position as the key.
        binding.countryEditText.onItemClickListener = object : AdapterView.OnItemClickListener {

            override fun onItemClick(
                view: AdapterView<*>?, itemView: View?, i: Int, l: Long
                                    ) {

                // Choosing the country already selected returns early, so any state text already
                // entered is kept.
                if (i == selectedPosition)
                    return


                // Position 0 switches the state field to provinces, position 1 to states
                when (i) {
                    // Example: going from position 1 to 0 changes the hint to the province hint,
                    // installs provincesAdapter, clears the old state text and then stores 0. Any
                    // position other than 0 or 1 reaches the else branch and throws, so the
                    // countries array must put those two entries first, in that order.
                    0 -> {
                        binding.stateInputLayout.hint = context.getString(R.string.province_hint)
                        binding.stateEditText.setAdapter(provincesAdapter)
                        binding.stateEditText.setText(null)
                    }
                    1 -> {
                        binding.stateInputLayout.hint = context.getString(R.string.state_hint)
                        binding.stateEditText.setAdapter(statesAdapter)
                        binding.stateEditText.setText(null)
                    }
                    else -> throw IllegalArgumentException("position $i is not valid")
                }

                // Updated only after the switch succeeds, so an invalid position leaves the
                // previous selection recorded.
                selectedPosition = i
            }
        }

        // Starts with states to match the default country and selectedPosition 1.
        binding.stateEditText.setAdapter(statesAdapter)
        binding.stateEditText.setOnClickListener {
            binding.stateEditText.showDropDown()
        }

        // Picking a state clears its error at once. The next render can set it again from
        // model.stateError.
        binding.stateEditText.setOnItemClickListener { _, _, _, _ ->
            binding.stateInputLayout.error = null
        }

        // Pressing the keyboard's done key on the zip field runs the submit button's click
        // handler, so it has the same effect as tapping the button.
        attachDoneButtonListener(context.findActivity(), binding.zipCodeEditText) {
            binding.addCreditCardButton.callOnClick()
        }
    }

    /**
     * Builds new observables on every call, so it should be subscribed to once. RxBinding's
     * textChanges emits the field's current text on subscription, so a subscriber first gets one
     * event per text field. The focus streams install the view's single focus listener, so only
     * the latest subscription receives focus events.
     */
    fun getEvents(): Observable<Any> {

        return Observable.mergeArray(
            subject,
            firstNameEvents(),
            lastNameEvents(),
            cardholderEvents(),
            cardNumberEvents(),
            expirationDateEvents(),
            cvvEvents(),
            customPaymentNameEvents(),
            addressEvents(),
            cityEvents(),
            stateEvents(),
            zipCodeEvents(),
            addCreditCardEvents()
        )
    }

    // Each field emits its current text on text changes and when it loses focus
    private fun firstNameEvents() = Observable.mergeArray(
        binding.firstNameEditText.textChanges().map {
            // The emitted CharSequence is ignored and the text is read again from the view; both
            // give the same value at that moment.
            CreditCardFirstNameChanged(binding.firstNameEditText.text.toString())
        },
        binding.firstNameEditText.focusChanges().filter { isFocused -> !isFocused }.map {
            // Losing focus sends the unchanged text again, so the field can be validated when the
            // user tabs away without typing.
            CreditCardFirstNameChanged(binding.firstNameEditText.text.toString())
        }
    )

    private fun lastNameEvents() = Observable.mergeArray(
        binding.lastNameEditText.textChanges().map {
            CreditCardLastNameChanged(binding.lastNameEditText.text.toString())
        },
        binding.lastNameEditText.focusChanges().filter { isFocused -> !isFocused }.map {
            CreditCardLastNameChanged(binding.lastNameEditText.text.toString())
        }
    )

    private fun cardholderEvents() = Observable.mergeArray(
        binding.cardholderEditText.textChanges().map {
            CardholderNameChanged(binding.cardholderEditText.text.toString())
        },
        binding.cardholderEditText.focusChanges().filter { isFocused -> !isFocused }.map {
            CardholderNameChanged(binding.cardholderEditText.text.toString())
        }
    )

    private fun cardNumberEvents() = Observable.mergeArray(
        binding.cardNumberEditText.textChanges().map {
            CardNumberChanged(binding.cardNumberEditText.text.toString())
        },
        binding.cardNumberEditText.focusChanges().filter { isFocused -> !isFocused }.map {
            CardNumberChanged(binding.cardNumberEditText.text.toString())
        }
    )

    private fun expirationDateEvents() = Observable.mergeArray(
        binding.expirationDateEditText.textChanges().map {
            ExpirationDateChanged(binding.expirationDateEditText.text.toString())
        },
        binding.expirationDateEditText.focusChanges().filter { isFocused -> !isFocused }.map {
            ExpirationDateChanged(binding.expirationDateEditText.text.toString())
        }
    )

    private fun customPaymentNameEvents() = Observable.mergeArray(
        binding.customPaymentNameEditText.textChanges().map {
            CardPaymentNameChanged(binding.customPaymentNameEditText.text.toString())
        },
        binding.customPaymentNameEditText.focusChanges().filter { isFocused -> !isFocused }.map {
            CardPaymentNameChanged(binding.customPaymentNameEditText.text.toString())
        }
    )

    private fun cvvEvents() = Observable.mergeArray(
        binding.cvvEditText.textChanges().map {
            CvvChanged(binding.cvvEditText.text.toString())
        },
        binding.cvvEditText.focusChanges().filter { isFocused -> !isFocused }.map {
            CvvChanged(binding.cvvEditText.text.toString())
        }
    )

    /**
     * Covers both address lines in one merged stream, each with its own event type.
     */
    private fun addressEvents() = Observable.mergeArray(
        binding.addressEditText.textChanges().map {
            AddressChanged(binding.addressEditText.text.toString())
        },
        binding.addressEditText.focusChanges().filter { isFocused -> !isFocused }.map {
            AddressChanged(binding.addressEditText.text.toString())
        },
        binding.address2EditText.textChanges().map {
            Address2Changed(binding.address2EditText.text.toString())
        },
        binding.address2EditText.focusChanges().filter { isFocused -> !isFocused }.map {
            Address2Changed(binding.address2EditText.text.toString())
        }
    )

    private fun cityEvents() = Observable.mergeArray(
        binding.cityEditText.textChanges().map {
            CityChanged(binding.cityEditText.text.toString())
        },
        binding.cityEditText.focusChanges().filter { isFocused -> !isFocused }.map {
            CityChanged(binding.cityEditText.text.toString())
        }
    )

    /**
     * Listens only for loss of focus, not text changes, so a state picked from the dropdown
     * reaches the model when the field loses focus or on submit. The explicit type parameter makes
     * the stream's type AddPaymentMethodEvent.
     */
    private fun stateEvents() = binding.stateEditText.focusChanges().filter { isFocused -> !isFocused }.map<AddPaymentMethodEvent> {
        StateChanged(binding.stateEditText.text.toString())
    }

    private fun zipCodeEvents() = Observable.mergeArray(
        binding.zipCodeEditText.textChanges().map {
            ZipCodeChanged(binding.zipCodeEditText.text.toString())
        },
        binding.zipCodeEditText.focusChanges().filter { isFocused -> !isFocused }.map {
            ZipCodeChanged(binding.zipCodeEditText.text.toString())
        }
    )

    /**
     * For each click it reads every field at that moment and emits twelve field events, in a fixed
     * order, and then NewCreditCardRequested. Every field is therefore revalidated before the
     * request is handled. Middle initial, country and the checkbox have no field event of their
     * own and appear only in the request.
     */
    private fun addCreditCardEvents() = buttonClicks(binding.addCreditCardButton).flatMap {
        Observable.fromArray<AddPaymentMethodEvent>(
            CreditCardFirstNameChanged(binding.firstNameEditText.text.toString()),
            CreditCardLastNameChanged(binding.lastNameEditText.text.toString()),
            CardholderNameChanged(binding.cardholderEditText.text.toString()),
            CardNumberChanged(binding.cardNumberEditText.text.toString()),
            ExpirationDateChanged(binding.expirationDateEditText.text.toString()),
            CvvChanged(binding.cvvEditText.text.toString()),
            CardPaymentNameChanged(binding.customPaymentNameEditText.text.toString()),
            AddressChanged(binding.addressEditText.text.toString()),
            Address2Changed(binding.address2EditText.text.toString()),
            CityChanged(binding.cityEditText.text.toString()),
            StateChanged(binding.stateEditText.text.toString()),
            ZipCodeChanged(binding.zipCodeEditText.text.toString()),
            NewCreditCardRequested(
                binding.firstNameEditText.text.toString(),
                binding.middleInitialEditText.text.toString(),
                binding.lastNameEditText.text.toString(),
                binding.cardholderEditText.text.toString(),
                binding.cardNumberEditText.text.toString(),
                binding.expirationDateEditText.text.toString(),
                binding.cvvEditText.text.toString(),
                binding.customPaymentNameEditText.text.toString(),
                binding.addressEditText.text.toString(),
                binding.address2EditText.text.toString(),
                binding.cityEditText.text.toString(),
                binding.stateEditText.text.toString(),
                binding.countryEditText.text.toString(),
                binding.zipCodeEditText.text.toString(),
                binding.checkBox.isChecked
            )
        )
    }.doOnNext {
        // The side effects run only for the final request event, not the twelve field events, and
        // they happen before downstream subscribers see it.
        if (it is NewCreditCardRequested) {
            hideKeyboard(context.findActivity())
            mainEventSubject.onNext(TrackApptentiveEventRequested(AddPaymentMethodApptentiveEvent.AttemptAddCreditCard))
        }
    }

    /**
     * Call on every model change. When paymentMethod is non-null, each call rewrites every field,
     * and those setText calls fire the fields' text-change events. isEditing chooses between the
     * add and edit labels.
     */
    fun render(model: AddPaymentMethodModel,  isEditing: Boolean, paymentMethod: PaymentMethod.Local.CreditCard? = null)
    {

        // Inside apply, this is model.creditCard, so each helper reads the credit-card part of the
        // model.
        model.creditCard.apply {
            fillForm(paymentMethod)
            updateSubmitButton(isEditing)
            updateLoading(this)
            showSubmitResult(this)
            showCustomPaymentNameError(this)
            showCvvError(this)
            showLastNameError(this)
            showFirstNameError(this)
            showExpirationError(this)
            showCardNumberError(this)
            showCityError(this)
            showAddressErrors(this)
            showCardholderError(this)
            showStateError(this)
            showZipError(this)
            updateCardIcon(this)
        }
    }

    /**
     * Does nothing when paymentMethod or its upsert is null. Example: expirationMonth 7 and
     * expirationYear 25 become "7/25" in the expiry field, which also passes through its text
     * watcher. Only "CA" and "US" are accepted; any other country code throws
     * IllegalStateException.
     */
    private fun fillForm(paymentMethod: PaymentMethod.Local.CreditCard?) {

        paymentMethod?.upsert?.let { upsert ->
            binding.firstNameEditText.setText(upsert.firstName)
            binding.middleInitialEditText.setText(upsert.middleInitial)
            binding.lastNameEditText.setText(upsert.lastName)
            binding.cardholderEditText.setText(upsert.cardholderName)
            binding.cardNumberEditText.setText(upsert.cardNumber)
            binding.expirationDateEditText.setText("${upsert.expirationMonth}/${upsert.expirationYear}")
            binding.cvvEditText.setText(upsert.cvv)
            binding.customPaymentNameEditText.setText(upsert.paymentName)
            binding.addressEditText.setText(upsert.address)
            binding.address2EditText.setText(upsert.address2)
            binding.cityEditText.setText(upsert.city)
            when (upsert.countryCode) {
                "CA" -> {
                    // The state text is set before the adapter swap. selectedPosition is set to
                    // match, so a later pick of the same country in the dropdown is ignored.
                    binding.stateEditText.setText(upsert.state)
                    binding.stateEditText.setAdapter(SpinnerAdapter(context, context.resources.getStringArray(R.array.provinces)))
                    binding.countryEditText.setText("Canada")
                    selectedPosition = 0
                }
                "US" -> {
                    binding.stateEditText.setText(upsert.state)
                    binding.stateEditText.setAdapter(SpinnerAdapter(context, context.resources.getStringArray(R.array.states)))
                    binding.countryEditText.setText("United States")
                    selectedPosition = 1
                }
                else -> throw IllegalStateException("country code ${upsert.countryCode} is not valid")
            }
            // The countries adapter is replaced after the country text is written, so each prefill
            // ends with a new adapter on the country field.
            binding.countryEditText.setAdapter(SpinnerAdapter(context, context.resources.getStringArray(R.array.countries)))
            binding.zipCodeEditText.setText(upsert.zipCode)
        }
    }

    /**
     * While a request is in progress, the button is removed from the layout (GONE) and the
     * progress indicator takes its place. Both are restored when the request ends.
     */
    private fun updateLoading(model: AddPaymentMethodModel.CreditCard)
    {
        if (model.inProgress) {
            binding.addCreditCardButton.visibility = View.GONE
            binding.progressIndicator.show()
        } else {
            binding.progressIndicator.hide()
            binding.addCreditCardButton.visibility = View.VISIBLE
        }
    }

    private fun showCustomPaymentNameError(model: AddPaymentMethodModel.CreditCard) {
        // EMPTY and INVALID share the common messages.
        binding.paymentNameInputLayout.error = when (model.paymentNameError) {
            AddPaymentMethodModel.Error.EMPTY -> context.getString(R.string.required_field)
            AddPaymentMethodModel.Error.INVALID -> context.getString(R.string.invalid_input)
            null -> null
        }
    }

    private fun showCvvError(model: AddPaymentMethodModel.CreditCard) {
        binding.cvvInputLayout.error = when (model.cvvError) {
            AddPaymentMethodModel.Error.EMPTY -> context.getString(R.string.required_field)
            AddPaymentMethodModel.Error.INVALID -> context.getString(R.string.invalid_input)
            null -> null
        }
    }

    /**
     * The when is exhaustive over NameError plus null, so adding a NameError constant stops
     * compilation until every name-error mapping here handles it. TOO_LONG has its own message for
     * first names.
     */
    private fun showFirstNameError(model: AddPaymentMethodModel.CreditCard)
    {
        binding.firstNameInputLayout.error = when (model.firstNameError) {
            AddPaymentMethodModel.NameError.EMPTY -> context.getString(R.string.required_field)
            AddPaymentMethodModel.NameError.INVALID -> context.getString(R.string.first_name_invalid)
            AddPaymentMethodModel.NameError.TOO_LONG -> context.getString(R.string.firstNameTooLong)
            null -> null
        }
    }

    private fun showLastNameError(model: AddPaymentMethodModel.CreditCard)
    {
        // Unlike first name, INVALID uses the generic invalid-input message. Only TOO_LONG has a
        // last-name-specific message.
        binding.lastNameInputLayout.error = when (model.lastNameError) {
            AddPaymentMethodModel.NameError.TOO_LONG -> context.getString(R.string.last_name_too_long)
            AddPaymentMethodModel.NameError.EMPTY -> context.getString(R.string.required_field)
            AddPaymentMethodModel.NameError.INVALID -> context.getString(R.string.invalid_input)
            null -> null
        }
    }

    private fun showAddressErrors(model: AddPaymentMethodModel.CreditCard)
    {
        // Any non-null addressError shows the same message, whatever its value. address2Error is a
        // Boolean, so true shows the generic message and false clears it.
        binding.addressInputLayout.error = model.addressError?.let {
            context.getString(R.string.invalid_address)
        }

        binding.address2InputLayout.error = model.address2Error.let {
            if (it) context.getString(R.string.invalid_input) else null
        }
    }

    private fun showCityError(model: AddPaymentMethodModel.CreditCard)
    {
        binding.cityInputLayout.error = when (model.cityError)
        {
            AddPaymentMethodModel.Error.EMPTY -> context.getString(R.string.required_field)
            AddPaymentMethodModel.Error.INVALID -> context.getString(R.string.invalid_input)
            null -> null
        }
    }

    private fun showStateError(model: AddPaymentMethodModel.CreditCard)
    {
        // stateError is a Boolean: true shows the required-field message and false clears the
        // error.
        binding.stateInputLayout.error = model.stateError.let {
            if (it) context.getString(R.string.required_field) else null
        }
    }

    private fun showZipError(model: AddPaymentMethodModel.CreditCard)
    {
        binding.zipCodeInputLayout.error = when (model.zipCodeError)
        {
            AddPaymentMethodModel.Error.EMPTY -> context.getString(R.string.required_field)
            AddPaymentMethodModel.Error.INVALID -> context.getString(R.string.zip_code_invalid)
            null -> null
        }
    }

    /**
     * A null type shows the unknown-card icon. A non-null type outside the four brands hits the
     * else branch, which returns Unit rather than null, so the elvis branch is skipped and the
     * icon already showing stays.
     */
    private fun updateCardIcon(model: AddPaymentMethodModel.CreditCard) {

        model.type?.let {
            when (it) {
                PaymentMethodsStore.CreditCardType.VISA -> showVisaIcon()
                PaymentMethodsStore.CreditCardType.MASTERCARD -> showMastercardIcon()
                PaymentMethodsStore.CreditCardType.AMEX -> showAmexIcon()
                PaymentMethodsStore.CreditCardType.DISCOVER -> showDiscoverIcon()
                else -> { /* no op */
                }
            }
        } ?: showUnknownCardIcon()
    }

    /**
     * Each show method hides the other four icons before showing its own, so at most one of the
     * five brand icons is visible after each call.
     */
    private fun showVisaIcon() {
        binding.mastercardIcon.visibility = View.GONE
        binding.amexIcon.visibility = View.GONE
        binding.discoverIcon.visibility = View.GONE
        binding.unknownCardIcon.visibility = View.GONE
        binding.visaIcon.visibility = View.VISIBLE
    }

    private fun showMastercardIcon() {
        binding.visaIcon.visibility = View.GONE
        binding.amexIcon.visibility = View.GONE
        binding.discoverIcon.visibility = View.GONE
        binding.unknownCardIcon.visibility = View.GONE
        binding.mastercardIcon.visibility = View.VISIBLE
    }

    private fun showAmexIcon() {
        binding.visaIcon.visibility = View.GONE
        binding.mastercardIcon.visibility = View.GONE
        binding.discoverIcon.visibility = View.GONE
        binding.unknownCardIcon.visibility = View.GONE
        binding.amexIcon.visibility = View.VISIBLE
    }

    private fun showDiscoverIcon() {
        binding.visaIcon.visibility = View.GONE
        binding.mastercardIcon.visibility = View.GONE
        binding.amexIcon.visibility = View.GONE
        binding.unknownCardIcon.visibility = View.GONE
        binding.discoverIcon.visibility = View.VISIBLE
    }

    private fun showUnknownCardIcon() {
        binding.visaIcon.visibility = View.GONE
        binding.mastercardIcon.visibility = View.GONE
        binding.amexIcon.visibility = View.GONE
        binding.discoverIcon.visibility = View.GONE
        binding.unknownCardIcon.visibility = View.VISIBLE
    }

    private fun showCardholderError(model: AddPaymentMethodModel.CreditCard) {
        binding.cardholderInputLayout.error = when (model.cardholderNameError) {
            AddPaymentMethodModel.NameError.EMPTY -> context.getString(R.string.required_field)
            AddPaymentMethodModel.NameError.INVALID -> context.getString(R.string.invalid_input)
            AddPaymentMethodModel.NameError.TOO_LONG -> context.getString(R.string.cardholder_name_too_long)
            null -> null
        }
    }

    private fun showCardNumberError(model: AddPaymentMethodModel.CreditCard) {
        binding.cardNumberInputLayout.error = when (model.cardNumberError) {
            AddPaymentMethodModel.Error.EMPTY -> context.getString(R.string.required_field)
            AddPaymentMethodModel.Error.INVALID -> context.getString(R.string.card_number_invalid)
            null -> null
        }
    }

    /**
     * The checkbox is visible only when editing, but its isChecked value is still sent in
     * NewCreditCardRequested in add mode.
     */
    private fun updateSubmitButton(isEditing: Boolean) {

        if (isEditing) {
            binding.addCreditCardButton.text = context.getString(R.string.edit_card_button)
            binding.checkBox.visibility = View.VISIBLE
            binding.titleText.text = context.getString(R.string.edit_card_title)
        }
        else
        {
            binding.addCreditCardButton.text = context.getString(R.string.add_card_button)
            binding.checkBox.visibility = View.GONE
            binding.titleText.text = context.getString(R.string.add_card_title)
        }
    }

    /**
     * FutureError has a third case, FUTURE, with its own message alongside the empty and invalid
     * ones.
     */
    private fun showExpirationError(model: AddPaymentMethodModel.CreditCard) {
        binding.expirationDateInputLayout.error = when (model.expirationDateError) {
            AddPaymentMethodModel.FutureError.EMPTY -> context.getString(R.string.required_field)
            AddPaymentMethodModel.FutureError.INVALID -> context.getString(R.string.expiration_date_invalid)
            AddPaymentMethodModel.FutureError.FUTURE -> context.getString(R.string.expiration_date_future)
            null -> null
        }
    }

    /**
     * finished true opens the success dialog and false opens the error dialog, each only if not
     * already showing. A null finished closes all three dialogs, so any render without a result
     * also closes an open terms dialog.
     */
    private fun showSubmitResult(model: AddPaymentMethodModel.CreditCard) {
        model.finished?.let { success ->
            if (success) {
                if (successDialog.isShowing.not()) {
                    successDialog.show()
                }
            } else {
                if (errorDialog.isShowing.not()) {
                    errorDialog.show()
                }
            }
        } ?: dismissDialogs()
    }

    /**
     * Uses dismiss, not cancel, so closing the success dialog here sends no ResetPaymentForm.
     * Reading the lazy properties also creates any dialog not yet built.
     */
    private fun dismissDialogs() {
        errorDialog.dismiss()
        successDialog.dismiss()
        termsAndConditionsDialog.dismiss()
    }

    /**
     * Dialogs are closed before the view leaves the window, so none stays attached to a window
     * whose owner view is gone.
     */
    override fun onDetachedFromWindow() {
        errorDialog.dismiss()
        successDialog.dismiss()
        termsAndConditionsDialog.dismiss()
        super.onDetachedFromWindow()
    }
}

/**
 * These getters are the only link between field names and the generated binding members. Pairing a
 * name with the wrong member would send that widget's text under the wrong event and show its
 * error on the wrong layout.
 */
private val DetailFormBinding.stateEditText get() = dropdown2
private val DetailFormBinding.countryEditText get() = dropdown
private val DetailFormBinding.stateInputLayout get() = dropdownLayout2
private val DetailFormBinding.firstNameEditText get() = input9
private val DetailFormBinding.firstNameInputLayout get() = layout9
private val DetailFormBinding.middleInitialEditText get() = input11
private val DetailFormBinding.lastNameEditText get() = input10
private val DetailFormBinding.lastNameInputLayout get() = layout10
private val DetailFormBinding.cardholderEditText get() = input5
private val DetailFormBinding.cardholderInputLayout get() = layout5
private val DetailFormBinding.cardNumberEditText get() = input4
private val DetailFormBinding.cardNumberInputLayout get() = layout4
private val DetailFormBinding.expirationDateEditText get() = input8
private val DetailFormBinding.expirationDateInputLayout get() = layout8
private val DetailFormBinding.cvvEditText get() = input7
private val DetailFormBinding.cvvInputLayout get() = layout7
private val DetailFormBinding.customPaymentNameEditText get() = input3
private val DetailFormBinding.paymentNameInputLayout get() = layout3
private val DetailFormBinding.addressEditText get() = input2
private val DetailFormBinding.addressInputLayout get() = layout2
private val DetailFormBinding.address2EditText get() = input1
private val DetailFormBinding.address2InputLayout get() = layout1
private val DetailFormBinding.cityEditText get() = input6
private val DetailFormBinding.cityInputLayout get() = layout6
private val DetailFormBinding.zipCodeEditText get() = input12
private val DetailFormBinding.zipCodeInputLayout get() = layout13
private val DetailFormBinding.titleText get() = textView1
private val DetailFormBinding.termsAndConditionsText get() = textView3
private val DetailFormBinding.progressIndicator get() = loadingBar
private val DetailFormBinding.amexIcon get() = imageView1
private val DetailFormBinding.discoverIcon get() = imageView2
private val DetailFormBinding.unknownCardIcon get() = imageView3
private val DetailFormBinding.mastercardIcon get() = imageView4
private val DetailFormBinding.visaIcon get() = imageView5
