/*
 * Single-method sink that accepts ApptentiveEvent objects for tracking.
 */
package com.galtetia.myresource.common.domain

interface ApptentiveEventTracker {
    fun trackEvent(event: ApptentiveEvent)

}
