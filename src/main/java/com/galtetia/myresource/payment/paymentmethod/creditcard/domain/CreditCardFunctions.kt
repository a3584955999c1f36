package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import com.spotify.mobius.First
/**
 * Passes the model unchanged to First.first; no CreditCardEffect is built here.
 */
fun first3(model: CreditCardModel): First<CreditCardModel, CreditCardEffect> =
    First.first(model)
