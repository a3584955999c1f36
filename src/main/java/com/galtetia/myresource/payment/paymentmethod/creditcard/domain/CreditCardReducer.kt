/*
 * Mobius update logic for the credit card form: reduce routes each CreditCardEvent to a handler
 * that returns the next CreditCardModel and any effects. Field-change handlers validate one input
 * and store the result in that field's error slot, where null or false means valid. Most of them
 * also reset upsertState to Idle, so an earlier save result stops showing once the user edits. A
 * submit is refused while any error is set or the card type is UNKNOWN; otherwise it sets
 * InProgress and emits UpsertCreditCard, whose outcome returns as CreditCardUpserted.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.domain.anyAreNotNull
import com.galtetia.myresource.common.domain.isSafeAscii
import com.galtetia.myresource.payment.paymentmethod.domain.FormError
import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange
import com.galtetia.myresource.common.domain.Empty as LoadingResult
import com.galtetia.myresource.payment.paymentmethod.creditcard.domain.CardPaymentNameChanged as PaymentNameChanged
import validation.FieldValidators

/**
 * Routes each event to exactly one handler; the handlers build new models with copy rather than
 * changing the one passed in.
 */
fun reduce(
    model: CreditCardModel,
    event: CreditCardEvent
): Next<CreditCardModel, CreditCardEffect> {
    // The when is returned as a value with no else branch, so it must cover every event subtype; a
    // new subtype needs a branch here to compile.
    return when (event) {
        is FirstNameChanged -> reduceFirstNameChanged(model, event)
        is LastNameChanged -> reduceLastNameChanged(model, event)
        is CreditCardEmptyEvent -> reduceInitialized(model)
        is CardholderNameChanged -> reduceCardholderNameChanged(model, event)
        is CardNumberChanged -> reduceCardNumberChanged(model, event)
        is ExpirationDateChanged -> reduceExpirationChanged(model, event)
        is CvvChanged -> reduceCvvChanged(model, event)
        is PaymentNameChanged -> reducePaymentNameChanged(model, event)
        is AddressChanged -> reduceAddressChanged(model, event)
        is Address2Changed -> reduceAddress2Changed(model, event)
        is CityChanged -> reduceCityChanged(model, event)
        is StateChanged -> reduceStateChanged(model, event)
        is ZipCodeChanged -> reducePostalCodeChanged(model, event)
        is UpsertCreditCardRequested -> reduceSubmitted(model, event)
        is CreditCardUpserted -> reduceUpsertFinished(model, event)
        is EmptyChange -> reduceShowManagement(model)
    }
}

private fun reduceInitialized(model: CreditCardModel): Next<CreditCardModel, CreditCardEffect> {
    // Only marks the form as initialized; no validation runs and no effect is emitted.
    return next(model.copy(initialized = true))
}

private fun reduceUpsertFinished(
    model: CreditCardModel,
    event: CreditCardUpserted
): Next<CreditCardModel, CreditCardEffect> {
    // A successful save becomes Finished carrying the Empty result, imported here as
    // LoadingResult; any failure becomes Error with no detail from the event.
    return next(
        model.copy(
            upsertState = if (event.success) LoadingState.Finished(LoadingResult) else LoadingState.Error()
        )
    )
}

private fun reduceSubmitted(
    model: CreditCardModel,
    event: UpsertCreditCardRequested
): Next<CreditCardModel, CreditCardEffect> {
    // Nothing is submitted while a field is invalid or the card type is unknown
    if (model.address2Error || model.stateError || model.type == CreditCardModel.Type.UNKNOWN ||
        anyAreNotNull(
            model.firstNameError,
            model.lastNameError,
            model.cardholderNameError,
            model.cardNumberError,
            model.expirationDateError,
            model.cvvError,
            model.paymentNameError,
            model.addressError,
            model.cityError,
            model.zipCodeError
        )
    ) {
        // noChange keeps upsertState as it was and emits nothing, so a rejected submit shows no
        // loading state.
        return noChange()
    }
    val cardType = when (model.type) {
        CreditCardModel.Type.AMEX -> PaymentMethodsStore.CreditCardType.AMEX
        CreditCardModel.Type.DISCOVER -> PaymentMethodsStore.CreditCardType.DISCOVER
        CreditCardModel.Type.MASTERCARD -> PaymentMethodsStore.CreditCardType.MASTERCARD
        CreditCardModel.Type.VISA -> PaymentMethodsStore.CreditCardType.VISA
        // Already excluded by the guard above, but the when needs this branch to be exhaustive,
        // and it also returns noChange.
        CreditCardModel.Type.UNKNOWN -> return noChange()
    }
    // For example "08/27" splits into month "08" and year "27"; text without a slash yields one
    // part, so month and year both get the whole string.
    val expiration = event.expirationDate.split("/")
    // Field values come from the event, while the model supplies the card type, the creditCard id
    // and the error state; creditCard must be non-null here or the !! throws. "United States" maps
    // to "US" and any other country maps to "CA".
    return next(
        model.copy(upsertState = LoadingState.InProgress()),
        setOf(UpsertCreditCard(
            paymentMethodId = model.creditCard!!.id,
            type = cardType,
            firstName = event.firstName,
            middleInitial = event.middleInitial,
            lastName = event.lastName,
            cardholderName = event.cardholderName,
            cardNumber = event.cardNumber,
            expirationMonth = expiration.first(),
            expirationYear = expiration.last(),
            cvv = event.cvv,
            paymentName = event.paymentName,
            address = event.address,
            address2 = event.address2,
            city = event.city,
            state = event.state,
            countryCode = when (event.country) {
                "United States" -> "US"
                else -> "CA"
            },
            zipCode = event.zipCode,
            default = event.default
        ))
    )
}

private fun reduceCardNumberChanged(
    model: CreditCardModel,
    event: CardNumberChanged
): Next<CreditCardModel, CreditCardEffect> {
    val cardNumber = event.cardNumber
    // Blank input skips type detection and goes to the EMPTY case below.
    if (!cardNumber.isNullOrBlank()) {
        // Validators are tried in the order Visa, Mastercard, Amex, Discover, and the first match
        // sets the type; a number matching none is UNKNOWN with INVALID, which also blocks
        // submission.
        val newModel = when {
            FieldValidators.isVisa(cardNumber) ->
                model.copy(type = CreditCardModel.Type.VISA, cardNumberError = null)
            FieldValidators.isMastercard(cardNumber) ->
                model.copy(type = CreditCardModel.Type.MASTERCARD, cardNumberError = null)
            FieldValidators.isAmex(cardNumber) ->
                model.copy(type = CreditCardModel.Type.AMEX, cardNumberError = null)
            FieldValidators.isDiscover(cardNumber) ->
                model.copy(type = CreditCardModel.Type.DISCOVER, cardNumberError = null)
            else -> model.copy(
                type = CreditCardModel.Type.UNKNOWN,
                cardNumberError = FormError.Empty.INVALID
            )
        }
        // Any edit clears a previous Finished or Error upsert result.
        return next(newModel.copy(upsertState = LoadingState.Idle()))
    }
    // The blank path resets the type but, unlike the non-blank path, leaves upsertState untouched.
    return next(model.copy(type = CreditCardModel.Type.UNKNOWN, cardNumberError = FormError.Empty.EMPTY))
}

private fun reduceAddressChanged(
    model: CreditCardModel,
    event: AddressChanged
): Next<CreditCardModel, CreditCardEffect> {
    // Emptiness uses isNullOrEmpty, so whitespace-only input such as "  " is not EMPTY and goes on
    // to the isSafeAscii check.
    val newModel = model.copy(
        addressError = when {
            event.address.isNullOrEmpty() -> FormError.Empty.EMPTY
            event.address.isSafeAscii().not() -> FormError.Empty.INVALID
            else -> null
        }
    )
    return next(newModel.copy(upsertState = LoadingState.Idle()))
}

private fun reduceFirstNameChanged(
    model: CreditCardModel,
    event: FirstNameChanged
): Next<CreditCardModel, CreditCardEffect> {
    // The first failing check wins: an empty name is EMPTY, one failing isValidName is INVALID
    // even if also too long, and only a valid name can be TOO_LONG.
    val newModel = model.copy(
        firstNameError = when {
            event.firstName.isNullOrEmpty() -> FormError.Name.EMPTY
            FieldValidators.isValidName(event.firstName).not() -> FormError.Name.INVALID
            FieldValidators.isNameTooLong(event.firstName) -> FormError.Name.TOO_LONG
            else -> null
        }
    )
    // The first and last name handlers return without resetting upsertState, unlike the other
    // field handlers.
    return next(newModel)
}

private fun reduceLastNameChanged(
    model: CreditCardModel,
    event: LastNameChanged
): Next<CreditCardModel, CreditCardEffect> {
    val newModel = model.copy(
        lastNameError = when {
            event.lastName.isNullOrEmpty() -> FormError.Name.EMPTY
            FieldValidators.isValidName(event.lastName).not() -> FormError.Name.INVALID
            FieldValidators.isNameTooLong(event.lastName) -> FormError.Name.TOO_LONG
            else -> null
        }
    )
    return next(newModel)
}

private fun reduceAddress2Changed(
    model: CreditCardModel,
    event: Address2Changed
): Next<CreditCardModel, CreditCardEffect> {
    // The second address line is optional, so only non-blank input is checked
    val newModel = model.copy(
        address2Error = when {
            // Null, empty or whitespace-only input all count as valid, e.g. "   " gives
            // address2Error = false.
            event.address2.isNullOrBlank() -> false
            event.address2.isSafeAscii().not() -> true
            else -> false
        }
    )
    return next(newModel.copy(upsertState = LoadingState.Idle()))
}

private fun reduceCityChanged(
    model: CreditCardModel,
    event: CityChanged
): Next<CreditCardModel, CreditCardEffect> {
    val newModel = model.copy(
        cityError = when {
            event.city.isNullOrEmpty() -> FormError.Empty.EMPTY
            event.city.isSafeAscii().not() -> FormError.Empty.INVALID
            else -> null
        }
    )
    return next(newModel.copy(upsertState = LoadingState.Idle()))
}

private fun reduceCardholderNameChanged(
    model: CreditCardModel,
    event: CardholderNameChanged
): Next<CreditCardModel, CreditCardEffect> {
    val newModel = model.copy(
        cardholderNameError = when {
            event.cardholderName.isNullOrEmpty() -> FormError.Name.EMPTY
            FieldValidators.isValidName(event.cardholderName).not() -> FormError.Name.INVALID
            // Uses a separate length check, isCardholderNameTooLong, instead of the isNameTooLong
            // used for first and last names.
            FieldValidators.isCardholderNameTooLong(event.cardholderName) -> FormError.Name.TOO_LONG
            else -> null
        }
    )
    return next(newModel.copy(upsertState = LoadingState.Idle()))
}

private fun reduceExpirationChanged(
    model: CreditCardModel,
    event: ExpirationDateChanged
): Next<CreditCardModel, CreditCardEffect> {
    val newModel = model.copy(
        expirationDateError = when {
            // A malformed date reports INVALID before the future check runs, so FUTURE only
            // appears for well-formed dates that are not in the future.
            event.date.isNullOrEmpty() -> FormError.Future.EMPTY
            FieldValidators.isValidExpirationDate(event.date).not() -> FormError.Future.INVALID
            FieldValidators.isExpirationInFuture(event.date).not() -> FormError.Future.FUTURE
            else -> null
        }
    )
    return next(newModel.copy(upsertState = LoadingState.Idle()))
}

private fun reducePaymentNameChanged(
    model: CreditCardModel,
    event: PaymentNameChanged
): Next<CreditCardModel, CreditCardEffect> {
    val newModel = model.copy(
        paymentNameError = when {
            event.cardPaymentName.isNullOrEmpty() -> FormError.Empty.EMPTY
            FieldValidators.isValidPaymentName(event.cardPaymentName).not() -> FormError.Empty.INVALID
            else -> null
        }
    )
    return next(newModel.copy(upsertState = LoadingState.Idle()))
}

private fun reduceCvvChanged(
    model: CreditCardModel,
    event: CvvChanged
): Next<CreditCardModel, CreditCardEffect> {
    val newModel = model.copy(
        cvvError = when {
            event.cvv.isNullOrEmpty() -> FormError.Empty.EMPTY
            // The card type is not passed to isValidCvv, so the CVV check does not depend on the
            // detected type.
            FieldValidators.isValidCvv(event.cvv).not() -> FormError.Empty.INVALID
            else -> null
        }
    )
    return next(newModel.copy(upsertState = LoadingState.Idle()))
}

private fun reducePostalCodeChanged(
    model: CreditCardModel,
    event: ZipCodeChanged
): Next<CreditCardModel, CreditCardEffect> {
    val newModel = model.copy(
        zipCodeError = when {
            event.zipCode.isNullOrEmpty() -> FormError.Empty.EMPTY
            FieldValidators.isValidZipCode(event.zipCode).not() -> FormError.Empty.INVALID
            else -> null
        }
    )
    return next(newModel.copy(upsertState = LoadingState.Idle()))
}

private fun reduceShowManagement(model: CreditCardModel): Next<CreditCardModel, CreditCardEffect> {
    // dispatch keeps the model unchanged and emits only ShowManagePaymentMethods for the current
    // account.
    return dispatch(setOf(ShowManagePaymentMethods(model.currentAccount)))
}

private fun reduceStateChanged(
    model: CreditCardModel,
    event: StateChanged
): Next<CreditCardModel, CreditCardEffect> {
    // Only null or empty input is an error, stored as a Boolean rather than a FormError, and the
    // submit guard reads it directly.
    val newModel = if (event.state.isNullOrEmpty()) {
        model.copy(stateError = true)
    } else model.copy(stateError = false)
    return next(newModel.copy(upsertState = LoadingState.Idle()))
}
