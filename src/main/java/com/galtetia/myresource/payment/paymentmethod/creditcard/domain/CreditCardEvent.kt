/*
 * Sealed base type for credit card events, typed as an Event.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.domain

import com.galtetia.myresource.common.domain.Event

sealed class CreditCardEvent : Event
