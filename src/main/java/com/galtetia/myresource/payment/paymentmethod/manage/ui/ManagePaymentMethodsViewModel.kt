// What ManagePaymentMethodsView shows for a loaded list: the rows, the removal awaiting confirmation and the error flags.
package com.galtetia.myresource.payment.paymentmethod.manage.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable view data for one render. paymentMethodId is null when no removal awaits
 * confirmation. The three error flags are independent, so several can be set at once.
 */
@Parcelize
data class ManagePaymentMethodsViewModel(
    val paymentMethods: List<PaymentMethodListItem>,
    val paymentMethodId: String?,
    val hasUpdateError: Boolean,
    val hasRemoveError: Boolean,
    val hasAutoPayError: Boolean,
) : Parcelable
