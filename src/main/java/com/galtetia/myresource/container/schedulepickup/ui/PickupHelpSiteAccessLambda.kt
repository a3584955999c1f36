/*
 * Wraps the site-access help text as a two-argument composable callable that holds the pickup
 * date, a navigation callback, a click tracker and packed dirty1 flags. Unless skipped, it passes
 * whether the date is empty, together with both callbacks, to pickupHelpSiteAccessText between
 * optional trace events.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal class PickupHelpSiteAccessLambda(
  private val pickupDate: String,
  private val navigateToSiteAccess: () -> Unit,
  private val trackButtonClick: Function2<*, *, *>,
  private val dirty1: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    if (isTraceInProgress()) {
      traceEventStart(2010838540, changed, -1, "com.galtetia.myresource.container.schedulepickup.ui.SchedulePickupConfirmationScreen.<anonymous>.<anonymous> (ScheduiePickupConfirmationScreen.kt:199)")
    }
    // Only the emptiness of pickupDate reaches the callee, and the flags merge dirty1 shifted
    // right by 15 and 6 under the masks 0x380 and 0x70.
    pickupHelpSiteAccessText(pickupDate.length == 0, navigateToSiteAccess, trackButtonClick, composer, ((dirty1 shr 15) and 0x380) or ((dirty1 shr 6) and 0x70))
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
