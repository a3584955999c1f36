/*
 * Wraps a model in a Mobius First that starts with no effects.
 */
package com.galtetia.myresource.account.link.address.domain

import com.spotify.mobius.First
fun first(model: LinkAccountAddressModel): First<LinkAccountAddressModel, LinkAccountAddressEffect> = First.first(model)
