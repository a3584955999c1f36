/*
 * An effect value that holds one payment method id and, unlike the events, is not marked
 * @Parcelize.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.domain

import com.galtetia.myresource.common.domain.PaymentMethodId

data class ChangeDefaultPaymentMethod(val paymentMethodId: PaymentMethodId) : ManagePaymentMethodsEffect()
