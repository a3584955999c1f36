// Service locations: removing a location's contact, and the contact form's field rules and saving.
package com.galtetia.myresource.locations

import app.locations.ManageLocationsModel
import app.locations.RemoveLocationContactRequested
import app.locations.RemoveLocationContactResult
import app.locations.ServiceLocationWrapper
import app.locations.ServiceLocationWrapper.RemoveState
import com.galtetia.myresource.common.domain.ServiceLocationId
import com.galtetia.myresource.locations.manage.domain.RemoveLocationContactEffect
import com.galtetia.myresource.locations.update.domain.EmailChanged
import com.galtetia.myresource.locations.update.domain.FirstNameChanged
import com.galtetia.myresource.locations.update.domain.PhoneNumberChanged
import com.galtetia.myresource.locations.update.domain.ShowManageLocationsEffect
import com.galtetia.myresource.locations.update.domain.SubmitContact
import com.galtetia.myresource.locations.update.domain.UpdateContactModel
import com.galtetia.myresource.locations.update.domain.UpdateContactModel.FormError
import com.galtetia.myresource.locations.update.domain.UpdateLocationEffect
import com.galtetia.myresource.locations.update.domain.UpdateLocationEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.galtetia.myresource.locations.manage.domain.update as manageUpdate
import com.galtetia.myresource.locations.update.domain.update as contactUpdate

/**
 * Exercises two reducers imported under aliases: `manageUpdate` for the locations list and
 * `contactUpdate` for the contact form.
 */
class LocationsReducerTest {

    private val id = ServiceLocationId("S-1")
    /**
     * The location starts in `Idle` with a name and email, so a result can be seen clearing the
     * contact.
     */
    private val site = ServiceLocationWrapper(id, "Main St", "1 Main St, Phoenix", "Dana Whitfield", "dana@example.com", null, RemoveState.Idle)

    @Test
    fun aRemovedContactShowsProgressThenTheFreshListOrAnError() {
        val model = ManageLocationsModel(listOf(site), locationsInProgress = false, locationsError = false, removeError = false)
        // A removal request marks that location `InProgress` in the list, and the effect carries
        // the marked copy.
        val removing = manageUpdate(model, RemoveLocationContactRequested(site))
        val inProgress = site.copy(removeState = RemoveState.InProgress)
        assertEquals(listOf(inProgress), removing.modelUnsafe().locations)
        assertEquals(setOf(RemoveLocationContactEffect(inProgress)), removing.effects())

        // The error result is matched by id. It marks that entry `Error` and sets the list-wide
        // `removeError`.
        val failed = manageUpdate(removing.modelUnsafe(), RemoveLocationContactResult.Error(id)).modelUnsafe()
        assertTrue(failed.removeError)
        assertEquals(RemoveState.Error, failed.locations!!.single().removeState)
        val cleared = site.copy(fullName = null, emailAddress = null)
        // On success, the fresh list replaces the old one, and its entry comes back `InProgress`
        // even though it was built `Idle`.
        assertEquals(listOf(cleared.copy(removeState = RemoveState.InProgress)),
            manageUpdate(removing.modelUnsafe(), RemoveLocationContactResult.Success(listOf(cleared))).modelUnsafe().locations)
    }

    @Test
    fun theContactFormChecksItsFieldsAndSavesOnlyAValidContact() {
        val model = UpdateContactModel(id)
        // An empty first name is `EMPTY`, "dana@" fails as an email, and the short phone "602-555"
        // is `INVALID`.
        assertEquals(FormError.EMPTY, contactUpdate(model, FirstNameChanged("")).modelUnsafe().firstNameError)
        assertTrue(contactUpdate(model, EmailChanged("dana@")).modelUnsafe().emailError)
        assertEquals(FormError.INVALID, contactUpdate(model, PhoneNumberChanged("602-555")).modelUnsafe().phoneNumberError)

        val submit = SubmitContact("Dana", "Whitfield", "dana@example.com", "602-555-0101")
        // An email error already on the model blocks the submit, and the model is left unchanged.
        assertFalse(contactUpdate(model.copy(emailError = true), submit).hasModel())
        val saving = contactUpdate(model, submit)
        assertTrue(saving.modelUnsafe().inProgress)
        // The phone is sent with its dashes removed, so "602-555-0101" becomes "6025550101". The
        // other fields pass through unchanged.
        assertEquals(setOf(UpdateLocationEffect(id, "Dana", "Whitfield", "dana@example.com", "6025550101")), saving.effects())
        // Success returns to the locations list.
        assertEquals(setOf(ShowManageLocationsEffect), contactUpdate(saving.modelUnsafe(), UpdateLocationEvent.Success).effects())
        // An error sets the form's error flag.
        assertTrue(contactUpdate(saving.modelUnsafe(), UpdateLocationEvent.Error).modelUnsafe().error)
    }
}
