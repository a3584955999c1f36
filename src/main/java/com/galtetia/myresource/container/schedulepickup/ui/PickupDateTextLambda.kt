/*
 * Renders the pickup confirmation message as one composable Text, picking between two string
 * resources by whether pickupDate is empty. When the composer allows skipping it returns at once;
 * otherwise it runs inside optional trace events and opens a separate replaceable group for each
 * branch, so the two resource lookups keep distinct positions in the composition.
 */
package com.galtetia.myresource.container.schedulepickup.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import kotlin.jvm.internal.Lambda
import app.di.ResourceIds

internal class PickupDateTextLambda(
  private val pickupDate: String
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    val string: String
    // Recomposition is skipped only when the masked changed flags equal 2 and the composer reports
    // skipping, so no resource is read again.
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    if (isTraceInProgress()) {
      traceEventStart(1635005069, changed, -1, "com.galtetia.myresource.container.schedulepickup.ui.SchedulePickupConfirmationScreen.<anonymous>.<anonymous> (ScheduiePickupConfirmationScreen.kt:208)")
    }
    // Only an empty date picks the message without a date, while any other value, even blank
    // spaces, picks the other one; the date text itself is never inserted into either message.
    if (pickupDate.length == 0) {
      composer.startReplaceableGroup(-823714879)
      string = stringResource(ResourceIds.pickup_confirmation_without_date, composer, 0)
      composer.endReplaceableGroup()
    } else {
      composer.startReplaceableGroup(-823714796)
      string = stringResource(ResourceIds.pickup_confirmation_with_date, composer, 0)
      composer.endReplaceableGroup()
    }
    Text(
      text = string,
      modifier = null,
      color = 0L,
      fontSize = 0L,
      fontStyle = null,
      fontWeight = null,
      fontFamily = null,
      letterSpacing = 0L,
      textDecoration = null,
      textAlign = null,
      lineHeight = 0L,
      overflow = 0,
      softWrap = false,
      maxLines = 0,
      minLines = 0,
      onTextLayout = null,
      style = MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).b(),
      composer = composer,
      changed = 0,
      changed1 = 0,
      default = 65534
    )
    // The end event runs only while a trace is in progress, which pairs it with the start event
    // above.
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
