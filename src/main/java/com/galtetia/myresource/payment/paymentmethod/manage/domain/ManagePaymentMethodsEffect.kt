/*
 * Sealed base type for this feature's side effects, extending the shared Effect type.
 */
package com.galtetia.myresource.payment.paymentmethod.manage.domain

import com.galtetia.myresource.common.domain.Effect

sealed class ManagePaymentMethodsEffect : Effect
