/*
 * Custom view that draws the dashboard from a stream of DashboardModel and reports the user's
 * actions as one merged stream of dashboard events. render subscribes to the models. For each
 * model it shows either the progress state, the try-again state or the account, payment and
 * services cards with the compose button and footer, and then always updates the switch-account
 * button, dialogs and alerts. events merges view clicks with eventSubject, which is fed by the
 * compose button and by the dismiss listeners of the three lazily built error dialogs.
 * buttonClicks must be assigned before events is called, and mainEventSubject before any tracked
 * click happens.
 */
package com.galtetia.myresource.dashboard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.WebProfile
import com.galtetia.myresource.common.ui.compose.cerulean as Cerulean
import com.galtetia.myresource.common.ui.compose.RepublicTheme
import android.animation.LayoutTransition
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.jakewharton.rxbinding3.view.clicks
import com.galtetia.myresource.common.domain.ExternalPage
import com.galtetia.myresource.common.domain.formatAccountNumberForDisplay
import com.galtetia.myresource.common.ui.ButtonClicks
import com.galtetia.myresource.common.ui.EventProducer
import com.galtetia.myresource.common.ui.ModelRenderer
import com.galtetia.myresource.dashboard.domain.CancelEvent
import com.galtetia.myresource.dashboard.domain.DashboardApptentiveEvent
import com.galtetia.myresource.dashboard.domain.DashboardModel
import com.galtetia.myresource.dashboard.domain.Dismiss
import com.galtetia.myresource.dashboard.domain.DismissAbleToPayError
import com.galtetia.myresource.dashboard.domain.DismissAutoPayError
import com.galtetia.myresource.dashboard.domain.DismissPaperlessError
import com.galtetia.myresource.dashboard.domain.DashboardEvent as EffectResult
import com.galtetia.myresource.dashboard.domain.ExternalPageRequested
import com.galtetia.myresource.dashboard.domain.LinkAccountClicked
import com.galtetia.myresource.dashboard.domain.ManageAccountClicked
import com.galtetia.myresource.dashboard.domain.PaperlessOptionChanged
import com.galtetia.myresource.dashboard.domain.Refresh
import com.galtetia.myresource.dashboard.domain.RefreshEvent
import com.galtetia.myresource.dashboard.domain.ResetEvent
import com.galtetia.myresource.dashboard.domain.RetryEvent
import com.galtetia.myresource.main.domain.MainApptentiveEvent
import com.galtetia.myresource.main.domain.MainDomainEvent
import com.galtetia.myresource.main.domain.TrackApptentiveEventRequested
import com.galtetia.myresource.main.domain.TrackButtonTapRequested
import app.ui.binding.DashboardBinding
import com.galtetia.myresource.dashboard.ui.Hilt_DashboardViewImpl as DashboardView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class DashboardViewImpl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    DashboardView(context, attrs, defStyleAttr), ModelRenderer<DashboardModel>, EventProducer<EffectResult> {

    /**
     * Not assigned in this class; events calls it while building the stream, so it must be set
     * before then or lateinit access throws.
     */
    lateinit var buttonClicks: ButtonClicks

    /**
     * Receives tap-tracking and other tracking requests that sit beside the dashboard stream; it
     * is read only when a tracked click or the compose button fires.
     */
    lateinit var mainEventSubject: Subject<MainDomainEvent>

    /**
     * Declared before init and before the card fields, because property initializers and init run
     * in declaration order and all of them read this binding.
     */
    private val binding = DashboardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The card views each expose their own nested binding; these are taken once here so the render
     * and events code can reach the inner widgets.
     */
    private val accountCardBinding = binding.accountCard.binding

    private val paymentOverviewCardBinding = binding.paymentCard.binding

    private val servicesCardBinding = binding.servicesCard.binding

    /**
     * Progress and try-again widget; its tryAgainButton produces ResetEvent, and render switches
     * it between progress, try-again and hidden.
     */
    private val dashboardProgressBarBinding = binding.dashboardTryAgainProgressBar.binding

    /**
     * A PublishSubject keeps no history, so anything pushed before events() is subscribed to is
     * lost. It is fed by the compose button and by the three error dialogs when they are
     * dismissed.
     */
    private val eventSubject: Subject<EffectResult> = PublishSubject.create()

    init {
        // Animate size changes of these containers
        binding.paymentCard.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
        binding.footerLayout.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
        binding.contentLayout.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
        binding.composeView.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

        // Kept in a field so it can be dismissed when the view is detached
        paymentOverviewCardBinding.menuButton.setOnClickListener {
            // A new dialog is built on every click, and the field keeps only the last one, so
            // onDetachedFromWindow can dismiss only that one.
            dialog = AlertDialog.Builder(context).create().apply {
                // requestWindowFeature must come before show(), which is why it runs right after
                // create.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setMessage(context.getString(R.string.info_dialog_message))
                setButton(
                    DialogInterface.BUTTON_NEUTRAL,
                    context.getString(R.string.info_dialog_button)
                ) { dialog, _ -> dialog.dismiss() }
                show()
            }
        }
        // Disposes the composition when the view tree's lifecycle owner is destroyed rather than
        // on detach, so the content set in render survives a detach and reattach.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    /**
     * Builds a new merged stream on each call, while eventSubject is shared between calls; the
     * order of output follows the order of clicks.
     */
    override fun events(): Observable<EffectResult> {
        // Wherever doOnNext sits, before or after map, its tracking push to mainEventSubject runs
        // before the event reaches the subscriber. For example, a tap on faqsButton first sends
        // the Faqs tracking request and then emits ExternalPageRequested(ExternalPage.FAQ). A
        // change of activeSwitch becomes PaperlessOptionChanged carrying the new checked state.
        return Observable.mergeArray(
            eventSubject,
            paymentOverviewCardBinding.activeSwitch.checkedChanges().map { PaperlessOptionChanged(it) },
            binding.switchAccountButton
                .clicks()
                .doOnNext { mainEventSubject.onNext(TrackButtonTapRequested(context.getString(R.string.switch_account))) }
                .map { CancelEvent },
            buttonClicks(accountCardBinding.actionButton).map { LinkAccountClicked },
            buttonClicks(paymentOverviewCardBinding.primaryButton).map { ManageAccountClicked },
            buttonClicks(binding.orderOtherServicesButton)
                .map { ExternalPageRequested(ExternalPage.ORDER_OTHER_SERVICES) }
                .doOnNext { mainEventSubject.onNext(TrackApptentiveEventRequested(DashboardApptentiveEvent.OrderOtherServices)) },
            buttonClicks(binding.additionalResourcesButton)
                .map { ExternalPageRequested(ExternalPage.ADDITIONAL_RESOURCES) }
                .doOnNext { mainEventSubject.onNext(TrackApptentiveEventRequested(DashboardApptentiveEvent.AdditionalResources)) },
            buttonClicks(binding.customerSupportButton)
                .map { ExternalPageRequested(ExternalPage.CUSTOMER_SUPPORT) }
                .doOnNext { mainEventSubject.onNext(TrackApptentiveEventRequested(DashboardApptentiveEvent.CustomerSupport)) },
            buttonClicks(binding.holidayScheduleButton).map { ExternalPageRequested(ExternalPage.HOLIDAY_SCHEDULE) },
            buttonClicks(binding.servicesButton).map { ExternalPageRequested(ExternalPage.SERVICES) },
            buttonClicks(binding.faqsButton)
                .map { ExternalPageRequested(ExternalPage.FAQ) }
                .doOnNext { mainEventSubject.onNext(TrackApptentiveEventRequested(DashboardApptentiveEvent.Faqs)) },
            buttonClicks(paymentOverviewCardBinding.secondaryButton)
                .map { RetryEvent }
                .doOnNext { mainEventSubject.onNext(TrackApptentiveEventRequested(MainApptentiveEvent.MakePayment)) },
            buttonClicks(paymentOverviewCardBinding.actionButton)
                .map { ExternalPageRequested(ExternalPage.PAYMENT_ACTIVITY) }
                .doOnNext { mainEventSubject.onNext(TrackApptentiveEventRequested(MainApptentiveEvent.ViewPaymentActivity)) },
            buttonClicks(paymentOverviewCardBinding.addressText).map { RefreshEvent },
            buttonClicks(servicesCardBinding.primaryButton)
                .map { Refresh }
                .doOnNext { mainEventSubject.onNext(TrackApptentiveEventRequested(MainApptentiveEvent.ViewPickupSchedule)) },
            buttonClicks(servicesCardBinding.secondaryButton).map { Dismiss },
            buttonClicks(dashboardProgressBarBinding.tryAgainButton).map { ResetEvent }
        )
    }

    /**
     * Declared after init, but init assigns it only inside a click listener, which runs after
     * construction has finished, so this null initializer never overwrites a dialog. It stays null
     * until the first click.
     */
    private var dialog: AlertDialog? = null

    /**
     * Closes the dialogs so they do not outlive the window. Because the three error dialogs are
     * lazy, touching them here creates them and inflates their views even if they were never
     * shown. Dismissing one that is showing runs its dismiss listener, which pushes the matching
     * Dismiss…Error event into eventSubject.
     */
    override fun onDetachedFromWindow() {
        dialog?.dismiss()
        ableToPayDialog.dismiss()
        autoPayDialog.dismiss()
        paperlessDialog.dismiss()
        super.onDetachedFromWindow()
    }

    /**
     * Each model is applied inside the subscriber, which touches views directly, so the models
     * stream must emit on the main thread.
     */
    override fun render(models: Observable<DashboardModel>): Disposable {
        return models.subscribe { model ->
            val account = model.currentAccount

            // Loading takes priority over error, so a model with both accountInProgress and
            // accountError shows the progress bar. In both of those cases the cards keep whatever
            // the previous model drew, because only the else branch redraws them.
            when {
                model.accountInProgress -> {
                    binding.dashboardTryAgainProgressBar.showProgressBar()
                }

                model.accountError -> {
                    binding.dashboardTryAgainProgressBar.showTryAgain()
                }

                else -> {
                    binding.dashboardTryAgainProgressBar.hide()

                    // Chooses which cards and buttons appear, based on cola, linked and nonOwner,
                    // and then applies the autoPay and paperless error visibility.
                    renderAccountState(model)

                    // A model qualifies if its account has an AS1 or AS2 web profile, or if it is
                    // a non-owner. A non-owner passes this check even with no account, and the
                    // inner check then clears the content.
                    if ((model.currentAccount?.let(::hasAsWebProfile) == true) || model.nonOwner) {
                        // Content is set only when serviceInterrupted is exactly false, so a null
                        // account sets nothing. In any other case, the content is cleared.
                        if (model.currentAccount?.serviceInterrupted == false) {
                            // The click handler first sends a tap-tracking request and then pushes
                            // Refresh into eventSubject, so Refresh reaches subscribers of
                            // events().
                            binding.composeView.setContent {
                                ScheduledServicesButton(
                                    onClick = {
                                        mainEventSubject.onNext(TrackButtonTapRequested(context.getString(R.string.see_scheduled_services)))
                                        eventSubject.onNext(Refresh)
                                    }
                                )
                            }
                        } else {
                            // Setting empty content removes any button shown by an earlier model.
                            binding.composeView.setContent {}
                        }
                    } else {
                        binding.composeView.setContent {}
                    }

                    // The == true checks treat a null account as false, so with no account the
                    // footer and the additional-resources button are hidden.
                    binding.footerLayout.visibility = if (account?.services == true) View.VISIBLE else View.GONE

                    binding.additionalResourcesButton.visibility = if (account?.additionalResources == true) View.VISIBLE else View.GONE

                    binding.contentLayout.visibility = View.VISIBLE
                    // The logic is inverted here: summaryRouting true hides the order button,
                    // while a null account (null == true is false) shows it.
                    binding.orderOtherServicesButton.visibility = if (account?.summaryRouting == true) View.GONE else View.VISIBLE
                    // A null category falls back to the residential icon.
                    binding.servicesCard.binding.iconImage.setImageResource(
                        when (account?.category) {
                            Account.Category.RESIDENTIAL -> R.drawable.bg_dashboard_residential_icon
                            Account.Category.INDUSTRIAL -> R.drawable.bg_dashboard_industrial_icon
                            Account.Category.COMMERCIAL -> R.drawable.bg_dashboard_commercial_icon
                            null -> R.drawable.bg_dashboard_residential_icon
                        }
                    )
                    // suspended disables the services card's secondary button, which emits
                    // Dismiss, and cola hides it. A null account leaves the button enabled and
                    // visible.
                    val isSuspended: Boolean = (account?.suspended == true)
                    binding.servicesCard.binding.secondaryButton.apply {
                        isEnabled = isSuspended.not()
                        visibility = if (account?.cola == true) View.GONE else View.VISIBLE
                    }
                }
            }

            // These run for every model, including the loading and error states, so the switch
            // button and the dialogs update even when the cards are not redrawn.
            renderSwitchAccount(model)
            showDialogs(model)
        }
    }

    /**
     * Reached only through renderAccountName, so it runs only when there is a current account.
     * autoPay true shows the icon and the enrolled text; false hides the icon and shows the
     * manual-pay text.
     */
    private fun renderPaymentDate(model: DashboardModel) {
        paymentOverviewCardBinding.iconImage.visibility = if (model.autoPay) View.VISIBLE else View.GONE
        paymentOverviewCardBinding.statusText.text =
            if (model.autoPay) context.getString(R.string.dashboard_auto_pay_enrolled) else context.getString(R.string.dashboard_manual_pay)
    }

    /**
     * Also reached only through renderAccountName. The footer icon and text follow
     * account.paperless, and a null value counts as paper bills.
     */
    private fun renderPaymentMethods(model: DashboardModel) {
        val account = model.currentAccount
        paymentOverviewCardBinding.footerIcon.visibility = if (account?.paperless == true) View.VISIBLE else View.GONE
        paymentOverviewCardBinding.footerText.text =
            if (account?.paperless == true) context.getString(R.string.dashboard_paperless_billing_active) else context.getString(R.string.dashboard_paper_bills)
        // While a paperless save is in progress the switch is not reset to account.paperless, so
        // it keeps the position the user just set.
        if (model.paperlessInProgress.not()) {
            paymentOverviewCardBinding.activeSwitch.showSwitch(account?.paperless ?: false)
        }
        // showDialogs also shows this dialog for the same flag.
        if (model.paperlessError) {
            paperlessDialog.show()
        }
    }

    /**
     * Created on first use, and the same instance is reused for every paperless error. Both the
     * Cancel button and any other dismissal run the listener, which reports DismissPaperlessError
     * through eventSubject.
     */
    private val paperlessDialog: AlertDialog by lazy {
        AlertDialog.Builder(context).create().apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setView(paperlessDialogView)
            setButton(
                DialogInterface.BUTTON_NEGATIVE,
                context.getString(R.string.dialog_cancel)
            ) { dialog, _ -> dialog.dismiss() }
            setOnDismissListener { eventSubject.onNext(DismissPaperlessError) }
        }
    }

    /**
     * Uses the shared account-state dialog layout with the paperless texts. It is inflated against
     * this view without attaching, so it only gets layout params; !! throws if the layout lacks
     * either text view.
     */
    private val paperlessDialogView by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_account_state_layout, this, false).apply {
            findViewById<TextView>(R.id.title_text)!!.text = context.getString(R.string.dialog_paperless_billing_error_title)
            findViewById<TextView>(R.id.message_text)!!.text = context.getString(R.string.dialog_paperless_error_message)
        }
    }

    /**
     * Does nothing when there is no current account. Otherwise it fills the payment card and then
     * the payment-date and payment-method sections.
     */
    private fun renderAccountName(model: DashboardModel) {
        val account = model.currentAccount
        account?.let {
            val accountNumber = account.id
            // A null id shows an empty number, so the label reads just "Account Number: ".
            val formatToNumberString = accountNumber?.let { it.value.formatAccountNumberForDisplay() } ?: ""

            binding.paymentCard.apply {
                this.accountNumber = "Account Number: $formatToNumberString"
                accountName = account.name
                // Formats to two decimals after a dollar sign, using the default locale, so 12.5
                // becomes "$12.50"; a null balance stays null.
                balanceDue = account.balanceDue?.let { "$%.2f".format(it) }
                // Paying is offered only when all four conditions hold: the account allows
                // payment, the model allows paying, there is no pay error, and the user is not a
                // non-owner.
                ableToPay = (
                    account.payment &&
                        model.ableToPay &&
                        model.ableToPayError.not() &&
                        model.nonOwner.not()
                )
                visibility = View.VISIBLE

                renderPaymentDate(model)
                renderPaymentMethods(model)
            }
        }
    }

    /**
     * Layout for cola accounts, chosen before any linked check. The services card is shown without
     * its secondary button, and the account card is hidden.
     */
    private fun renderColaAccount(model: DashboardModel) {
        timber.log.Timber.i("showCola")
        binding.servicesButton.visibility = View.VISIBLE
        binding.holidayScheduleButton.visibility = View.VISIBLE
        binding.customerSupportButton.visibility = View.VISIBLE
        binding.faqsButton.visibility = View.GONE

        binding.servicesCard.visibility = View.VISIBLE
        servicesCardBinding.secondaryButton.visibility = View.GONE

        // When the condition fails, the payment card is hidden.
        if (model.currentAccount?.payment == true && model.nonOwner.not()) {
            renderAccountName(model)
            binding.paymentCard.visibility = View.VISIBLE
        } else {
            binding.paymentCard.visibility = View.GONE
        }
        binding.accountCard.visibility = View.GONE
    }

    /**
     * Used for every linked account that is not cola, not only for non-owners; here the nonOwner
     * flag decides only whether the payment card appears.
     */
    private fun renderNonOwnerAccount(model: DashboardModel) {
        binding.servicesButton.visibility = View.GONE
        binding.holidayScheduleButton.visibility = View.GONE
        binding.customerSupportButton.visibility = View.VISIBLE
        binding.faqsButton.visibility = View.VISIBLE
        binding.servicesCard.visibility = View.VISIBLE

        timber.log.Timber.i("model nonowner: ${model.nonOwner}")

        // A linked owner whose account allows payment gets the payment card; a non-owner never
        // does.
        if (model.currentAccount?.payment == true && model.nonOwner.not()) {
            renderAccountName(model)
            binding.paymentCard.visibility = View.VISIBLE
        } else {
            binding.paymentCard.visibility = View.GONE
        }
        binding.accountCard.visibility = View.GONE
    }

    /**
     * Unlinked state: the account card becomes a prompt whose button emits LinkAccountClicked, and
     * the payment and services cards are hidden.
     */
    private fun renderNoAccount() {
        binding.accountCard.apply {
            title = context.getString(R.string.dashboard_no_account_title)
            description = context.getString(R.string.dashboard_no_account_message)
            button = context.getString(R.string.dashboard_no_account_cta)
        }
        binding.paymentCard.visibility = View.GONE
        binding.accountCard.visibility = View.VISIBLE

        binding.servicesButton.visibility = View.GONE
        binding.holidayScheduleButton.visibility = View.GONE
        binding.customerSupportButton.visibility = View.VISIBLE
        binding.faqsButton.visibility = View.VISIBLE
        binding.servicesCard.visibility = View.GONE
    }

    /**
     * cola is checked before linked, so a cola account takes the cola layout even when linked is
     * false.
     */
    private fun renderAccountState(model: DashboardModel) {
        when {
            model.currentAccount?.cola == true -> {
                renderColaAccount(model)
            }

            model.linked.not() -> {
                renderNoAccount()
            }

            else -> {
                renderNonOwnerAccount(model)
            }
        }

        // These error rules apply whichever layout was chosen above. autoPayError hides the
        // divider and addressText, whose click emits RefreshEvent.
        if (model.autoPayError) {
            paymentOverviewCardBinding.dividerView.visibility = View.GONE
            paymentOverviewCardBinding.addressText.visibility = View.GONE
        } else {
            paymentOverviewCardBinding.dividerView.visibility = View.VISIBLE
            paymentOverviewCardBinding.addressText.visibility = View.VISIBLE
        }

        // paperlessError hides the whole footer, including the switch. Without an error,
        // footerIcon follows paperless, repeating the rule from renderPaymentMethods so it also
        // holds when that method did not run.
        if (model.paperlessError) {
            paymentOverviewCardBinding.footerDivider.visibility = View.GONE
            paymentOverviewCardBinding.footerIcon.visibility = View.GONE
            paymentOverviewCardBinding.footerText.visibility = View.GONE
            paymentOverviewCardBinding.activeSwitch.visibility = View.GONE
        } else {
            paymentOverviewCardBinding.footerDivider.visibility = View.VISIBLE
            paymentOverviewCardBinding.footerIcon.visibility = if (model.currentAccount?.paperless == true) View.VISIBLE else View.GONE
            paymentOverviewCardBinding.footerText.visibility = View.VISIBLE
            paymentOverviewCardBinding.activeSwitch.visibility = View.VISIBLE
        }
    }

    /**
     * Same pattern as paperlessDialog: one lazily created instance that reports
     * DismissAbleToPayError on any dismissal.
     */
    private val ableToPayDialog: AlertDialog by lazy {
        AlertDialog.Builder(context).create().apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setView(ableToPayDialogView)
            setButton(
                DialogInterface.BUTTON_NEGATIVE,
                context.getString(R.string.dialog_cancel)
            ) { dialog, _ -> dialog.dismiss() }
            setOnDismissListener { eventSubject.onNext(DismissAbleToPayError) }
        }
    }

    /**
     * Shared account-state layout filled with the pay-error title and message; !! throws if either
     * text view is missing.
     */
    private val ableToPayDialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_account_state_layout, this, false).apply {
            findViewById<TextView>(R.id.title_text)!!.text = context.getString(R.string.dialog_pay_user_facing_error_title)
            findViewById<TextView>(R.id.message_text)!!.text = context.getString(R.string.dialog_pay_user_facing_error_message)
        }
    }

    /**
     * Same pattern again, reporting DismissAutoPayError on any dismissal.
     */
    private val autoPayDialog: AlertDialog by lazy {
        AlertDialog.Builder(context).create().apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setView(autoPayDialogView)
            setButton(
                DialogInterface.BUTTON_NEGATIVE,
                context.getString(R.string.dialog_cancel)
            ) { dialog, _ -> dialog.dismiss() }
            setOnDismissListener { eventSubject.onNext(DismissAutoPayError) }
        }
    }

    /**
     * Shared account-state layout filled with the auto-pay error title and message.
     */
    private val autoPayDialogView by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_account_state_layout, this, false).apply {
            findViewById<TextView>(R.id.title_text)!!.text = context.getString(R.string.dialog_auto_pay_error_title)
            findViewById<TextView>(R.id.message_text)!!.text = context.getString(R.string.dialog_auto_pay_error_message)
        }
    }

    /**
     * The flags are checked independently, so a single model can show more than one dialog.
     * Dialogs are shown here but never hidden, so closing one is left to the user or to
     * onDetachedFromWindow.
     */
    private fun showDialogs(model: DashboardModel) {
        if (model.ableToPayError) {
            ableToPayDialog.show()
        }
        if (model.autoPayError) {
            autoPayDialog.show()
        }
        if (model.paperlessError) {
            paperlessDialog.show()
        }
        // alertView is called for inactive first and then for suspended, so an account with both
        // flags gets two show calls. When neither flag holds, alertView is not touched.
        model.currentAccount?.let { account ->
            if (account.inactive) {
                binding.alertView.show(context.getString(R.string.account_inactive_title), context.getString(R.string.account_inactive_body))
            }
        }

        model.currentAccount?.let { account1 ->
            if (account1.suspended) {
                binding.alertView.show(context.getString(R.string.account_suspended_title), context.getString(R.string.account_suspended_body))
            }
        }
    }

    /**
     * The button appears only with two or more partial accounts, and a null list counts as 0. For
     * example, one account hides the button, while three sets numberOfAccounts to 3 and shows it.
     */
    private fun renderSwitchAccount(model: DashboardModel) {
        val size = model.partialAccounts?.size ?: 0
        if (size > 1) {
            binding.switchAccountButton.apply {
                numberOfAccounts = size
                visibility = View.VISIBLE
            }
        } else {
            binding.switchAccountButton.visibility = View.GONE
        }
    }
}

/**
 * Full-width button in the app theme, with white text and a forward arrow on a Cerulean
 * background; RoundedCornerShape(25) rounds each corner by 25 percent of the shorter side. onClick
 * comes from render.
 */
@Composable
private fun ScheduledServicesButton(onClick: () -> Unit) {
    RepublicTheme {
        Button(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            onClick = onClick,
            shape = RoundedCornerShape(25),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Cerulean
            ),
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp, bottom = 4.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.scheduled_services),
                        color = Color.White
                    )
                    Icon(
                        painterResource(id = R.drawable.ic_arrow_forward),
                        contentDescription = "",
                        modifier = Modifier.padding(top = 2.dp),
                        tint = Color.White
                    )
                }
            })
    }
}

// True when the account uses one of the AS web profiles.
private fun hasAsWebProfile(account: Account): Boolean =
    account.webProfile == WebProfile.AS1 || account.webProfile == WebProfile.AS2
