// The text-change debounce of common/ui/widget, called as an extension where the forgot-password screen uses it.
package com.galtetia.myresource.password.forgot.ui

import io.reactivex.Observable

/**
 * Extension wrapper that delegates to the shared widget debounce and adds no behaviour of its own.
 */
fun <T> Observable<T>.debounce(): Observable<T> = com.galtetia.myresource.common.ui.widget.debounce(this)
