// One row of the payment methods list, as PaymentMethodsRecyclerView binds it.
package com.galtetia.myresource.payment.paymentmethod.manage.ui

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.galtetia.myresource.common.domain.PaymentMethodId
import com.galtetia.myresource.payment.paymentmethod.manage.domain.Progress
import kotlinx.parcelize.Parcelize

/**
 * Parcelable through the parcelize plugin, so a list of rows can be saved in a Bundle and
 * restored; because it is a data class, two rows with the same values compare equal. iconRes holds
 * a drawable resource id, and status and updateStatus are two separate Progress values.
 */
@Parcelize
data class PaymentMethodListItem(
    val id: PaymentMethodId,
    val nickname: String,
    @DrawableRes val iconRes: Int,
    val firstLine: String,
    val secondLine: String,
    val thirdLine: String,
    val isDefault: Boolean,
    val status: Progress,
    val updateStatus: Progress,
) : Parcelable
