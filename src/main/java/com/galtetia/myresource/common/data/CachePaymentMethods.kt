/*
 * Saves a list of payment methods to the local store by keeping only the remote ones, converting
 * each to an entity and passing them to the DAO's update.
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.domain.PaymentMethod

internal suspend fun PaymentMethodsStoreImpl.LocalStore.cachePaymentMethods(paymentMethods: List<PaymentMethod>) {
    // Only remote payment methods are stored locally
    paymentMethodEntityDao.update(
        paymentMethods
            .filterIsInstance<PaymentMethod.Remote>()
            .map(PaymentMethod.Remote::toPaymentMethodEntity)
            .toTypedArray()
    )
}
