/*
 * Turns bill pay effects into events and screen changes. Each transformer flatMaps every incoming
 * effect into a store or service call and maps the returned Result into a PaymentsState,
 * PaymentMethodsState or PaymentPendingState event. Because flatMap is used, effects that overlap
 * run side by side and their events may interleave. The two navigation consumers act only when a
 * FragmentManager is present, and swap fragments in R.id.container.
 */
package com.galtetia.myresource.payment.billpay.domain

import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.BillPayService
import com.galtetia.myresource.common.domain.ObligationsStore
import com.galtetia.myresource.common.domain.PaymentMethods
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.domain.Payments
import com.galtetia.myresource.common.domain.PaymentsStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.Tokens
import com.galtetia.myresource.common.domain.TokensStore
import com.galtetia.myresource.dashboard.ui.DashboardFragment
import com.galtetia.myresource.payment.billpay.domain.PaymentMethodsState.PaymentMethodsIdle
import com.galtetia.myresource.payment.billpay.domain.PaymentMethodsState.PaymentMethodsSuccess
import com.galtetia.myresource.payment.billpay.domain.PaymentPendingState.PaymentPendingIdle
import com.galtetia.myresource.payment.billpay.domain.PaymentPendingState.PaymentPendingSuccess
import com.galtetia.myresource.payment.billpay.domain.PaymentsState.PaymentsFailed
import com.galtetia.myresource.payment.billpay.domain.PaymentsState.PaymentsSuccess
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodModel
import com.galtetia.myresource.payment.paymentmethod.add.ui.AddPaymentMethodFragment
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

/**
 * A null paymentAmount pays the whole balanceDue. A Result.Error and a thrown error both become
 * PaymentsFailed, so one failed payment does not end the effect stream. On success, the single
 * confirmed amount is also the total.
 */
internal fun attemptPaymentHandler(
    billPayService: BillPayService
): (Observable<AttemptPayment>) -> Observable<BillPayEvent> = { effects ->
  effects.flatMap { effect ->
    billPayService.payBill(effect.date, effect.paymentAmount ?: effect.balanceDue, effect.paymentMethod)
        .flatMap<PaymentsState> { result ->
          when (result) {
            is Result.Error -> Single.just(PaymentsFailed)
            is Result.Success -> result.data
                .let { it as BillPayService.Confirmation }
                .let { state ->
                  PaymentsSuccess(
                      paymentDate = state.date,
                      payments = listOf(
                          PaymentsSuccess.Payment2(confirmationNumber = state.paymentId.value, amountPaid = state.amount)
                      ),
                      totalAmountPaid = state.amount
                  ).let { Single.just(it) }
                }
          }
        }
        .onErrorReturn { PaymentsFailed }
        .toObservable()
  }
}

/**
 * Loads what the screen needs to offer payment choices each time a BillPayIdle effect arrives,
 * emitting one state event per effect.
 */
internal fun loadPaymentDetailsHandler(
    tokensStore: TokensStore,
    paymentMethodsStore: PaymentMethodsStore,
    obligationsStore: ObligationsStore,
    scheduler: Scheduler
): (Observable<BillPayIdle>) -> Observable<BillPayEvent> = { effects ->
  effects.flatMap<BillPayEvent> {
    // Each source subscribes on the given scheduler, so the three loads run at once and the
    // combiner runs once all three have emitted; an Error from obligations or from payment methods
    // yields PaymentMethodsIdle, whatever the other results are.
    Singles.zip(
        paymentMethodsStore.getSorted().subscribeOn(scheduler),
        obligationsStore.get().subscribeOn(scheduler),
        tokensStore.get().subscribeOn(scheduler)
    ) { paymentMethodsResult, obligationsResult, tokensResult ->
      when (obligationsResult) {
        is Result.Success -> when (paymentMethodsResult) {
          is Result.Success -> {
            val paymentMethods = paymentMethodsResult.data
                .let { it as PaymentMethods }
                .paymentMethods
            // Tokens are optional here: a token Error, or a token with no decoded email, still
            // gives PaymentMethodsSuccess, only with an empty email.
            val email = when (tokensResult) {
              is Result.Success -> tokensResult.data
                  .let { it as Tokens }
                  .idToken
                  .decoded
                  ?.email.orEmpty()
              is Result.Error -> ""
            }
            PaymentMethodsSuccess(paymentMethods, email)
          }
          is Result.Error -> PaymentMethodsIdle
        }
        is Result.Error -> PaymentMethodsIdle
      }
    }.toObservable()
  }
}

/**
 * Answers each PaymentsEffect by reading the payments store; Success emits its pending payments,
 * and Result.Error emits PaymentPendingIdle.
 */
internal fun loadPendingPaymentsHandler(
    paymentsStore: PaymentsStore
): (Observable<PaymentsEffect>) -> Observable<BillPayEvent> = { effects ->
  effects.flatMap {
    paymentsStore.get()
        .map { result ->
          when (result) {
            is Result.Error -> PaymentPendingIdle
            is Result.Success -> PaymentPendingSuccess(result.data
                .let { it as Payments }
                .pending)
          }
        }
        .toObservable()
  }
}

/**
 * Returns to a fresh dashboard when a BillPayError arrives.
 */
internal fun showDashboardHandler(fragmentManager: FragmentManager?): (BillPayError) -> Unit =
    {
      if (fragmentManager != null) {
        // Popping by name with the inclusive flag removes an earlier dashboard entry and every
        // entry above it; when no such entry exists, nothing is popped.
        fragmentManager.popBackStack(
            DashboardFragment::class.simpleName,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        // The pop is queued before this commit, so it runs first; the new dashboard is added under
        // the same back stack name, which lets the next pop find it.
        fragmentManager
            .beginTransaction()
            .replace(R.id.container, DashboardFragment.newInstance())
            .addToBackStack(DashboardFragment::class.simpleName)
            .setReorderingAllowed(true)
            .commit()
      } else {
        // Without a FragmentManager the error causes no navigation.
        Unit
      }
    }

/**
 * Opens the add payment method screen for the effect's account, passing BILL_PAY as the previous
 * screen.
 */
internal fun showPaymentMethodHandler(fragmentManager: FragmentManager?): (NavigationEffect) -> Unit = {
  if (fragmentManager != null) {
    // Animations are set before replace because they apply only to operations added after them;
    // pop_enter and pop_exit play when back returns here.
    fragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
        .replace(R.id.container, AddPaymentMethodFragment.newInstance(
            it.account,
            AddPaymentMethodModel.PreviousScreen.BILL_PAY
        ))
        .addToBackStack(AddPaymentMethodFragment::class.simpleName)
        .commit()
  } else {
    // No FragmentManager, no navigation.
    Unit
  }
}
