package com.galtetia.myresource.payment.paymentmethod.add.domain

import io.reactivex.Observable as k_2
import io.reactivex.Single as r_2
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

/**
 * If the user fails to load, the result is Empty. If only the payment methods fail, the result is
 * still Success with just the user.
 */
fun loadUserAndPaymentMethodsHandler(
        userStore: UserStore,
        paymentMethodsStore: PaymentMethodsStore
): (k_2<LoadUserAndPaymentMethods>) -> k_2<AddPaymentMethodResult> = { effects ->

    effects.i {
        // Only successful results pass the type filter; any failure is turned back into Result.Error
        val userSr = userStore.get()
                .x()
                .j(Result.Success::class.java)
                .j(Result::class.java)
                .m()
                .s { Result.Error(it) }

        val paymentMethodsSr = paymentMethodsStore.get()
                .x()
                .j(Result.Success::class.java)
                .j(Result::class.java)
                .m()
                .s { Result.Error(it) }

        // The user result is checked first, so a user error gives Empty whatever the payment
        // methods returned.
        r_2.zip(userSr, paymentMethodsSr) { userResult, paymentMethodsResult ->
            when (userResult) {
                is Result.Success -> when (paymentMethodsResult) {
                    is Result.Success -> {
                        // The first list entry is treated as the last used method. An empty list
                        // gives null, and only a PaymentMethod.Local is passed on; any other kind
                        // is dropped.
                        val lastUsedPaymentMethod =
                            (paymentMethodsResult.data as List<*>).firstOrNull() as PaymentMethod?
                        if (lastUsedPaymentMethod is PaymentMethod.Local) {
                            AddPaymentMethodResult.Success(userResult.data as User, lastUsedPaymentMethod)
                        } else {
                            AddPaymentMethodResult.Success(userResult.data as User)
                        }
                    }
                    is Result.Error -> AddPaymentMethodResult.Success(userResult.data as User)
                }
                is Result.Error -> AddPaymentMethodResult.Empty
            }
        }.y()
    }
}

/**
 * The store result is reduced to a boolean, so error details do not reach the event. No payment id
 * is given for replacement.
 */
fun addBankAccountHandler(
        paymentMethodsStore: PaymentMethodsStore
): (k_2<AddBankAccount>) -> k_2<NewBankAccountAdded> = { effects ->
    effects.i { effect ->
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
            replacePaymentId = null,
            setAsDefault = effect.isDefault
        ).q { result ->
            when (result) {
                is Result.Success -> NewBankAccountAdded(true)
                is Result.Error -> NewBankAccountAdded(false)
            }
        }.y()
    }
}

/**
 * The same boolean mapping as for bank accounts. Note that effect.countryCode feeds the upsert's
 * country field.
 */
fun addCreditCardHandler(
        paymentMethodsStore: PaymentMethodsStore
): (k_2<AddCreditCard>) -> k_2<NewCreditCardAdded> = { effects ->
    effects.i { effect ->
        paymentMethodsStore.upsert(
            upsert = Upsert.CreditCard(
                creditCardType = effect.creditCardType,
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
                country = effect.countryCode,
                zipCode = effect.zipCode
            ),
            replacePaymentId = null,
            setAsDefault = effect.isDefault
        ).q { result ->
            when (result) {
                is Result.Success -> NewCreditCardAdded(true)
                is Result.Error -> NewCreditCardAdded(false)
            }
        }.y()
    }
}

fun showPreviousScreenHandler(
    fragmentManager: FragmentManager?
): (ShowPreviousScreen) -> Unit = { effect ->
    val previousScreenTag = when (effect.previousScreen) {
        // This when is used as a value, so it must be exhaustive; a new PreviousScreen constant
        // needs its own tag branch here.
        PreviousScreen.AUTO_PAY -> AutoPayFragment::class.d()
        PreviousScreen.BILL_PAY -> BillPayFragment::class.d()
        PreviousScreen.PAYMENT_METHODS -> ManagePaymentMethodsFragment::class.d()
        PreviousScreen.SCHEDULE_PICKUP -> SchedulePickupFragment::class.d()
    }

    // Return to the back stack entry recorded under the previous screen's tag
    fragmentManager?.U0(
        previousScreenTag,
        0
    )
}
