package com.galtetia.myresource.account.link.sites.domain

import com.spotify.mobius.First as f_2
/**
 * No initial effects are built here; the model goes straight into f_2.first.
 */
fun initialize(model: LinkAccountSitesModel): f_2<LinkAccountSitesModel, LinkAccountEffect> = f_2.first(model)
