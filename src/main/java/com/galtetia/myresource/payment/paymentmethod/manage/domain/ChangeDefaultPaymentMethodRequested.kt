/*
 * A parcelable event that holds one payment method id; as a data class it compares equal by that
 * id.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.domain

import com.galtetia.myresource.common.domain.PaymentMethodId
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangeDefaultPaymentMethodRequested(
        val paymentMethodId: PaymentMethodId
) : ManagePaymentMethodsEvent()
