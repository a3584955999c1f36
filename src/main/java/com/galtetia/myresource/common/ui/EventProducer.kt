/*
 * Supplies the event stream that BaseMobiusFragment feeds into its Mobius loop.
 */
package com.galtetia.myresource.common.ui

import io.reactivex.Observable

import com.galtetia.myresource.common.domain.Event

interface EventProducer<E : Event> {

    fun events(): Observable<E>
}
