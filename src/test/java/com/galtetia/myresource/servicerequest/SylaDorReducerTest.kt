// Missed-pickup form rules of SylaDorReducer2: field checks, the report gate and the already-reported answer.
package com.galtetia.myresource.servicerequest

import com.galtetia.myresource.common.domain.Address
import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.Site
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.servicerequest.sylador.domain.ContainerEffect
import com.galtetia.myresource.servicerequest.sylador.domain.EmailChanged
import com.galtetia.myresource.servicerequest.sylador.domain.PhoneChanged
import com.galtetia.myresource.servicerequest.sylador.domain.PurchaseOrderChanged
import com.galtetia.myresource.servicerequest.sylador.domain.ReportState
import com.galtetia.myresource.servicerequest.sylador.domain.ReportSylaDor
import com.galtetia.myresource.servicerequest.sylador.domain.ReportSylaDorRequested
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorModel
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorReducer2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate

class SylaDorReducerTest {

    private val site = Site(SiteId("site-1"), "Home", Address(line1 = "1 Main St", city = "Phoenix", state = "AZ", zipCode = "85001"))
    /**
     * poRequired sets whether the container needs a purchase order, which the purchase-order check
     * follows.
     */
    private fun container(poRequired: Boolean) = Container(
        ContainerId("c-1"), "ip-1", "Trash 96 gal", Container.Type.WASTE, Container.Category.RESIDENTIAL, "Cart",
        LocalDate.of(2020, 1, 1), null, 1, emptyMap(), emptyList(), 7, poRequired,
        Container.AvailableServices(false, true, false, true, true, false), false
    )
    /**
     * A model ready to report: a name, a site and a container that needs no purchase order.
     */
    private val ready = SylaDorModel(firstName = "Jo", selectedSite = site, selectedContainer = container(false))
    /**
     * Request values that pass every check, so only the model's state decides whether the report
     * is sent.
     */
    private val request = ReportSylaDorRequested("Email", "jo@example.com", "555-123-4567", "", "")

    @Test
    fun phoneNeedsTenDigitsOrNothing() {
        // Ten digits with dashes pass and an empty phone is allowed; seven digits are flagged, and
        // so is null, so null is not treated like empty.
        assertFalse(SylaDorReducer2.reduce(ready, PhoneChanged("555-123-4567")).modelUnsafe().phoneError)
        assertFalse(SylaDorReducer2.reduce(ready, PhoneChanged("")).modelUnsafe().phoneError)
        assertTrue(SylaDorReducer2.reduce(ready, PhoneChanged("555-1234")).modelUnsafe().phoneError)
        assertTrue(SylaDorReducer2.reduce(ready, PhoneChanged(null)).modelUnsafe().phoneError)
    }

    @Test
    fun emailMustBeValidAndPurchaseOrderOnlyWhenTheContainerRequiresIt() {
        // An incomplete email is flagged, a full address is not.
        assertTrue(SylaDorReducer2.reduce(ready, EmailChanged("jo@")).modelUnsafe().emailError)
        assertFalse(SylaDorReducer2.reduce(ready, EmailChanged("jo@example.com")).modelUnsafe().emailError)
        // An empty purchase order is fine for a container without the requirement and flagged for
        // one that has it, where a non-empty value clears the flag.
        assertFalse(SylaDorReducer2.reduce(ready, PurchaseOrderChanged("")).modelUnsafe().purchaseOrderError)
        val poContainer = ready.copy(selectedContainer = container(true))
        assertTrue(SylaDorReducer2.reduce(poContainer, PurchaseOrderChanged("")).modelUnsafe().purchaseOrderError)
        assertFalse(SylaDorReducer2.reduce(poContainer, PurchaseOrderChanged("PO-7")).modelUnsafe().purchaseOrderError)
    }

    @Test
    fun reportIsSentOnlyWithoutFieldErrors() {
        // A clean report sets the Success state at once and emits one ReportSylaDor effect for the
        // selected container.
        val sent = SylaDorReducer2.reduce(ready, request)
        assertEquals(SylaDorModel.ReportSylaDorState.Success, sent.modelUnsafe().reportSylaDorState)
        assertEquals(ContainerId("c-1"), sent.effects().filterIsInstance<ReportSylaDor>().single().container.id)

        // A stored phone error blocks the report: no model change and no effect.
        val blocked = SylaDorReducer2.reduce(ready.copy(phoneError = true), request)
        assertFalse(blocked.hasModel())
        assertTrue(blocked.effects().isEmpty())
        // A missing first name blocks it as well.
        assertTrue(SylaDorReducer2.reduce(ready.copy(firstName = null), request).effects().isEmpty())
    }

    @Test
    fun alreadyReportedShowsItsOwnErrorAndOtherFailuresTheUnknownOne() {
        // ReportAccepted maps to the NetworkError state together with a ContainerActionDetailNone
        // effect.
        val already = SylaDorReducer2.reduce(ready, ReportState.ReportAction.ReportAccepted)
        assertEquals(SylaDorModel.ReportSylaDorState.ErrorState.NetworkError, already.modelUnsafe().reportSylaDorState)
        assertEquals(setOf(ContainerEffect.ContainerAction.ContainerActionDetail.ContainerActionDetailNone), already.effects())

        // ReportCancelled maps to the ServerError state.
        val failed = SylaDorReducer2.reduce(ready, ReportState.ReportAction.ReportCancelled)
        assertEquals(SylaDorModel.ReportSylaDorState.ErrorState.ServerError, failed.modelUnsafe().reportSylaDorState)
    }
}
