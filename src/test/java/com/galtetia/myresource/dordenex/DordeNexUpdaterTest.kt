// The notification settings loop's rules: the alerts opt-in request, its saved or failed result, and the start.
package com.galtetia.myresource.dordenex

import com.galtetia.myresource.dordenex.domain.ChangeDordeNexOption
import com.galtetia.myresource.dordenex.domain.ChangeDordeNexOptionRequested
import com.galtetia.myresource.dordenex.domain.DismissReminders
import com.galtetia.myresource.dordenex.domain.DordeNexModel
import com.galtetia.myresource.dordenex.domain.DordeNexOptionResult
import com.galtetia.myresource.dordenex.domain.DordeNexTrackingOption
import com.galtetia.myresource.dordenex.domain.LoadDordeNex
import com.galtetia.myresource.dordenex.domain.RefreshDordeNex
import com.galtetia.myresource.dordenex.domain.initialize
import com.galtetia.myresource.dordenex.domain.update
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs the notification settings update rules under Robolectric. `initialize` and `update` are
 * called directly with models and events.
 */
@RunWith(RobolectricTestRunner::class)
class DordeNexUpdaterTest {

    @Test
    fun theScreenLoadsRemindersTheSavedOptInAndThePushPermission() {
        // The start step issues three effects together and changes nothing else that is checked
        // here.
        assertEquals(setOf(LoadDordeNex.INSTANCE, RefreshDordeNex.INSTANCE, DismissReminders.INSTANCE), initialize(DordeNexModel()).effects())
    }

    @Test
    fun anOptInIsSavedAndOnlyASavedValueIsShownAndTracked() {
        // Starts from a failed earlier save, so the request can be seen clearing `dordeNexError`.
        val failedBefore = DordeNexModel(dordeNex = false, dordeNexError = true)
        val asked = update(failedBefore, ChangeDordeNexOptionRequested(true))
        // While saving, `dordeNex` keeps its old false value. The requested true is only carried
        // in the effect.
        assertEquals(DordeNexModel(dordeNexInProgress = true, dordeNex = false), asked.modelUnsafe())
        assertEquals(setOf(ChangeDordeNexOption(true)), asked.effects())

        // Success writes the saved value, ends the progress state, and tracks that value.
        val saved = update(asked.modelUnsafe(), DordeNexOptionResult.Success(true))
        assertEquals(DordeNexModel(dordeNex = true), saved.modelUnsafe())
        assertEquals(setOf(DordeNexTrackingOption(true)), saved.effects())

        // A failed save brings the error back, keeps the old value, and emits nothing.
        val failed = update(asked.modelUnsafe(), DordeNexOptionResult.Error)
        assertEquals(DordeNexModel(dordeNex = false, dordeNexError = true), failed.modelUnsafe())
        assertEquals(emptySet<Any>(), failed.effects())
    }
}
