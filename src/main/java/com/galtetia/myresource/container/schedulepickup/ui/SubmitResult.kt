package com.galtetia.myresource.container.schedulepickup.ui

import io.reactivex.Single as r_2
/**
 * The star projection accepts any r_2 type argument, so the result is untyped.
 */
private suspend fun submitResult(
    submitSingle: r_2<*>
): Any? {
    return submitSingle.blockingGet()
}
