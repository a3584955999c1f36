/*
 * Sealed base type for credit card effects, typed as an Effect.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import com.galtetia.myresource.common.domain.Effect

sealed class CreditCardEffect : Effect
