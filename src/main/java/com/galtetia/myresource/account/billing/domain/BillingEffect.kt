/*
 * Sealed root for billing effects, so a when over its subclasses can be exhaustive.
 */
package com.galtetia.myresource.account.billing.domain

import com.galtetia.myresource.common.domain.Effect

sealed class BillingEffect : Effect
