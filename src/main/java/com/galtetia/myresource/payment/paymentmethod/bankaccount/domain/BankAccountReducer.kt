/*
 * Implements the pure update step of a Mobius loop for a bank account form: reduce takes the
 * current BankAccountModel and one BankAccountEvent and returns a Next holding a new model,
 * effects, or no change. Each field handler validates one input and stores a per-field error in
 * the model, null meaning valid, and most of them also reset upsertState to Idle. handleSubmit
 * reads only those stored errors, so field events must already have been processed for a
 * submission to be blocked. Submission emits an UpsertBankAccount effect, and its outcome comes
 * back as BankAccountUpserted, which moves upsertState to Finished or Error.
 */
package com.galtetia.myresource.payment.paymentmethod.bankaccount.domain

import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.anyAreNotNull
import com.galtetia.myresource.payment.paymentmethod.domain.FormError
import com.spotify.mobius.Next
import com.galtetia.myresource.payment.paymentmethod.bankaccount.domain.Empty2 as LastScreenRequested
import com.galtetia.myresource.common.domain.Empty as UpsertResult
import validation.FieldValidators
import java.util.Locale

/**
 * l_2 stands for the Next of BankAccountModel and BankAccountEffect that every handler in this
 * file returns.
 */
@Suppress("CyclomaticComplexMethod")
typealias l_2 = Next<BankAccountModel, BankAccountEffect>

/**
 * This when is an expression with no else branch, so the compiler requires every BankAccountEvent
 * subtype to be listed and a new event type needs a branch here; LastScreenRequested is an import
 * alias for Empty2.
 */
fun reduce(model: BankAccountModel, event: BankAccountEvent): l_2 =
    when (event) {
        is CloseRequested -> handleInitialized(model)
        is BankAccountTypeChanged -> handleFieldTextChanged(model, event)
        is FirstNameChanged -> handleBankAccountNameChanged(model, event)
        is LastNameChanged -> handleBankAccountNameValidated(model, event)
        is AccountHolderNameChanged -> handleAccountHolderNameChanged(model, event)
        is BankPaymentNameChanged -> handleBankPaymentNameChanged(model, event)
        is RoutingNumberChanged -> handleRoutingNumberChanged(model, event)
        is ConfirmRoutingNumberChanged -> handleConfirmRoutingNumberChanged(model, event)
        is BankAccountNumberChanged -> handleBankAccountNumberChanged(model, event)
        is ConfirmBankAccountNumberChanged -> handleConfirmBankAccountNumberChanged(model, event)
        is BankNameChanged -> handleBankNameChanged(model, event)
        is UpsertBankAccountRequested -> handleSubmit(model, event)
        is BankAccountUpserted -> handleUpsertFinished(model, event)
        is LastScreenRequested -> handleLastScreenRequested(model)
    }

/**
 * Only sets initialized to true, with no effects and no other field changed.
 */
private fun handleInitialized(model: BankAccountModel): l_2 =
    l_2.next(model.copy(initialized = true))

/**
 * Checks run in order: null or empty gives EMPTY, a failed isValidName gives INVALID, then an
 * overlong name gives TOO_LONG, and only a name passing all three clears firstNameError, so a name
 * both invalid and too long reports INVALID. upsertState is left as it was.
 */
private fun handleBankAccountNameChanged(model: BankAccountModel, event: FirstNameChanged): l_2 {
    val firstName = event.firstName
    return when {
        !firstName.isNullOrEmpty() -> {
            when {
                !FieldValidators.isValidName(firstName) -> model.copy(firstNameError = FormError.Name.INVALID)
                else -> FieldValidators.isNameTooLong(firstName).let { isTooLong ->
                    if (isTooLong) {
                        model.copy(firstNameError = FormError.Name.TOO_LONG)
                    } else {
                        model.copy(firstNameError = null)
                    }
                }
            }
            }
        else -> model.copy(firstNameError = FormError.Name.EMPTY)
    }.let { updatedModel ->
        l_2.next(updatedModel)
    }
}

/**
 * Same checks and order as the first name handler, written to lastNameError, and upsertState is
 * likewise untouched.
 */
private fun handleBankAccountNameValidated(model: BankAccountModel, event: LastNameChanged): l_2 {
    val lastName = event.lastName
    return when {
        !lastName.isNullOrEmpty() -> {
            when {
                !FieldValidators.isValidName(lastName) -> model.copy(lastNameError = FormError.Name.INVALID)
                else -> FieldValidators.isNameTooLong(lastName).let { isTooLong ->
                    if (isTooLong) {
                        model.copy(lastNameError = FormError.Name.TOO_LONG)
                    } else {
                        model.copy(lastNameError = null)
                    }
                }
            }
            }
        else -> model.copy(lastNameError = FormError.Name.EMPTY)
    }.let { updatedModel ->
        l_2.next(updatedModel)
    }
}

/**
 * Follows the name pattern but measures length with isAccountHolderNameTooLong, then resets
 * upsertState to Idle so an earlier Error or Finished state is cleared once the user edits.
 */
private fun handleAccountHolderNameChanged(model: BankAccountModel, event: AccountHolderNameChanged): l_2 {
    val accountHolderName = event.accountHolderName
    return when {
        !accountHolderName.isNullOrEmpty() -> {
            when {
                !FieldValidators.isValidName(accountHolderName) -> model.copy(accountHolderNameError = FormError.Name.INVALID)
                else -> FieldValidators.isAccountHolderNameTooLong(accountHolderName).let { isTooLong ->
                    if (isTooLong) {
                        model.copy(accountHolderNameError = FormError.Name.TOO_LONG)
                    } else {
                        model.copy(accountHolderNameError = null)
                    }
                }
            }
            }
        else -> model.copy(accountHolderNameError = FormError.Name.EMPTY)
    }.let { updatedModel ->
        l_2.next(updatedModel.copy(upsertState = LoadingState.Idle()))
    }
}

/**
 * Null or empty text gives EMPTY and a rejection by isValidPaymentName gives INVALID; there is no
 * separate length check.
 */
private fun handleBankPaymentNameChanged(model: BankAccountModel, event: BankPaymentNameChanged): l_2 {
    val bankPaymentName = event.bankPaymentName
    return when {
        !bankPaymentName.isNullOrEmpty() -> {
            when {
                !FieldValidators.isValidPaymentName(bankPaymentName) -> model.copy(paymentNameError = FormError.Empty.INVALID)
                else -> model.copy(paymentNameError = null)
            }
    }
        else -> model.copy(paymentNameError = FormError.Empty.EMPTY)
    }.let { updatedModel ->
        l_2.next(updatedModel.copy(upsertState = LoadingState.Idle()))
    }
}

/**
 * Same empty-then-valid shape using isValidRoutingNumber, the validator the confirm handler also
 * applies.
 */
private fun handleRoutingNumberChanged(model: BankAccountModel, event: RoutingNumberChanged): l_2 {
    val routingNumber = event.routingNumber
    return when {
        !routingNumber.isNullOrEmpty() -> {
            when {
                !FieldValidators.isValidRoutingNumber(routingNumber) -> model.copy(routingNumberError = FormError.Empty.INVALID)
                else -> model.copy(routingNumberError = null)
            }
        }
        else -> model.copy(routingNumberError = FormError.Empty.EMPTY)
    }.let { updatedModel ->
        l_2.next(updatedModel.copy(upsertState = LoadingState.Idle()))
    }
}

/**
 * Uses isNullOrBlank, so whitespace-only input counts as missing: null with "  " gives EMPTY. If
 * either side has content, the raw strings are compared first, so "123" against "" gives CONFIRM
 * before validity is looked at.
 */
private fun handleConfirmRoutingNumberChanged(model: BankAccountModel, event: ConfirmRoutingNumberChanged): l_2 {
    val routingNumber = event.routingNumber
    val confirmRoutingNumber = event.confirmRoutingNumber
    return when {
        !routingNumber.isNullOrBlank() || !confirmRoutingNumber.isNullOrBlank() -> {
            when {
                routingNumber != confirmRoutingNumber -> model.copy(confirmRoutingNumberError = FormError.Confirm.CONFIRM)
                // Both values are equal by this point, so validating routingNumber alone covers
                // the confirm value too.
                routingNumber != null && !FieldValidators.isValidRoutingNumber(routingNumber) -> model.copy(confirmRoutingNumberError = FormError.Confirm.INVALID)
                else -> model.copy(confirmRoutingNumberError = null)
            }
        }
        else -> model.copy(confirmRoutingNumberError = FormError.Confirm.EMPTY)
    }.let { updatedModel ->
        l_2.next(updatedModel.copy(upsertState = LoadingState.Idle()))
    }
}

private fun handleBankAccountNumberChanged(model: BankAccountModel, event: BankAccountNumberChanged): l_2 {
    val bankAccountNumber = event.bankAccountNumber
    return when {
        !bankAccountNumber.isNullOrEmpty() -> {
            when {
                !FieldValidators.isValidAccountNumber(bankAccountNumber) -> model.copy(accountNumberError = FormError.Empty.INVALID)
                else -> model.copy(accountNumberError = null)
            }
        }
        else -> model.copy(accountNumberError = FormError.Empty.EMPTY)
    }.let { updatedModel ->
        l_2.next(updatedModel.copy(upsertState = LoadingState.Idle()))
    }
}

/**
 * Mirrors the routing confirm handler for account numbers, writing confirmAccountNumberError and
 * validating with isValidAccountNumber.
 */
private fun handleConfirmBankAccountNumberChanged(model: BankAccountModel, event: ConfirmBankAccountNumberChanged): l_2 {
    val bankAccountNumber = event.bankAccountNumber
    val confirmBankAccountNumber = event.confirmBankAccountNumber
    return when {
        !bankAccountNumber.isNullOrBlank() || !confirmBankAccountNumber.isNullOrBlank() -> {
            when {
                bankAccountNumber != confirmBankAccountNumber -> model.copy(confirmAccountNumberError = FormError.Confirm.CONFIRM)
                bankAccountNumber != null && !FieldValidators.isValidAccountNumber(bankAccountNumber) -> model.copy(confirmAccountNumberError = FormError.Confirm.INVALID)
                else -> model.copy(confirmAccountNumberError = null)
            }
        }
        else -> model.copy(confirmAccountNumberError = FormError.Confirm.EMPTY)
    }.let { updatedModel ->
        l_2.next(updatedModel.copy(upsertState = LoadingState.Idle()))
    }
}

/**
 * Bank names use the same isValidName as person names, but errors are stored as FormError.Empty
 * values and no length check is made.
 */
private fun handleBankNameChanged(model: BankAccountModel, event: BankNameChanged): l_2 {
    val bankName = event.bankName
    return when {
        !bankName.isNullOrEmpty() -> {
            when {
                !FieldValidators.isValidName(bankName) -> model.copy(bankNameError = FormError.Empty.INVALID)
                else -> model.copy(bankNameError = null)
            }
    }
        else -> model.copy(bankNameError = FormError.Empty.EMPTY)
    }.let { updatedModel ->
        l_2.next(updatedModel.copy(upsertState = LoadingState.Idle()))
    }
}


/**
 * Account type is tracked as a Boolean flag rather than a FormError: true when the type is null or
 * empty.
 */
private fun handleFieldTextChanged(model: BankAccountModel, event: BankAccountTypeChanged): l_2 {
    val bankAccountType = event.bankAccountType
    return when {
        !bankAccountType.isNullOrEmpty() -> model.copy(accountTypeError = false)
        else -> model.copy(accountTypeError = true)
    }.let { updatedModel ->
        l_2.next(updatedModel.copy(upsertState = LoadingState.Idle()))
    }
}

/**
 * Blocks submission when the type flag is set or any of the nine stored field errors is non-null;
 * a field never edited keeps whatever error the model started with. Otherwise the payload comes
 * from the event's values, not the model's, except the payment method id, which needs a non-null
 * model.bankAccount or the !! throws.
 */
private fun handleSubmit(model: BankAccountModel, event: UpsertBankAccountRequested): l_2 =
    if (model.accountTypeError ||
        anyAreNotNull(
            model.firstNameError,
            model.lastNameError,
            model.accountHolderNameError,
            model.paymentNameError,
            model.routingNumberError,
            model.confirmRoutingNumberError,
            model.accountNumberError,
            model.confirmAccountNumberError,
            model.bankNameError
        )) {
        // noChange keeps the model and emits no effect, so upsertState stays as it was.
        l_2.noChange()
    } else {
        // Marks the upsert InProgress and emits one effect; the account type is upper-cased with
        // the default locale, so "checking" becomes "CHECKING".
        l_2.next(
            model.copy(upsertState = LoadingState.InProgress()),
            setOf(
                UpsertBankAccount(
                    paymentMethodId = model.bankAccount!!.id,
                    bankAccountType = event.bankAccountType.uppercase(Locale.getDefault()),
                    firstName = event.firstName,
                    lastName = event.lastName,
                    accountHolderName = event.accountHolderName,
                    bankPaymentName = event.bankPaymentName,
                    routingNumber = event.routingNumber,
                    bankAccountNumber = event.bankAccountNumber,
                    bankName = event.bankName,
                    default = event.default
                )
            )
        )
    }

/**
 * Ends the request begun by handleSubmit: success maps to Finished carrying UpsertResult, an alias
 * of the common Empty type, and failure to Error, which most field handlers reset to Idle on the
 * next edit.
 */
private fun handleUpsertFinished(model: BankAccountModel, event: BankAccountUpserted): l_2 =
    l_2.next(
        model.copy(
            upsertState =
                if (event.success) {
                    LoadingState.Finished(UpsertResult)
                } else {
                    LoadingState.Error()
                }
        )
    )

/**
 * dispatch emits only a NavigateToScreen effect for model.currentAccount and keeps the model
 * unchanged.
 */
private fun handleLastScreenRequested(model: BankAccountModel): l_2 =
    l_2.dispatch(setOf(NavigateToScreen(model.currentAccount)))
