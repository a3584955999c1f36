package com.galtetia.myresource.payment.autopay.domain

import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.payment.autopay.domain.AutoPayIdleState as LoadAutoPayDetails
import com.spotify.mobius.First as f_2
/**
 * The copy passes LoadingState positionally, so reordering AutoPayModel's constructor changes
 * which field it sets.
 */
fun startLoadingDetails(model: AutoPayModel): f_2<AutoPayModel, AutoPayEffect> = f_2.first(
        model.copy(
                LoadingState.InProgress()
        ),
        setOf(LoadAutoPayDetails)
)
