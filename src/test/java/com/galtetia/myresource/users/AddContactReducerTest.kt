/*
 * Unit tests of the add-contact update function. Each test feeds one event into an AddContactModel
 * and checks either the resulting model's error fields or the set of effects emitted. The result
 * exposes hasModel, modelUnsafe and effects. Every test starts from a fresh default model, or from
 * a copy of one, so no test depends on another's outcome.
 */
package com.galtetia.myresource.users

import com.galtetia.myresource.users.add.domain.AddContact
import com.galtetia.myresource.users.add.domain.AddContactModel
import com.galtetia.myresource.users.add.domain.AddContactModel.FormError
import com.galtetia.myresource.users.add.domain.AddContactRequested
import com.galtetia.myresource.users.add.domain.ShowManageContacts
import com.galtetia.myresource.users.add.domain.ContactOutcome
import com.galtetia.myresource.users.add.domain.EmailChanged
import com.galtetia.myresource.users.add.domain.FirstNameChanged
import com.galtetia.myresource.users.add.domain.LastNameChanged
import com.galtetia.myresource.users.add.domain.PhoneNumberChanged
import com.galtetia.myresource.users.add.domain.Saved
import com.galtetia.myresource.users.add.domain.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AddContactReducerTest {

    @Test
    fun namesMustBeFilledAndSafe() {
        val model = AddContactModel()
        // An empty first name gives EMPTY, while "Dana<" gives INVALID, so "<" is among the
        // rejected characters.
        assertEquals(FormError.EMPTY, update(model, FirstNameChanged("")).modelUnsafe().firstNameError)
        assertEquals(FormError.INVALID, update(model, FirstNameChanged("Dana<")).modelUnsafe().firstNameError)
        // Starting from a stored EMPTY error, a valid name clears it, so each change recomputes
        // the error rather than only setting one.
        assertNull(update(model.copy(firstNameError = FormError.EMPTY), FirstNameChanged("Dana")).modelUnsafe().firstNameError)
        // A null last name counts as EMPTY, the same as a blank one.
        assertEquals(FormError.EMPTY, update(model, LastNameChanged(null)).modelUnsafe().lastNameError)
        assertNull(update(model, LastNameChanged("Rivera")).modelUnsafe().lastNameError)
    }

    @Test
    fun emailAndMobileAreChecked() {
        val model = AddContactModel()
        // The email error is a Boolean rather than a FormError; "dana@" fails because it has
        // nothing after the "@".
        assertTrue(update(model, EmailChanged("dana@")).modelUnsafe().emailError)
        assertFalse(update(model, EmailChanged("dana@example.com")).modelUnsafe().emailError)
        assertEquals(FormError.EMPTY, update(model, PhoneNumberChanged("")).modelUnsafe().phoneNumberError)
        // The seven-digit "555-1234" is INVALID, while the ten-digit dashed number that follows
        // passes.
        assertEquals(FormError.INVALID, update(model, PhoneNumberChanged("555-1234")).modelUnsafe().phoneNumberError)
        assertNull(update(model, PhoneNumberChanged("555-123-4567")).modelUnsafe().phoneNumberError)
    }

    @Test
    fun aFormWithAnErrorIsNotSentAndAValidOneInvitesTheUser() {
        val request = AddContactRequested("Dana", "Rivera", "dana@example.com", "555-123-4567")
        // The request's own fields are all valid; it is blocked only by the emailError already
        // stored in the model, and it yields neither a new model nor any effect.
        val blocked = update(AddContactModel(emailError = true), request)
        assertFalse(blocked.hasModel())
        assertTrue(blocked.effects().isEmpty())

        val sent = update(AddContactModel(), request)
        assertTrue(sent.modelUnsafe().inProgress)
        // The request sets inProgress and emits exactly one AddContact, with the phone stripped of
        // its dashes: "555-123-4567" becomes "5551234567".
        assertEquals(setOf(AddContact("Dana", "Rivera", "dana@example.com", "5551234567")), sent.effects())
    }

    @Test
    fun outcomesEndTheProgress() {
        val sending = AddContactModel(inProgress = true)
        // Saved clears inProgress and sets the error to ALREADY_REGISTERED, as the next assertion
        // pins.
        val taken = update(sending, Saved).modelUnsafe()
        assertFalse(taken.inProgress)
        assertEquals(AddContactModel.Error.ALREADY_REGISTERED, taken.error)
        // A ContactAdded outcome emits only ShowManageContacts.
        assertEquals(setOf(ShowManageContacts), update(sending, ContactOutcome.ContactAdded).effects())
    }
}
