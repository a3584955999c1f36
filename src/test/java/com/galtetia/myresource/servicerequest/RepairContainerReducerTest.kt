// Repair/replace form rules of the repair container update: field checks, the submit gate and the answers.
package com.galtetia.myresource.servicerequest

import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.ServiceRequestStore
import com.galtetia.myresource.common.domain.Site
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.servicerequest.repaircontainer.domain.ChangeContainerProblemRequested
import com.galtetia.myresource.servicerequest.repaircontainer.domain.CommentsChanged
import com.galtetia.myresource.servicerequest.repaircontainer.domain.EmailChanged
import com.galtetia.myresource.servicerequest.repaircontainer.domain.PhoneChanged
import com.galtetia.myresource.servicerequest.repaircontainer.domain.RepairContainer
import com.galtetia.myresource.servicerequest.repaircontainer.domain.RepairContainerDismissed
import com.galtetia.myresource.servicerequest.repaircontainer.domain.RepairContainerModel
import com.galtetia.myresource.servicerequest.repaircontainer.domain.RepairContainerRequested
import com.galtetia.myresource.servicerequest.repaircontainer.domain.SubmitResult
import com.galtetia.myresource.servicerequest.repaircontainer.domain.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate

class RepairContainerReducerTest {

    /**
     * Site and container fixtures; these tests read none of the container's positional fields.
     */
    private val site = Site(SiteId("site-1"), "Home", Address(line1 = "1 Main St", city = "Phoenix", state = "AZ", zipCode = "85001"))
    private val container = Container(
        ContainerId("c-1"), "ip-1", "Trash 96 gal", Container.Type.WASTE, Container.Category.RESIDENTIAL, "Cart",
        LocalDate.of(2020, 1, 1), null, 1, emptyMap(), emptyList(), 7, false,
        Container.AvailableServices(false, true, false, true, true, false), false
    )
    /**
     * A model ready to submit: a name, a site, a container and a problem are set, and no error
     * flag is raised.
     */
    private val ready = RepairContainerModel(
        firstName = "Jo", selectedSite = site, selectedContainer = container,
        selectedContainerProblem = ServiceRequestStore.RepairProblem.BROKEN_LID
    )
    /**
     * Request values that all pass the field checks, so only the model's state decides whether the
     * request is sent.
     */
    private val request = RepairContainerRequested("Email", "jo@example.com", "555-123-4567", "Lid cracked")

    @Test
    fun fieldsAreChecked() {
        // An address without a domain is flagged; a full one clears the flag.
        assertTrue(update(ready, EmailChanged("jo@")).modelUnsafe().emailError)
        assertFalse(update(ready, EmailChanged("jo@example.com")).modelUnsafe().emailError)
        // Seven digits are flagged, while ten digits with dashes pass.
        assertTrue(update(ready, PhoneChanged("555-1234")).modelUnsafe().phoneError)
        assertFalse(update(ready, PhoneChanged("555-123-4567")).modelUnsafe().phoneError)
        // Empty comments are allowed, but comments with braces are flagged.
        assertFalse(update(ready, CommentsChanged("")).modelUnsafe().commentsError)
        assertTrue(update(ready, CommentsChanged("lid {broken}")).modelUnsafe().commentsError)
        // The problem is chosen by its display text, which maps to the matching enum value.
        assertEquals(
            ServiceRequestStore.RepairProblem.BROKEN_WHEEL,
            update(ready, ChangeContainerProblemRequested("Broken Wheel")).modelUnsafe().selectedContainerProblem
        )
    }

    @Test
    fun requestNeedsAProblemAndNoFieldErrors() {
        // A valid request moves the state to InProgress and emits exactly one RepairContainer
        // effect carrying the model's problem and first name.
        val sent = update(ready, request)
        assertTrue(sent.modelUnsafe().repairContainerState is LoadingState.InProgress)
        val effect = sent.effects().filterIsInstance<RepairContainer>().single()
        assertEquals(ServiceRequestStore.RepairProblem.BROKEN_LID, effect.repairProblem)
        assertEquals("Jo", effect.firstName)

        // A missing problem or a stored error flag blocks the request with no effect even though
        // the request's own values are valid, so the gate reads the flags kept in the model.
        assertTrue(update(ready.copy(selectedContainerProblem = null), request).effects().isEmpty())
        assertTrue(update(ready.copy(emailError = true), request).effects().isEmpty())
        assertTrue(update(ready.copy(commentsError = true), request).effects().isEmpty())
    }

    @Test
    fun answersEndOnSuccessOrAnErrorThatCanBeDismissed() {
        // A success finishes the state and keeps the contact phone given in the answer.
        val done = update(ready, SubmitResult.Success("Email", "800-555-0100", "Lid cracked")).modelUnsafe()
        assertTrue(done.repairContainerState is LoadingState.Finished)
        assertEquals("800-555-0100", done.contactPhone)

        // A cancelled answer becomes an Error state, and dismissing it returns the state to Idle.
        val failed = update(ready, SubmitResult.Cancelled).modelUnsafe()
        assertTrue(failed.repairContainerState is LoadingState.Error)
        assertTrue(update(failed, RepairContainerDismissed).modelUnsafe().repairContainerState is LoadingState.Idle)
    }
}
