package com.galtetia.myresource.account.link.address.domain

import com.spotify.mobius.First as f_2
/**
 * Only the model is passed here. No effect is supplied.
 */
fun first(model: LinkAccountAddressModel): f_2<LinkAccountAddressModel, LinkAccountAddressEffect> = f_2.first(model)
