/*
 * Unit tests of the password-update reduce function, each feeding one event to a model whose
 * current password is already set and reading back the next model and its effects. Results are
 * chained: one call's modelUnsafe becomes the input of the next, so a later event sees the rule
 * flags and verify state that an earlier event left. The tests pin down the four
 * PasswordConditions flags, the verify-mismatch flag, the current-password error, and the gate
 * that lets an UpdatePassword effect out only when the rules hold.
 */
package com.galtetia.myresource.password

import com.galtetia.myresource.password.update.domain.CurrentPasswordCompared
import com.galtetia.myresource.password.update.domain.NewPasswordChanged
import com.galtetia.myresource.password.update.domain.PasswordConditions
import com.galtetia.myresource.password.update.domain.UpdatePassword
import com.galtetia.myresource.password.update.domain.UpdatePasswordModel
import com.galtetia.myresource.password.update.domain.UpdatePasswordModel.CurrentPasswordError
import com.galtetia.myresource.password.update.domain.UpdatePasswordModel.UpdatePasswordState
import com.galtetia.myresource.password.update.domain.UpdatePasswordRequested
import com.galtetia.myresource.password.update.domain.VerifyPasswordChanged
import com.galtetia.myresource.password.update.domain.reduce
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class UpdatePasswordReducerTest {

    private val model = UpdatePasswordModel(currentPassword = "Old-pass1")

    @Test
    fun theNewPasswordGetsLiveRuleFeedback() {
        // "abc" is three lowercase letters, so only lowerCase holds; with a null verify value,
        // verifyPasswordError stays null rather than false.
        val weak = reduce(model, NewPasswordChanged("abc", null)).modelUnsafe()
        assertEquals(PasswordConditions(length = false, lowerCase = true, upperCase = false, specialCharacters = false),
            weak.newPasswordConditions)
        assertNull(weak.verifyPasswordError)

        // Eight characters with upper, lower and a special character meet every rule.
        val strong = reduce(model, NewPasswordChanged("Abcdefg!", "Abcdefg!")).modelUnsafe()
        assertEquals(PasswordConditions(length = true, lowerCase = true, upperCase = true, specialCharacters = true),
            strong.newPasswordConditions)
        assertEquals(false, strong.verifyPasswordError)
        // Equal new and verify text gives false; the verify text without the trailing "!" then
        // gives true.
        assertEquals(true, reduce(strong, VerifyPasswordChanged("Abcdefg")).modelUnsafe().verifyPasswordError)
    }

    @Test
    fun aWrongCurrentPasswordIsFlagged() {
        assertEquals(CurrentPasswordError.INVALID,
            reduce(model, CurrentPasswordCompared(false)).modelUnsafe().currentPasswordError)
        assertNull(reduce(model, CurrentPasswordCompared(true)).modelUnsafe().currentPasswordError)
    }

    @Test
    fun onlyAPasswordMeetingTheRulesIsSaved() {
        val weak = reduce(model, NewPasswordChanged("abc", "abc")).modelUnsafe()
        // Asserting no model and no effects shows that a request with rule-failing text is dropped
        // outright, not flagged.
        val refused = reduce(weak, UpdatePasswordRequested("Old-pass1", "abc"))
        assertFalse(refused.hasModel())
        assertTrue(refused.effects().isEmpty())

        val strong = reduce(model, NewPasswordChanged("Abcdefg!", "Abcdefg!")).modelUnsafe()
        val saved = reduce(strong, UpdatePasswordRequested("Old-pass1", "Abcdefg!"))
        // The state reads Failed right after the request, and the UpdatePassword effect carries
        // both the current and the new password.
        assertEquals(UpdatePasswordState.Failed, saved.modelUnsafe().updatePasswordState)
        assertEquals(setOf(UpdatePassword("Old-pass1", "Abcdefg!")), saved.effects())
    }
}
