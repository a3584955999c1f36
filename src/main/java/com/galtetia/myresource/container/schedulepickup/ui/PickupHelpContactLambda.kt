/*
 * Wraps the help-contact text as a two-argument composable callable that holds a navigation
 * callback, a click tracker and a packed dirty1 flag word from its caller. Unless skipped, it
 * hands both callbacks to pickupHelpContactText with flags rebuilt from dirty1, between optional
 * trace events.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal class PickupHelpContactLambda(
  private val navigateToContactInfo: () -> Unit,
  private val trackButtonClick: Function2<*, *, *>,
  private val dirty1: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    if (isTraceInProgress()) {
      traceEventStart(266945813, changed, -1, "com.galtetia.myresource.container.schedulepickup.ui.SchedulePickupConfirmationScreen.<anonymous>.<anonymous> (ScheduiePickupConfirmationScreen.kt:194)")
    }
    // Two bit fields of dirty1, shifted right by 18 and 6 and masked with 0x70 and 0xe, are merged
    // into the flags value passed last.
    pickupHelpContactText(navigateToContactInfo, trackButtonClick, composer, ((dirty1 shr 18) and 0x70) or ((dirty1 shr 6) and 0xe))
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
