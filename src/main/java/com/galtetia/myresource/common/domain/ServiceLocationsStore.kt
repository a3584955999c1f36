package com.galtetia.myresource.common.domain

import operations.AccountHolderNameChanged
import operations.BankNameChanged

interface ServiceLocationsStore {
  fun clear(): AccountHolderNameChanged
  fun get(refresh: Boolean = false): BankNameChanged
  /**
   * The phone number is one string here, unlike the area code and number pair in ServiceLocation.
   */
  fun update(
    firstName: String,
    lastName: String,
    email: String,
    phoneNumber: String,
    locationId: ServiceLocationId
  ): BankNameChanged

  fun remove(locationId: ServiceLocationId): BankNameChanged
}
