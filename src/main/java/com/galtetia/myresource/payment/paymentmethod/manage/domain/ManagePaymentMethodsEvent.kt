/*
 * Sealed base type for this feature's events, extended by the update request and update result
 * types.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.domain

import com.galtetia.myresource.common.domain.Event

sealed class ManagePaymentMethodsEvent : Event
