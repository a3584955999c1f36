/*
 * Accepts event lists, such as those AlertDialogFragment submits on taps and dismissal.
 */
package com.galtetia.myresource.common.ui

import com.galtetia.myresource.common.domain.Event

interface FragmentEventSource<E : Event> {

    fun submit(events: List<E>)
}
