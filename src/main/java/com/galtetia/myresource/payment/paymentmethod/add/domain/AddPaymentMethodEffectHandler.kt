/*
 * Builds the side-effect handlers for adding a payment method: RxJava transformers turn load and
 * add effects into AddPaymentMethodEvent results, and a plain consumer navigates back. Loading
 * combines the user and payment-method stores; adding sends a new bank account or credit card to
 * PaymentMethodsStore.upsert and reports only success or failure. Each transformer uses flatMap,
 * so concurrent effects run independently and their results may arrive out of order.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import io.reactivex.Observable
import io.reactivex.Single
import androidx.fragment.app.FragmentManager
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.domain.PaymentMethodsStore.Upsert
import com.galtetia.myresource.common.domain.Result
import com.galtetia.myresource.common.domain.User
import com.galtetia.myresource.common.domain.UserStore
import com.galtetia.myresource.container.schedulepickup.ui.SchedulePickupFragment
import com.galtetia.myresource.payment.autopay.ui.AutoPayFragment
import com.galtetia.myresource.payment.billpay.ui.BillPayFragment
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodModel.PreviousScreen
import com.galtetia.myresource.payment.paymentmethod.manage.ui.ManagePaymentMethodsFragment

fun loadUserAndPaymentMethodsHandler(
        userStore: UserStore,
        paymentMethodsStore: PaymentMethodsStore
): (Observable<LoadUserAndPaymentMethods>) -> Observable<AddPaymentMethodEvent> = { effects ->

    effects.flatMap {
        // Only successful results pass the type filter; any failure is turned back into Result.Error
        val userSr = userStore.get()
                .toMaybe()
                .ofType(Result.Success::class.java)
                .cast(Result::class.java)
                .toSingle()
                .onErrorReturn { Result.Error(it) }

        // Same normalisation as for the user, so zip below receives a Result value rather than an
        // error signal.
        val paymentMethodsSr = paymentMethodsStore.get()
                .toMaybe()
                .ofType(Result.Success::class.java)
                .cast(Result::class.java)
                .toSingle()
                .onErrorReturn { Result.Error(it) }

        // zip waits for both lookups; the user result decides the outcome, so a user failure gives
        // Empty even when payment methods loaded.
        Single.zip(userSr, paymentMethodsSr) { userResult, paymentMethodsResult ->
            when (userResult) {
                is Result.Success -> when (paymentMethodsResult) {
                    is Result.Success -> {
                        // The first stored method counts as last used; an empty list gives null,
                        // and a non-Local first entry is ignored, both leading to the user-only
                        // Success below.
                        val lastUsedPaymentMethod =
                            (paymentMethodsResult.data as List<*>).firstOrNull() as PaymentMethod?
                        if (lastUsedPaymentMethod is PaymentMethod.Local) {
                            AddPaymentMethodResult.Success(userResult.data as User, lastUsedPaymentMethod)
                        } else {
                            // Reached when the first entry is missing or not Local; a failed
                            // payment-method lookup likewise gives a user-only Success.
                            AddPaymentMethodResult.Success(userResult.data as User)
                        }
                    }
                    is Result.Error -> AddPaymentMethodResult.Success(userResult.data as User)
                }
                is Result.Error -> AddPaymentMethodResult.Empty
            }
        }.toObservable()
    }
}

/**
 * Each AddBankAccount effect creates a new bank account, as paymentMethodId is null, with
 * effect.default deciding whether it becomes the default; the store's Result collapses to
 * NewBankAccountAdded(true) or (false), so error details are not passed on.
 */
fun addBankAccountHandler(
        paymentMethodsStore: PaymentMethodsStore
): (Observable<AddBankAccount>) -> Observable<AddPaymentMethodEvent> = { effects ->
    effects.flatMap { effect ->
        paymentMethodsStore.upsert(
            upsert = Upsert.BankAccount(
                bankAccountType = effect.bankAccountType,
                firstName = effect.firstName,
                lastName = effect.lastName,
                accountHolderName = effect.accountHolderName,
                bankPaymentName = effect.bankPaymentName,
                routingNumber = effect.routingNumber,
                bankAccountNumber = effect.bankAccountNumber,
                bankName = effect.bankName
            ),
            paymentMethodId = null,
            isDefault = effect.default
        ).map { result ->
            when (result) {
                is Result.Success -> NewBankAccountAdded(true)
                is Result.Error -> NewBankAccountAdded(false)
            }
        }.toObservable()
    }
}

/**
 * Mirrors the bank account handler for cards: all card and billing-address fields go into one
 * upsert with no existing id, and the outcome becomes NewCreditCardAdded(true) or (false).
 */
fun addCreditCardHandler(
        paymentMethodsStore: PaymentMethodsStore
): (Observable<AddCreditCard>) -> Observable<AddPaymentMethodEvent> = { effects ->
    effects.flatMap { effect ->
        paymentMethodsStore.upsert(
            upsert = Upsert.CreditCard(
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
            ),
            paymentMethodId = null,
            isDefault = effect.default
        ).map { result ->
            when (result) {
                is Result.Success -> NewCreditCardAdded(true)
                is Result.Error -> NewCreditCardAdded(false)
            }
        }.toObservable()
    }
}

/**
 * Runs as a direct consumer rather than a stream transformer; a null FragmentManager makes it do
 * nothing.
 */
fun showPreviousScreenHandler(
    fragmentManager: FragmentManager?
): (ShowPreviousScreen) -> Unit = { effect ->
    val previousScreenTag = when (effect.previousScreen) {
        // Tags are fragment simple names, so they must match the names used when those fragments
        // were put on the back stack; with flags 0, popBackStack removes the entries above the
        // match but keeps the matched one.
        PreviousScreen.AUTO_PAY -> AutoPayFragment::class.simpleName
        PreviousScreen.BILL_PAY -> BillPayFragment::class.simpleName
        PreviousScreen.PAYMENT_METHODS -> ManagePaymentMethodsFragment::class.simpleName
        PreviousScreen.SCHEDULE_PICKUP -> SchedulePickupFragment::class.simpleName
    }

    // Return to the back stack entry recorded under the previous screen's tag
    fragmentManager?.popBackStack(
        previousScreenTag,
        0
    )
}
