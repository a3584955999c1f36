/*
 * Carries out the two credit card effects. One replaces the container with the
 * manage-payment-methods screen. The other saves the card through PaymentMethodsStore and turns
 * the outcome into a CreditCardUpserted event for the loop.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.payment.paymentmethod.manage.ui.ManagePaymentMethodsFragment
import io.reactivex.Observable

/**
 * A null fragment manager makes this a no-op. Popping by the class name removes any earlier manage
 * entry before the new one is pushed, so repeated effects leave just one on the stack.
 */
fun showManagePaymentMethodsHandler(fragmentManager: FragmentManager?): (ShowManagePaymentMethods) -> Unit = { effect ->
  fragmentManager?.let {
    // flag 1: the named back stack entry is popped as well
    it.popBackStack(ManagePaymentMethodsFragment::class.qualifiedName, 1)
    it.beginTransaction()
      .run {
        replace(
          R.id.container,
          ManagePaymentMethodsFragment.Factory.newInstance(effect.account)
        )
        // This uses the same name that popBackStack looks for, so this entry is the one removed
        // next time.
        addToBackStack(ManagePaymentMethodsFragment::class.qualifiedName)
        setReorderingAllowed(true)
        commit()
      }
  }
}

/**
 * Each field is copied one for one, with effect.default passed separately. Because of flatMap,
 * overlapping upserts can finish and emit out of order. A Result.Error becomes success = false
 * instead of an error in the stream.
 */
fun upsertCreditCardHandler(paymentMethodsStore: PaymentMethodsStore): (Observable<UpsertCreditCard>) -> Observable<CreditCardEvent> = { effects ->
  effects.flatMap { effect ->
    paymentMethodsStore.upsert(
      effect.paymentMethodId,
      PaymentMethodsStore.Upsert.CreditCard(
        type = effect.type,
        firstName = effect.firstName,
        middleInitial = effect.middleInitial,
        lastName = effect.lastName,
        cardholderName = effect.cardholderName,
        cardNumber = effect.cardNumber,
        expirationMonth = effect.expirationMonth,
        expirationYear = effect.expirationYear,
        cvv = effect.cvv,
        paymentName = effect.paymentName,
        address = effect.address,
        address2 = effect.address2,
        city = effect.city,
        state = effect.state,
        countryCode = effect.countryCode,
        zipCode = effect.zipCode
      ), effect.default
    )
    .map { result ->
      when (result) {
        is Result.Error -> CreditCardUpserted(success = false)
        is Result.Success -> CreditCardUpserted(success = true)
      }
    }
    .toObservable()
  }
}
