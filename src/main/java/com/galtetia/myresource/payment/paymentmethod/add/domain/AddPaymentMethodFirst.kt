package com.galtetia.myresource.payment.paymentmethod.add.domain

import com.spotify.mobius.First as f_2
/**
 * Passes the model unchanged, along with a one-element set holding only LoadUserAndPaymentMethods.
 */
fun firstLoadUserAndPaymentMethods(model: AddPaymentMethodModel) = f_2.first(
    model,
    setOf(LoadUserAndPaymentMethods),
)
