package com.galtetia.myresource.payment.paymentmethod.add.domain

import com.spotify.mobius.First as f_2
import com.galtetia.myresource.payment.paymentmethod.add.domain.AddPaymentMethodIdle as LoadUserAndPaymentMethods
/**
 * Passes the model unchanged, along with a one-element set holding only LoadUserAndPaymentMethods.
 */
fun firstLoadUserAndPaymentMethods(model: AddPaymentMethodModel): f_2<AddPaymentMethodModel, AddPaymentMethodEffect> = f_2.first(
    model,
    setOf(LoadUserAndPaymentMethods),
)
