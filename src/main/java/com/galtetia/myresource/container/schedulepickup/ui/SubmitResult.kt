package com.galtetia.myresource.container.schedulepickup.ui

import io.reactivex.Single
/**
 * The star projection accepts any Single type argument, so the result is untyped.
 */
private suspend fun submitResult(
    submitSingle: Single<*>
): Any? {
    return submitSingle.blockingGet()
}
