package com.galtetia.myresource.servicerequest.sylador.domain

import com.galtetia.myresource.common.domain.LoadingState

object SylaDorReducer {

    @JvmStatic
    fun startLoading(model: SylaDorModel): com.spotify.mobius.First<SylaDorModel, SylaDorEffect> {
        // Loading starts only while sitesState is Idle; any other state passes the model on
        // unchanged, without SylaDorLoading.
        return if (model.sitesState is LoadingState.Idle) {
            com.spotify.mobius.First.first(
                model.copy(
                    userState = LoadingState.InProgress(),
                    sitesState = LoadingState.InProgress()
                ),
                setOf(SylaDorLoading)
            )
        } else {
            com.spotify.mobius.First.first(model)
        }
    }
}
