package com.galtetia.myresource.account.link.sites.domain

import com.spotify.mobius.First
/**
 * No initial effects are built here; the model goes straight into First.first.
 */
fun initialize(model: LinkAccountSitesModel): First<LinkAccountSitesModel, LinkAccountEffect> = First.first(model)
