/*
 * Holds one page of payments with its limit and offset; payments may be null.
 */
package com.galtetia.myresource.common.data.api.mr.model.response.wrapper

import com.galtetia.myresource.common.data.api.mr.model.Payment

data class PaymentsWrapper (val limit: Int, val offset: Int,val payments: List<Payment>?)
