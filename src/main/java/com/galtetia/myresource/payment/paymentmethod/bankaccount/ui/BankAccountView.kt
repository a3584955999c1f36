/*
 * Runs an add-bank-account form: it turns text edits, focus loss and button taps into
 * BankAccountEvent streams, and draws BankAccountModel states back onto the same fields. allEvents
 * merges the per-field streams, resetSubject and the submit stream into one Observable. render
 * subscribes to a model stream and returns its Disposable. The two paths are linked: rendering a
 * model whose initialized flag is false fills fields with setText, which feeds their textChanges
 * streams, and pushes CloseRequested into resetSubject, which allEvents exposes. Four lazily built
 * AlertDialogs show terms text and upsert results, and all four are dismissed when the view
 * detaches.
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.ui

import io.reactivex.Observable
import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.findActivity
import com.galtetia.myresource.common.ui.widget.SpinnerAdapter
import com.galtetia.myresource.common.ui.widget.attachDoneButtonListener
import com.galtetia.myresource.common.ui.widget.hideKeyboard
import com.galtetia.myresource.main.domain.TrackButtonTapRequested
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.AccountHolderNameChanged
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.BankAccountEvent
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.BankAccountModel
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.BankAccountNumberChanged
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.BankAccountTypeChanged
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.BankNameChanged
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.BankPaymentNameChanged
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.CloseRequested
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.Empty2 as CloseScreenRequested
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.ConfirmBankAccountNumberChanged
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.ConfirmRoutingNumberChanged
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.FirstNameChanged
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.LastNameChanged
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.RoutingNumberChanged
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.UpsertBankAccountRequested
import com.galtetia.myresource.payment.paymentmethod.domain.FormError
import app.ui.binding.FormBinding
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.galtetia.myresource.R.array as ArrayIds
import com.galtetia.myresource.R.id as Id
import com.galtetia.myresource.R.layout as LayoutIds
import com.galtetia.myresource.R.string as ResourceIds

/**
 * The JvmOverloads constructor gives the view the one-, two- and three-argument constructors
 * Android uses when it inflates a view from XML. Unspecified arguments default to null attributes
 * and style 0.
 */
internal class BankAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HiltBankAccountView(context, attrs, defStyleAttr) {

    /**
     * A lateinit injected field. addBankAccountEvents reads it, so it must be set before allEvents
     * is called.
     */
    @Inject
    lateinit var buttonClicks: ButtonClicks

    /**
     * Receives tracking events when a terms link is tapped. It is read only inside the click
     * listeners, so it must be injected before the first tap, not before construction.
     */
    @Inject
    lateinit var mainEventSubject: Subject<Any>

    /**
     * Lets the view insert events of its own (CloseRequested from render, CloseScreenRequested
     * from the success dialog) into the stream returned by allEvents. As a PublishSubject it drops
     * anything sent before allEvents is subscribed.
     */
    private val resetSubject: Subject<BankAccountEvent> = PublishSubject.create()

    /**
     * Inflates the form layout with this view as parent, so all binding fields exist before init
     * runs.
     */
    private val binding = FormBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Inflated with this view as parent only for layout params (attachToRoot false). The dialog
     * then takes the view through setView.
     */
    private val errorDialogView: View by lazy {
        LayoutInflater.from(context).inflate(LayoutIds.dialog_error, this, false).apply {
            val titleText = findViewById<TextView>(Id.error_title)
            titleText.text = context.getString(ResourceIds.error_dialog_title)
            val messageText = findViewById<TextView>(Id.error_message)
            messageText.text = context.getString(ResourceIds.error_dialog_message)
        }
    }

    /**
     * Built on first access only. renderLoadingState shows it when the upsert state is Error, and
     * dismissResultDialogs hides it.
     */
    private val errorDialog: AlertDialog by lazy {
        AlertDialog.Builder(context)
            .create().apply {
                // Window features must be requested before the dialog's content is set, so this
                // runs on the created dialog before setView and before any show.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setView(errorDialogView)
                setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    context.getString(ResourceIds.dialog_close)
                ) { dialog, _ -> dialog.dismiss() }
            }
    }

    private val successDialogView: View by lazy {
        LayoutInflater.from(context).inflate(LayoutIds.dialog_success, this, false).apply {
            val titleText = findViewById<TextView>(Id.success_title)
            titleText.text = context.getString(ResourceIds.success_dialog_title)
            val messageText = findViewById<TextView>(Id.success_message)
            messageText.text = context.getString(ResourceIds.success_dialog_message)
        }
    }

    /**
     * Shown when the upsert finishes. Closing it in either way sends CloseScreenRequested through
     * resetSubject, so the domain learns the screen should close.
     */
    private val successDialog: AlertDialog by lazy {
        AlertDialog.Builder(context)
            .create().apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setView(successDialogView)
                // dismiss() does not fire the cancel listener, so the button path emits the close
                // event itself. Each way of closing therefore emits exactly once.
                setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(ResourceIds.dialog_close)) { dialog, _ ->
                    dialog.dismiss()
                    resetSubject.onNext(CloseScreenRequested)
                }
                // Cancelling (back press or a touch outside) runs this listener, which emits the
                // same close event as the button.
                setOnCancelListener {
                    resetSubject.onNext(CloseScreenRequested)
                }
            }
    }

    /**
     * The layout is shared with the other terms dialog. Only the title and message strings differ
     * between the two.
     */
    private val storageTermsDialogView: View by lazy {
        LayoutInflater.from(context).inflate(LayoutIds.dialog_terms_and_conditions, this, false).apply {
            val titleText = findViewById<TextView>(Id.terms_title)
            titleText.text = context.getString(ResourceIds.storage_terms_title)
            val messageText = findViewById<TextView>(Id.terms_message)
            messageText.text = context.getString(ResourceIds.storage_terms_message)
        }
    }

    private val storageTermsDialog: AlertDialog by lazy {
        AlertDialog.Builder(context)
            .create().apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setView(storageTermsDialogView)
                setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    context.getString(ResourceIds.dialog_close)
                ) { dialog, _ -> dialog.dismiss() }
            }
    }

    private val achTermsDialogView: View by lazy {
        LayoutInflater.from(context).inflate(LayoutIds.dialog_terms_and_conditions, this, false).apply {
            val titleText = findViewById<TextView>(Id.terms_title)
            titleText.text = context.getString(ResourceIds.ach_terms_title)
            val messageText = findViewById<TextView>(Id.terms_message)
            messageText.text = context.getString(ResourceIds.ach_terms_message)
        }
    }

    /**
     * Shown by tapping errorText in init. It only ever closes through its button or by being
     * dismissed on detach.
     */
    private val achTermsDialog: AlertDialog by lazy {
        AlertDialog.Builder(context)
            .create().apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setView(achTermsDialogView)
                setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    context.getString(ResourceIds.dialog_close)
                ) { dialog, _ -> dialog.dismiss() }
            }
    }

    /**
     * The init block sets static texts and link behaviour and wires the type dropdown. No event
     * streams are subscribed here; that happens only through allEvents and render.
     */
    init {
        // INVISIBLE hides the footer but still reserves its space in the layout, unlike GONE.
        binding.footerLayout.visibility = View.INVISIBLE
        binding.addBankAccountButton.text = context.getString(ResourceIds.add_bank_account)
        binding.titleText.text = context.getString(ResourceIds.add_bank_account_title)

        // Html.fromHtml turns the link markup in the string resource into styled text. The click
        // listener below handles the tap, not the span itself.
        binding.helperText.text = Html.fromHtml(context.getString(ResourceIds.storage_terms_link))
        binding.helperText.setOnClickListener {
            // Tracking sends the link's plain displayed text, after markup has been stripped by
            // toString. It is sent before the dialog opens, so a tap is recorded even when the
            // dialog is already showing.
            mainEventSubject.onNext(
                TrackButtonTapRequested(
                    binding.helperText.text.toString()
                )
            )
            // The isShowing check keeps a second tap from calling show again on a dialog that is
            // already open.
            if (!storageTermsDialog.isShowing) {
                storageTermsDialog.show()
            }
        }

        // errorText is used here as a second link, which opens the other terms dialog through the
        // same track-then-show pattern.
        binding.errorText.text = Html.fromHtml(context.getString(ResourceIds.ach_terms_link))
        binding.errorText.setOnClickListener {
            mainEventSubject.onNext(
                TrackButtonTapRequested(
                    binding.errorText.text.toString()
                )
            )
            if (!achTermsDialog.isShowing) {
                achTermsDialog.show()
            }
        }

        // The dropdown choices come from a string array resource. renderBankAccountType writes
        // labels from the account_type strings into the same field, so those labels should match
        // entries in this array.
        val systems = context.resources.getStringArray(ArrayIds.bank_account_types)
        val arrayAdapter = SpinnerAdapter(context, systems)
        binding.dropdownInput.setAdapter(arrayAdapter)

        // A single tap opens the list at once instead of waiting for typed text to match a
        // suggestion.
        binding.dropdownInput.setOnClickListener {
            binding.dropdownInput.showDropDown()
        }

        // The keyboard's done action on the last field submits the form.
        attachDoneButtonListener(context.findActivity(), binding.nameInput) {
            // callOnClick calls the button's registered click listener directly, so a done action
            // reaches the same listener as a tap.
            binding.addBankAccountButton.callOnClick()
        }
    }

    /**
     * Dismisses every dialog before detaching so none outlives the view's window. Reading each
     * lazy property builds that dialog first if it had never been shown.
     */
    override fun onDetachedFromWindow() {
        errorDialog.dismiss()
        successDialog.dismiss()
        storageTermsDialog.dismiss()
        achTermsDialog.dismiss()

        // The superclass call comes last, after the dialogs are gone.
        super.onDetachedFromWindow()
    }

    // Each field emits its value on click and when it loses focus.
    private fun confirmBankAccountNumberEvents(): Observable<BankAccountEvent> {
        // textChanges emits the current text when subscribed and then on every edit. Filtering
        // focusChanges to false adds an emission on blur. Both parts read the primary field and
        // this field together, so the domain can compare the two; for example, typed "1234" over
        // an original "1235" becomes ConfirmBankAccountNumberChanged("1235", "1234").
        return Observable.mergeArray(
            binding.addressInput.textChanges().map {
                ConfirmBankAccountNumberChanged(
                    binding.passwordInput.text.toString(),
                    binding.addressInput.text.toString()
                )
            },
            binding.addressInput.focusChanges().filter { !it }.map {
                ConfirmBankAccountNumberChanged(
                    binding.passwordInput.text.toString(),
                    binding.addressInput.text.toString()
                )
            }
        )
    }

    private fun confirmRoutingNumberEvents(): Observable<BankAccountEvent> {
        // Same shape as the account-number pair. cityInput holds the confirmation and countryInput
        // the primary value.
        return Observable.mergeArray(
            binding.cityInput.textChanges().map {
                ConfirmRoutingNumberChanged(
                    binding.countryInput.text.toString(),
                    binding.cityInput.text.toString()
                )
            },
            binding.cityInput.focusChanges().filter { !it }.map {
                ConfirmRoutingNumberChanged(
                    binding.countryInput.text.toString(),
                    binding.cityInput.text.toString()
                )
            }
        )
    }

    /**
     * Both branches send the same event type. A blur repeats the latest value, so the domain can
     * re-check a field the user leaves without editing it.
     */
    private fun customPaymentNameEvents(): Observable<BankAccountEvent> {
        return Observable.mergeArray(
            binding.phoneInput.textChanges().map {
                BankPaymentNameChanged(
                    binding.phoneInput.text.toString()
                )
            },
            binding.phoneInput.focusChanges().filter { !it }.map {
                BankPaymentNameChanged(
                    binding.phoneInput.text.toString()
                )
            }
        )
    }

    /**
     * zipInput is the source of FirstNameChanged. The same field also feeds
     * UpsertBankAccountRequested as its second argument.
     */
    private fun firstNameEvents(): Observable<BankAccountEvent> {
        return Observable.mergeArray(
            binding.zipInput.textChanges().map {
                FirstNameChanged(
                    binding.zipInput.text.toString()
                )
            },
            binding.zipInput.focusChanges().filter { !it }.map {
                FirstNameChanged(
                    binding.zipInput.text.toString()
                )
            }
        )
    }

    /**
     * stateInput is the source of LastNameChanged.
     */
    private fun lastNameEvents(): Observable<BankAccountEvent> {
        return Observable.mergeArray(
            binding.stateInput.textChanges().map {
                LastNameChanged(
                    binding.stateInput.text.toString()
                )
            },
            binding.stateInput.focusChanges().filter { !it }.map {
                LastNameChanged(
                    binding.stateInput.text.toString()
                )
            }
        )
    }

    /**
     * emailInput is the source of AccountHolderNameChanged. renderAccountHolderName writes the
     * saved account name into it and shows its error on emailLayout.
     */
    private fun accountHolderNameEvents(): Observable<BankAccountEvent> {
        return Observable.mergeArray(
            binding.emailInput.textChanges().map {
                AccountHolderNameChanged(
                    binding.emailInput.text.toString()
                )
            },
            binding.emailInput.focusChanges().filter { !it }.map {
                AccountHolderNameChanged(
                    binding.emailInput.text.toString()
                )
            }
        )
    }

    /**
     * On blur this emits two events, not one, so the confirmation field is re-checked against the
     * primary value the user just left.
     */
    private fun routingNumberEvents(): Observable<BankAccountEvent> {
        return Observable.mergeArray(
            binding.countryInput.textChanges().map {
                RoutingNumberChanged(
                    binding.countryInput.text.toString()
                )
            },
            binding.countryInput.focusChanges().filter { !it }
                .flatMap {
                    // fromArray emits in order and synchronously, so RoutingNumberChanged always
                    // comes just before the matching ConfirmRoutingNumberChanged.
                    Observable.fromArray<BankAccountEvent>(
                        RoutingNumberChanged(
                            binding.countryInput.text.toString()
                        ),
                        ConfirmRoutingNumberChanged(
                            binding.countryInput.text.toString(),
                            binding.cityInput.text.toString()
                        )
                    )
                }
        )
    }

    /**
     * Mirrors routingNumberEvents for passwordInput and addressInput. A blur on the primary field
     * also re-sends the confirmation pair.
     */
    private fun bankAccountNumberEvents(): Observable<BankAccountEvent> {
        return Observable.mergeArray(
            binding.passwordInput.textChanges().map {
                BankAccountNumberChanged(
                    binding.passwordInput.text.toString()
                )
            },
            binding.passwordInput.focusChanges().filter { !it }
                .flatMap {
                    Observable.fromArray<BankAccountEvent>(
                        BankAccountNumberChanged(
                            binding.passwordInput.text.toString()
                        ),
                        ConfirmBankAccountNumberChanged(
                            binding.passwordInput.text.toString(),
                            binding.addressInput.text.toString()
                        )
                    )
                }
        )
    }

    /**
     * The dropdown text is sent as a raw label string. Picking an item changes the text, which
     * fires textChanges.
     */
    private fun bankAccountTypeEvents(): Observable<BankAccountEvent> {
        return Observable.mergeArray(
            binding.dropdownInput.textChanges().map {
                BankAccountTypeChanged(
                    binding.dropdownInput.text.toString()
                )
            },
            binding.dropdownInput.focusChanges().filter { !it }.map {
                BankAccountTypeChanged(
                    binding.dropdownInput.text.toString()
                )
            }
        )
    }

    /**
     * nameInput also carries the keyboard done action wired in init, so finishing this field can
     * submit the form.
     */
    private fun bankNameEvents(): Observable<BankAccountEvent> {
        return Observable.mergeArray(
            binding.nameInput.textChanges().map {
                BankNameChanged(
                    binding.nameInput.text.toString()
                )
            },
            binding.nameInput.focusChanges().filter { !it }.map {
                BankNameChanged(
                    binding.nameInput.text.toString()
                )
            }
        )
    }

    /**
     * Each click expands into eleven events in a fixed order. All ten field-change events go
     * first, so every field is checked with its current text, and UpsertBankAccountRequested goes
     * last.
     */
    private fun addBankAccountEvents(): Observable<BankAccountEvent> {
        return buttonClicks
            .invoke(binding.addBankAccountButton).flatMap {
                // The upsert request carries eight field texts plus the checkbox state. The two
                // confirmation fields, cityInput and addressInput, travel only in the Confirm
                // events above it.
                Observable.fromArray<BankAccountEvent>(
                    BankAccountTypeChanged(
                        binding.dropdownInput.text.toString()
                    ),
                    FirstNameChanged(
                        binding.zipInput.text.toString()
                    ),
                    LastNameChanged(
                        binding.stateInput.text.toString()
                    ),
                    AccountHolderNameChanged(
                        binding.emailInput.text.toString()
                    ),
                    BankPaymentNameChanged(
                        binding.phoneInput.text.toString()
                    ),
                    RoutingNumberChanged(
                        binding.countryInput.text.toString()
                    ),
                    ConfirmRoutingNumberChanged(
                        binding.countryInput.text.toString(),
                        binding.cityInput.text.toString()
                    ),
                    BankAccountNumberChanged(
                        binding.passwordInput.text.toString()
                    ),
                    ConfirmBankAccountNumberChanged(
                        binding.passwordInput.text.toString(),
                        binding.addressInput.text.toString()
                    ),
                    BankNameChanged(
                        binding.nameInput.text.toString()
                    ),
                    UpsertBankAccountRequested(
                        binding.dropdownInput.text.toString(),
                        binding.zipInput.text.toString(),
                        binding.stateInput.text.toString(),
                        binding.emailInput.text.toString(),
                        binding.phoneInput.text.toString(),
                        binding.countryInput.text.toString(),
                        binding.passwordInput.text.toString(),
                        binding.nameInput.text.toString(),
                        binding.agreeCheckBox.isChecked
                    )
                )
            }.doOnNext {
                // doOnNext runs once per emitted event, so one click calls hideKeyboard eleven
                // times.
                hideKeyboard(context.findActivity())
            }
    }

    /**
     * Each call builds new rxbinding streams over the same widgets. resetSubject is merged first,
     * but merge keeps no ordering between sources; events appear as each source emits them.
     */
    fun allEvents(): Observable<BankAccountEvent> {
        return Observable.mergeArray(
            resetSubject,
            bankAccountTypeEvents(),
            firstNameEvents(),
            lastNameEvents(),
            accountHolderNameEvents(),
            customPaymentNameEvents(),
            routingNumberEvents(),
            confirmRoutingNumberEvents(),
            bankAccountNumberEvents(),
            confirmBankAccountNumberEvents(),
            bankNameEvents(),
            addBankAccountEvents()
        )
    }

    /**
     * Returns the subscription so the caller can dispose it. Only an onNext handler is passed, so
     * an error from models goes to RxJava's global error handler.
     */
    fun render(models: Observable<BankAccountModel>): Disposable {
        return models.subscribe(
            { model ->
                renderLoadingButton(model)
                // Runs right after the button update, so the result dialogs follow the same
                // upsertState as the button and progress bar.
                renderLoadingState(model)
                // This and the three fill-in renders (account holder name, custom payment name,
                // bank name) each send CloseRequested when initialized is false. One such model
                // therefore yields four of those events.
                renderBankAccountType(model)
                renderFirstNameError(model)
                renderLastNameError(model)
                renderAccountHolderName(model)
                renderCustomPaymentName(model)
                renderRoutingNumberError(model)
                renderConfirmRoutingNumberError(model)
                // Despite its name, this call shows accountNumberError on passwordLayout. The
                // account holder name error is drawn by renderAccountHolderName above.
                renderAccountHolderNameError(model)
                renderConfirmBankAccountNumberError(model)
                updateBankName(model)
            }
        )
    }

    /**
     * When initialized is false, this copies the saved account name into emailInput. A null
     * bankAccount or name gives setText(null), which leaves the field empty.
     */
    private fun renderAccountHolderName(state: BankAccountModel) {
        if (!state.initialized) {
            // setText fires the field's text watchers, so textChanges also emits
            // AccountHolderNameChanged with the loaded value.
            binding.emailInput.setText(state.bankAccount?.name)
            resetSubject.onNext(CloseRequested)
        }
        // A null error makes run return null, which clears the layout error. Because the when is
        // an expression with no else, a new FormError.Name constant will not compile until it is
        // mapped here.
        val errorText = state.accountHolderNameError?.run {
            when (this) {
                FormError.Name.TOO_LONG -> context.getString(ResourceIds.account_holder_name_too_long)
                FormError.Name.EMPTY -> context.getString(ResourceIds.error_empty)
                FormError.Name.INVALID -> context.getString(ResourceIds.error_invalid)
            }
        }
        binding.emailLayout.error = errorText
    }

    /**
     * Maps FormError.Empty on accountNumberError to text on passwordLayout. Null clears it.
     */
    private fun renderAccountHolderNameError(state: BankAccountModel) {
        val errorText = state.accountNumberError?.run {
            when (this) {
                FormError.Empty.EMPTY -> context.getString(ResourceIds.error_empty)
                FormError.Empty.INVALID -> context.getString(ResourceIds.error_invalid_account_number)
            }
        }
        binding.passwordLayout.error = errorText
    }

    private fun renderBankAccountType(state: BankAccountModel) {
        if (!state.initialized) {
            // Only CHECKING and SAVINGS map to labels; a null bankAccount, a null type or any
            // other value clears the field. For example, SAVINGS becomes the account_type_savings
            // string.
            val savedBankAccountType = when (state.bankAccount?.type) {
                PaymentMethodsStore.BankAccountType.CHECKING -> context.getString(ResourceIds.account_type_checking)
                PaymentMethodsStore.BankAccountType.SAVINGS -> context.getString(ResourceIds.account_type_savings)
                else -> null
            }
            // The false argument is the filter flag, so setting the label does not filter the
            // suggestion list.
            binding.dropdownInput.setText(savedBankAccountType, false)
            resetSubject.onNext(CloseRequested)
        }
        // accountTypeError is a plain Boolean, so the type field has only one message, the
        // empty-field text.
        val errorText = if (state.accountTypeError) {
            context.getString(ResourceIds.error_empty)
        } else {
            null
        }
        binding.dropdownLayout.error = errorText
    }

    private fun updateBankName(state: BankAccountModel) {
        // When initialized is false, the saved bank name is written with every "(" and ")"
        // removed, so "Acme Bank (West)" becomes "Acme Bank West". That edited text then flows
        // back out through bankNameEvents.
        if (!state.initialized) {
            // The stored bank name is shown without parentheses.
            binding.nameInput.setText(state.bankAccount?.bankName?.replace("(", "")?.replace(")", ""))
            resetSubject.onNext(CloseRequested)
        }
        val errorText = state.bankNameError?.run {
            when (this) {
                FormError.Empty.EMPTY -> context.getString(ResourceIds.error_empty)
                FormError.Empty.INVALID -> context.getString(ResourceIds.error_invalid)
            }
        }
        binding.nameLayout.error = errorText
    }

    /**
     * FormError.Confirm has three cases. CONFIRM maps to the mismatch message shown on
     * addressLayout.
     */
    private fun renderConfirmBankAccountNumberError(state: BankAccountModel) {
        val errorText = state.confirmAccountNumberError?.run {
            when (this) {
                FormError.Confirm.EMPTY -> context.getString(ResourceIds.error_empty)
                FormError.Confirm.INVALID -> context.getString(ResourceIds.error_invalid_account_number)
                FormError.Confirm.CONFIRM -> context.getString(ResourceIds.error_account_number_mismatch)
            }
        }
        binding.addressLayout.error = errorText
    }

    /**
     * Same mapping as the account-number confirmation but with routing-number strings, shown on
     * cityLayout.
     */
    private fun renderConfirmRoutingNumberError(state: BankAccountModel) {
        val errorText = state.confirmRoutingNumberError?.run {
            when (this) {
                FormError.Confirm.EMPTY -> context.getString(ResourceIds.error_empty)
                FormError.Confirm.INVALID -> context.getString(ResourceIds.error_invalid_routing_number)
                FormError.Confirm.CONFIRM -> context.getString(ResourceIds.error_routing_number_mismatch)
            }
        }
        binding.cityLayout.error = errorText
    }

    /**
     * Fills phoneInput with the saved nickname when initialized is false, then maps
     * paymentNameError onto phoneLayout.
     */
    private fun renderCustomPaymentName(state: BankAccountModel) {
        if (!state.initialized) {
            binding.phoneInput.setText(state.bankAccount?.nickName)
            resetSubject.onNext(CloseRequested)
        }
        val errorText = state.paymentNameError?.run {
            when (this) {
                FormError.Empty.EMPTY -> context.getString(ResourceIds.error_empty)
                FormError.Empty.INVALID -> context.getString(ResourceIds.error_invalid)
            }
        }
        binding.phoneLayout.error = errorText
    }

    /**
     * Writes the mapped first-name error, or null, straight onto zipLayout.
     */
    private fun renderFirstNameError(state: BankAccountModel) {
        binding.zipLayout.error = state.firstNameError?.run {
            when (this) {
                FormError.Name.TOO_LONG -> context.getString(ResourceIds.first_name_too_long)
                FormError.Name.EMPTY -> context.getString(ResourceIds.error_empty)
                FormError.Name.INVALID -> context.getString(ResourceIds.error_invalid)
            }
        }
    }

    /**
     * Writes the mapped last-name error, or null, straight onto stateLayout.
     */
    private fun renderLastNameError(state: BankAccountModel) {
        binding.stateLayout.error = state.lastNameError?.run {
            when (this) {
                FormError.Name.TOO_LONG -> context.getString(ResourceIds.last_name_too_long)
                FormError.Name.EMPTY -> context.getString(ResourceIds.error_empty)
                FormError.Name.INVALID -> context.getString(ResourceIds.error_invalid)
            }
        }
    }

    private fun renderLoadingButton(state: BankAccountModel) {
        // While the upsert is InProgress, the button is removed (GONE) so it cannot be tapped
        // again. Any other state restores it and hides the progress bar.
        if (state.upsertState is LoadingState.InProgress) {
            binding.addBankAccountButton.visibility = View.GONE
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
            binding.addBankAccountButton.visibility = View.VISIBLE
        }
    }

    private fun renderLoadingState(state: BankAccountModel) {
        // Finished and Error each open their dialog once. Any other upsert state closes both
        // result dialogs, so starting a new upsert clears an old result.
        when (state.upsertState) {
            is LoadingState.Finished -> if (!successDialog.isShowing) successDialog.show()
            is LoadingState.Error -> if (!errorDialog.isShowing) errorDialog.show()
            else -> dismissResultDialogs()
        }
    }

    /**
     * Maps FormError.Empty on routingNumberError to routing-number text on countryLayout.
     */
    private fun renderRoutingNumberError(state: BankAccountModel) {
        val errorText = state.routingNumberError?.run {
            when (this) {
                FormError.Empty.EMPTY -> context.getString(ResourceIds.error_empty)
                FormError.Empty.INVALID -> context.getString(ResourceIds.error_invalid_routing_number)
            }
        }
        binding.countryLayout.error = errorText
    }

    /**
     * Touching these lazy properties builds the dialogs if needed. Dismissing a dialog that is not
     * showing has no visible effect.
     */
    private fun dismissResultDialogs() {
        errorDialog.dismiss()
        successDialog.dismiss()
    }
}
