/*
 * A custom view that draws a bill-pay form from a stream of BillPayModel and reports user actions
 * as BillPayEvent values. render subscribes to the models and shows a progress bar, a retry state,
 * or the filled-in form plus the payment result, depending on two flags. events merges an internal
 * subject, which the error dialog feeds when dismissed, with button clicks and amount edits. A
 * primary-button click becomes a PaymentRequest built from the selected payment method, the date
 * text and, if chosen, the amount. The payment-method list and the date picker are set up once, on
 * the first full render, and reused afterwards; buttonClicks and mainEventSubject must be assigned
 * before events() is called or any tracked control is tapped.
 */
package com.galtetia.myresource.payment.billpay.ui

import io.reactivex.Observable
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.formatAccountNumberForDisplay
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.EventProducer
import com.galtetia.myresource.common.ui.ModelRenderer
import com.galtetia.myresource.common.ui.findActivity
import com.galtetia.myresource.common.ui.makeLinks
import com.galtetia.myresource.common.ui.text.dollarDecimalFilter
import com.galtetia.myresource.common.ui.widget.hide
import com.galtetia.myresource.common.ui.widget.hideKeyboard
import com.galtetia.myresource.common.ui.widget.show
import com.galtetia.myresource.main.domain.TrackApptentiveEventRequested
import com.galtetia.myresource.main.domain.TrackButtonTapRequested
import com.galtetia.myresource.payment.billpay.domain.AmountInputEvent
import com.galtetia.myresource.payment.billpay.domain.BillPayApptentiveEvent
import com.galtetia.myresource.payment.billpay.domain.BillPayDone
import com.galtetia.myresource.payment.billpay.domain.BillPayEvent
import com.galtetia.myresource.payment.billpay.domain.BillPayModel
import com.galtetia.myresource.payment.billpay.domain.BillPayStart
import com.galtetia.myresource.payment.billpay.domain.ErrorDismissedEvent
import com.galtetia.myresource.payment.billpay.domain.PaymentRequest
import com.galtetia.myresource.payment.billpay.domain.PaymentsState
import com.galtetia.myresource.payment.billpay.domain.ReturnToDashboardEvent
import app.ui.binding.FormScreenBinding2 as FormScreenBinding
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import com.jakewharton.rxbinding3.widget.textChanges
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import util.currencyFormat

class BillPayViewImpl @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BillPayViewBase(context, attrs, defStyleAttr),
    ModelRenderer<BillPayModel>, EventProducer<BillPayEvent> {

    /**
     * Read inside events(), so it must be assigned before events() is called, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buttonClicks: ButtonClicks
    /**
     * Receives tracking requests from submit, return and footer-link taps; like buttonClicks it
     * must be set before those handlers run.
     */
    lateinit var mainEventSubject: Subject<Any>

    private val binding: FormScreenBinding =
        FormScreenBinding.inflate(LayoutInflater.from(context), this)


    /**
     * Stays null until the first full render calls preparePaymentDate, so tapping the date field
     * before then opens nothing.
     */
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Set to the first method when the dropdown adapter is installed and replaced on each pick;
     * while null, primary-button clicks produce no event.
     */
    private var selectedPaymentMethod: PaymentMethod? = null
    /**
     * A PublishSubject keeps no history, so an ErrorDismissedEvent emitted before anyone
     * subscribes to events() is dropped.
     */
    private val eventSubject: Subject<BillPayEvent> = PublishSubject.create<BillPayEvent>()

    /**
     * Inflated once, on first use, with attachToRoot false so it becomes the dialog's content
     * instead of a child of this view.
     */
    private val errorDialogView by lazy {

        LayoutInflater.from(context)
            .inflate(R.layout.dialog_bill_pay_error, this, false).apply {
                findViewById<TextView>(R.id.bill_pay_error_title_text_view)!!.text =
                    context.getString(R.string.bill_pay_error_message)

                findViewById<TextView>(R.id.bill_pay_error_message_text_view)!!.text =
                    context.getString(R.string.bill_pay_error_try_again_message)

            }
    }

    /**
     * Built lazily on first use; the dismiss listener runs whenever the dialog is dismissed,
     * whether by the negative button or another way, and each time reports ErrorDismissedEvent.
     */
    private val errorDialog by lazy {
        AlertDialog.Builder(context).create().apply {
            // Must run before the dialog is shown, because window features cannot be requested
            // after its content is installed.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setView(errorDialogView)
            setButton(
                DialogInterface.BUTTON_NEGATIVE,
                context.getString(R.string.bill_pay_error_cancel_message)
            ) { dialog, _ ->
                dialog.dismiss()
            }
            setOnDismissListener {
                eventSubject.onNext(ErrorDismissedEvent)
            }
        }
    }

    init {
        // Replaces any existing filters on the amount field with dollarDecimalFilter alone.
        binding.inputEditText.filters = arrayOf<InputFilter>(dollarDecimalFilter)

        binding.dropdownField.setOnClickListener {
            binding.dropdownField.showDropDown()
        }

        // The date field opens the picker instead of being edited, and its text is always written
        // through weekdayDateFormatter.
        binding.noteInputEditText.setOnClickListener {
            showDatePicker()
        }

        // The two radio buttons are kept exclusive by hand, and rowLayout is shown only while
        // radioButton is checked, matching the amount rule in events().
        binding.radioButton.setOnClickListener {
            binding.optionRadioButton.isChecked = false
            binding.rowLayout.visibility = VISIBLE
        }

        binding.optionRadioButton.setOnClickListener {
            binding.radioButton.isChecked = false
            binding.rowLayout.visibility = GONE
        }
    }

    /**
     * Every subscription builds fresh click and text streams, so subscribing twice registers a
     * second set of listeners.
     */
    override fun events(): Observable<BillPayEvent> =
        Observable.mergeArray(
            eventSubject,
            buttonClicks(binding.progressBar.binding.tryAgainButton).map { BillPayStart },
            binding.inputEditText.textChanges().map {
                // textChanges also emits the field's current text on subscribe, so one
                // AmountInputEvent goes out as soon as events() is subscribed.
                AmountInputEvent(binding.inputEditText.text.toString())
            },
            buttonClicks(binding.primaryButton)
                .flatMap {
                    // With no method selected the click maps to an empty stream, so nothing is
                    // emitted and the doOnNext tracking below is skipped.
                    selectedPaymentMethod?.let {
                        // Parses with the same formatter used to write the field, so text set in
                        // preparePaymentDate or by the picker round-trips to the same LocalDate.
                        val local_date = LocalDate.parse(
                            binding.noteInputEditText.text.toString(),
                            weekdayDateFormatter
                        )

                        // The amount is sent only when radioButton is checked; with
                        // optionRadioButton checked it is null.
                        val amountPaid: String? = if (binding.radioButton.isChecked) {
                            binding.inputEditText.text.toString()
                        } else {
                            null
                        }

                        Observable.just(
                            PaymentRequest(
                                paymentMethod = it,
                                paymentDate = local_date,
                                paymentAmount = amountPaid
                            )
                        )

                    } ?: Observable.empty()
                }
                .doOnNext {
                    // Runs only for requests that survive the flatMap, so tracking and keyboard
                    // hiding happen once per emitted PaymentRequest.
                    mainEventSubject.onNext(
                        TrackApptentiveEventRequested(
                            BillPayApptentiveEvent.SubmitPayment
                        )
                    )
                    hideKeyboard(context.findActivity())
                },
            buttonClicks(binding.captionText).map { BillPayDone },
            buttonClicks(binding.secondaryButton).map {
                ReturnToDashboardEvent
            }.doOnNext {
                mainEventSubject.onNext(
                    TrackApptentiveEventRequested(
                        BillPayApptentiveEvent.BackToDashboard
                    )
                )
            }
        )


    /**
     * Returns the Disposable from subscribe, which the caller owns. paymentDetailsInProgress is
     * tested first, so it wins when both flags are true.
     */
    override fun render(models: Observable<BillPayModel>) =
        models
            .subscribe { model ->
                when {
                    model.paymentDetailsInProgress -> {
                        binding.progressBar
                            .showProgressBar()
                    }
                    model.paymentDetailsError -> {
                        binding.progressBar.showTryAgain()
                    }
                    else -> {
                        // Only this branch touches form fields, so nothing is prepared while
                        // details are loading or failed.
                        binding.progressBar.hide()
                        preparePaymentMethods(model)
                        preparePaymentDate(model)
                        preparePrivacyLinks(model)
                        showAccountName(model)
                        showAccountNumber(model)
                        showBalance(model)
                        showAmountError(model)
                        showReturnButton(model)
                        showSubmitting(model)
                        showPaymentState(model)
                    }
                }
            }


    override fun onDetachedFromWindow() {
        // Dismissed before detaching so the dialog window does not outlive the view; this also
        // creates the lazy dialog if it was never used.
        errorDialog.dismiss()
        super.onDetachedFromWindow()
    }

    inner class PaymentMethodAdapter(context: Context, paymentMethods: List<PaymentMethod>) :
        ArrayAdapter<PaymentMethod>(
            context, R.layout.adapter_payment_method_item,
            paymentMethods
        ) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses the recycled row when one is given and inflates a new one otherwise.
            val view = convertView ?: LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_payment_method_item, parent, false)

            // Casts the row to TextView, so the root of adapter_payment_method_item must be a
            // TextView.
            getItem(position)?.let {
                (view as TextView).text = it.nickName
            }

            return view
        }
    }

    private fun showDatePicker() {
        datePickerDialog?.show()

    }

    private fun preparePaymentDate(model: BillPayModel) {

        // The null check makes this run once, so later renders do not overwrite a date the user
        // has picked.
        if (datePickerDialog == null) {
            binding.noteInputEditText.setText(
                model.earliestPaymentDate().format(weekdayDateFormatter)
            )
            datePickerDialog = DatePickerDialog(
                context,
                { _, year, month, date ->
                    val localDate = LocalDate.of(year, month + 1, date)
                    binding.noteInputEditText.setText(localDate.format(weekdayDateFormatter))
                },
                model.earliestPaymentDate().year,
                model.earliestPaymentDate().monthValue - 1,
                model.earliestPaymentDate().dayOfMonth
            ).apply {
                // Picker limits are epoch milliseconds at local midnight, e.g. a start of day at
                // 1,700,000,000 epoch seconds becomes 1,700,000,000,000 ms.
                datePicker.minDate =
                    model.earliestPaymentDate().atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000
                datePicker.maxDate =
                    model.latestPaymentDate.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000
            }
        }

    }

    private fun preparePaymentMethods(model: BillPayModel) {
        // A null or empty list hides the dropdown and leaves selectedPaymentMethod as it was, so
        // submit stays inert if nothing was ever selected.
        if (model.paymentMethods.isNullOrEmpty()) {
            binding.dropdownLayout.visibility = GONE
        } else {
            binding.dropdownLayout.visibility = VISIBLE
            // The adapter is installed only once, so later renders keep the user's selection and
            // do not re-add listeners.
            if (binding.dropdownField.adapter == null) {
                binding.dropdownField.setDropDownBackgroundResource(R.drawable.ic_date_picker)
                model.paymentMethods.firstOrNull()?.let {
                    selectedPaymentMethod = it
                    binding.dropdownField.setText(it.nickName)
                }

                val adapter =
                    PaymentMethodAdapter(
                        context,
                        model.paymentMethods
                    )
                binding.dropdownField.setAdapter(
                    adapter
                )

                // Falls back to the first method if the adapter returns no item for the tapped
                // position.
                binding.dropdownField.setOnItemClickListener { _, _, position, _ ->
                    selectedPaymentMethod =
                        adapter.getItem(position)
                            ?: model.paymentMethods.firstOrNull()
                }
            }
        }
    }

    private fun preparePrivacyLinks(model: BillPayModel) {
        // Called on every full render, so the links are rebound each time with the latest model's
        // URLs.
        binding.footerText.makeLinks(
            context.getString(R.string.terms_of_use) to OnClickListener {

                mainEventSubject.onNext(
                    TrackButtonTapRequested(context.getString(R.string.terms_of_use))
                )

                val intent = Intent(Intent.ACTION_VIEW)

                intent.data = Uri.parse(model.termsOfUseUrl)
                // findFragment throws IllegalStateException if this view is not hosted in a
                // Fragment.
                findFragment<Fragment>()
                    .startActivity(intent)
            },
            context.getString(R.string.privacy_policy) to OnClickListener {

                mainEventSubject.onNext(
                    TrackButtonTapRequested(context.getString(R.string.privacy_policy))
                )

                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(model.privacyPolicyUrl)
                findFragment<Fragment>()
                    .startActivity(intent)

            }
        )
    }

    private fun showAccountName(model: BillPayModel) {
        binding.labelText.text = model.currentAccount.name
    }

    private fun showAccountNumber(model: BillPayModel) {
        // The id may be null; the nullable receiver is passed straight to
        // formatAccountNumberForDisplay.
        val accountNumber =
            model.currentAccount.id?.value.formatAccountNumberForDisplay()
        binding.valueText.text =
            "Account Number: $accountNumber"
    }

    private fun showBalance(model: BillPayModel) {
        with(binding.linkText) {
            // A null balance leaves formattedBalance null, which clears the text; otherwise the
            // currencyFormat output gets a leading dollar sign.
            val formattedBalance = model.currentAccount.balanceDue?.let {
                "$" + currencyFormat
                    .format(it)
            }
            text = formattedBalance
        }
    }

    private fun showAmountError(model: BillPayModel) {
        // Runs on every full render to keep rowLayout in step with the radio state after the model
        // changes.
        if (binding.radioButton.isChecked) {
            binding.rowLayout.visibility = VISIBLE
        } else {
            binding.rowLayout.visibility = GONE
        }
        binding.inputLayout.error =
            if (model.paymentAmountError) context.getString(R.string.amount_error) else null
    }

    /**
     * While a payment is in progress the submit button is hidden and the loading bar shows, which
     * blocks repeat submits from that button.
     */
    private fun showSubmitting(model: BillPayModel) {
        if (model.paymentInProgress) {
            binding.primaryButton.hide()
            binding.loadingBar.show()
        } else {
            binding.primaryButton.show()
            binding.loadingBar.hide()
        }
    }

    private fun showPaymentState(model: BillPayModel) {
        when (val state = model.paymentFinished) {
            is PaymentsState.PaymentsSuccess -> {

                // Rows are added only while detailLayout has fewer than two children, so
                // re-rendering the same success does not duplicate them. With one existing child
                // and three payments, three rows are added, and later renders skip this block.
                if(binding.detailLayout.childCount < 2) {
                    state.payments.onEach {
                        val paymentLayout = LayoutInflater.from(context)
                            .inflate(
                                R.layout.payment_details_layout,
                                binding.detailLayout, false
                            )
                        // this is the confirmation number
                        paymentLayout.findViewById<TextView>(R.id.txtValue)!!
                            .text = it.confirmationNumber

                        // this is the amount
                        paymentLayout.findViewById<TextView>(R.id.summary4)!!
                            .text = String.format("$%.2f", it.amountPaid)
                        // The scroll view and summary card are switched inside the loop, so an
                        // empty payments list leaves the form visible.
                        binding.detailLayout.addView(paymentLayout)
                        binding.scrollView.visibility = GONE
                        binding.summaryCardView.visibility = VISIBLE

                    }
                }

                // The %.2f format rounds to two decimals, e.g. 12.5 becomes "$12.50"; subtotalText
                // gets today's date and discountText the payment date.
                binding.paidText.text = String.format("$%.2f", state.totalAmountPaid)
                binding.subtotalText.text = LocalDate.now().format(shortDateFormatter)
                binding.discountText.text = state.paymentDate.format(shortDateFormatter)
                // The localized string is formatted with the model's email and then parsed as
                // HTML.
                binding.amountText.text = Html.fromHtml(
                    String.format(
                        context.getString(R.string.payment_success_confirmation),
                        model.email
                    )
                )
                // Bank accounts and cards both show the type enum's name, three dots, then the
                // last four digits; any other method clears the text.
                binding.feeText.text = when (val paymentMethod = model.selectedPaymentMethod) {
                    is PaymentMethod.Remote.BankAccount -> {
                        paymentMethod.type.name + "..." + paymentMethod.lastFourOfNumber

                    }
                    is PaymentMethod.Remote.CreditCard -> {
                        paymentMethod.type.name + "..." + paymentMethod.lastFourOfNumber
                    }
                    else -> null
                }
            }
            is PaymentsState.PaymentsFailed ->
            if (errorDialog.isShowing.not()) {
                errorDialog.show()
            }
            else -> {
            }
        }
    }

    private fun showReturnButton(model: BillPayModel) {
        // helpText is visible only while the model reports a pending payment.
        binding.helpText.visibility = if (model.pendingPayment) VISIBLE else GONE
    }
}
