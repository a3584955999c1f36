/*
 * Declares Rx operations for loading, clearing, editing contact details of and removing service
 * locations.
 */
package com.galtetia.myresource.common.domain

import io.reactivex.Completable
import io.reactivex.Single

interface ServiceLocationsStore {
  fun clear(): Completable
  fun get(refresh: Boolean = false): Single<Result<List<ServiceLocation>>>
  fun update(
    firstName: String,
    lastName: String,
    email: String,
    phoneNumber: String,
    locationId: ServiceLocationId
  ): Single<Result<Unit>>

  /**
   * Unlike update, this emits a list of locations rather than Unit.
   */
  fun remove(locationId: ServiceLocationId): Single<Result<List<ServiceLocation>>>
}
