/*
 * Holds one service location's id, name, address and optional contact details as a Parcelable
 * value.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceLocation(
  val id: ServiceLocationId,
  val name: String,
  val address: Address,
  val firstName: String?,
  val lastName: String?,
  val emailAddress: String?,
  val phoneNumber: PhoneNumber?
) : Parcelable {

  /**
   * Keeps the area code and the number as separate strings.
   */
  @Parcelize
  data class PhoneNumber(
    val areaCode: String,
    val phoneNumber: String
  ) : Parcelable
}
