/*
 * Turns payment-method screen effects into store calls and fragment navigation. The stream
 * handlers flatMap each effect into a PaymentMethodsStore call and emit one event per effect;
 * removal deletes, then re-reads the sorted list, yielding Error with the id if either step fails.
 * In every chain a non-Success Result leaves the Maybe empty, so toSingle fails and onErrorReturn
 * turns that into the failure event, and no error reaches the stream. The navigation handlers only
 * run a fragment transaction, emit nothing, and do nothing when the FragmentManager is null.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.domain

import io.reactivex.Observable
import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.PaymentMethods
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodModel
import com.galtetia.myresource.payment.paymentmethod.add.ui.AddPaymentMethodFragment
import com.galtetia.myresource.payment.paymentmethod.bankaccount.ui.BankAccountFragment
import com.galtetia.myresource.payment.paymentmethod.creditcard.ui.CreditCardFragment
import com.galtetia.myresource.R
import com.galtetia.myresource.payment.paymentmethod.manage.domain.FetchResult as LoadPaymentMethodsResult
import com.galtetia.myresource.payment.paymentmethod.manage.domain.UpdatePaymentMethodResult as ChangeDefaultPaymentMethodResult

/**
 * Load [PaymentMethod].
 */
fun loadPaymentMethodsHandler(
    paymentMethodsStore: PaymentMethodsStore
): (Observable<LoadPaymentMethods>) -> Observable<ManagePaymentMethodsEvent> = { effects ->
    effects.flatMap {
        // Because of flatMap, overlapping loads run side by side and their events arrive as they
        // complete, not in request order; a store Result that is not Success also ends as Pending.
        paymentMethodsStore.getSorted()
            .toMaybe()
            .ofType(Result.Success::class.java)
            .map<LoadPaymentMethodsResult> { LoadPaymentMethodsResult.Fetched(it.data as PaymentMethods) }
            .toSingle()
            // Any failure while loading is reported as the pending state
            .onErrorReturn { LoadPaymentMethodsResult.Pending }
            .toObservable()
    }
}

/**
 * Show [AddPaymentMethodFragment]
 */
fun showAddPaymentMethodHandler(fragmentManager: FragmentManager?): (ShowAddPaymentMethod) -> Unit = { effect ->
    fragmentManager?.
        beginTransaction()
        ?.apply {
            // The arguments follow the enter, exit, popEnter, popExit order, so the last two play
            // when the user navigates back.
            setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
            // The fragment currently in R.id.container is removed and replaced, not stacked in the
            // same view.
            replace(
                R.id.container,
                AddPaymentMethodFragment.newInstance(
                    account = effect.account,
                    previousScreen = AddPaymentMethodModel.PreviousScreen.PAYMENT_METHODS
                )
            )
            // The back stack entry is named after the fragment class, so Back restores the payment
            // methods list.
            addToBackStack(AddPaymentMethodFragment::class.simpleName)
            // The commit is scheduled rather than run at once; calling it after the activity state
            // is saved throws IllegalStateException.
            commit()
        }
    Unit
}


/**
 * Show [CreditCardFragment] or [BankAccountFragment] of [PaymentMethod]
 */
fun showUpdatePaymentMethodHandler(fragmentManager: FragmentManager?): (ShowUpdatePaymentMethod) -> Unit = { effect ->

    when (effect.paymentMethod) {
        is PaymentMethod.Remote.CreditCard -> {
            // Only remote credit cards and bank accounts open an editor; any other kind of payment
            // method falls to the empty else branch and nothing happens.
            fragmentManager?.
                beginTransaction()
                ?.apply {
                    setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
                    replace(
                        R.id.container,
                        CreditCardFragment.newInstance(
                            account = effect.account,
                            creditCard = effect.paymentMethod,
                        )
                    )
                    // The entry name differs per editor type, which lets a back stack pop target
                    // this screen by name.
                    addToBackStack(CreditCardFragment::class.simpleName)
                    commit()
                }
        }
        is PaymentMethod.Remote.BankAccount -> {
            fragmentManager?.
                beginTransaction()
                ?.apply {
                    setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
                    replace(
                        R.id.container,
                        BankAccountFragment.newInstance(
                            account = effect.account,
                            bankAccount = effect.paymentMethod,
                        )
                    )
                    // Like the credit card branch, Back returns to the list because the
                    // transaction is on the back stack.
                    addToBackStack(BankAccountFragment::class.simpleName)
                    commit()
                }
        }
        else -> {}
    }
}

/**
 * Update default [PaymentMethod] by id.
 */
fun changeDefaultPaymentMethodHandler(
    paymentMethodsStore: PaymentMethodsStore
): (Observable<ChangeDefaultPaymentMethod>) -> Observable<ManagePaymentMethodsEvent> = { effects ->
    effects.flatMap { effect ->
        paymentMethodsStore.setDefault(effect.paymentMethodId)
            .toMaybe()
            .ofType(Result.Success::class.java)
            .map<ChangeDefaultPaymentMethodResult> {
                // The event carries only the id taken from the effect, not a refreshed list, so
                // the receiver must update which method is default itself.
                ChangeDefaultPaymentMethodResult.Success(effect.paymentMethodId)
            }
            .toSingle()
            .onErrorReturn { ChangeDefaultPaymentMethodResult.Error(effect.paymentMethodId) }
            .toObservable()
    }
}

/**
 * Remove [PaymentMethod] by id and update list.
 */
fun removePaymentMethodHandler(
    paymentMethodsStore: PaymentMethodsStore
): (Observable<RemovePaymentMethod>) -> Observable<ManagePaymentMethodsEvent> = { effects ->
    effects.flatMap { effect ->
        paymentMethodsStore.remove(effect.paymentMethodId)
            .toMaybe()
            .ofType(Result.Success::class.java)
            .flatMap { paymentMethodsStore.getSorted(true)
                .toMaybe()
                .ofType(Result.Success::class.java)
                .map { it.data as PaymentMethods } }
            .map<PaymentMethodResult> { PaymentMethodResult.Success(effect.paymentMethodId, it) }
            .toSingle()
            .onErrorReturn { PaymentMethodResult.Error(effect.paymentMethodId) }
            .toObservable()
    }
}
