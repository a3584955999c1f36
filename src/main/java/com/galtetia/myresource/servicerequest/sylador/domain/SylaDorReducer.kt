package com.galtetia.myresource.servicerequest.sylador.domain

import com.galtetia.myresource.common.domain.LoadingState

object SylaDorReducer {

    @JvmStatic
    fun startLoading(model: SylaDorModel): d9.f_2<SylaDorModel, SylaDorEffect> {
        // Loading starts only while sitesState is Idle; any other state passes the model on
        // unchanged, without SylaDorLoading.
        return if (model.sitesState is LoadingState.Idle) {
            d9.f_2.c(
                model.copy(
                    userState = LoadingState.InProgress()
                ),
                setOf(SylaDorEffect.SylaDorLoading)
            )
        } else {
            d9.f_2.b(model)
        }
    }
}
