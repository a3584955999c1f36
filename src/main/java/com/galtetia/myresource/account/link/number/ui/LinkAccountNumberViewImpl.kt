/*
 * A custom Android view that shows a LinkAccountNumberModel and turns user input into
 * AccountNumberEvent values. events() merges four sources: text edits and focus loss on the two
 * input fields, action button clicks, and an internal subject that the dialogs feed when they are
 * dismissed. render() subscribes to the models and, for each one, resets the address text, field
 * errors, progress bar, the visibility of the invoice fields and the result dialogs. The dialogs
 * and their content views are built lazily on first use, and all three are dismissed when the view
 * detaches.
 */
package com.galtetia.myresource.account.link.number.ui

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galtetia.myresource.R.id as Id
import com.galtetia.myresource.R.drawable as ImageIds
import com.galtetia.myresource.R.layout as LayoutIds
import com.galtetia.myresource.R.string as ResourceIds
import com.galtetia.myresource.account.link.number.domain.AccountNumberChanged
import com.galtetia.myresource.account.link.number.domain.AccountNumberEvent
import com.galtetia.myresource.account.link.number.domain.InvoiceNumberChanged
import com.galtetia.myresource.account.link.number.domain.LinkAccountNumberModel
import com.galtetia.myresource.account.link.number.domain.LinkAccountRequested
import com.galtetia.myresource.account.link.number.domain.LinkAccountResult
import com.galtetia.myresource.account.link.number.domain.NavigateBack
import com.galtetia.myresource.account.link.number.domain.ResultCleared
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.EventProducer
import com.galtetia.myresource.common.ui.ModelRenderer
import com.galtetia.myresource.common.ui.findActivity
import com.galtetia.myresource.common.ui.makeLinks
import com.galtetia.myresource.common.ui.text.AccountNumberTextWatcher
import com.galtetia.myresource.common.ui.text.InvoiceNumberTextWatcher
import com.galtetia.myresource.common.ui.widget.hideKeyboard
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import app.ui.binding.PaymentFormBinding

class LinkAccountNumberViewImpl @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ModelRenderer<LinkAccountNumberModel>, EventProducer<AccountNumberEvent>,
    HiltLinkAccountNumberViewBase(context, attrs, defStyleAttr) {

    /**
     * This field must be injected before events() is called, because reading an unset lateinit
     * property throws.
     */
    @Inject
    lateinit var buttonClicks: ButtonClicks

    /**
     * A PublishSubject only delivers to current subscribers, so a dialog dismissed before anything
     * subscribes to events() sends its event nowhere.
     */
    private val eventSubject: Subject<AccountNumberEvent> = PublishSubject.create()

    /**
     * The view is inflated with attachToRoot false, so it is not added to this layout and can
     * serve as dialog content.
     */
    private val exampleDialogViewLazy = lazy {
        LayoutInflater.from(context)
            .inflate(LayoutIds.view_dialog_account_number_example, this, false)
    }

    /**
     * Both caption links share this one dialog, and each link sets the example image before
     * showing it.
     */
    private val exampleDialogLazy = lazy {
        AlertDialog.Builder(context).create().apply {
            // The no-title feature is requested here, before show() sets the window content,
            // because window features cannot be requested after that.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setView(exampleDialogView)
            setButton(
                DialogInterface.BUTTON_NEGATIVE,
                context.getString(ResourceIds.close),
                { dialog, _ -> dialog.dismiss() }
            )
        }
    }

    /**
     * The title and subtitle are set once, when this view is first inflated.
     */
    private val errorDialogViewLazy = lazy {
        LayoutInflater.from(context)
            .inflate(LayoutIds.view_dialog_link_account_error, this, false).apply {
                findViewById<TextView>(Id.tv_error_title)!!.text =
                    context.getString(ResourceIds.e_link_account_error_title)
                findViewById<TextView>(Id.tv_error_subtitle)!!.text =
                    context.getString(ResourceIds.e_link_account_error_subtitle)
            }
    }

    private val errorDialogLazy = lazy {
        AlertDialog.Builder(context).create().apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setView(errorDialogView)
            setButton(
                DialogInterface.BUTTON_NEGATIVE,
                context.getString(ResourceIds.ok),
                { dialog, _ -> dialog.dismiss() }
            )
            // Any dismissal, whether from the OK button or otherwise, pushes ResultCleared into
            // the event stream.
            setOnDismissListener { eventSubject.onNext(ResultCleared) }
        }
    }

    private val successDialogViewLazy = lazy {
        LayoutInflater.from(context)
            .inflate(LayoutIds.view_dialog_link_account_success, this, false).apply {
                findViewById<TextView>(Id.tv_success_title)!!.text =
                    context.getString(ResourceIds.e_link_account_success_title)
                findViewById<TextView>(Id.tv_success_subtitle)!!.text =
                    context.getString(ResourceIds.e_link_account_number_success_subtitle)
            }
    }

    private val successDialogLazy = lazy {
        AlertDialog.Builder(context).create().apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setView(successDialogView)
            setButton(
                DialogInterface.BUTTON_POSITIVE,
                context.getString(ResourceIds.ok),
                { dialog, _ -> dialog.dismiss() }
            )
            // Dismissing the success dialog emits NavigateBack.
            setOnDismissListener { eventSubject.onNext(NavigateBack) }
        }
    }

    /**
     * The binding is created in a property initializer so it already exists when the init block
     * below runs.
     */
    private val binding: PaymentFormBinding = PaymentFormBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Each delegate captures its Lazy object when the delegate is initialized, so the Lazy fields
     * above must be declared before these properties.
     */
    private val exampleDialogView: View by exampleDialogViewLazy

    private val exampleDialog: AlertDialog by exampleDialogLazy

    private val errorDialogView: View by errorDialogViewLazy

    private val errorDialog: AlertDialog by errorDialogLazy

    private val successDialogView: View by successDialogViewLazy

    private val successDialog: AlertDialog by successDialogLazy

    init {
        binding.amountInput.addTextChangedListener(AccountNumberTextWatcher(binding.amountInput))
        binding.dateInput.addTextChangedListener(InvoiceNumberTextWatcher(binding.dateInput))

        val captionLink = context.getString(ResourceIds.payments_account_number_link)
        val captionListener = View.OnClickListener {
            // The image is reset on every click because the same dialog view also serves the
            // invoice link.
            exampleDialogView.findViewById<ImageView>(Id.iv_example)!!
                .setImageResource(ImageIds.account_number_example)
            exampleDialog.show()
        }
        binding.captionText.makeLinks(captionLink to captionListener)

        val infoLink = context.getString(ResourceIds.payments_invoice_number_link)
        val infoListener = View.OnClickListener {
            exampleDialogView.findViewById<ImageView>(Id.iv_example)!!
                .setImageResource(ImageIds.invoice_number_example)
            exampleDialog.show()
        }
        binding.footerText.makeLinks(infoLink to infoListener)
    }

    private fun accountNumberEvents(): Observable<AccountNumberEvent> {
        // RxTextView.textChanges emits the current text when subscribed, so subscribing sends one
        // AccountNumberChanged right away. Each later edit sends another.
        val accountNumberChanges = RxTextView.textChanges(binding.amountInput)
            .map { AccountNumberChanged(binding.amountInput.text.toString()) }
        // Re-emits the current value when the field loses focus
        val accountNumberFocusChanges = RxView.focusChanges(binding.amountInput)
            .filter { isFocused -> !isFocused }
            .map { AccountNumberChanged(binding.amountInput.text.toString()) }
        return Observable.mergeArray(accountNumberChanges, accountNumberFocusChanges)
    }

    private fun invoiceNumberEvents(): Observable<AccountNumberEvent> {
        val invoiceNumberChanges = RxTextView.textChanges(binding.dateInput)
            .map { InvoiceNumberChanged(binding.dateInput.text.toString()) }
        // Re-emits the current value when the field loses focus
        val invoiceNumberFocusChanges = RxView.focusChanges(binding.dateInput)
            .filter { isFocused -> !isFocused }
            .map { InvoiceNumberChanged(binding.dateInput.text.toString()) }
        return Observable.mergeArray(invoiceNumberChanges, invoiceNumberFocusChanges)
    }

    /**
     * These three views are shown or hidden together, driven only by invoiceRequired in render().
     */
    private fun hideErrorViews() {
        binding.helperText.visibility = View.GONE
        binding.footerText.visibility = View.GONE
        binding.dateLayout.visibility = View.GONE
    }

    private fun showErrorViews() {
        binding.helperText.visibility = View.VISIBLE
        binding.footerText.visibility = View.VISIBLE
        binding.dateLayout.visibility = View.VISIBLE
    }

    override fun events(): Observable<AccountNumberEvent> {
        // Each click hides the keyboard and then emits three events in order: both current field
        // values, then LinkAccountRequested carrying those same strings. Downstream code sees the
        // latest values before the request arrives.
        val addResidenceButtonClicks = buttonClicks(binding.actionButton)
            .doOnNext { hideKeyboard(context.findActivity()) }
            .flatMap {
                Observable.fromArray<AccountNumberEvent>(
                    AccountNumberChanged(binding.amountInput.text.toString()),
                    InvoiceNumberChanged(binding.dateInput.text.toString()),
                    LinkAccountRequested(
                        binding.amountInput.text.toString(),
                        binding.dateInput.text.toString()
                    )
                )
            }
        // Each call builds fresh observables bound to the same widgets. The subject is the only
        // source shared between calls.
        return Observable.mergeArray(
            eventSubject,
            accountNumberEvents(),
            invoiceNumberEvents(),
            addResidenceButtonClicks
        )
    }

    override fun render(models: Observable<LinkAccountNumberModel>): Disposable {
        return models.subscribe { model ->
            binding.noticeText.text = model.address.let {
                var fullAddress = it.line1
                if (it.line2 != null) fullAddress += "\n${it.line2}"
                fullAddress += "\n${it.city}, ${it.state} ${it.zipCode}"
                fullAddress
            }
            binding.progressBar.hide()
            // A null error text clears the error shown on the layout. Any value other than true
            // counts as no error.
            binding.amountLayout.error = when (model.accountNumberError) {
                true -> context.getString(ResourceIds.payments_account_number_error)
                else -> null
            }
            binding.dateLayout.error = when (model.invoiceNumberError) {
                true -> context.getString(ResourceIds.payments_invoice_number_error)
                else -> null
            }
            // This branch decides the final state of the progress bar for this model, after the
            // unconditional hide() above.
            when (model.linkAccountInProgress) {
                true -> binding.progressBar.showProgressBar(
                    context.getString(ResourceIds.e_link_account_in_progress)
                )
                else -> binding.progressBar.hide()
            }
            when (model.invoiceRequired) {
                true -> showErrorViews()
                else -> hideErrorViews()
            }
            // For null, both dialogs are hidden with hide(). Hiding does not trigger the dismiss
            // listeners, so clearing the result does not emit ResultCleared or NavigateBack again.
            when (model.linkAccountResult) {
                null -> {
                    errorDialog.hide()
                    successDialog.hide()
                }
                // ERROR and SUCCESS each show exactly one dialog and hide the other, so the two
                // never appear together.
                LinkAccountResult.ERROR -> {
                    binding.progressBar.hide()
                    errorDialog.show()
                    successDialog.hide()
                }
                LinkAccountResult.SUCCESS -> {
                    binding.progressBar.hide()
                    errorDialog.hide()
                    successDialog.show()
                }
            }
        }
    }

    /**
     * Reading these properties creates any dialog not yet built. If the error or success dialog is
     * showing, dismissing it here also fires its dismiss listener and emits ResultCleared or
     * NavigateBack.
     */
    override fun onDetachedFromWindow() {
        exampleDialog.dismiss()
        errorDialog.dismiss()
        successDialog.dismiss()
        super.onDetachedFromWindow()
    }
}
