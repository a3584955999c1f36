/*
 * Root sealed type for every event fed into the add-payment-method loop.
 */
package com.galtetia.myresource.payment.paymentmethod.add.domain

import com.galtetia.myresource.common.domain.Event

sealed class AddPaymentMethodEvent : Event
