/*
 * Supplies the schedule-pickup message texts by reading each one from Android string resources
 * through the given Context, so callers depend only on the ScheduleMessages interface.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import android.content.Context
import com.galtetia.myresource.R.string as ResourceIds

class AndroidScheduleMessages(private val context: Context) : ScheduleMessages {
    /**
     * Each getter calls getString on every access, so the text is never cached and resolves
     * against the context's resources at that moment.
     */
    override val limitIncreaseSuccess: String
        get() = context.getString(ResourceIds.limitIncreaseSuccess)

    override val scheduleSuccess: String
        get() = context.getString(ResourceIds.scheduleAPickupSuccess)

    override val existingPaymentMethod: String
        get() = context.getString(ResourceIds.existingPaymentMethod)

    override val requestUnsuccessful: String
        get() = context.getString(ResourceIds.pickupRequestUnsuccessful)

    override val addToNextInvoice: String
        get() = context.getString(ResourceIds.addToNextInvoice)

    override val limitIncreaseFailure: String
        get() = context.getString(ResourceIds.limitIncreaseFailure)
}
