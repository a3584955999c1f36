// Auto-pay effect handlers, written from AutoPayModule's wiring, the reducer's effects and the stores they call.
package com.galtetia.myresource.payment.autopay.domain

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.R
import com.galtetia.myresource.common.data.api.mr.MrApiClient
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.AccountStore
import com.galtetia.myresource.common.domain.BillPayService
import com.galtetia.myresource.common.domain.ObligationsStore
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.domain.PaymentRuleStore
import com.galtetia.myresource.common.domain.PaymentsStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.payment.billpay.ui.BillPayFragment
import com.galtetia.myresource.payment.paymentmethod.manage.ui.ManagePaymentMethodsFragment
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import org.threeten.bp.LocalDate
import timber.log.Timber
import java.math.BigDecimal

/**
 * Effect handlers for the auto-pay loop. The three Rx handlers load the details, cancel auto pay
 * and save it. Each turns store and service calls into one AutoPayEvent per effect and maps errors
 * to an Empty result, so the effect stream does not terminate. The loader and the saver subscribe
 * on the given scheduler. The remaining consumers navigate through the fragment manager or only
 * log.
 */
fun detailsEffectHandler(
    accountStore: AccountStore,
    obligationsStore: ObligationsStore,
    paymentMethodsStore: PaymentMethodsStore,
    paymentRuleStore: PaymentRuleStore,
    paymentsStore: PaymentsStore,
    mrApiClient: MrApiClient,
    scheduler: Scheduler
): (Observable<LoadAutoPayDetails>) -> Observable<AutoPayEvent> = { effects ->
    effects.switchMap {
        // switchMap drops a still-running load when a newer LoadAutoPayDetails arrives, so only
        // the latest details reach the model. Without a current account the result is Empty, and
        // the other stores are not queried.
        accountStore.getCurrent()
            .flatMap { accountResult ->
                when (accountResult) {
                    is Result.Error -> Single.just<AutoPayEvent>(AutoPayLoadResult.Empty)
                    is Result.Success -> Single.zip(
                        paymentRuleStore.get(),
                        paymentMethodsStore.getSorted(),
                        obligationsStore.get(),
                        paymentsStore.get()
                    ) { ruleResult, methodsResult, obligationsResult, paymentsResult ->
                        val account = accountResult.data
                        // Payments are optional: a failed payments load only leaves
                        // hideFullPayment false, while a failed rule, methods or obligations load
                        // yields Empty.
                        if (ruleResult is Result.Success && methodsResult is Result.Success &&
                            obligationsResult is Result.Success
                        ) {
                            // nextDueDate below is the earliest invoiceDueDate among due
                            // obligations; when none is due, it falls back to the account's
                            // nextInvoiceDate.
                            val obligations = obligationsResult.data
                            // A missing balance counts as zero. Example: with no open obligations,
                            // a balanceDue of 0.50 gives ableToPay false, and 1.00 gives true.
                            val balanceDue = account.balanceDue ?: BigDecimal.ZERO
                            AutoPayLoadResult.Success(
                                account = account,
                                paymentRule = ruleResult.data,
                                paymentMethods = methodsResult.data.paymentMethods,
                                ableToPay = obligations.hasOpenAmounts || balanceDue >= BigDecimal.ONE,
                                nextDueDate = obligations.obligations.filter { it.isDue }
                                    .minOfOrNull { it.invoiceDueDate } ?: account.nextInvoiceDate,
                                hideMaxPayment = false,
                                hideFullPayment = paymentsResult is Result.Success && paymentsResult.data.pending,
                                balanceDue = account.balanceDue
                            )
                        } else AutoPayLoadResult.Empty
                    }
                }
            }
            .onErrorReturn {
                // Any thrown error, from the account or from any store, is logged and shown as
                // Empty.
                Timber.e(it)
                AutoPayLoadResult.Empty
            }
            .subscribeOn(scheduler)
            .toObservable()
    }
}

/**
 * Turning auto pay off removes the payment rule. Success ends on the dashboard (ServerFailureState
 * is the reducer's "done, go to the dashboard" state); a failure leaves the screen as it was.
 */
internal fun paymentRuleEffectHandler(
    paymentRuleStore: PaymentRuleStore
): (Observable<CancelAutoPay>) -> Observable<AutoPayEvent> = { effects ->
    effects.flatMap {
        // flatMap rather than switchMap, so every cancel request runs to completion and yields
        // exactly one event; a thrown error maps to Empty, like a Result.Error does.
        paymentRuleStore.remove()
            .map<AutoPayEvent> { result ->
                when (result) {
                    is Result.Success -> AutoPayStateResult.Success(
                        AutoPayModel.UpdateAutoPayState.FailedState.ServerFailureState
                    )
                    is Result.Error -> AutoPayStateResult.Empty
                }
            }
            .onErrorReturn { AutoPayStateResult.Empty }
            .toObservable()
    }
}

/**
 * Saves the payment rule, then pays the balance due now when the user asked for it. The states the
 * view turns into confirmations: TimedOutState = rule saved and payment made, ValidationFailureState =
 * rule saved but the payment failed, UnknownFailureState = rule saved and no payment made,
 * NetworkFailureState = the rule could not be saved. The account and payments are refreshed after.
 */
fun updateAutoPayEffectHandler(
    accountStore: AccountStore,
    paymentRuleStore: PaymentRuleStore,
    paymentsStore: PaymentsStore,
    billPayService: BillPayService,
    scheduler: Scheduler
): (Observable<UpdateAutoPay>) -> Observable<AutoPayEvent> = { effects ->
    effects.flatMap { effect ->
        paymentRuleStore.update(
            effect.paymentMethod.id,
            effect.maxPaymentAmount,
            effect.startDate,
            effect.paymentOption
        )
            .flatMap { ruleResult ->
                val balanceDue = effect.balanceDue ?: BigDecimal.ZERO
                // Rule failure is checked first, so no payment is attempted when the rule was not
                // saved. Example: YES with a balanceDue of 0 or null skips paying and ends in
                // UnknownFailureState.
                when {
                    ruleResult is Result.Error ->
                        Single.just(AutoPayModel.UpdateAutoPayState.FailedState.NetworkFailureState)
                    // Pays the whole balance, dated today, with the method the rule now uses.
                    effect.payBalanceDue == AutoPayModel.PayBalanceDue.YES && balanceDue > BigDecimal.ZERO ->
                        billPayService.payBill(LocalDate.now(), balanceDue, effect.paymentMethod)
                            .map { payResult ->
                                when (payResult) {
                                    is Result.Success -> AutoPayModel.UpdateAutoPayState.FailedState.TimedOutState
                                    is Result.Error -> AutoPayModel.UpdateAutoPayState.FailedState.ValidationFailureState
                                }
                            }
                    else -> Single.just(AutoPayModel.UpdateAutoPayState.FailedState.UnknownFailureState)
                }
            }
            .flatMap { state ->
                Single.zip(accountStore.getCurrent(true), paymentsStore.get(true)) { _, _ -> state }
                    .onErrorReturn { state }
            }
            .map<AutoPayEvent> { AutoPayStateResult.Success(it) }
            .onErrorReturn {
                // Reached only by errors before the refresh, such as a thrown rule update or
                // payment call; the refresh absorbs its own errors and keeps the state.
                Timber.e(it)
                AutoPayStateResult.Empty
            }
            .subscribeOn(scheduler)
            .toObservable()
    }
}

/**
 * Does nothing when the fragment manager is null; otherwise bill pay replaces the container and
 * joins the back stack under its class name, so back returns to auto pay.
 */
fun showBillPayHandler(fragmentManager: FragmentManager?): (ShowBillPay) -> Unit = { effect ->
    fragmentManager?.beginTransaction()
        ?.replace(R.id.container, BillPayFragment.newInstance(effect.account))
        ?.addToBackStack(BillPayFragment::class.simpleName)
        ?.commit()
}

/**
 * Same pattern as bill pay, opening the account's payment-methods screen; a null fragment manager
 * does nothing.
 */
fun showPaymentMethodsHandler(fragmentManager: FragmentManager?): (ShowPayment) -> Unit = { effect ->
    fragmentManager?.beginTransaction()
        ?.replace(R.id.container, ManagePaymentMethodsFragment.newInstance(effect.account))
        ?.addToBackStack(ManagePaymentMethodsFragment::class.simpleName)
        ?.commit()
}

/**
 * Nothing happens without a fragment manager.
 */
fun showDashboardHandler(fragmentManager: FragmentManager?): (ShowDashboard) -> Unit = {
    fragmentManager?.let {
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears every entry, so the
        // dashboard becomes the only screen and back cannot return to auto pay.
        it.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        it.beginTransaction()
            .replace(R.id.container, DashboardFragment.newInstance())
            .commit()
    }
}

/**
 * The view shows the dialogs from the model; outcomes and notices are only recorded.
 */
fun outcomeEffectHandler(context: Context): (AutoPayOutcome) -> Unit = { outcome ->
    Timber.i("auto pay outcome: ${outcome::class.simpleName}")
}

/**
 * Like the outcome handler, records only the notice's class name at info level.
 */
fun noticeEffectHandler(context: Context): (AutoPayNotice) -> Unit = { notice ->
    Timber.i("auto pay notice: ${notice::class.simpleName}")
}
