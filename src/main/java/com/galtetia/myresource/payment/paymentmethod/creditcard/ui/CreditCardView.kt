/*
 * Builds and drives a credit card entry form. The init block inflates the form and wires the
 * country and state/province dropdowns and the terms dialog, and the view then links the form to
 * the domain layer in both directions. getEvents merges per-field text and focus-loss streams,
 * button submissions and dialog results into one CreditCardEvent stream. render subscribes to a
 * CreditCardModel stream and pushes each model into field errors, the card logo, the loading state
 * and the dialogs. successSubject is shared by both sides and carries events raised by rendering
 * and dialogs back into the event stream, and buttonClicks and mainEventSubject must be assigned
 * before getEvents is called or the terms text is tapped.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.ui

import io.reactivex.Observable
import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.findActivity
import com.galtetia.myresource.common.ui.text.ExpirationDateTextWatcher
import com.galtetia.myresource.common.ui.widget.SpinnerAdapter
import com.galtetia.myresource.common.ui.widget.attachDoneButtonListener
import com.galtetia.myresource.common.ui.widget.hideKeyboard
import com.galtetia.myresource.main.domain.MainDomainEvent
import com.galtetia.myresource.main.domain.TrackButtonTapRequested
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.Address2Changed
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.AddressChanged
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.CardNumberChanged
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.CardPaymentNameChanged
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.CardholderNameChanged
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.CityChanged
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.CreditCardEmptyEvent
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.CreditCardEvent
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.CreditCardModel
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.CvvChanged
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.EmptyChange
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.ExpirationDateChanged
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.FirstNameChanged
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.LastNameChanged
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.StateChanged
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.UpsertCreditCardRequested
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.ZipCodeChanged
import com.galtetia.myresource.payment.paymentmethod.domain.FormError
import app.ui.binding.DetailFormBinding
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.galtetia.myresource.R

class CreditCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HiltCreditCardView(context, attrs, defStyleAttr) {

    /**
     * Supplies the click stream for the submit button in addCreditCardEvents. As a lateinit it
     * must be set before getEvents runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buttonClicks: ButtonClicks

    /**
     * Receives a TrackButtonTapRequested carrying the terms text each time textView3 is tapped, so
     * it must be set before the first tap.
     */
    lateinit var mainEventSubject: Subject<MainDomainEvent>

    private val binding: DetailFormBinding
    /**
     * Renderers push CreditCardEmptyEvent here and the success dialog pushes EmptyChange, and
     * getEvents merges this subject so those reach the same consumer as user input. A
     * PublishSubject keeps no past values, so anything pushed before getEvents is subscribed is
     * lost.
     */
    private val successSubject: Subject<CreditCardEvent> = PublishSubject.create()

    /**
     * Built only on first use, when the country dropdown switches to position 0. statesAdapter
     * below is eager because init sets it on dropdown2 at once.
     */
    private val provincesAdapter by lazy {
        SpinnerAdapter(context, context.resources.getStringArray(R.array.provinces))
    }

    private val statesAdapter = SpinnerAdapter(context, context.resources.getStringArray(R.array.states))

    /**
     * Inflated against this view to get layout parameters but not attached to it; the dialog below
     * hosts it.
     */
    private val errorDialogView by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_error, this, false)
        view.findViewById<TextView>(R.id.error_title).apply {
            text = context.getString(R.string.add_credit_card_error_title)
        }
        view.findViewById<TextView>(R.id.error_message).apply {
            text = context.getString(R.string.add_credit_card_error_message)
        }

        view
    }

    /**
     * Created on first access, which may come from onDetachedFromWindow or dismissDialogs even if
     * it was never shown. Its negative button only closes it.
     */
    private val errorDialog by lazy {
        val dialog = AlertDialog.Builder(context).create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setView(errorDialogView)
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.dialog_dismiss)) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }

        dialog
    }

    private val successDialogView by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_success, this, false)
        view.findViewById<TextView>(R.id.success_title).apply {
            text = context.getString(R.string.add_credit_card_success_title)
        }
        view.findViewById<TextView>(R.id.success_message).apply {
            text = context.getString(R.string.add_credit_card_success_message)
        }

        view
    }

    /**
     * Unlike the error dialog, closing this one by its button or by a cancel pushes EmptyChange
     * into successSubject. A direct dismiss() call, as in dismissDialogs, runs neither listener,
     * so no EmptyChange is sent then.
     */
    private val successDialog by lazy {
        val dialog = AlertDialog.Builder(context).create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setView(successDialogView)
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.dialog_dismiss)) { dialogInterface, _ ->
            dialogInterface.dismiss()
            successSubject.onNext(EmptyChange)
        }
        // Dismissing through the button does not trigger this cancel listener, so each close sends
        // one EmptyChange, not two.
        dialog.setOnCancelListener {
            successSubject.onNext(EmptyChange)
        }

        dialog
    }

    private val termsAndConditionsDialogView by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_terms_and_conditions, this, false)
        view.findViewById<TextView>(R.id.terms_title).apply {
            text = context.getString(R.string.terms_and_conditions_title)
        }
        view.findViewById<TextView>(R.id.terms_message).apply {
            text = context.getString(R.string.terms_and_conditions_message)
        }

        view
    }

    /**
     * Opened only from the textView3 tap, where the isShowing check stops repeated taps from
     * calling show again.
     */
    private val termsAndConditionsDialog by lazy {
        val dialog = AlertDialog.Builder(context).create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setView(termsAndConditionsDialogView)
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.dialog_dismiss)) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }

        dialog
    }

    init {
        // Inflates the form layout with this view as parent; every later step in init relies on
        // binding being set here.
        binding = DetailFormBinding.inflate(LayoutInflater.from(context), this)

        // INVISIBLE rather than GONE, so the row keeps its space in the layout.
        binding.row4.visibility = INVISIBLE

        binding.addCreditCardButton.text = context.getString(R.string.add_credit_card)
        binding.textView1.text = context.getString(R.string.credit_card_form_header)
        // The terms text comes from an HTML string resource. The tap handler sends the rendered
        // plain text, not the markup, through mainEventSubject.
        binding.textView3.text = Html.fromHtml(context.getString(R.string.terms_and_conditions_html))
        binding.textView3.setOnClickListener {
            mainEventSubject.onNext(TrackButtonTapRequested(binding.textView3.text.toString()))
            if (!termsAndConditionsDialog.isShowing) {
                termsAndConditionsDialog.show()
            }
        }

        // ExpirationDateTextWatcher sees every edit of input8, the field that is also read as
        // expirationDate.
        binding.input8.addTextChangedListener(ExpirationDateTextWatcher(binding.input8))
        binding.dropdown.setText(context.getString(R.string.default_country))
        // The country list fills dropdown. Its chosen position decides which list dropdown2 shows,
        // through the listener below.
        binding.dropdown.setAdapter(SpinnerAdapter(context, context.resources.getStringArray(R.array.countries)))
        // Tapping opens the list straight away, without the user typing first.
        binding.dropdown.setOnClickListener { binding.dropdown.showDropDown() }
        binding.dropdown.onItemClickListener = object : AdapterView.OnItemClickListener {

            // Starts at 1 to match the states adapter that init puts on dropdown2, so choosing
            // position 1 first changes nothing. Example: picking position 0 swaps in provinces,
            // clears dropdown2 and sets this to 0; picking 0 again returns early and keeps the
            // chosen province.
            private var currentPosition = 1

            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position == currentPosition) {
                    return
                }

                // Only two positions are handled: 0 maps to provinces and 1 to states. Any other
                // position throws, so a longer countries array needs a matching branch here.
                when (position) {
                    0 -> {
                        binding.dropdownLayout2.hint = context.getString(R.string.province_hint)
                        binding.dropdown2.setAdapter(provincesAdapter)
                        // Clearing the text drops an entry from the old list. The cleared value
                        // reaches the model only on the next focus loss of dropdown2 or on submit.
                        binding.dropdown2.setText(null)
                    }
                    1 -> {
                        binding.dropdownLayout2.hint = context.getString(R.string.state_hint)
                        binding.dropdown2.setAdapter(statesAdapter)
                        binding.dropdown2.setText(null)
                    }
                    else -> throw IllegalArgumentException("position $position is not valid")
                }

                // Updated only after a switch completes, so a throwing position leaves the old
                // value in place.
                currentPosition = position
            }
        }

        // Matches the starting currentPosition of 1.
        binding.dropdown2.setAdapter(statesAdapter)
        binding.dropdown2.setOnClickListener { binding.dropdown2.showDropDown() }
        // Picking an entry clears the error at once, before the model catches up. The next render
        // sets it again if model.stateError is still true.
        binding.dropdown2.setOnItemClickListener { _, _, _, _ ->
            binding.dropdownLayout2.error = null
        }
        // Pressing the keyboard done action on input12, the zip code field, calls the submit
        // button's click listener, so it acts like a tap on the button.
        attachDoneButtonListener(context.findActivity(), binding.input12) {
            binding.addCreditCardButton.callOnClick()
        }
    }

    companion object {}

    /**
     * Closes any open dialogs so none outlives the view's window. Reading each lazy dialog here
     * builds it if it was never used.
     */
    override fun onDetachedFromWindow() {
        errorDialog.dismiss()
        successDialog.dismiss()
        termsAndConditionsDialog.dismiss()

        super.onDetachedFromWindow()
    }

    /**
     * Each call builds new streams over the same widgets. RxBinding's textChanges and focusChanges
     * emit the current value on subscribe. Subscribing therefore sends one change event per text
     * field at once, plus another for each field that is not focused.
     */
    fun getEvents(): Observable<CreditCardEvent> =
        Observable.mergeArray(
            successSubject,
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

    /**
     * Every model runs all renderers in this fixed order. The caller owns the returned Disposable
     * and must dispose it to stop rendering. The lambda touches views, so models must arrive on
     * the main thread.
     */
    fun render(models: Observable<CreditCardModel>): Disposable =
        models.subscribe { model ->
            renderCvvInput(model)
            renderAddCreditCardRequestSubmitted(model)
            renderAddCreditCardSuccess(model)
            renderFirstNameValidationErrors(model)
            renderLastNameErrors(model)
            renderCardholderErrors(model)
            renderCardNumberErrors(model)
            renderExpirationErrors(model)
            renderCvvErrors(model)
            renderCustomPaymentNameErrors(model)
            renderAddressErrors(model)
            renderCityErrors(model)
            renderUnknownState(model)
            renderZipCodeErrors(model)
            renderCardType(model)
        }

    /**
     * Each error renderer maps a FormError value to a string and null to no error. The when is an
     * expression over an enum plus null, so it must stay exhaustive: a new enum value won't
     * compile until it is handled here.
     */
    private fun renderFirstNameValidationErrors(model: CreditCardModel) {
        binding.layout9.error = when (model.firstNameError) {
            FormError.Name.TOO_LONG -> context.getString(R.string.error_first_name_too_long)
            FormError.Name.EMPTY -> context.getString(R.string.error_required)
            FormError.Name.INVALID -> context.getString(R.string.error_invalid)
            null -> null
        }
    }

    private fun renderLastNameErrors(model: CreditCardModel) {
        binding.layout10.error = when (model.lastNameError) {
            FormError.Name.TOO_LONG -> context.getString(R.string.error_last_name_too_long)
            FormError.Name.EMPTY -> context.getString(R.string.error_required)
            FormError.Name.INVALID -> context.getString(R.string.error_invalid)
            null -> null
        }
    }

    private fun renderCardholderErrors(model: CreditCardModel) {
        // While model.initialized is false, this method and renderCustomPaymentNameErrors copy the
        // saved card's name and nickname into their fields. Each pushes CreditCardEmptyEvent, so
        // one such model yields two of those events. A null creditCard empties the fields, and
        // setText also fires textChanges, so the filled value flows back as a change event.
        if (!model.initialized) {
            val creditCard = model.creditCard
            binding.input5.setText(creditCard?.name)

            successSubject.onNext(CreditCardEmptyEvent)
        }

        binding.layout5.error = when (model.cardholderNameError) {
            FormError.Name.TOO_LONG -> context.getString(R.string.error_cardholder_name_too_long)
            FormError.Name.EMPTY -> context.getString(R.string.error_required)
            FormError.Name.INVALID -> context.getString(R.string.error_invalid)
            null -> null
        }
    }

    private fun renderCardNumberErrors(model: CreditCardModel) {
        binding.layout4.error = when (model.cardNumberError) {
            FormError.Empty.EMPTY -> context.getString(R.string.error_required)
            FormError.Empty.INVALID -> context.getString(R.string.error_invalid_card_number)
            null -> null
        }
    }

    private fun renderExpirationErrors(model: CreditCardModel) {
        binding.layout8.error = when (model.expirationDateError) {
            FormError.Future.EMPTY -> context.getString(R.string.error_required)
            FormError.Future.INVALID -> context.getString(R.string.error_invalid_expiration_date)
            FormError.Future.FUTURE -> context.getString(R.string.error_expiration_date_future)
            null -> null
        }
    }

    private fun renderCvvErrors(model: CreditCardModel) {
        binding.layout7.error = when (model.cvvError) {
            FormError.Empty.EMPTY -> context.getString(R.string.error_required)
            FormError.Empty.INVALID -> context.getString(R.string.error_invalid_cvv)
            null -> null
        }
    }

    private fun renderCustomPaymentNameErrors(model: CreditCardModel) {
        if (!model.initialized) {
            val creditCard = model.creditCard
            binding.input3.setText(creditCard?.nickName)

            successSubject.onNext(CreditCardEmptyEvent)
        }

        binding.layout3.error = when (model.paymentNameError) {
            FormError.Empty.EMPTY -> context.getString(R.string.error_required)
            FormError.Empty.INVALID -> context.getString(R.string.error_invalid)
            null -> null
        }
    }

    private fun renderAddressErrors(model: CreditCardModel) {
        // Any non-null addressError shows the same message whatever its value; address2Error is a
        // plain Boolean flag.
        binding.layout2.error = model.addressError?.let {
            context.getString(R.string.error_invalid_address)
        }
        binding.layout1.error = if (model.address2Error) context.getString(R.string.error_invalid) else null
    }

    private fun renderCityErrors(model: CreditCardModel) {
        binding.layout6.error = when (model.cityError) {
            FormError.Empty.EMPTY -> context.getString(R.string.error_required)
            FormError.Empty.INVALID -> context.getString(R.string.error_invalid)
            null -> null
        }
    }

    /**
     * The state dropdown reports only a missing selection. stateError is a Boolean, not a
     * FormError.
     */
    private fun renderUnknownState(model: CreditCardModel) {
        if (model.stateError) {
            binding.dropdownLayout2.error = context.getString(R.string.error_required)
        } else {
            binding.dropdownLayout2.error = null
        }
    }

    private fun renderZipCodeErrors(model: CreditCardModel) {
        binding.layout13.error = when (model.zipCodeError) {
            FormError.Empty.EMPTY -> context.getString(R.string.error_required)
            FormError.Empty.INVALID -> context.getString(R.string.error_invalid_zip_code)
            null -> null
        }
    }

    /**
     * Sets the input type of input8, the expiration field, from hasDateInputType, choosing between
     * the raw values 20 and 16.
     */
    private fun renderCvvInput(model: CreditCardModel) {
        binding.input8.inputType =
            if (model.hasDateInputType) 20 else 16
    }

    /**
     * Exactly one of the five logo views is visible after each model: VISA shows imageView5,
     * MASTERCARD imageView4, AMEX imageView1, DISCOVER imageView2 and UNKNOWN imageView3.
     */
    private fun renderCardType(model: CreditCardModel) {
        when (model.type) {
            CreditCardModel.Type.VISA -> {
                binding.imageView4.visibility = GONE
                binding.imageView1.visibility = GONE
                binding.imageView2.visibility = GONE
                binding.imageView3.visibility = GONE
                binding.imageView5.visibility = VISIBLE
            }
            CreditCardModel.Type.MASTERCARD -> {
                binding.imageView5.visibility = GONE
                binding.imageView1.visibility = GONE
                binding.imageView2.visibility = GONE
                binding.imageView3.visibility = GONE
                binding.imageView4.visibility = VISIBLE
            }
            CreditCardModel.Type.AMEX -> {
                binding.imageView5.visibility = GONE
                binding.imageView4.visibility = GONE
                binding.imageView2.visibility = GONE
                binding.imageView3.visibility = GONE
                binding.imageView1.visibility = VISIBLE
            }
            CreditCardModel.Type.DISCOVER -> {
                binding.imageView5.visibility = GONE
                binding.imageView4.visibility = GONE
                binding.imageView1.visibility = GONE
                binding.imageView3.visibility = GONE
                binding.imageView2.visibility = VISIBLE
            }
            CreditCardModel.Type.UNKNOWN -> {
                binding.imageView5.visibility = GONE
                binding.imageView4.visibility = GONE
                binding.imageView1.visibility = GONE
                binding.imageView2.visibility = GONE
                binding.imageView3.visibility = VISIBLE
            }
        }
    }

    private fun renderAddCreditCardSuccess(model: CreditCardModel) {
        // Finished shows the success dialog and Error shows the error dialog, each only if it is
        // not already showing, because the same state arrives again with every later model. Any
        // other state closes all three dialogs, including a terms dialog the user opened.
        when (model.upsertState) {
            is LoadingState.Finished -> {
                if (!successDialog.isShowing) {
                    successDialog.show()
                }
            }
            is LoadingState.Error -> {
                if (!errorDialog.isShowing) {
                    errorDialog.show()
                }
            }
            else -> dismissDialogs()
        }
    }

    private fun renderAddCreditCardRequestSubmitted(model: CreditCardModel) {
        // InProgress hides the submit button and shows the progress bar, so the button can't be
        // tapped again while the upsert runs. Every other state brings the button back.
        if (model.upsertState is LoadingState.InProgress) {
            binding.addCreditCardButton.visibility = GONE
            binding.loadingBar.show()
        } else {
            binding.loadingBar.hide()
            binding.addCreditCardButton.visibility = VISIBLE
        }
    }

    /**
     * Every field stream follows this pattern: each text change and each loss of focus emit the
     * field's current text, so leaving an unchanged field still sends it for validation. The event
     * is built from the widget's text rather than from the emitted value.
     */
    private fun cardNumberEvents(): Observable<CreditCardEvent> =
        Observable.mergeArray(
            binding.input4.textChanges().map { CardNumberChanged(binding.input4.text.toString()) },
            binding.input4.focusChanges().filter { isFocused -> !isFocused }.map { CardNumberChanged(binding.input4.text.toString()) },
        )

    private fun cardholderEvents(): Observable<CreditCardEvent> =
        Observable.mergeArray(
            binding.input5.textChanges().map { CardholderNameChanged(binding.input5.text.toString()) },
            binding.input5.focusChanges().filter { isFocused -> !isFocused }.map { CardholderNameChanged(binding.input5.text.toString()) },
        )

    private fun expirationDateEvents(): Observable<CreditCardEvent> =
        Observable.mergeArray(
            binding.input8.textChanges().map { ExpirationDateChanged(binding.input8.text.toString()) },
            binding.input8.focusChanges().filter { isFocused -> !isFocused }.map { ExpirationDateChanged(binding.input8.text.toString()) },
        )

    private fun cvvEvents(): Observable<CreditCardEvent> =
        Observable.mergeArray(
            binding.input7.textChanges().map { CvvChanged(binding.input7.text.toString()) },
            binding.input7.focusChanges().filter { isFocused -> !isFocused }.map { CvvChanged(binding.input7.text.toString()) },
        )

    private fun customPaymentNameEvents(): Observable<CreditCardEvent> =
        Observable.mergeArray(
            binding.input3.textChanges().map { CardPaymentNameChanged(binding.input3.text.toString()) },
            binding.input3.focusChanges().filter { isFocused -> !isFocused }.map { CardPaymentNameChanged(binding.input3.text.toString()) },
        )

    private fun addressEvents(): Observable<CreditCardEvent> =
        Observable.mergeArray(
            binding.input2.textChanges().map { AddressChanged(binding.input2.text.toString()) },
            binding.input2.focusChanges().filter { isFocused -> !isFocused }.map { AddressChanged(binding.input2.text.toString()) },
            binding.input1.textChanges().map { Address2Changed(binding.input1.text.toString()) },
            binding.input1.focusChanges().filter { isFocused -> !isFocused }.map { Address2Changed(binding.input1.text.toString()) },
        )

    private fun cityEvents(): Observable<CreditCardEvent> =
        Observable.mergeArray(
            binding.input6.textChanges().map { CityChanged(binding.input6.text.toString()) },
            binding.input6.focusChanges().filter { isFocused -> !isFocused }.map { CityChanged(binding.input6.text.toString()) },
        )

    /**
     * The state dropdown emits only on focus loss, not on text change or item pick, so otherwise a
     * picked state reaches the model only on submit. The explicit type argument widens the result
     * to CreditCardEvent for the merge.
     */
    private fun stateEvents(): Observable<CreditCardEvent> =
        binding.dropdown2.focusChanges().filter { isFocused -> !isFocused }.map<CreditCardEvent> { StateChanged(binding.dropdown2.text.toString()) }

    private fun zipCodeEvents(): Observable<CreditCardEvent> =
        Observable.mergeArray(
            binding.input12.textChanges().map { ZipCodeChanged(binding.input12.text.toString()) },
            binding.input12.focusChanges().filter { isFocused -> !isFocused }.map { ZipCodeChanged(binding.input12.text.toString()) },
        )

    private fun firstNameEvents(): Observable<CreditCardEvent> =
        Observable.mergeArray(
            binding.input9.textChanges().map { FirstNameChanged(binding.input9.text.toString()) },
            binding.input9.focusChanges().filter { isFocused -> !isFocused }.map { FirstNameChanged(binding.input9.text.toString()) },
        )

    private fun lastNameEvents(): Observable<CreditCardEvent> =
        Observable.mergeArray(
            binding.input10.textChanges().map { LastNameChanged(binding.input10.text.toString()) },
            binding.input10.focusChanges().filter { isFocused -> !isFocused }.map { LastNameChanged(binding.input10.text.toString()) },
        )

    /**
     * Each click emits, in order, a change event for every validated field and then one
     * UpsertCreditCardRequested snapshot, thirteen events in all, so the model sees every field
     * before the request. middleInitial, country and the default checkbox go only into the
     * snapshot. doOnNext runs for each event, so the keyboard is hidden thirteen times per click.
     */
    private fun addCreditCardEvents(): Observable<CreditCardEvent> =
        buttonClicks.invoke(binding.addCreditCardButton).flatMap {
            Observable.fromArray<CreditCardEvent>(
                FirstNameChanged(binding.input9.text.toString()),
                LastNameChanged(binding.input10.text.toString()),
                CardholderNameChanged(binding.input5.text.toString()),
                CardNumberChanged(binding.input4.text.toString()),
                ExpirationDateChanged(binding.input8.text.toString()),
                CvvChanged(binding.input7.text.toString()),
                CardPaymentNameChanged(binding.input3.text.toString()),
                AddressChanged(binding.input2.text.toString()),
                Address2Changed(binding.input1.text.toString()),
                CityChanged(binding.input6.text.toString()),
                StateChanged(binding.dropdown2.text.toString()),
                ZipCodeChanged(binding.input12.text.toString()),
                UpsertCreditCardRequested(
                    firstName = binding.input9.text.toString(),
                    middleInitial = binding.input11.text.toString(),
                    lastName = binding.input10.text.toString(),
                    cardholderName = binding.input5.text.toString(),
                    cardNumber = binding.input4.text.toString(),
                    expirationDate = binding.input8.text.toString(),
                    cvv = binding.input7.text.toString(),
                    paymentName = binding.input3.text.toString(),
                    address = binding.input2.text.toString(),
                    address2 = binding.input1.text.toString(),
                    city = binding.input6.text.toString(),
                    state = binding.dropdown2.text.toString(),
                    country = binding.dropdown.text.toString(),
                    zipCode = binding.input12.text.toString(),
                    default = binding.checkBox.isChecked,
                )
            )
        }.doOnNext { hideKeyboard(context.findActivity()) }

    /**
     * Runs for any upsert state other than Finished or Error. Calling dismiss on a dialog that is
     * not showing does nothing.
     */
    private fun dismissDialogs() {
        errorDialog.dismiss()
        successDialog.dismiss()
        termsAndConditionsDialog.dismiss()
    }
}
