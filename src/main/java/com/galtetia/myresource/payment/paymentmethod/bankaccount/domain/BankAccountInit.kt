package com.galtetia.myresource.payment.paymentmethod.bankaccount.domain

import com.spotify.mobius.First

/**
 * Starts the loop with the given model unchanged and no initial effects.
 */
fun init(model: BankAccountModel): First<BankAccountModel, BankAccountEffect> =
    First.first<BankAccountModel, BankAccountEffect>(model)
