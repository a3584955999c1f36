package com.galtetia.myresource.payment.paymentmethod.manage.domain

import com.galtetia.myresource.common.domain.LoadingState

// Marks the payment methods as loading and requests them to be loaded.
fun startLoadingPaymentMethods(model: ManagePaymentMethodsModel): com.spotify.mobius.First<ManagePaymentMethodsModel, ManagePaymentMethodsEffect> =
    com.spotify.mobius.First.first(
        model.copy(paymentMethodsState = LoadingState.InProgress()),
        setOf(
            LoadPaymentMethods
        )
    )
