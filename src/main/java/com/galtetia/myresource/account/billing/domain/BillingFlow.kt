/*
 * Starts the billing loop with the given model and no initial effects.
 */
package com.galtetia.myresource.account.billing.domain

import com.spotify.mobius.First
fun start(model: BillingInfoModel): First<BillingInfoModel, BillingEffect> {
  return First.first(model)
}
