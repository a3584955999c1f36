/*
 * Closed set of events the handlers feed back into the bill pay loop.
 */
package com.galtetia.myresource.payment.billpay.domain

import com.galtetia.myresource.common.domain.Event

sealed class BillPayEvent : Event
