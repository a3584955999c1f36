// The user's payment methods together with the id of the default one.
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both ids are nullable. autoPayPaymentMethodId defaults to null, so callers can leave it out.
 */
@Parcelize
data class PaymentMethods(
    val paymentMethods: List<PaymentMethod>,
    val defaultPaymentMethodId: PaymentMethodId?,
    val autoPayPaymentMethodId: PaymentMethodId? = null
) : Parcelable
