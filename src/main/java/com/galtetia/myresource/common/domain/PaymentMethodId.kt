/*
 * Wraps a payment method's string identifier in a parcelable inline value class.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlin.jvm.JvmInline
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class PaymentMethodId(val value: String) : Parcelable
