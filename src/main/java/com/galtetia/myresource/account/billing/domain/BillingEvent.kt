/*
 * Sealed root for all billing events, typed as the shared Event interface.
 */
package com.galtetia.myresource.account.billing.domain

import com.galtetia.myresource.common.domain.Event

sealed class BillingEvent : Event
