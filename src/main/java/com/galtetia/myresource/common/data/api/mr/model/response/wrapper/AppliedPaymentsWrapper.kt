/*
 * Holds one page of applied payments with its limit and offset; the list may be null, which
 * differs from empty.
 */
package com.galtetia.myresource.common.data.api.mr.model.response.wrapper

import com.galtetia.myresource.common.data.api.mr.model.AppliedPayment

data class AppliedPaymentsWrapper (val limit: Int, val offset: Int,val appliedPayments: List<AppliedPayment>?)
