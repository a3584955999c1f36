package com.galtetia.myresource.account.billing.domain

import com.spotify.mobius.First as f_2
/**
 * The caller's model is used as given; no field is reset here.
 */
fun start(model: BillingInfoModel): f_2<BillingInfoModel, BillingEffect> {
  return f_2.first(model)
}
