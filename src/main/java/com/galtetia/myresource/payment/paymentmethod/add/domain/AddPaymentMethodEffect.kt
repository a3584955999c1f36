/*
 * Sealed root of the add-payment-method effects, letting a when over its subtypes be exhaustive.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import com.galtetia.myresource.common.domain.Effect

sealed class AddPaymentMethodEffect : Effect
