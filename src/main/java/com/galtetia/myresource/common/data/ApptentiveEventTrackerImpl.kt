/*
 * Forwards each ApptentiveEvent to the Apptentive SDK by passing its event value to
 * Apptentive.engage.
 */
package com.galtetia.myresource.common.data

import apptentive.com.android.feedback.Apptentive
import com.galtetia.myresource.common.domain.ApptentiveEvent
import com.galtetia.myresource.common.domain.ApptentiveEventTracker

class ApptentiveEventTrackerImpl : ApptentiveEventTracker {
    override fun trackEvent(event: ApptentiveEvent) {
        Apptentive.engage(event.event)
    }
}
