/*
 * A custom Android view that offers two radio choices, turns action-button taps into link events
 * and draws a stream of models into address text, a loading state and result dialogs. Events leave
 * through events(), which merges a PublishSubject fed by dialog dismissals with button taps mapped
 * by whichever radio is checked. render() subscribes to the models and updates the layout on each
 * emission. Both dialogs are built lazily on first use and share the subject: dismissing the error
 * dialog emits LinkAccountFailed, and dismissing the success dialog emits LinkAccountSucceeded.
 * buttonClicks is lateinit, so events() throws if it runs before injection has set it.
 */
package com.galtetia.myresource.account.link.sites.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ui.binding.PaymentOptionsBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import com.galtetia.myresource.account.link.sites.domain.AccountNumberClick
import com.galtetia.myresource.account.link.sites.domain.LinkAccountClick
import com.galtetia.myresource.account.link.sites.domain.LinkAccountFailed
import com.galtetia.myresource.account.link.sites.domain.LinkAccountResult
import com.galtetia.myresource.account.link.sites.domain.LinkAccountSitesEvent
import com.galtetia.myresource.account.link.sites.domain.LinkAccountSitesModel
import com.galtetia.myresource.account.link.sites.domain.LinkAccountSucceeded
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.EventProducer
import com.galtetia.myresource.common.ui.ModelRenderer
import javax.inject.Inject
import timber.log.Timber as Logger
import com.galtetia.myresource.R

internal class LinkAccountSitesViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HiltLinkAccountSitesViewBase(context, attrs, defStyleAttr), ModelRenderer<LinkAccountSitesModel>, EventProducer<LinkAccountSitesEvent> {

    /**
     * A PublishSubject has no replay, so a dismissal event sent before anyone subscribes through
     * events() is lost.
     */
    private val subject = PublishSubject.create<LinkAccountSitesEvent>()
    private val binding = PaymentOptionsBinding.inflate(LayoutInflater.from(context), this)


    /**
     * Inflated with attachToRoot false, so this view only lends layout params and the content is
     * handed to the error dialog instead of being added here.
     */
    private val errorDialogView: View by lazy {
        LayoutInflater.from(context)
            .inflate(
                R.layout.dialog_error,
                this,
                false
            ).apply {
                findViewById<TextView>(R.id.error_title)!!.text = context.getString(R.string.errorTitle)
                findViewById<TextView>(R.id.error_message)!!.text = context.getString(R.string.errorMessage)
            }
    }

    private val errorDialog: AlertDialog by lazy {
        AlertDialog.Builder(context)
            .create()
            .apply {
                // Called right after create() and before the first show, while the window still
                // accepts feature requests.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setView(errorDialogView)
                setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.dismiss)) { di, _ ->
                    di.dismiss()
                }
                // Runs on any real dismissal: the button, back press, or the dismiss() in
                // onDetachedFromWindow while the dialog is showing. hide() does not trigger it.
                setOnDismissListener {
                    subject.onNext(LinkAccountFailed)
                }
            }
    }

    private val successDialogView: View by lazy {
        LayoutInflater.from(context)
            .inflate(
                R.layout.dialog_success,
                this,
                false
            ).apply {
                findViewById<TextView>(R.id.success_title)!!.text = context.getString(R.string.successTitle)
                findViewById<TextView>(R.id.success_message)!!.text = context.getString(R.string.successMessage)
            }
    }

    private val successDialog: AlertDialog by lazy {
        AlertDialog.Builder(context)
            .create()
            .apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setView(successDialogView)
                setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.dismiss)) { di, _ ->
                    di.dismiss()
                }
                setOnDismissListener {
                    subject.onNext(LinkAccountSucceeded)
                }
            }
    }

    @Inject
    lateinit var buttonClicks: ButtonClicks

    init {
        // The two radios are kept exclusive by hand: tapping a row checks its radio, clears the
        // other and enables the action button.
        binding.detailLayout.setOnClickListener {
            binding.radioFirst.isChecked = true
            binding.radioSecond.isChecked = false
            binding.actionButton.isEnabled = true
        }

        binding.footerLayout.setOnClickListener {
            binding.radioFirst.isChecked = false
            binding.radioSecond.isChecked = true
            binding.actionButton.isEnabled = true
        }
    }

    override fun events(): Observable<LinkAccountSitesEvent> {
        return Observable.mergeArray(
            subject,
            buttonClicks(binding.actionButton).flatMap {
                when {
                    binding.radioFirst.isChecked -> Observable.just(LinkAccountClick)
                    binding.radioSecond.isChecked -> Observable.just(AccountNumberClick)
                    else -> Observable.empty()
                }
            }
        )
    }

    /**
     * Dismisses before super so the dialogs do not outlive the window; dismissing one that is
     * showing also emits its result event.
     */
    override fun onDetachedFromWindow() {
        errorDialog.dismiss()
        successDialog.dismiss()
        super.onDetachedFromWindow()
    }

    override fun render(models: Observable<LinkAccountSitesModel>): Disposable {
        return models.subscribe { model ->
            Logger.d("link account sites model: $model")

            // Only ever enables the button here, so a selection made earlier keeps it usable
            // across re-renders.
            if (binding.radioFirst.isChecked || binding.radioSecond.isChecked) {
                binding.actionButton.isEnabled = true
            }

            // Drops line2 when null. For example, line1 "12 Oak St", city "Springfield", state
            // "IL" and zip "62701" give "12 Oak St\nSpringfield, IL 62701".
            model.address.run {
                "".let { address ->
                    val street = if (line2 == null) line1 else "$line1\n$line2"

                    "$address$street\n$city, $state $zipCode"
                }
            }.run {
                binding.tagText.text = this
            }

            // Here line2 is skipped when it is null or empty, and the account name heads the text,
            // giving "Name\nStreet\nCity, ST Postal".
            model.summaryRoutedAddressAccount.run {
                "$name\n${billingAddress.addressLine1}".let { address ->
                    val street = if (billingAddress.addressLine2 == null || billingAddress.addressLine2!!.isEmpty()) address else "$address\n${billingAddress.addressLine2}"

                    "$street\n${billingAddress.city}, ${billingAddress.state} ${billingAddress.postalCode}"
                }
            }.run {
                binding.dateText.text = this
            }

            model.summaryRoutedAddressAccount.name.run {
                binding.radioFirst.text = this
            }

            model.directBilledAddressAccount.run {
                "$name\n${billingAddress.addressLine1}".let { address ->
                    val street = if (billingAddress.addressLine2 == null || billingAddress.addressLine2!!.isEmpty()) address else "$address\n${billingAddress.addressLine2}"

                    "$street\n${billingAddress.city}, ${billingAddress.state} ${billingAddress.postalCode}"
                }
            }.run {
                binding.balanceText.text = this
            }

            model.directBilledAddressAccount.name.run {
                binding.radioSecond.text = this
            }

            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // while the loading bar shows.
            if (model.linkAccountInProgress) {
                binding.actionButton.visibility = View.INVISIBLE
                binding.loadingBar.show()
            } else {
                binding.loadingBar.hide()
                binding.actionButton.visibility = View.VISIBLE
            }

            // hide() keeps each dialog instance and fires no dismiss listener, so a repeated model
            // with the same result shows the dialog again without emitting events. Any other
            // result value hides both dialogs.
            when (model.linkAccountResult) {
                LinkAccountResult.ERROR -> {
                    successDialog.hide()
                    errorDialog.show()
                }

                LinkAccountResult.SUCCESS -> {
                    errorDialog.hide()
                    successDialog.show()
                }

                else -> {
                    errorDialog.hide()
                    successDialog.hide()
                }
            }
        }
    }
}
