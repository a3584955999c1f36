package com.galtetia.myresource.users

import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.users.update.domain.ContactInformationResult
import com.galtetia.myresource.users.update.domain.EmailChanged
import com.galtetia.myresource.users.update.domain.FirstNameChanged
import com.galtetia.myresource.users.update.domain.MobilePhoneChanged
import com.galtetia.myresource.users.update.domain.NavigationEffect
import com.galtetia.myresource.users.update.domain.PrimaryPhoneChanged
import com.galtetia.myresource.users.update.domain.SaveTap
import com.galtetia.myresource.users.update.domain.UpdateResult
import com.galtetia.myresource.users.update.domain.UpdateUser
import com.galtetia.myresource.users.update.domain.UpdateUserModel
import com.galtetia.myresource.users.update.domain.UpdateUserModel.FormError
import com.galtetia.myresource.users.update.domain.UpdateUserModel.UpdateUserState
import com.galtetia.myresource.users.update.domain.UpdateUserRequested
import com.galtetia.myresource.users.update.domain.VerificationEffect
import com.galtetia.myresource.users.update.domain.reduce
import com.galtetia.myresource.users.update.ui.ContactInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class UpdateUserReducerTest {

    /**
     * The model is built once per test-class instance, and each test only reads it or copies it,
     * so it is never changed between assertions.
     */
    private val loaded = reduce(
        UpdateUserModel(loadingUserState = LoadingState.InProgress()),
        ContactInformationResult.Success(ContactInformation("Dana", "Rivera", "dana@example.com", "5551234567", null))
    ).modelUnsafe()

    @Test
    fun fieldRules() {
        assertEquals(FormError.EMPTY, reduce(loaded, FirstNameChanged("")).modelUnsafe().firstNameError)
        assertEquals(FormError.INVALID, reduce(loaded, FirstNameChanged("Dana<")).modelUnsafe().firstNameError)
        // The email error here is a Boolean, and "dana@" sets it.
        assertTrue(reduce(loaded, EmailChanged("dana@")).modelUnsafe().emailError)
        // The primary phone is optional: an empty value raises no error, and neither does a
        // ten-digit dashed one. Unlike in the add-contact form, this error is a Boolean.
        assertFalse(reduce(loaded, PrimaryPhoneChanged("")).modelUnsafe().primaryPhoneError)
        assertFalse(reduce(loaded, PrimaryPhoneChanged("555-123-4567")).modelUnsafe().primaryPhoneError)
        // The seven-digit "555-1234" is rejected for the mobile phone.
        assertTrue(reduce(loaded, MobilePhoneChanged("555-1234")).modelUnsafe().mobilePhoneError)
    }

    @Test
    fun anUnchangedEmailIsSavedAtOnceAndAChangedOneIsConfirmedFirst() {
        // The email matches the stored one, so the save is issued straight away: the state becomes
        // Saved, and the single UpdateUser effect carries the phone without dashes ("555-123-4567"
        // becomes "5551234567") and false as its last argument.
        val same = reduce(loaded, UpdateUserRequested("Dana", "Cruz", "dana@example.com", "555-123-4567", ""))
        assertEquals(UpdateUserState.Saved, same.modelUnsafe().updateUserState)
        assertEquals(setOf(UpdateUser("Dana", "Cruz", "dana@example.com", "5551234567", "", false)), same.effects())

        // With a new address, the reducer only records newEmail and emits nothing yet; the null
        // phones are accepted.
        val changed = reduce(loaded, UpdateUserRequested("Dana", "Rivera", "dana@new.example", null, null))
        assertEquals("dana@new.example", changed.modelUnsafe().newEmail)
        assertTrue(changed.effects().isEmpty())
        // A stored emailError blocks the request entirely, so the reducer returns no model.
        val blocked = reduce(loaded.copy(emailError = true), UpdateUserRequested("Dana", "Rivera", "x", null, null))
        assertFalse(blocked.hasModel())
    }

    @Test
    fun afterSavingTheSuccessDialogLeadsBackOrToEmailVerification() {
        // Reducing UpdateResult.Success(false) from the Saved state moves updateUserState to
        // Loading.
        val done = reduce(loaded.copy(updateUserState = UpdateUserState.Saved), UpdateResult.Success(false)).modelUnsafe()
        assertEquals(UpdateUserState.Loading, done.updateUserState)
        assertEquals(setOf(NavigationEffect), reduce(done, SaveTap).effects())
        assertEquals(setOf(VerificationEffect), reduce(done.copy(newEmail = "dana@new.example"), SaveTap).effects())
        // A pending failure is reported as a NetworkFailure state.
        assertEquals(UpdateUserState.Failed.NetworkFailure,
            reduce(loaded, UpdateResult.Failure.Pending).modelUnsafe().updateUserState)
        // A valid first name leaves no first-name error.
        assertNull(reduce(loaded, FirstNameChanged("Dana")).modelUnsafe().firstNameError)
    }
}
