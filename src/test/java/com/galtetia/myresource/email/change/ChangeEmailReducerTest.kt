/*
 * Checks the change-email rules through `reduce`. Each field event validates its own value as it
 * is typed. A send request validates the address again and sends only when the model has no email
 * error. After that, only the ok status moves the user on.
 */
package com.galtetia.myresource.email.change

import com.galtetia.myresource.email.change.domain.ChangeEmail
import com.galtetia.myresource.email.change.domain.ChangeEmailModel
import com.galtetia.myresource.email.change.domain.ChangeEmailModel.FormError
import com.galtetia.myresource.email.change.domain.ChangeEmailRequested
import com.galtetia.myresource.email.change.domain.EmailChangeStatusEvent
import com.galtetia.myresource.email.change.domain.EmailChanged
import com.galtetia.myresource.email.change.domain.FirstNameChanged
import com.galtetia.myresource.email.change.domain.NavigateBack
import com.galtetia.myresource.email.change.domain.reduce
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ChangeEmailReducerTest {

    /**
     * Holds three valid fields, so each case can change just one of them.
     */
    private val filled = ChangeEmailModel(firstName = "Dana", lastName = "Rivera", email = "dana@example.com")

    @Test
    fun aNewAddressIsCheckedAsItIsTypedAndBeforeItIsSent() {
        assertTrue(reduce(filled, EmailChanged("dana@example")).modelUnsafe().emailError)
        assertFalse(reduce(filled, EmailChanged("dana.r@example.com")).modelUnsafe().emailError)
        // An empty first name is `EMPTY`, while one containing a digit is `INVALID`.
        assertEquals(FormError.EMPTY, reduce(filled, FirstNameChanged("")).modelUnsafe().firstNameError)
        assertEquals(FormError.INVALID, reduce(filled, FirstNameChanged("D4na")).modelUnsafe().firstNameError)

        // A send request with a bad address marks the email error and sends nothing.
        val refused = reduce(filled, ChangeEmailRequested("Dana", "Rivera", "not-an-email"))
        assertTrue(refused.modelUnsafe().emailError)
        assertTrue(refused.effects().isEmpty())
        // If the model already carries an email error, even a request with a valid address leaves
        // the model unchanged.
        assertFalse(reduce(filled.copy(emailError = true), ChangeEmailRequested("Dana", "Rivera", "dana.r@example.com")).hasModel())
    }

    @Test
    fun aValidRequestIsSentAndOnlySuccessMovesOn() {
        // A valid request starts progress and sends the three values exactly as given in the
        // event.
        val sending = reduce(filled, ChangeEmailRequested("Dana", "Rivera", "dana.r@example.com"))
        assertTrue(sending.modelUnsafe().inProgress)
        assertEquals(setOf(ChangeEmail("Dana", "Rivera", "dana.r@example.com")), sending.effects())

        // The ok status ends progress and navigates back.
        val ok = reduce(sending.modelUnsafe(), EmailChangeStatusEvent.StatusOkEvent)
        assertFalse(ok.modelUnsafe().inProgress)
        assertEquals(setOf<Any>(NavigateBack), ok.effects())
        // The error status sets the general error and emits nothing, so the user stays on the
        // form.
        val taken = reduce(sending.modelUnsafe(), EmailChangeStatusEvent.StatusErrorEvent)
        assertTrue(taken.modelUnsafe().error)
        assertTrue(taken.effects().isEmpty())
    }
}
