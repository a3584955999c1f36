/*
 * Sealed root for every auto-pay event, extending the shared Event type.
 */
package com.galtetia.myresource.payment.autopay.domain

import com.galtetia.myresource.common.domain.Event

sealed class AutoPayEvent : Event
