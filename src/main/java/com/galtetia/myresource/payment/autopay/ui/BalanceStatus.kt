/*
 * Marks the balance as due or not due. Each case carries its own label and can be parceled inside
 * AutoPayDetails.
 */
package com.galtetia.myresource.payment.autopay.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BalanceStatus(private val text: CharSequence) : Parcelable {
    abstract val label: CharSequence

    @Parcelize
    data class Due(override val label: CharSequence) : BalanceStatus(label)

    @Parcelize
    data class NotDue(override val label: CharSequence) : BalanceStatus(label)
}
