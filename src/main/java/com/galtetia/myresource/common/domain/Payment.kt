/*
 * Models a payment as one of five states, each holding just its PaymentId and parcelled through
 * @Parcelize.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, any when expression over Payment must cover all five subclasses or add an else
 * branch.
 */
sealed class Payment(
    open val id: PaymentId,
) : Parcelable {

    @Parcelize data class Error(override val id: PaymentId) : Payment(id = id)

    @Parcelize data class Pending(override val id: PaymentId) : Payment(id = id)

    @Parcelize data class Approved(override val id: PaymentId) : Payment(id = id)

    @Parcelize data class Cancelled(override val id: PaymentId) : Payment(id = id)

    @Parcelize data class Unknown(override val id: PaymentId) : Payment(id = id)
}
