package com.galtetia.myresource.account.link.number.domain

import com.spotify.mobius.First as f_2
/**
 * Starts from the model the caller builds. previousScreen and address must already be set there.
 */
object LinkAccountInit {

    @JvmStatic
    fun initialState(model: LinkAccountNumberModel): f_2<LinkAccountNumberModel, AccountNumberEffect> = f_2.first(model)
}
