/*
 * A payload-free singleton event, visible only inside its module and made parcelable through
 * @Parcelize.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.domain

import kotlinx.parcelize.Parcelize

@Parcelize
internal object Back : ManagePaymentMethodsEvent()
