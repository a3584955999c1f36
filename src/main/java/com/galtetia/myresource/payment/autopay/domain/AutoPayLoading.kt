/*
 * Sets the model's first constructor property to LoadingState.InProgress and emits
 * LoadAutoPayDetails as the starting Mobius effect.
 */
package com.galtetia.myresource.payment.autopay.domain

import com.galtetia.myresource.common.domain.LoadingState
import com.spotify.mobius.First
fun startLoadingDetails(model: AutoPayModel): First<AutoPayModel, AutoPayEffect> = First.first(
        model.copy(
                LoadingState.InProgress()
        ),
        setOf(LoadAutoPayDetails)
)
