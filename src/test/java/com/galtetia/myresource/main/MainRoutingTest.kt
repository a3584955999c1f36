// The main loop's start-up routing: what init and the reducer decide from the start state.
package com.galtetia.myresource.main

import android.content.Intent
import com.galtetia.myresource.common.domain.NotificationsStore
import com.galtetia.myresource.main.domain.ClosedEffect
import com.galtetia.myresource.main.domain.IntentAction
import com.galtetia.myresource.main.domain.LaunchEffect
import com.galtetia.myresource.main.domain.MainModel
import com.galtetia.myresource.main.domain.MainReducer
import com.galtetia.myresource.main.domain.MainState
import com.galtetia.myresource.main.domain.MainUpdate
import com.galtetia.myresource.main.domain.ShowDashboard
import com.galtetia.myresource.main.domain.ShowEmailVerification
import com.galtetia.myresource.main.domain.ShowInfoVerification
import com.galtetia.myresource.main.domain.ShowUpdateRequired
import com.galtetia.myresource.main.domain.ValidateSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Calls the main loop's update and reducer directly. Robolectric is needed here only because the
 * model holds an Android Intent.
 */
@RunWith(RobolectricTestRunner::class)
class MainRoutingTest {

    /**
     * A model that is not yet initialized and holds a launcher intent, shared as the starting
     * point of every test.
     */
    private val model = MainModel(intent = Intent(Intent.ACTION_MAIN))

    @Test
    fun aNewScreenHandlesItsIntentAndARestoredOneValidatesTheSession() {
        // With initialized false, init handles the intent the screen was created with, and nothing
        // else.
        val first = MainUpdate.update(model)
        assertEquals(setOf(IntentAction.CreatedIntentAction(model.intent)), first.effects())
        // The same model marked initialized, as it is for a restored screen, checks the session
        // instead of handling the intent again.
        assertEquals(setOf(ValidateSession), MainUpdate.update(model.copy(initialized = true)).effects())
    }

    @Test
    fun anUpdateRequiredWinsOverEverythingElse() {
        // A valid token does not stop the update route. The update screen comes with the close and
        // launch effects, and the model becomes initialized.
        val next = MainReducer.reduce(model, MainState(updateRequired = true, idTokenValid = true))
        assertEquals(setOf(ShowUpdateRequired, ClosedEffect.ClosedEffectInstance, LaunchEffect), next.effects())
        assertTrue(next.modelUnsafe().initialized)
    }

    @Test
    fun aSignedInUserIsRoutedByVerificationState() {
        // A valid token with an unverified email routes to email verification, and only membership
        // is checked here.
        assertTrue(ShowEmailVerification in MainReducer.reduce(model, MainState(idTokenValid = true)).effects())
        // Once the email is verified but the info is not, the info-verification screen is the only
        // effect, with no close or launch effect.
        assertEquals(
            setOf(ShowInfoVerification),
            MainReducer.reduce(model, MainState(idTokenValid = true, emailVerified = true)).effects()
        )
        val verified = MainState(idTokenValid = true, emailVerified = true, infoVerified = true, initialLaunch = true)
        // Only a fully verified initial launch reaches the dashboard, together with the close and
        // launch effects.
        assertEquals(setOf(ShowDashboard, ClosedEffect.ClosedEffectInstance, LaunchEffect), MainReducer.reduce(model, verified).effects())
        val alert = verified.copy(pushSource = NotificationsStore.PushSource.ServiceAlert)
        // A service-alert push source still lands on the dashboard, and only membership is
        // checked.
        assertTrue(ShowDashboard in MainReducer.reduce(model, alert).effects())
    }
}
