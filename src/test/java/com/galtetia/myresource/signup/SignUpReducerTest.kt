/*
 * Tests the sign-up reducer alone, with no Android: each reduce call takes a SignUpModel and an
 * event and returns a result, read through modelUnsafe, effects and hasModel. Typing events set an
 * error on each field. SignUpRequested checks both names, then either flags the empty ones, gives
 * no new model, or sets inProgress and emits a SignUp effect. The SignUpResult that follows ends
 * the progress, leading to ShowDashboard on success or the error flag on failure.
 */
package com.galtetia.myresource.signup

import com.galtetia.myresource.signup.domain.FirstNameChanged
import com.galtetia.myresource.signup.domain.LastNameChanged
import com.galtetia.myresource.signup.domain.SignUp
import com.galtetia.myresource.signup.domain.SignUpModel
import com.galtetia.myresource.signup.domain.SignUpModel.FormError
import com.galtetia.myresource.signup.domain.SignUpRequested
import com.galtetia.myresource.signup.domain.SignUpResult
import com.galtetia.myresource.signup.domain.ShowDashboard
import com.galtetia.myresource.signup.domain.reduce
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SignUpReducerTest {

    @Test
    fun emptyAndInvalidNamesAreRefusedAsTheyAreTyped() {
        // An empty name gives EMPTY and a name with a digit gives INVALID, both set while typing
        // and not only at save.
        assertEquals(FormError.EMPTY, reduce(SignUpModel(), FirstNameChanged("")).modelUnsafe().firstNameError)
        assertEquals(FormError.INVALID, reduce(SignUpModel(), FirstNameChanged("D4na")).modelUnsafe().firstNameError)
        // A "!" is refused, while the apostrophe in O'Neil is accepted and leaves the error null.
        assertEquals(FormError.INVALID, reduce(SignUpModel(), LastNameChanged("Rivera!")).modelUnsafe().lastNameError)
        assertNull(reduce(SignUpModel(), LastNameChanged("O'Neil")).modelUnsafe().lastNameError)
        // Typing a valid name clears an earlier save error.
        assertFalse(reduce(SignUpModel(error = true), FirstNameChanged("Dana")).modelUnsafe().error)
    }

    @Test
    fun savingNeedsBothNamesAndThenGoesOnToTheDashboard() {
        // Nothing was typed, so both fields are flagged at once instead of stopping at the first
        // one.
        val untouched = reduce(SignUpModel(), SignUpRequested("", ""))
        assertEquals(FormError.EMPTY, untouched.modelUnsafe().firstNameError)
        assertEquals(FormError.EMPTY, untouched.modelUnsafe().lastNameError)
        // No effect is sent while either name is empty, so no save request starts.
        assertTrue(untouched.effects().isEmpty())

        val withError = SignUpModel(firstName = "D4na", lastName = "Rivera", firstNameError = FormError.INVALID)
        // A field already marked INVALID makes the request give no new model at all, so the form
        // stays as it was.
        assertFalse(reduce(withError, SignUpRequested("D4na", "Rivera")).hasModel())

        val filled = SignUpModel(firstName = "Dana", lastName = "Rivera")
        // Both names are valid and there is no field error, so this is the only request here that
        // starts a save.
        val saving = reduce(filled, SignUpRequested("Dana", "Rivera"))
        assertTrue(saving.modelUnsafe().inProgress)
        // The effect carries the two names as typed, for example SignUp("Dana", "Rivera").
        assertEquals(setOf(SignUp("Dana", "Rivera")), saving.effects())

        // The model taken from the saving step, still inProgress, is the starting point for both
        // outcomes.
        val done = reduce(saving.modelUnsafe(), SignUpResult.Success)
        assertFalse(done.modelUnsafe().inProgress)
        assertEquals(setOf(ShowDashboard), done.effects())
        // A failure ends the progress and sets the error flag, with no navigation effect to leave
        // the form.
        val failed = reduce(saving.modelUnsafe(), SignUpResult.Failure).modelUnsafe()
        assertTrue(failed.error)
        assertFalse(failed.inProgress)
    }
}
