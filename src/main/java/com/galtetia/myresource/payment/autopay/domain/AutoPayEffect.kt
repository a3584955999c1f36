/*
 * Sealed root for every auto-pay effect, extending the shared Effect type.
 */
package com.galtetia.myresource.payment.autopay.domain

import com.galtetia.myresource.common.domain.Effect

sealed class AutoPayEffect : Effect
