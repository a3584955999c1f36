/*
 * A parcelable event that holds a single payment method id, shaped the same as the default-change
 * request event.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.domain

import com.galtetia.myresource.common.domain.PaymentMethodId
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmRemovePaymentMethodRequested(
        val paymentMethodId: PaymentMethodId
) : ManagePaymentMethodsEvent()
