/*
 * Effect handlers for the bank account loop. The navigation handler replaces the main container
 * with the payment methods management screen for the effect's account. The upsert handler sends
 * each UpsertBankAccount effect's fields to the payment methods store and reports the outcome as a
 * BankAccountUpserted event.
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.domain

import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.R.id as Id
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.payment.paymentmethod.manage.ui.ManagePaymentMethodsFragment
import io.reactivex.Observable

fun showManagePaymentMethodsHandler(
    fragmentManager: FragmentManager?,
): (NavigateToScreen) -> Unit = { navigateToScreen ->
    if (fragmentManager != null) {
        // Pops back to, and including, any existing entry named after ManagePaymentMethodsFragment
        // (flag 1 is POP_BACK_STACK_INCLUSIVE), so the replace below does not leave a duplicate
        // entry. When fragmentManager is null, nothing happens.
        fragmentManager.popBackStack(ManagePaymentMethodsFragment::class.simpleName, 1)
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(
            Id.container,
            ManagePaymentMethodsFragment.newInstance(navigateToScreen.account),
        )
        transaction.addToBackStack(ManagePaymentMethodsFragment::class.simpleName)
        transaction.setReorderingAllowed(true)
        transaction.commit()
    }
}

fun upsertBankAccountHandler(
    paymentMethodsStore: PaymentMethodsStore,
): (Observable<UpsertBankAccount>) -> Observable<BankAccountEvent> {
    // flatMap runs upserts concurrently, so with two effects in flight their events arrive in
    // completion order, not effect order. A Result.Error maps to success false rather than ending
    // the stream.
    return { effects: Observable<UpsertBankAccount> ->
        effects.flatMap { effect ->
            paymentMethodsStore.upsert(
                paymentMethodId = effect.paymentMethodId,
                upsert = PaymentMethodsStore.Upsert.BankAccount(
                    bankAccountType = effect.bankAccountType,
                    firstName = effect.firstName,
                    lastName = effect.lastName,
                    accountHolderName = effect.accountHolderName,
                    bankPaymentName = effect.bankPaymentName,
                    routingNumber = effect.routingNumber,
                    bankAccountNumber = effect.bankAccountNumber,
                    bankName = effect.bankName,
                ),
                isDefault = effect.default,
            ).map { result ->
                when (result) {
                    is Result.Error -> BankAccountUpserted(success = false)
                    is Result.Success -> BankAccountUpserted(success = true)
                }
            }.toObservable()
        }
    }
}
