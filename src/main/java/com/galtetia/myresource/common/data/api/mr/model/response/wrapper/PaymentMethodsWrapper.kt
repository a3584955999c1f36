/*
 * Holds a list of PaymentMethodV2 entries that may itself be null.
 */
package com.galtetia.myresource.common.data.api.mr.model.response.wrapper

import com.galtetia.myresource.common.data.api.mr.model.PaymentMethodV2

data class PaymentMethodsWrapper (val paymentMethods: List<PaymentMethodV2>?)
