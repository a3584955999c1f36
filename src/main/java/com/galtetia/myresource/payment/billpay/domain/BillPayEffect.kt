/*
 * Closed set of effects the bill pay loop can send to its handlers.
 */
package com.galtetia.myresource.payment.billpay.domain

import com.galtetia.myresource.common.domain.Effect

sealed class BillPayEffect : Effect
