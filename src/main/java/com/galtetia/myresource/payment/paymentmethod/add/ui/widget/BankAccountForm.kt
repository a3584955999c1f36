/*
 * Renders a bank-account entry form and turns user input into one stream of domain events. Each
 * text field feeds a private stream that emits a Changed event on every edit and again when the
 * field loses focus. The public events property merges these streams with the add-button stream
 * and with ResetPaymentForm events that the dialogs send through eventSubject. In the other
 * direction, bindModel takes each AddPaymentMethodModel and writes its bank-account state back
 * into the views: field errors, progress, result dialogs, button and terms wording, and an
 * optional saved account used to prefill the fields. mainEventSubject and buttonClicks must be
 * assigned before a terms link is tapped or events is read.
 */
package com.galtetia.myresource.payment.paymentmethod.add.ui.widget

import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.findActivity
import com.galtetia.myresource.common.ui.widget.SpinnerAdapter
import com.galtetia.myresource.common.ui.widget.attachDoneButtonListener
import com.galtetia.myresource.common.ui.widget.hideKeyboard
import com.galtetia.myresource.main.domain.TrackApptentiveEventRequested
import com.galtetia.myresource.main.domain.TrackButtonTapRequested
import com.galtetia.myresource.payment.paymentmethod.add.domain.AccountHolderNameChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodApptentiveEvent
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodModel
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodModel.BankAccount
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodModel.ConfirmError
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodModel.Error
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodModel.NameError
import com.galtetia.myresource.payment.paymentmethod.add.domain.BankAccountFirstNameChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.BankAccountLastNameChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.BankAccountNumberChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.BankAccountTypeChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.BankNameChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.BankPaymentNameChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.ConfirmBankAccountNumberChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.ConfirmRoutingNumberChanged
import com.galtetia.myresource.payment.paymentmethod.add.domain.NewBankAccountRequested
import com.galtetia.myresource.payment.paymentmethod.add.domain.ResetPaymentForm
import com.galtetia.myresource.payment.paymentmethod.add.domain.RoutingNumberChanged
import app.ui.binding.FormBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.Locale
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.galtetia.myresource.R.id as Id
import com.galtetia.myresource.R.array as ArrayIds
import com.galtetia.myresource.R.layout as LayoutIds
import com.galtetia.myresource.R.string as ResourceIds

/**
 * Fields are known by what the code reads from them: zipInput holds the first name, stateInput the
 * last name, emailInput the account holder name, phoneInput the payment name, countryInput and
 * cityInput the routing number and its confirmation, passwordInput and addressInput the account
 * number and its confirmation, nameInput the bank name, and dropdownInput the account type.
 */
class BankAccountForm(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BankAccountFormBase(context, attrs, defStyleAttr) {
    /**
     * Receives tracking requests for terms-link taps and add attempts. Because it is lateinit, the
     * first read throws UninitializedPropertyAccessException if it is unassigned. That read
     * happens on a terms-link tap or when an add-button tap reaches NewBankAccountRequested.
     */
    lateinit var mainEventSubject: Subject<Any>
    /**
     * Local source for events that come from dialogs rather than fields, merged into events. A
     * PublishSubject replays nothing, so a ResetPaymentForm sent here reaches only subscribers
     * that are active at that moment.
     */
    private val eventSubject = PublishSubject.create<Any>()
    /**
     * Inflates the form layout with this view as its parent. It is declared before the init block,
     * so the widgets exist when init wires their listeners.
     */
    private val binding = FormBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Supplies the add button's click stream. It is dereferenced whenever events or
     * addBankAccountEvents is read, so it must be set before then.
     */
    lateinit var buttonClicks: ButtonClicks

    /**
     * Built on first use. It is inflated against this view to get layout parameters but not
     * attached (attachToRoot is false), because the dialog hosts it instead.
     */
    private val errorDialogView: View by lazy {
        LayoutInflater.from(context).inflate(LayoutIds.dialog_error, this, false).apply {
            findViewById<TextView>(Id.error_title).text = context.getString(ResourceIds.errorTitle)
            findViewById<TextView>(Id.error_message).text = context.getString(
                ResourceIds.errorBody)
        }
    }

    /**
     * Shown when the model reports a failed result. FEATURE_NO_TITLE is requested before the
     * dialog is first shown, because the title lives in errorDialogView. The negative button only
     * dismisses and sends no event.
     */
    private val errorDialog: AlertDialog by lazy {
        AlertDialog.Builder(context).create().apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setView(errorDialogView)
            setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(ResourceIds.dismissButton)) { dialog, _ ->
                dialog
                    .dismiss()
            }
        }
    }

    private val successDialogView: View by lazy {
        LayoutInflater.from(context).inflate(LayoutIds.dialog_success, this, false).apply {
            findViewById<TextView>(Id.success_title).text = context.getString(
                ResourceIds.successTitle)
            findViewById<TextView>(Id.success_message).text = context.getString(
                ResourceIds.successBody)
        }
    }

    /**
     * Shown on success. The dismiss button and a cancel (back press or outside touch) both emit
     * ResetPaymentForm, so the form is reset however the user leaves the dialog. A plain dismiss()
     * from code, as in dismissDialogs or onDetachedFromWindow, does not fire the cancel listener
     * and sends nothing.
     */
    private val successDialog: AlertDialog by lazy {
        AlertDialog.Builder(context).create().apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setView(successDialogView)
            setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(ResourceIds.dismissButton)) { dialog, _ ->
                dialog.dismiss()
                eventSubject.onNext(ResetPaymentForm)
            }
            setOnCancelListener { eventSubject.onNext(ResetPaymentForm) }
        }
    }

    /**
     * Both terms dialogs inflate the same layout with different strings. Each dialog gets its own
     * inflated instance, since one view can have only one parent.
     */
    private val storageTermsDialogView: View by lazy {
        LayoutInflater.from(context).inflate(LayoutIds.dialog_terms_and_conditions, this, false).apply {
            findViewById<TextView>(Id.terms_title).text = context.getString(
                ResourceIds.storageTermsTitle)
            findViewById<TextView>(Id.terms_message).text = context.getString(
                ResourceIds.storageTermsBody)
        }
    }

    private val storageTermsDialog: AlertDialog by lazy {
        AlertDialog.Builder(context).create().apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setView(storageTermsDialogView)
            setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(ResourceIds.dismissButton)) { dialog, _ ->
                dialog
                    .dismiss()
            }
        }
    }

    private val achTermsDialogView: View by lazy {
        LayoutInflater.from(context).inflate(LayoutIds.dialog_terms_and_conditions, this, false).apply {
            findViewById<TextView>(Id.terms_title).text = context.getString(ResourceIds.achTermsTitle)
            findViewById<TextView>(Id.terms_message).text = context.getString(ResourceIds.achTermsBody)
        }
    }

    private val achTermsDialog: AlertDialog by lazy {
        AlertDialog.Builder(context).create().apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setView(achTermsDialogView)
            setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(ResourceIds.dismissButton)) { dialog, _ ->
                dialog
                    .dismiss()
            }
        }
    }

    /**
     * Emits BankAccountFirstNameChanged with the current first-name text on every edit, and again
     * on each focus loss; the filter drops focus gains. RxBinding's textChanges and focusChanges
     * both emit the current state on subscribe. Subscribing therefore emits the text at once, and
     * emits it twice if the field is not focused.
     */
    private val firstNameEvents
        get() = Observable.mergeArray(
            binding.zipInput.textChanges()
                .map { BankAccountFirstNameChanged(binding.zipInput.text.toString()) },
            binding.zipInput.focusChanges()
                .filter { !it }
                .map { BankAccountFirstNameChanged(binding.zipInput.text.toString()) }
        )

    private val lastNameEvents
        get() = Observable.mergeArray(
            binding.stateInput.textChanges()
                .map { BankAccountLastNameChanged(binding.stateInput.text.toString()) },
            binding.stateInput.focusChanges()
                .filter { !it }
                .map { BankAccountLastNameChanged(binding.stateInput.text.toString()) }
        )

    /**
     * Same pattern as firstNameEvents, except that a focus loss also emits
     * ConfirmRoutingNumberChanged carrying both fields. For example, with routing 111 and
     * confirmation 112, leaving the routing field produces a fresh pair to compare, even though
     * the confirmation field was never touched.
     */
    private val routingNumberEvents
        get() = Observable.mergeArray(
            binding.countryInput.textChanges()
                .map { RoutingNumberChanged(binding.countryInput.text.toString()) },
            binding.countryInput.focusChanges()
                .filter { !it }
                .flatMap {
                    Observable.fromArray(
                        RoutingNumberChanged(binding.countryInput.text.toString()),
                        ConfirmRoutingNumberChanged(
                            binding.countryInput.text.toString(),
                            binding.cityInput.text.toString()
                        )
                    )
                }
        )

    private val accountHolderNameEvents
        get() = Observable.mergeArray(
            binding.emailInput.textChanges()
                .map { AccountHolderNameChanged(binding.emailInput.text.toString()) },
            binding.emailInput.focusChanges()
                .filter { !it }
                .map { AccountHolderNameChanged(binding.emailInput.text.toString()) }
        )

    /**
     * Mirrors routingNumberEvents for the account number. On focus loss, fromArray emits
     * synchronously and in order: first the number alone, then the number paired with the
     * confirmation field.
     */
    private val bankAccountNumberEvents
        get() = Observable.mergeArray(
            binding.passwordInput.textChanges()
                .map { BankAccountNumberChanged(binding.passwordInput.text.toString()) },
            binding.passwordInput.focusChanges()
                .filter { !it }
                .flatMap {
                    Observable.fromArray(
                        BankAccountNumberChanged(binding.passwordInput.text.toString()),
                        ConfirmBankAccountNumberChanged(
                            binding.passwordInput.text.toString(),
                            binding.addressInput.text.toString()
                        )
                    )
                }
        )

    /**
     * The dropdown is read as text, so its events carry the displayed label rather than a position
     * in the list.
     */
    private val bankAccountTypeEvents
        get() = Observable.mergeArray(
            binding.dropdownInput.textChanges()
                .map { BankAccountTypeChanged(binding.dropdownInput.text.toString()) },
            binding.dropdownInput.focusChanges()
                .filter { !it }
                .map { BankAccountTypeChanged(binding.dropdownInput.text.toString()) }
        )

    private val bankNameEvents
        get() = Observable.mergeArray(
            binding.nameInput.textChanges()
                .map { BankNameChanged(binding.nameInput.text.toString()) },
            binding.nameInput.focusChanges()
                .filter { !it }
                .map { BankNameChanged(binding.nameInput.text.toString()) }
        )

    /**
     * Each confirmation event carries the original and the confirmation together, original first.
     * The comparison therefore never depends on an earlier event, and edits to either field
     * produce the same pair.
     */
    private val confirmBankAccountNumberEvents
        get() = Observable.mergeArray(
            binding.addressInput.textChanges()
                .map {
                    ConfirmBankAccountNumberChanged(
                        binding.passwordInput.text.toString(),
                        binding.addressInput.text.toString()
                    )
                },
            binding.addressInput.focusChanges()
                .filter { !it }
                .map {
                    ConfirmBankAccountNumberChanged(
                        binding.passwordInput.text.toString(),
                        binding.addressInput.text.toString()
                    )
                }
        )

    /**
     * Routing counterpart of confirmBankAccountNumberEvents: countryInput is the original and
     * cityInput is the confirmation.
     */
    private val confirmRoutingNumberEvents
        get() = Observable.mergeArray(
            binding.cityInput.textChanges()
                .map {
                    ConfirmRoutingNumberChanged(
                        binding.countryInput.text.toString(),
                        binding.cityInput.text.toString()
                    )
                },
            binding.cityInput.focusChanges()
                .filter { !it }
                .map {
                    ConfirmRoutingNumberChanged(
                        binding.countryInput.text.toString(),
                        binding.cityInput.text.toString()
                    )
                }
        )

    /**
     * Maps the payment-name field to BankPaymentNameChanged, with the same edit and focus-loss
     * triggers as the other fields.
     */
    private val customPaymentNameEvents
        get() = Observable.mergeArray(
            binding.phoneInput.textChanges()
                .map { BankPaymentNameChanged(binding.phoneInput.text.toString()) },
            binding.phoneInput.focusChanges()
                .filter { !it }
                .map { BankPaymentNameChanged(binding.phoneInput.text.toString()) }
        )

    /**
     * This is a getter, so every read builds fresh streams over the views and the button, and adds
     * new listeners on subscribe. mergeArray subscribes the sources in the listed order, so the
     * initial emissions from the fields arrive in that order too.
     */
    val events
        get() = Observable.mergeArray(
            eventSubject,
            bankAccountTypeEvents,
            firstNameEvents,
            lastNameEvents,
            accountHolderNameEvents,
            customPaymentNameEvents,
            routingNumberEvents,
            confirmRoutingNumberEvents,
            bankAccountNumberEvents,
            confirmBankAccountNumberEvents,
            bankNameEvents,
            addBankAccountEvents
        )

    /**
     * Applies one model snapshot to the views and is meant to run for each new model.
     * hasDateInputType picks the add or save wording. A non-null account with an upsert prefills
     * the fields. Each error method overwrites its layout's error, so a null error in the model
     * clears text left over from an earlier render.
     */
    fun bindModel(
        model: AddPaymentMethodModel,
        hasDateInputType: Boolean,
        account: PaymentMethod.Local.BankAccount? = null
    ) {
        val bankAccount = model.bankAccount
        // setText fires each field's textChanges stream. Prefilling therefore also sends Changed
        // events to subscribers of events, and this repeats on every call while account carries an
        // upsert.
        bindAccount(account)
        updateTermsButtons(hasDateInputType)
        updateProgress(bankAccount)
        updateResultDialogs(bankAccount)
        showAccountTypeError(bankAccount)
        showFirstNameError(bankAccount)
        showLastNameError(bankAccount)
        showAccountHolderNameError(bankAccount)
        showCustomNameError(bankAccount)
        showRoutingNumberError(bankAccount)
        showConfirmRoutingNumberError(bankAccount)
        showBankAccountNumberError(bankAccount)
        showConfirmAccountNumberError(bankAccount)
        showBankNameError(bankAccount)
    }

    /**
     * The when is an expression over a nullable enum, so it must list every constant plus null.
     * Adding a constant to NameError, Error or ConfirmError stops this method and its siblings
     * from compiling until each gets a message.
     */
    private fun showAccountHolderNameError(bankAccount: BankAccount) {
        binding.emailLayout.error = when (bankAccount.accountHolderNameError) {
            null -> null
            NameError.TOO_LONG -> context.getString(ResourceIds.accountHolderNameTooLong)
            NameError.EMPTY -> context.getString(ResourceIds.fieldRequired)
            NameError.INVALID -> context.getString(ResourceIds.invalidName)
        }
    }

    private fun showBankAccountNumberError(bankAccount: BankAccount) {
        binding.passwordLayout.error = when (bankAccount.accountNumberError) {
            null -> null
            Error.EMPTY -> context.getString(ResourceIds.fieldRequired)
            Error.INVALID -> context.getString(ResourceIds.invalidValue)
        }
    }

    /**
     * Only true shows an error; false and null both clear it.
     */
    private fun showAccountTypeError(bankAccount: BankAccount) {
        binding.dropdownLayout.error = when (bankAccount.accountTypeError) {
            true -> context.getString(ResourceIds.fieldRequired)
            else -> null
        }
    }

    private fun showBankNameError(bankAccount: BankAccount) {
        binding.nameLayout.error = when (bankAccount.bankNameError) {
            null -> null
            Error.EMPTY -> context.getString(ResourceIds.fieldRequired)
            Error.INVALID -> context.getString(ResourceIds.invalidName)
        }
    }

    /**
     * CONFIRM is the mismatch case and gets its own message, while EMPTY and INVALID reuse the
     * generic messages. The routing version below uses invalidNumber instead of invalidValue for
     * INVALID.
     */
    private fun showConfirmAccountNumberError(bankAccount: BankAccount) {
        binding.addressLayout.error = when (bankAccount.confirmAccountNumberError) {
            null -> null
            ConfirmError.EMPTY -> context.getString(ResourceIds.fieldRequired)
            ConfirmError.INVALID -> context.getString(ResourceIds.invalidValue)
            ConfirmError.CONFIRM -> context.getString(ResourceIds.accountNumbersMismatch)
        }
    }

    private fun showConfirmRoutingNumberError(bankAccount: BankAccount) {
        binding.cityLayout.error = when (bankAccount.confirmRoutingNumberError) {
            null -> null
            ConfirmError.EMPTY -> context.getString(ResourceIds.fieldRequired)
            ConfirmError.INVALID -> context.getString(ResourceIds.invalidNumber)
            ConfirmError.CONFIRM -> context.getString(ResourceIds.routingNumbersMismatch)
        }
    }

    private fun showCustomNameError(bankAccount: BankAccount) {
        binding.phoneLayout.error = when (bankAccount.paymentNameError) {
            null -> null
            Error.EMPTY -> context.getString(ResourceIds.fieldRequired)
            Error.INVALID -> context.getString(ResourceIds.invalidName)
        }
    }

    private fun showLastNameError(bankAccount: BankAccount) {
        binding.stateLayout.error = when (bankAccount.lastNameError) {
            null -> null
            NameError.TOO_LONG -> context.getString(ResourceIds.lastNameTooLong)
            NameError.EMPTY -> context.getString(ResourceIds.fieldRequired)
            NameError.INVALID -> context.getString(ResourceIds.invalidName)
        }
    }

    private fun showFirstNameError(bankAccount: BankAccount) {
        binding.zipLayout.error = when (bankAccount.firstNameError) {
            null -> null
            NameError.TOO_LONG -> context.getString(ResourceIds.firstNameTooLong)
            NameError.EMPTY -> context.getString(ResourceIds.fieldRequired)
            NameError.INVALID -> context.getString(ResourceIds.invalidName)
        }
    }

    private fun showRoutingNumberError(bankAccount: BankAccount) {
        binding.countryLayout.error = when (bankAccount.routingNumberError) {
            null -> null
            Error.EMPTY -> context.getString(ResourceIds.fieldRequired)
            Error.INVALID -> context.getString(ResourceIds.invalidNumber)
        }
    }

    /**
     * finished has three states. null means there is no result yet and closes both result dialogs;
     * true shows the success dialog and false shows the error dialog. The isShowing checks stop
     * repeated renders of the same model from calling show again.
     */
    private fun updateResultDialogs(bankAccount: BankAccount) {
        when (val finished = bankAccount.finished) {
            null -> dismissDialogs()
            true -> if (!successDialog.isShowing) successDialog.show()
            false -> if (!errorDialog.isShowing) errorDialog.show()
        }
    }

    /**
     * Each tap expands into eleven events, all read from the views at tap time: a Changed event
     * for every field, confirmations included, then NewBankAccountRequested. An in-order consumer
     * therefore sees every field's current value before the request. The request carries the agree
     * checkbox state even when that checkbox is hidden. It omits both confirmation values, which
     * travel only in the Confirm events ahead of it.
     */
    private val addBankAccountEvents
        get() = buttonClicks.invoke(binding.addBankAccountButton)
            .flatMap {
                Observable.fromArray(
                    BankAccountTypeChanged(binding.dropdownInput.text.toString()),
                    BankAccountFirstNameChanged(binding.zipInput.text.toString()),
                    BankAccountLastNameChanged(binding.stateInput.text.toString()),
                    AccountHolderNameChanged(binding.emailInput.text.toString()),
                    BankPaymentNameChanged(binding.phoneInput.text.toString()),
                    RoutingNumberChanged(binding.countryInput.text.toString()),
                    ConfirmRoutingNumberChanged(
                        binding.countryInput.text.toString(),
                        binding.cityInput.text.toString()
                    ),
                    BankAccountNumberChanged(binding.passwordInput.text.toString()),
                    ConfirmBankAccountNumberChanged(
                        binding.passwordInput.text.toString(),
                        binding.addressInput.text.toString()
                    ),
                    BankNameChanged(binding.nameInput.text.toString()),
                    NewBankAccountRequested(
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
            }
            .doOnNext {
                // Once per tap: only the last of the eleven items hides the keyboard and tracks
                // the attempt.
                if (it is NewBankAccountRequested) {
                    hideKeyboard(context.findActivity())
                    mainEventSubject.onNext(
                        TrackApptentiveEventRequested(
                            AddPaymentMethodApptentiveEvent.AttemptAddBankAccount
                        )
                    )
                }
            }

    /**
     * While a request is in progress, the button is set to GONE and the progress bar shows in its
     * place, so the button cannot be tapped again until the model reports otherwise.
     */
    private fun updateProgress(bankAccount: BankAccount) {
        if (bankAccount.inProgress) {
            binding.addBankAccountButton.visibility = GONE
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
            binding.addBankAccountButton.visibility = VISIBLE
        }
    }

    /**
     * Runs after the property initializers above, so binding already exists. The click lambdas
     * read mainEventSubject only when tapped, so it may be assigned after construction.
     */
    init {
        with(binding.helperText) {
            // Html.fromHtml renders the link markup from resources. The tracked label is the
            // displayed text with the tags removed.
            text = Html.fromHtml(context.getString(ResourceIds.storageTermsLink))
            setOnClickListener {
                mainEventSubject.onNext(TrackButtonTapRequested(binding.helperText.text.toString()))
                if (!storageTermsDialog.isShowing) storageTermsDialog.show()
            }
        }
        with(binding.errorText) {
            text = Html.fromHtml(context.getString(ResourceIds.achTermsLink))
            setOnClickListener {
                mainEventSubject.onNext(TrackButtonTapRequested(binding.errorText.text.toString()))
                if (!achTermsDialog.isShowing) achTermsDialog.show()
            }
        }
        binding.dropdownInput.setAdapter(
            SpinnerAdapter(
                context,
                context.resources.getStringArray(ArrayIds.bank_account_types)
            )
        )
        // Opens the full list of types on any click, whatever text is already present.
        binding.dropdownInput.run { setOnClickListener { showDropDown() } }
        // Pressing done on the bank-name field runs the add button's click handler. That reaches
        // the same handler a tap does.
        attachDoneButtonListener(context.findActivity(), binding.nameInput) {
            binding.addBankAccountButton.callOnClick()
        }
    }

    /**
     * Does nothing when account or its upsert is null.
     */
    private fun bindAccount(account: PaymentMethod.Local.BankAccount?) {
        account?.upsert?.let { upsert ->
            val accountType = upsert.bankAccountType.lowercase(Locale.getDefault())
            // Normalizes the stored type for display: it is lowercased, then its first letter is
            // titlecased, so "CHECKING" and "checking" both become "Checking".
            val formattedAccountType = accountType.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault())
                else it.toString()
            }

            binding.dropdownInput.setText(formattedAccountType)
            // Installs the bank_account_types list again after the text has been set.
            binding.dropdownInput.setAdapter(
                SpinnerAdapter(
                    context,
                    context.resources.getStringArray(ArrayIds.bank_account_types)
                )
            )
            binding.zipInput.setText(upsert.firstName)
            binding.stateInput.setText(upsert.lastName)
            binding.emailInput.setText(upsert.accountHolderName)
            binding.phoneInput.setText(upsert.bankPaymentName)
            binding.countryInput.setText(upsert.routingNumber)
            binding.passwordInput.setText(upsert.bankAccountNumber)
            binding.nameInput.setText(upsert.bankName)
        }
    }

    /**
     * true gives the add wording, a visible agree checkbox and the terms title. false gives the
     * save wording, hides the checkbox and shows the notice title. Hiding changes only visibility,
     * so the checkbox keeps its checked state.
     */
    private fun updateTermsButtons(hasDateInputType: Boolean) {
        if (hasDateInputType) {
            binding.addBankAccountButton.text = context.getString(ResourceIds.addBankAccount)
            binding.agreeCheckBox.visibility = VISIBLE
            binding.titleText.text = context.getString(ResourceIds.bankAccountTerms)
        } else {
            binding.addBankAccountButton.text = context.getString(ResourceIds.saveBankAccount)
            binding.agreeCheckBox.visibility = GONE
            binding.titleText.text = context.getString(ResourceIds.bankAccountNotice)
        }
    }

    /**
     * Runs when the model has no result. Dismissing a dialog that is not showing has no visible
     * effect. Reading the lazy properties does build both dialogs if they were not built yet.
     */
    private fun dismissDialogs() {
        errorDialog.dismiss()
        successDialog.dismiss()
    }

    /**
     * Closes all four dialogs before the form leaves its window, so none stays on screen after
     * detachment. dismiss() here does not fire the success dialog's cancel listener, so no
     * ResetPaymentForm is sent. super is called last.
     */
    override fun onDetachedFromWindow() {
        errorDialog.dismiss()
        successDialog.dismiss()
        storageTermsDialog.dismiss()
        achTermsDialog.dismiss()
        super.onDetachedFromWindow()
    }
}
