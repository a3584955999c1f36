/*
 * Gives a payment method's nickname lowercased with the default locale as a sort key. For example,
 * "Visa" and "amex" order as "amex", then "visa".
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.domain.PaymentMethod
import java.util.Locale

internal object NickNameLowercase : (PaymentMethod) -> Comparable<*> {

    override fun invoke(it: PaymentMethod): Comparable<*> = it.nickName.lowercase(Locale.getDefault())
}
