package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import com.spotify.mobius.First as f_2
/**
 * Passes the model unchanged to f_2.first; no CreditCardEffect is built here.
 */
fun first3(model: CreditCardModel): f_2<CreditCardModel, CreditCardEffect> =
    f_2.first(model)
