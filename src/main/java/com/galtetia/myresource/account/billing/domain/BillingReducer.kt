/*
 * Acts as the update function of a Mobius loop: reduce sends each event to a private handler, and
 * that handler returns a copied model and, for some events, effects. Field-change events only set
 * per-field error markers, either a Boolean flag or an EMPTY/INVALID value where null means valid.
 * A submit reads those markers without rechecking the submitted data. It then either asks for an
 * update straight away or starts an address check. The suggested address from a successful check
 * is stored in the model until the finish event copies it into currentAccount.
 */
package com.galtetia.myresource.account.billing.domain

import com.galtetia.myresource.account.billing.domain.BillingInfoModel.Error.EMPTY
import com.galtetia.myresource.account.billing.domain.BillingInfoModel.Error.INVALID
import com.galtetia.myresource.common.domain.anyAreNotNull
import com.galtetia.myresource.common.domain.isSafeAscii
import com.galtetia.myresource.common.domain.removeDashes

import com.spotify.mobius.Next
import validation.FieldValidators

fun reduce(
  model: BillingInfoModel,
  event: BillingEvent,
): Next<BillingInfoModel, BillingEffect> {
  // Any event type not listed here falls to clearAddress and drops the stored address.
  return when (event) {
    is FullNameChanged -> validateFullName(model, event)
    is Address1Changed -> validateAddress1(model, event)
    is Address2Changed -> validateAddress2(model, event)
    is CityChanged -> validateCity(model, event)
    is StateChanged -> validateState(model, event)
    is ZipCodeChanged -> validateZipCode(model, event)
    is PhoneNumberChanged -> validatePhoneNumber(model, event)
    is UpdateBillingInfoRequested -> submitBillingInfo(model, event)
    is BillingDismissal -> reduceBillingInfoResult(model, event)
    is AddressCheckResult -> reduceAddressChange(model, event)
    is FinishUpdatingBillingInfoRequested -> applyAccountSaved(model, event)
    is Dismissed -> clearAddressChecked(model)
    else -> clearAddress(model)
  }
}

private fun validateFullName(
  model: BillingInfoModel,
  event: FullNameChanged
): Next<BillingInfoModel, BillingEffect> {
  val fullName = event.fullName
  return when {
    // Full name is optional: null or "" leaves the flag false, and only text that fails
    // isSafeAscii sets it.
    fullName.isNullOrEmpty() -> Next.next(model.copy(fullNameError = false))
    !fullName.isSafeAscii() -> Next.next(model.copy(fullNameError = true))
    else -> Next.next(model.copy(fullNameError = false))
  }
}

private fun validateAddress1(
  model: BillingInfoModel,
  event: Address1Changed
): Next<BillingInfoModel, BillingEffect> {
  val address1 = event.address1
  return when {
    // Required field: a null or "" value gives EMPTY. A value of only spaces is not empty, so it
    // goes on to the ASCII check.
    address1.isNullOrEmpty() -> Next.next(model.copy(address1Error = EMPTY))
    !address1.isSafeAscii() -> Next.next(model.copy(address1Error = INVALID))
    else -> Next.next(model.copy(address1Error = null))
  }
}

private fun validateAddress2(
  model: BillingInfoModel,
  event: Address2Changed
): Next<BillingInfoModel, BillingEffect> {
  val address2 = event.address2
  return when {
    // Uses isNullOrBlank, so a value of only spaces also counts as no error.
    address2.isNullOrBlank() -> Next.next(model.copy(address2Error = false))
    !address2.isSafeAscii() -> Next.next(model.copy(address2Error = true))
    else -> Next.next(model.copy(address2Error = false))
  }
}

private fun validateCity(
  model: BillingInfoModel,
  event: CityChanged
): Next<BillingInfoModel, BillingEffect> {
  val city = event.city
  return when {
    city.isNullOrEmpty() -> Next.next(model.copy(cityError = EMPTY))
    !city.isSafeAscii() -> Next.next(model.copy(cityError = INVALID))
    else -> Next.next(model.copy(cityError = null))
  }
}

private fun validateState(
  model: BillingInfoModel,
  event: StateChanged
): Next<BillingInfoModel, BillingEffect> {
  val state = event.state
  return when {
    state.isNullOrBlank() -> Next.next(model.copy(stateError = false))
    !state.isSafeAscii() -> Next.next(model.copy(stateError = true))
    else -> Next.next(model.copy(stateError = false))
  }
}

private fun validateZipCode(
  model: BillingInfoModel,
  event: ZipCodeChanged
): Next<BillingInfoModel, BillingEffect> {
  val zipCode = event.zipCode
  return when {
    zipCode.isNullOrEmpty() -> Next.next(model.copy(zipCodeError = EMPTY))
    // What counts as a valid zip code is decided entirely by FieldValidators.
    !FieldValidators.isValidZipCode(zipCode) -> Next.next(model.copy(zipCodeError = INVALID))
    else -> Next.next(model.copy(zipCodeError = null))
  }
}

private fun validatePhoneNumber(
  model: BillingInfoModel,
  event: PhoneNumberChanged
): Next<BillingInfoModel, BillingEffect> {
  // Dashes are removed first, so "555-123-4567" becomes "5551234567" (length 10) before the checks
  // run.
  val phoneNumber = event.phoneNumber?.removeDashes()
  return when {
    phoneNumber.isNullOrEmpty() -> Next.next(model.copy(phoneNumberError = EMPTY))
    // isNullOrEmpty lets phoneNumber smart-cast to non-null here. Only the length after dash
    // removal and ASCII safety are checked.
    phoneNumber.length != 10 || !phoneNumber.isSafeAscii() -> Next.next(
      model.copy(phoneNumberError = INVALID)
    )
    else -> Next.next(model.copy(phoneNumberError = null))
  }
}

private fun submitBillingInfo(
  model: BillingInfoModel,
  event: UpdateBillingInfoRequested
): Next<BillingInfoModel, BillingEffect> {
  // Any raised flag or any non-null error blocks the submit with no model change and no effects.
  // The markers come only from earlier change events.
  if (model.fullNameError || model.address2Error || model.stateError ||
    anyAreNotNull(model.address1Error, model.cityError, model.zipCodeError, model.phoneNumberError)
  ) return Next.noChange()

  // The submitted phone number is stripped of dashes again, because the event carries the raw
  // entry.
  val billingInfo = event.billingInfo.copy(phoneNumber = event.billingInfo.phoneNumber.removeDashes())
  val account = model.currentAccount

  // A null account or a null account address makes the match fail, which sends the flow to the
  // address-check branch.
  return if (billingInfo.matchesAccountAddress(account)) {
    val newModel = model.copy(billingInfoInProgress = true, billingInfoError = false)
    val effects = setOf(UpdateBillingInfo(billingInfo, account, account.address))

    Next.next(newModel, effects)
  } else {
    // On a mismatch no update is requested yet. The address check runs first, and its result comes
    // back as an AddressCheckResult.
    val newModel = model.copy(addressCheckInProgress = true, addressCheckError = false)
    val effects = setOf(AddressMismatchEvent(billingInfo))

    Next.next(newModel, effects)
  }
}

private fun reduceBillingInfoResult(
  model: BillingInfoModel,
  event: BillingDismissal
): Next<BillingInfoModel, BillingEffect> {
  return when (event) {
    is BillingDismissal.Dismissed -> {
      // The Dismissed case counts as a failed update. Every other BillingDismissal counts as
      // success and emits an AccountSnapshot of the current account.
      val newModel =
        model.copy(billingInfoInProgress = false, billingInfoError = true)
      Next.next(newModel)
    }
    else -> {
      val newModel =
        model.copy(billingInfoInProgress = false, billingInfoError = false)
      val effects = setOf(AccountSnapshot(model.currentAccount))

      Next.next(newModel, effects)
    }
  }
}

private fun reduceAddressChange(
  model: BillingInfoModel,
  event: AddressCheckResult
): Next<BillingInfoModel, BillingEffect> {
  // Idle counts as a failed check and clears the address. Every other result is cast to Success,
  // so it has to be that type.
  return when (event) {
    is AddressCheckResult.Idle -> Next.next(
      model.copy(address = null, addressCheckError = true, addressCheckInProgress = false)
    )
    else -> Next.next(
      model.copy(
        address = (event as AddressCheckResult.Success).address,
        addressCheckError = false, addressCheckInProgress = false
      )
    )
  }
}

private fun applyAccountSaved(
  model: BillingInfoModel,
  event: FinishUpdatingBillingInfoRequested
): Next<BillingInfoModel, BillingEffect> {
  // The account sent in the effect and the one stored in the model both take the checked address.
  // The stored address is then cleared, and the update is marked in progress.
  val effect = FinishUpdatingBillingInfo(
    model.currentAccount.copy(address = model.address),
    model.address,
    event.fullName,
    event.phoneNumber,
  )

  return Next.next(
    model.copy(
      currentAccount = model.currentAccount.copy(address = model.address),
      address = null,
      billingInfoInProgress = true,
      billingInfoError = false,
    ),
    setOf(effect)
  )
}

private fun clearAddress(model: BillingInfoModel): Next<BillingInfoModel, BillingEffect> {
  return Next.next(model.copy(address = null))
}

private fun clearAddressChecked(model: BillingInfoModel): Next<BillingInfoModel, BillingEffect> {
  // Clears both error flags but leaves the progress flags and the stored address unchanged.
  return Next.next(model.copy(addressCheckError = false, billingInfoError = false))
}
