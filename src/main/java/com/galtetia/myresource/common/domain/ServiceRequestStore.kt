/*
 * Declares the submission of a service request for an address, with contact details, lift count
 * and Type, emitting the nested Result once.
 */
package com.galtetia.myresource.common.domain

import io.reactivex.Single
import org.threeten.bp.LocalDate

interface ServiceRequestStore {
  fun submit(
    address: Address,
    contactMethod: String,
    containerId: String,
    containerName: String,
    firstName: String,
    email: String,
    phone: String,
    numberOfLifts: Int,
    purchaseOrder: String? = null,
    repairProblem: RepairProblem? = null,
    comments: String,
    type: Type,
    date: LocalDate? = null
  ): Single<Result>

  /**
   * The second and third address lines default to null, and postalSuffix defaults to an empty
   * string.
   */
  data class Address(
    val addressLine1: String,
    val addressLine2: String? = null,
    val addressLine3: String? = null,
    val city: String,
    val country: String,
    val geoCode: String,
    val hash: String,
    val latitude: Double,
    val longitude: Double,
    val postalCode: String,
    val postalSuffix: String = "",
    val stateCode: String
  )

  /**
   * requestType holds the string form, which can differ from the constant name: for example,
   * SCHEDULE_PICKUP carries extra-pickup.
   */
  enum class Type(val requestType: String) {
    MISSED_PICKUP("missed-pickup"),
    SCHEDULE_PICKUP("extra-pickup"),
    REPAIR_CONTAINER("replace-container"),
    CREDIT_INCREASE("credit-request")
  }

  enum class RepairProblem(val repairProblem: String) {
    BROKEN_LID("brokenLid"),
    BROKEN_WHEEL("brokenWheel"),
    DAMAGED_CONTAINER("damagedContainer"),
    OTHER("other")
  }

  /**
   * Success and AlreadyReported are singletons, while Unknown may carry the causing throwable.
   */
  sealed class Result {
    object Success : Result()
    sealed class Error : Result() {
      object AlreadyReported : Error()
      data class Unknown(val throwable: Throwable? = null) : Error()
    }
  }
}
