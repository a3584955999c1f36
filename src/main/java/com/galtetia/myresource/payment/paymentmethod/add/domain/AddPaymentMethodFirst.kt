/*
 * Starts the Mobius loop on the given model, dispatching LoadUserAndPaymentMethods as the sole
 * initial effect.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import com.spotify.mobius.First
fun firstLoadUserAndPaymentMethods(model: AddPaymentMethodModel): First<AddPaymentMethodModel, AddPaymentMethodEffect> = First.first(
    model,
    setOf(LoadUserAndPaymentMethods),
)
