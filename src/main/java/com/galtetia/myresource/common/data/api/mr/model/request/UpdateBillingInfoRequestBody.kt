/*
 * Billing update payload: the shared Address model, the phone number wrapped in a one-field class,
 * and careOf null by default.
 */
package com.galtetia.myresource.common.data.api.mr.model.request

import androidx.compose.runtime.Stable
import com.galtetia.myresource.common.data.api.mr.model.Address

@Stable
data class UpdateBillingInfoRequestBody(
    val address: Address,
    val phoneNumber: PhoneNumber,
    val careOf: String? = null
) {
    data class PhoneNumber(
        val number: String
    )
}
