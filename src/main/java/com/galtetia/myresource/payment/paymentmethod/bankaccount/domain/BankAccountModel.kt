/*
 * Holds the state of a bank account payment form as one immutable, parcelable value. It keeps the
 * account in use, an optional existing remote bank account, the progress of the upsert request and
 * one error slot for each form field, so the whole form state can be saved and restored together.
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.domain

import android.os.Parcelable
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.Empty
import com.galtetia.myresource.common.domain.Model
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.payment.paymentmethod.domain.FormError
import com.galtetia.myresource.payment.paymentmethod.domain.PreviousScreen
import kotlinx.parcelize.Parcelize

/**
 * Only currentAccount and previousScreen have no defaults, so a new instance starts uninitialized,
 * with an Idle upsert and no errors. A null error field, or a false accountTypeError, means that
 * field has no error.
 */
@Parcelize
data class BankAccountModel(
    val initialized: Boolean = false,
    val currentAccount: Account,
    val bankAccount: PaymentMethod.Remote.BankAccount? = null,
    val upsertState: LoadingState<Empty> = LoadingState.Idle(),

    val accountTypeError: Boolean = false,
    val firstNameError: FormError.Name? = null,
    val lastNameError: FormError.Name? = null,
    val accountHolderNameError: FormError.Name? = null,
    val paymentNameError: FormError.Empty? = null,
    val routingNumberError: FormError.Empty? = null,
    val confirmRoutingNumberError: FormError.Confirm? = null,
    val accountNumberError: FormError.Empty? = null,
    val confirmAccountNumberError: FormError.Confirm? = null,
    val bankNameError: FormError.Empty? = null,


    val previousScreen: PreviousScreen
) : Model, Parcelable
