/*
 * Reads every cached payment-method entity through the DAO, which may return null.
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.data.db.PaymentMethodEntity

internal suspend fun PaymentMethodsStoreImpl.LocalStore.findAllPaymentMethodEntities(): List<PaymentMethodEntity>? {
    return paymentMethodEntityDao.findAll()
}
