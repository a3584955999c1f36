/*
 * Keeps three composable content lambdas as fields of one object, so each lambda instance is built
 * once, when the object is initialized, and then reused. The two ColumnScope lambdas each look up
 * a string resource and pass it to TextKt.b, together with a modifier from PaddingKt.m that gets
 * 16 dp as its first value. The RowScope lambda lays out a refresh icon, a spacer and a "Refresh"
 * label. All three run their steps in the same order: a skip test, a guarded trace begin, the
 * content, and a guarded trace end.
 */
package com.galtetia.myresource.pickupschedule.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.galtetia.myresource.R
import com.galtetia.myresource.common.ui.compose.cerulean
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.Dp
object ComposableSingletons {

    /**
     * Column content that shows the service_status_message string. The ColumnScope receiver is
     * ignored.
     */
    val serviceStatusMessage: Function3<ColumnScope, androidx.compose.runtime.Composer, Int, Unit> =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(838687595, false,
            { _: ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int ->
                if ((changed and 0x51) == 16 && composer.t()) {
                    composer.z()
                } else {
                    // The trace calls T and S sit behind the same ComposerKt.I() check. Keep the
                    // two guards identical so that T and S are either both called or both skipped.
                    if (ComposerKt.I()) {
                        ComposerKt.T(838687595, changed, -1, "com.galtetia.myresource.pickupschedule.ui.ComposableSingletons\$PickupScheduleViewImplKt.lambda-1.<anonymous> (PickupScheduleViewImpl.kt:247)")
                    }
                    // The text comes from stringResource, so it follows the current locale. The
                    // modifier passes 16 dp first and zero for the next three values.
                    TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.service_status_message, composer, 0), PaddingKt.m(Modifier.Companion, Dp.i(16), 0.0f, 0.0f, 0.0f, 14, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068)
                    if (ComposerKt.I()) {
                        ComposerKt.S()
                    }
                }
            })

    /**
     * Same structure as serviceStatusMessage, but this lambda reads missed_pickup_label, and that
     * is the only resource it shows.
     */
    val sylaDorLabel: Function3<ColumnScope, androidx.compose.runtime.Composer, Int, Unit> =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1815404500, false,
            { _: ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int ->
                if ((changed and 0x51) == 16 && composer.t()) {
                    composer.z()
                } else {
                    if (ComposerKt.I()) {
                        ComposerKt.T(1815404500, changed, -1, "com.galtetia.myresource.pickupschedule.ui.ComposableSingletons\$PickupScheduleViewImplKt.lambda-2.<anonymous> (PickupScheduleViewImpl.kt:256)")
                    }
                    TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.missed_pickup_label, composer, 0), PaddingKt.m(Modifier.Companion, Dp.i(16), 0.0f, 0.0f, 0.0f, 14, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068)
                    if (ComposerKt.I()) {
                        ComposerKt.S()
                    }
                }
            })

    /**
     * Button row content emitted into the caller's RowScope in a fixed order: icon, gap, then
     * label.
     */
    val refreshButton: Function3<RowScope, androidx.compose.runtime.Composer, Int, Unit> =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(507898636, false,
            { textButton: RowScope, composer: androidx.compose.runtime.Composer, changed: Int ->
                var dirty = changed
                // Record whether the button scope changed since the last composition
                if ((dirty and 0xe) == 0) {
                    // The scope is only probed when the low bits 0xe are all clear. Then
                    // composer.Q(textButton) picks 4 or 2, so flags of 0 become 4 or 2 before the
                    // skip test below.
                    dirty = dirty or if (composer.Q(textButton)) 4 else 2
                }
                // 0x5b is 0x51 plus bits 0x2 and 0x8, so the scope flag written above also takes
                // part in the test. For example, dirty = 18 (16 + 2) with composer.t() true runs
                // only composer.z().
                if ((dirty and 0x5b) == 18 && composer.t()) {
                    composer.z()
                } else {
                    if (ComposerKt.I()) {
                        ComposerKt.T(507898636, dirty, -1, "com.galtetia.myresource.pickupschedule.ui.ComposableSingletons\$PickupScheduleViewImplKt.lambda-3.<anonymous> (PickupScheduleViewImpl.kt:889)")
                    }
                    // The refresh drawable is loaded with painterResource and tinted cerulean, the
                    // same color the label uses.
                    val painter: Painter = PainterResources_androidKt.painterResource(R.drawable.ic_refresh, composer, 0)
                    val tint = cerulean
                    val modifier: Modifier.Companion = Modifier.Companion
                    // The icon modifier starts from textButton.b with an Alignment value, then
                    // goes through SizeKt.m with 24 dp. An empty string is the second argument.
                    IconKt.a(painter, "", SizeKt.m(textButton.b(modifier, androidx.compose.ui.Alignment.Companion.h()), Dp.i(24)), tint, composer, 3128, 0)
                    // A Spacer sized through SizeKt.m with 4 dp separates the icon from the label.
                    SpacerKt.Spacer(SizeKt.m(modifier, Dp.i(4)), composer, 6)
                    // Unlike the other two lambdas, this label is a literal string rather than a
                    // resource lookup.
                    TextKt.b("Refresh", null, cerulean, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066)
                    if (ComposerKt.I()) {
                        ComposerKt.S()
                    }
                }
            })
}
