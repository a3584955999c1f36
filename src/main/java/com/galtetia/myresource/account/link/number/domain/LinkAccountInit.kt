/*
 * Starts the loop from the given model unchanged, with no initial effects.
 */
package com.galtetia.myresource.account.link.number.domain

import com.spotify.mobius.First
object LinkAccountInit {

    @JvmStatic
    fun initialState(model: LinkAccountNumberModel): First<LinkAccountNumberModel, AccountNumberEffect> = First.first(model)
}
