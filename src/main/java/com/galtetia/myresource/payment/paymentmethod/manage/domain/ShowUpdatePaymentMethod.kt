/*
 * An effect value that pairs an account with one payment method; it is a plain data class, not
 * parcelable.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.domain

import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.PaymentMethod

data class ShowUpdatePaymentMethod(
        val account: Account,
        val paymentMethod: PaymentMethod
) : ManagePaymentMethodsEffect()
