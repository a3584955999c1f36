// The legacy login loop's rules: the form is checked before any call, and a login result picks the next screen.
package com.galtetia.myresource.login

import com.galtetia.myresource.login.domain.LoginAction
import com.galtetia.myresource.login.domain.LoginAttempt
import com.galtetia.myresource.login.domain.LoginAttemptResult
import com.galtetia.myresource.login.domain.LoginMethod
import com.galtetia.myresource.login.domain.LoginModel
import com.galtetia.myresource.login.domain.LoginState
import com.galtetia.myresource.login.domain.ShowUpdateUser
import com.galtetia.myresource.login.domain.ShowVerifyEmail
import com.galtetia.myresource.login.domain.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Plain JUnit with no Android runner, because update takes a model and an action and returns the
 * next model and its effects, with no I/O.
 */
class LoginUpdateTest {

    @Test
    fun aBadFormIsMarkedAndNotSent() {
        // Both fields are rejected in one pass: the address has no valid form and the password is
        // empty, and each error is flagged on its own.
        val next = update(LoginModel(), LoginAction.LoginRequested("not-an-email", "", false))
        assertEquals(LoginModel(emailError = true, passwordError = true), next.modelUnsafe())
        // An empty effect set means no login call is started for a form that fails the checks.
        assertTrue(next.effects().isEmpty())
    }

    @Test
    fun aGoodFormIsSentAndItsResultPicksTheScreen() {
        val sent = update(LoginModel(), LoginAction.LoginRequested("jo@example.com", "secret", true))
        // A valid form yields exactly two effects: the attempt, which carries the remember flag,
        // and the login method used.
        assertEquals(setOf(LoginAttempt("jo@example.com", "secret", true), LoginMethod.Email), sent.effects())
        assertTrue(sent.modelUnsafe().loading)
        // The three LoggedIn flags choose the next screen. All false leads to email verification,
        // and true, true, false leads to updating the user. Success is emitted with either one.
        assertEquals(setOf(LoginAttemptResult.Success, ShowVerifyEmail), update(sent.modelUnsafe(), LoginState.LoggedIn(false, false, false)).effects())
        assertEquals(setOf(LoginAttemptResult.Success, ShowUpdateUser), update(sent.modelUnsafe(), LoginState.LoggedIn(true, true, false)).effects())
        // The unauthorized error is mapped into the model's state and not into an effect, so a
        // screen can show it from the model.
        assertEquals(LoginState.LoginStateError.InvalidCredentials, update(sent.modelUnsafe(), LoginState.Error.Unauthorized).modelUnsafe().state)
    }
}
