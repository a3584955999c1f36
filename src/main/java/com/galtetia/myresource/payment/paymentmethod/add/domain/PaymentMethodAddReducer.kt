/*
 * Mobius update logic for the add-payment-method screen: reduce takes the current
 * AddPaymentMethodModel and one AddPaymentMethodEvent, and returns a Next holding a new model,
 * effects, or no change. Each field-change event re-validates only its own field and writes the
 * result into model.creditCard or model.bankAccount. It also sets finished to null, so an earlier
 * submit outcome stops showing once the user edits again. The two submit events do not re-validate
 * anything; they read the stored errors, set inProgress and emit AddCreditCard or AddBankAccount.
 * The matching NewCreditCardAdded or NewBankAccountAdded event then clears inProgress and records
 * the outcome. Loading results, the idle reset and the back request touch only userState,
 * paymentMethodState or the dispatched ShowPreviousScreen effect.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.PaymentMethod
import com.galtetia.myresource.common.domain.PaymentMethodsStore
import com.galtetia.myresource.common.domain.anyAreNotNull
import com.galtetia.myresource.common.domain.isSafeAscii
import com.spotify.mobius.Next
import validation.FieldValidators
import java.util.Locale

/**
 * The when has no else branch and uses only is checks, so the compiler requires every
 * AddPaymentMethodEvent subtype to be listed. A new event type must get a branch here, or this
 * stops compiling. Dispatch goes purely by event type, and each handler is a pure function of the
 * model and the event.
 */
fun reduce(model: AddPaymentMethodModel, event: AddPaymentMethodEvent): Next<AddPaymentMethodModel, AddPaymentMethodEffect>{
	return when(event){
		is AddPaymentMethodResult -> reduceUserState(model, event)
		is CreditCardFirstNameChanged -> reduceCreditCardFirstName(model, event)
		is CreditCardLastNameChanged -> reduceCreditCardLastName(model, event)
		is CardholderNameChanged -> reduceCreditCardName(model, event)
		is CardNumberChanged -> reduceCreditCardType(model, event)
		is ExpirationDateChanged -> reduceCreditCardExpiryDate(model, event)
		is CvvChanged -> reduceCreditCardSecurityCode(model, event)
		is CardPaymentNameChanged -> reduceCreditCardSecurity(model, event)
		is AddressChanged -> reduceCardPostalCode(model, event)
		is Address2Changed -> reduceCardHolderName(model, event)
		is CityChanged -> reduceCity(model, event)
		is StateChanged -> reduceCardNumber(model, event)
		is ZipCodeChanged -> reduceCardExpiry(model, event)
		is DatalessAction -> reduceIdleUserState(model)
		is BankAccountTypeChanged -> reduceAccountNumberVisibility(model, event)
		is BankAccountFirstNameChanged -> reduceBankAccountName(model, event)
		is BankAccountLastNameChanged -> reduceBankNameField(model,event)
		is AccountHolderNameChanged -> reduceAccountHolderName(model, event)
		is BankPaymentNameChanged -> reduceAccountType(model, event)
		is RoutingNumberChanged -> reduceAccountNumberCheck(model, event)
		is ConfirmRoutingNumberChanged -> reduceRoutingNumberConfirm(model, event)
		is BankAccountNumberChanged -> reduceRoutingNumber(model, event)
		is ConfirmBankAccountNumberChanged -> reduceAccountNumberConfirm(model, event)
		is BankNameChanged -> reduceAccountHolder(model, event)
		is NewCreditCardRequested -> reduceSubmitCreditCard(model, event)
		is NewBankAccountRequested -> reduceSubmitBankAccount(model, event)
		is NewCreditCardAdded -> reduceSubmitSuccess(model, event)
		is NewBankAccountAdded -> reduceFinished(model, event)
		is ResetPaymentForm -> reduceShowPreviousScreen(model)
	}
}

/**
 * Only checks that a state is present: stateError becomes true when the event's state is null or
 * empty, with no format check. Any other string, even a single space, sets it to false.
 */
private fun reduceCardNumber(
	model: AddPaymentMethodModel,
	event: StateChanged
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val stateName = event.state
	val creditCardState = model.creditCard
	val isCardStateRequired = stateName.isNullOrEmpty()
	val creditCard = creditCardState.copy(stateError = isCardStateRequired, finished = null)
	return Next.next(
		model.copy(creditCard = creditCard)
	)
}

/**
 * Null or empty is tested first, so FieldValidators.isValidZipCode only ever receives a non-null,
 * non-empty string through the smart cast. A value the validator rejects gives INVALID; otherwise
 * the error is cleared to null.
 */
private fun reduceCardExpiry(
	model: AddPaymentMethodModel,
	event: ZipCodeChanged
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val zipCode = event.zipCode
	val creditCardState = model.creditCard
	val postalCodeError = when {
		zipCode.isNullOrEmpty() -> AddPaymentMethodModel.Error.EMPTY
		!FieldValidators.isValidZipCode(zipCode) -> AddPaymentMethodModel.Error.INVALID
		else -> null
	}
	val creditCard = creditCardState.copy(zipCodeError = postalCodeError, finished = null)
	return Next.next(
		model.copy(creditCard = creditCard)
	)
}

/**
 * Empty marks userState as an error and leaves paymentMethodState as it was. Success stores the
 * user as Finished.
 */
private fun reduceUserState(
	model: AddPaymentMethodModel,
	event: AddPaymentMethodResult
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	return when(event){
		is AddPaymentMethodResult.Empty -> Next.next(model.copy(userState = LoadingState.Error()))
		is AddPaymentMethodResult.Success -> {
			val currentUser = event.user
			val paymentMethod = event.paymentMethod
			// A null paymentMethod gives Idle and a non-null one gives Finished(paymentMethod), so
			// paymentMethodState is Finished only when the result carried a method.
			val paymentMethodState = when(paymentMethod){
				null -> {
					LoadingState.Idle<PaymentMethod.Local>()
				}
				else -> {
					LoadingState.Finished(paymentMethod)
				}
			}
			Next.next(
				model.copy(
					userState = LoadingState.Finished(currentUser),
					paymentMethodState = paymentMethodState
				))
		}
	}
}

/**
 * The second address line is optional. Null, empty or blank input leaves address2Error false, and
 * only non-blank text that fails isSafeAscii sets it true; for example "  " gives false.
 */
private fun reduceCardHolderName(
	model: AddPaymentMethodModel,
	event: Address2Changed
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val address2 = event.address2
	val creditCardState = model.creditCard
	val isAddress2Unsafe = address2 != null && address2.isNotBlank() && !address2.isSafeAscii()
	val creditCard = creditCardState.copy(address2Error = isAddress2Unsafe, finished = null)

	return Next.next(
		model.copy(creditCard = creditCard)
	)
}

/**
 * The checks run in order EMPTY, INVALID, TOO_LONG, and the first failing rule wins, so a name
 * that is both too long and rejected by isValidName reports INVALID. Length uses isNameTooLong,
 * the same check as the bank first and last names and the cardholder name.
 */
private fun reduceAccountHolderName(
	model: AddPaymentMethodModel,
	event: AccountHolderNameChanged
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val accountHolderName = event.accountHolderName
	val bankAccountState = model.bankAccount
	val accountHolderError = when{
		accountHolderName.isNullOrEmpty() -> AddPaymentMethodModel.NameError.EMPTY
		!FieldValidators.isValidName(accountHolderName) -> AddPaymentMethodModel.NameError.INVALID
		FieldValidators.isNameTooLong(accountHolderName) -> AddPaymentMethodModel.NameError.TOO_LONG
		else -> null
	}
	val bankAccount = bankAccountState.copy(accountHolderNameError = accountHolderError, finished = null)
	return Next.next(model.copy(bankAccount = bankAccount))
}

/**
 * Required address line: null or empty gives EMPTY, and text failing isSafeAscii gives INVALID. A
 * whitespace-only string such as " " is not empty, so it goes on to the isSafeAscii check instead
 * of reporting EMPTY.
 */
private fun reduceCardPostalCode(
	model: AddPaymentMethodModel,
	event: AddressChanged
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val address = event.address
	val creditCardState = model.creditCard
	val addressError = when {
		address.isNullOrEmpty() -> AddPaymentMethodModel.Error.EMPTY
		!address.isSafeAscii() -> AddPaymentMethodModel.Error.INVALID
		else -> null
	}
	val creditCard = creditCardState.copy(addressError = addressError, finished = null)

	return Next.next(model.copy(creditCard = creditCard))
}

/**
 * Same two-step rule as the address line, written to cityError: null or empty gives EMPTY, and
 * isSafeAscii decides between INVALID and null.
 */
private fun reduceCity(
	model: AddPaymentMethodModel,
	event: CityChanged
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val city = event.city
	val creditCardState = model.creditCard
	val cityError = when {
		city.isNullOrEmpty() -> AddPaymentMethodModel.Error.EMPTY
		!city.isSafeAscii() -> AddPaymentMethodModel.Error.INVALID
		else -> null
	}
	val creditCard = creditCardState.copy(cityError = cityError, finished = null)

	return Next.next(model.copy(creditCard = creditCard))
}

/**
 * Bank first name follows the account holder rules: EMPTY, then INVALID from isValidName, then
 * TOO_LONG from isNameTooLong.
 */
private fun reduceBankAccountName(
	model: AddPaymentMethodModel,
	event: BankAccountFirstNameChanged
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val firstName = event.firstName
	val bankAccountState = model.bankAccount
	val firstNameError = when{
		firstName.isNullOrEmpty() -> AddPaymentMethodModel.NameError.EMPTY
		!FieldValidators.isValidName(firstName) -> AddPaymentMethodModel.NameError.INVALID
		FieldValidators.isNameTooLong(firstName) -> AddPaymentMethodModel.NameError.TOO_LONG
		else -> null
	}
	val bankAccount = bankAccountState.copy(firstNameError = firstNameError, finished = null)
	return Next.next(model.copy(bankAccount = bankAccount))
}

/**
 * Same ordered checks as the bank first name, stored in lastNameError.
 */
private fun reduceBankNameField(
	model: AddPaymentMethodModel,
	event: BankAccountLastNameChanged
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val lastName = event.lastName
	val bankAccountState = model.bankAccount
	val lastNameError = when{
		lastName.isNullOrEmpty() -> AddPaymentMethodModel.NameError.EMPTY
		!FieldValidators.isValidName(lastName) -> AddPaymentMethodModel.NameError.INVALID
		FieldValidators.isNameTooLong(lastName) -> AddPaymentMethodModel.NameError.TOO_LONG
		else -> null
	}
	val bankAccount = bankAccountState.copy(lastNameError = lastNameError, finished = null)
	return Next.next(model.copy(bankAccount = bankAccount))
}

/**
 * Validates the account number on its own. Whether it matches the confirmation field is decided
 * separately when ConfirmBankAccountNumberChanged arrives carrying both values.
 */
private fun reduceRoutingNumber(
	model: AddPaymentMethodModel,
	event: BankAccountNumberChanged
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val bankAccountNumber = event.bankAccountNumber
	val bankAccountState = model.bankAccount
	val accountNumberError = when{
		bankAccountNumber.isNullOrEmpty() -> AddPaymentMethodModel.Error.EMPTY
		!FieldValidators.isValidAccountNumber(bankAccountNumber) -> AddPaymentMethodModel.Error.INVALID
		else -> null
	}
	val bankAccount = bankAccountState.copy(accountNumberError = accountNumberError, finished = null)
	return Next.next(model.copy(bankAccount = bankAccount))
}

/**
 * Presence check only: accountTypeError is true for null or empty, and while it is true
 * reduceSubmitBankAccount refuses to submit.
 */
private fun reduceAccountNumberVisibility(
	model: AddPaymentMethodModel,
	event: BankAccountTypeChanged
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val accountTypeName = event.bankAccountType
	val bankAccountState = model.bankAccount
	val isAccountTypeRequired = accountTypeName.isNullOrEmpty()
	val bankAccount = bankAccountState.copy(accountTypeError = isAccountTypeRequired, finished = null)
	return Next.next(model.copy(bankAccount = bankAccount))
}

/**
 * The bank name is run through isValidName but reports the plain Error type, so it has no TOO_LONG
 * outcome.
 */
private fun reduceAccountHolder(
	model: AddPaymentMethodModel,
	event: BankNameChanged
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val bankName = event.bankName
	val bankAccountState = model.bankAccount
	val bankNameError = when{
		bankName.isNullOrEmpty() -> AddPaymentMethodModel.Error.EMPTY
		!FieldValidators.isValidName(bankName) -> AddPaymentMethodModel.Error.INVALID
		else -> null
	}
	val bankAccount = bankAccountState.copy(bankNameError = bankNameError, finished = null)
	return Next.next(model.copy(bankAccount = bankAccount))
}

/**
 * The bank payment name is required and must pass isValidPaymentName, the same validator used for
 * the card's payment name.
 */
private fun reduceAccountType(
	model: AddPaymentMethodModel,
	event: BankPaymentNameChanged
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val accountTypeName = event.bankPaymentName
	val bankAccountState = model.bankAccount
	val paymentNameError = when{
		accountTypeName.isNullOrEmpty() -> AddPaymentMethodModel.Error.EMPTY
		!FieldValidators.isValidPaymentName(accountTypeName) -> AddPaymentMethodModel.Error.INVALID
		else -> null
	}
	val bankAccount = bankAccountState.copy(paymentNameError = paymentNameError, finished = null)
	return Next.next(model.copy(bankAccount = bankAccount))
}

/**
 * Derives the card brand and validates the number in one pass. The brand checks run in order Visa,
 * Mastercard, Amex, Discover, and the first match wins.
 */
private fun reduceCreditCardType(
	model: AddPaymentMethodModel,
	event: CardNumberChanged
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val cardNumber = event.cardNumber
	val card = model.creditCard
	// Null, empty or whitespace-only input clears type and sets EMPTY. This early return leaves
	// finished as it was, unlike the path below.
	if(cardNumber.isNullOrBlank()){
		return Next.next(
			model.copy(creditCard = card.copy(type = null, cardNumberError = AddPaymentMethodModel.Error.EMPTY))
		)
	}

	val creditCardType = when{
		FieldValidators.isVisa(cardNumber) -> PaymentMethodsStore.CreditCardType.VISA
		FieldValidators.isMastercard(cardNumber) -> PaymentMethodsStore.CreditCardType.MASTERCARD
		FieldValidators.isAmex(cardNumber) -> PaymentMethodsStore.CreditCardType.AMEX
		FieldValidators.isDiscover(cardNumber) -> PaymentMethodsStore.CreditCardType.DISCOVER
		else -> null
	}
	// The error follows from the brand alone: a number passes only if one of the four brand checks
	// accepts it. reduceSubmitCreditCard also requires a non-null type, so the brand stored here
	// is the one sent in AddCreditCard.
	val cardNumberError = if(creditCardType == null) AddPaymentMethodModel.Error.INVALID else null
	val creditCard = card.copy(
		type = creditCardType,
		cardNumberError = cardNumberError,
		finished = null
	)
	return Next.next(model.copy(creditCard = creditCard))
}

/**
 * Card first names use isCardNameTooLong, a separate length check from the isNameTooLong used for
 * the cardholder and bank names. The order EMPTY, INVALID, TOO_LONG still decides which error is
 * shown.
 */
private fun reduceCreditCardFirstName(
	model: AddPaymentMethodModel,
	event: CreditCardFirstNameChanged
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val firstName = event.firstName
	val creditCardState = model.creditCard
	val firstNameError = when{
		firstName.isNullOrEmpty() -> AddPaymentMethodModel.NameError.EMPTY
		!FieldValidators.isValidName(firstName) -> AddPaymentMethodModel.NameError.INVALID
		FieldValidators.isCardNameTooLong(firstName) -> AddPaymentMethodModel.NameError.TOO_LONG
		else -> null
	}
	val creditCard = creditCardState.copy(firstNameError = firstNameError, finished = null)
	return Next.next(model.copy(creditCard = creditCard))
}

/**
 * Same rules as the card first name, written to lastNameError.
 */
private fun reduceCreditCardLastName(
	model: AddPaymentMethodModel,
	event: CreditCardLastNameChanged
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val lastName = event.lastName
	val creditCardState = model.creditCard
	val lastNameError = when{
		lastName.isNullOrEmpty() -> AddPaymentMethodModel.NameError.EMPTY
		!FieldValidators.isValidName(lastName) -> AddPaymentMethodModel.NameError.INVALID
		FieldValidators.isCardNameTooLong(lastName) -> AddPaymentMethodModel.NameError.TOO_LONG
		else -> null
	}
	val creditCard = creditCardState.copy(lastNameError = lastNameError, finished = null)
	return Next.next(model.copy(creditCard = creditCard))
}

/**
 * The CVV is required, and any non-empty value is judged solely by isValidCvv.
 */
private fun reduceCreditCardSecurityCode(
	model: AddPaymentMethodModel,
	event: CvvChanged
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val cvv = event.cvv
	val creditCardState = model.creditCard
	val cvvError = when {
		cvv.isNullOrEmpty() -> AddPaymentMethodModel.Error.EMPTY
		!FieldValidators.isValidCvv(cvv) -> AddPaymentMethodModel.Error.INVALID
		else -> null
	}
	val creditCard = creditCardState.copy(cvvError = cvvError, finished = null)
	return Next.next(model.copy(creditCard = creditCard))
}

/**
 * Three ordered checks: null or empty gives EMPTY, a format rejected by isValidExpirationDate
 * gives INVALID, and a well-formed date that isFutureDate rejects gives FUTURE. Because format is
 * checked first, isFutureDate only receives dates that passed the format check.
 */
private fun reduceCreditCardExpiryDate(
	model: AddPaymentMethodModel,
	event: ExpirationDateChanged
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val date = event.date
	val creditCardState = model.creditCard
	val dateError = when{
		date.isNullOrEmpty() -> AddPaymentMethodModel.FutureError.EMPTY
		!FieldValidators.isValidExpirationDate(date) -> AddPaymentMethodModel.FutureError.INVALID
		!FieldValidators.isFutureDate(date) -> AddPaymentMethodModel.FutureError.FUTURE
		else -> null
	}
	val creditCard = creditCardState.copy(expirationDateError = dateError, finished = null)
	return Next.next(model.copy(creditCard = creditCard))
}

/**
 * Same payment-name rule as the bank form, stored in the card's paymentNameError.
 */
private fun reduceCreditCardSecurity(
	model: AddPaymentMethodModel,
	event: CardPaymentNameChanged
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val cardPaymentName = event.cardPaymentName
	val creditCardState = model.creditCard
	val paymentNameError = when{
		cardPaymentName.isNullOrEmpty() -> AddPaymentMethodModel.Error.EMPTY
		!FieldValidators.isValidPaymentName(cardPaymentName) -> AddPaymentMethodModel.Error.INVALID
		else -> null
	}
	val creditCard = creditCardState.copy(paymentNameError = paymentNameError, finished = null)
	return Next.next(model.copy(creditCard = creditCard))
}

/**
 * Resets only paymentMethodState to Idle; the user, form errors and progress flags are untouched.
 */
private fun reduceIdleUserState(
	model: AddPaymentMethodModel
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	return Next.next(
		model.copy(paymentMethodState = LoadingState.Idle())
	)
}

/**
 * Works from both values carried in the event rather than the stored account number. Example:
 * "123" with "124" gives CONFIRM, and "123" with "123" that fails isValidAccountNumber gives
 * INVALID.
 */
private fun reduceAccountNumberConfirm(
	model: AddPaymentMethodModel,
	event: ConfirmBankAccountNumberChanged
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val bankAccountNumber = event.bankAccountNumber
	val confirmBankAccountNumber = event.confirmBankAccountNumber
	val bankAccount = model.bankAccount
	val confirmError = when {
		// This uses isNullOrBlank, unlike the single-field reducers' isNullOrEmpty, so two
		// whitespace-only values count as EMPTY.
		bankAccountNumber.isNullOrBlank() && confirmBankAccountNumber.isNullOrBlank() -> AddPaymentMethodModel.ConfirmError.EMPTY
		// Comparison is exact string equality, so "123" against "123 " gives CONFIRM. One blank
		// and one filled value also lands here, for example null against "5".
		bankAccountNumber != confirmBankAccountNumber -> AddPaymentMethodModel.ConfirmError.CONFIRM
		// Reached only when both values are equal and not both blank, so checking one of them
		// covers the pair.
		bankAccountNumber != null && !FieldValidators.isValidAccountNumber(bankAccountNumber) -> AddPaymentMethodModel.ConfirmError.INVALID
		else -> null
	}
	return Next.next(
		model.copy(bankAccount = bankAccount.copy(confirmAccountNumberError = confirmError, finished = null))
	)
}

/**
 * Mirrors the account number confirmation, using isValidRoutingNumber on the shared value once the
 * two strings match.
 */
private fun reduceRoutingNumberConfirm(
	model: AddPaymentMethodModel,
	event: ConfirmRoutingNumberChanged
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val routingNumber = event.routingNumber
	val confirmRoutingNumber = event.confirmRoutingNumber
	val bankAccount = model.bankAccount
	val confirmError = when{
		routingNumber.isNullOrBlank() && confirmRoutingNumber.isNullOrBlank() -> AddPaymentMethodModel.ConfirmError.EMPTY
		routingNumber != confirmRoutingNumber -> AddPaymentMethodModel.ConfirmError.CONFIRM
		routingNumber != null && !FieldValidators.isValidRoutingNumber(routingNumber) -> AddPaymentMethodModel.ConfirmError.INVALID
		else -> null
	}
	return Next.next(
		model.copy(bankAccount = bankAccount.copy(confirmRoutingNumberError = confirmError, finished = null))
	)
}

/**
 * Cardholder name uses the general isNameTooLong limit, not the card first and last name limit.
 */
private fun reduceCreditCardName(
	model: AddPaymentMethodModel,
	event: CardholderNameChanged
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val cardholderName = event.cardholderName
	val creditCardState = model.creditCard
	val cardHolderError = when{
		cardholderName.isNullOrEmpty() -> AddPaymentMethodModel.NameError.EMPTY
		!FieldValidators.isValidName(cardholderName) -> AddPaymentMethodModel.NameError.INVALID
		FieldValidators.isNameTooLong(cardholderName) -> AddPaymentMethodModel.NameError.TOO_LONG
		else -> null
	}
	val creditCard = creditCardState.copy(cardholderNameError = cardHolderError, finished = null)
	return Next.next(model.copy(creditCard = creditCard))
}

/**
 * Validates the routing number alone; the match with its confirmation is handled by
 * ConfirmRoutingNumberChanged.
 */
private fun reduceAccountNumberCheck(
	model: AddPaymentMethodModel,
	event: RoutingNumberChanged
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val routingNumber = event.routingNumber
	val bankAccountState = model.bankAccount
	val routingNumberError = when{
		routingNumber.isNullOrEmpty() -> AddPaymentMethodModel.Error.EMPTY
		!FieldValidators.isValidRoutingNumber(routingNumber) -> AddPaymentMethodModel.Error.INVALID
		else -> null
	}
	val bankAccount = bankAccountState.copy(routingNumberError = routingNumberError, finished = null)
	return Next.next(model.copy(bankAccount = bankAccount))
}

/**
 * Submits only when no request is in flight, accountTypeError is false and anyAreNotNull over the
 * nine stored errors returns false. Otherwise it returns noChange, so a blocked request changes
 * nothing and emits nothing. The values sent come from the event and are not re-validated here.
 */
private fun reduceSubmitBankAccount(
	model: AddPaymentMethodModel,
	event: NewBankAccountRequested
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val bankAccountState = model.bankAccount
	if(
		!bankAccountState.inProgress &&
		!bankAccountState.accountTypeError &&
		!anyAreNotNull(
			bankAccountState.firstNameError,
			bankAccountState.lastNameError,
			bankAccountState.accountHolderNameError,
			bankAccountState.paymentNameError,
			bankAccountState.routingNumberError,
			bankAccountState.confirmRoutingNumberError,
			bankAccountState.accountNumberError,
			bankAccountState.confirmAccountNumberError,
			bankAccountState.bankNameError,
		)
	){
		// Uppercasing uses the device's default locale, so the result follows that locale's case
		// rules.
		val bankAccountType = event.bankAccountType.uppercase(Locale.getDefault())
		val addBankAccount = AddBankAccount(
			bankAccountType = bankAccountType,
			firstName = event.firstName,
			lastName = event.lastName,
			accountHolderName = event.accountHolderName,
			bankPaymentName = event.bankPaymentName,
			routingNumber = event.routingNumber,
			bankAccountNumber = event.bankAccountNumber,
			bankName = event.bankName,
			default = event.default
		)
		// inProgress stays true until NewBankAccountAdded arrives, and any further
		// NewBankAccountRequested before then fails the gate.
		return Next.next(
			model.copy(bankAccount = bankAccountState.copy(inProgress = true, finished = null)),
			setOf(addBankAccount)
		)
	}
	return Next.noChange()
}

/**
 * Closes a card submission: clearing inProgress lets a new request pass the gate, and finished
 * takes event.success until the next field edit resets it to null.
 */
private fun reduceSubmitSuccess(
	model: AddPaymentMethodModel,
	event: NewCreditCardAdded
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val card = model.creditCard
	val creditCard = card.copy(inProgress = false, finished = event.success)
	return Next.next(
		model.copy(creditCard = creditCard)
	)
}

/**
 * Same closing step for the bank form: inProgress is cleared and the outcome is stored in
 * bankAccount.finished.
 */
private fun reduceFinished(
	model: AddPaymentMethodModel,
	event: NewBankAccountAdded
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val account = model.bankAccount
	val bankAccount = account.copy(inProgress = false, finished = event.success)
	return Next.next(
		model.copy(bankAccount = bankAccount)
	)
}

/**
 * Besides the ten stored errors passed to anyAreNotNull and stateError, a non-null type is
 * required, and it is read from the model rather than the event. If any condition fails, the
 * result is noChange.
 */
private fun reduceSubmitCreditCard(
	model: AddPaymentMethodModel,
	event: NewCreditCardRequested
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	val card = model.creditCard
	val cardType = card.type
	if(
		!card.inProgress &&
		!card.stateError &&
		cardType != null &&
		!anyAreNotNull(
			card.firstNameError,
			card.lastNameError,
			card.cardholderNameError,
			card.cardNumberError,
			card.expirationDateError,
			card.cvvError,
			card.paymentNameError,
			card.addressError,
			card.cityError,
			card.zipCodeError
		)
	){
		// Marking inProgress in the returned model makes a repeated request fail the gate until
		// NewCreditCardAdded arrives.
		val newModel = model.copy(creditCard = card.copy(inProgress = true, finished = null))
		// The expiration date is split on "/" into month and year
		val month = event.expirationDate.split("/").first()
		// With "08/27", month is "08" and year is "27"; text with no slash yields the whole string
		// for both.
		val year = event.expirationDate.split("/").last()
		// Only the exact string "United States" maps to "US"; every other country value maps to
		// "CA".
		val country = when(event.country){
			"United States"-> "US"
			else -> "CA"
		}
		val creditCard = AddCreditCard(
			type = cardType,
			firstName = event.firstName,
			middleInitial = event.middleInitial,
			lastName = event.lastName,
			cardholderName = event.cardholderName,
			cardNumber = event.cardNumber,
			expirationMonth = month,
			expirationYear = year,
			cvv = event.cvv,
			paymentName = event.paymentName,
			address = event.address,
			address2 = event.address2,
			city = event.city,
			state = event.state,
			countryCode = country,
			zipCode = event.zipCode,
			default = event.default
		)
		// The new model and the single AddCreditCard effect are returned together, so the progress
		// flag is set in the same step that starts the request.
		return Next.next(
			newModel,
			setOf(creditCard)
		)
	}
	return Next.noChange()
}

/**
 * Next.dispatch carries only effects, so the model, including any inProgress flag, stays unchanged
 * while ShowPreviousScreen is sent with the current account and previous screen.
 */
private fun reduceShowPreviousScreen(
	model: AddPaymentMethodModel
): Next<AddPaymentMethodModel, AddPaymentMethodEffect> {
	return Next.dispatch(
		setOf(
			ShowPreviousScreen(
				account = model.currentAccount,
				previousScreen = model.previousScreen
			)
		)
	)
}
