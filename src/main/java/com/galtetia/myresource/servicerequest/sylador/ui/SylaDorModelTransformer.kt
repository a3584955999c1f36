/*
 * Turns each domain model into a flat view state for the missed-pickup screen. Each of the three
 * loading states is rebuilt branch by branch: Idle and InProgress become fresh empty instances,
 * and Error keeps the same throwable. Finished wraps the converted value, contact info for the
 * user, and mapped lists for sites and containers. The remaining fields are copied as is or
 * lightly converted. The subscription is moved onto the scheduler given to the constructor.
 */
package com.galtetia.myresource.servicerequest.sylador.ui

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorModel
import java.util.Locale
import com.galtetia.myresource.servicerequest.domain.AddressFormatter
import org.threeten.bp.LocalDate
import com.galtetia.myresource.servicerequest.ui.ContactInfo
import com.galtetia.myresource.servicerequest.ui.ContainerList
import com.galtetia.myresource.servicerequest.ui.ServiceAddressList
import com.galtetia.myresource.servicerequest.ui.toContainerItem
import com.galtetia.myresource.servicerequest.ui.toServiceAddress

/**
 * This maps every SylaDorModel emission to one SylaDorViewState. The mapped stream is
 * then passed through c0 with the injected scheduler.
 */
class SylaDorModelTransformer(private val scheduler: Scheduler) : ObservableTransformer<SylaDorModel, SylaDorViewState> {

    /**
     * Uses a single map, so there is exactly one view state per model and the order is kept.
     */
    override fun apply(models: Observable<SylaDorModel>): ObservableSource<SylaDorViewState> {
        // Runs again for every emission, so values such as the reported date are recomputed each
        // time.
        return models.map { model ->
            val emailAndPhoneState: LoadingState<ContactInfo> = when (val emailAndPhoneState = model.userState) {
                is LoadingState.Idle -> LoadingState.Idle()
                is LoadingState.Error -> LoadingState.Error(emailAndPhoneState.throwable)
                is LoadingState.Finished -> LoadingState.Finished(
                    ContactInfo(
                        email = emailAndPhoneState.value.emailAddress.email,
                        // area code, then the number with a dash after its third digit
                        primaryPhone = emailAndPhoneState.value.primaryPhone?.let {
                            "${it.areaCode}-${StringBuilder(it.phoneNumber).insert(3, "-")}"
                        } ?: ""
                    )
                )
                is LoadingState.InProgress -> LoadingState.InProgress()
            }
            // Each site is converted with toServiceAddress in its original order. An empty list
            // gives Finished with no addresses.
            val serviceAddressesState: LoadingState<ServiceAddressList> = when (val serviceAddressesState = model.sitesState) {
                is LoadingState.Idle -> LoadingState.Idle()
                is LoadingState.Error -> LoadingState.Error(serviceAddressesState.throwable)
                is LoadingState.Finished -> LoadingState.Finished(
                    ServiceAddressList(
                        sites = serviceAddressesState.value.sites.map { it.toServiceAddress() }
                    )
                )
                is LoadingState.InProgress -> LoadingState.InProgress()
            }
            // Each container is converted with toContainerItem. The selected container below goes
            // through the same conversion, so both have the same type.
            val containersState: LoadingState<ContainerList> = when (val containersState = model.containersState) {
                is LoadingState.Idle -> LoadingState.Idle()
                is LoadingState.Error -> LoadingState.Error(containersState.throwable)
                is LoadingState.Finished -> LoadingState.Finished(
                    ContainerList(
                        containers = containersState.value.containers.map { it.toContainerItem() }
                    )
                )
                is LoadingState.InProgress -> LoadingState.InProgress()
            }

            // The isUr loading state and the report state go into the view state unchanged.
            val isUr = model.isUrState
            val reportSylaDorState = model.reportSylaDorState
            // A null selection stays null, because the safe call skips the conversion.
            val selectedServiceAddress = model.selectedSite?.toServiceAddress()
            val selectedContainer = model.selectedContainer?.toContainerItem()
            // Uses today in the device's default time zone, formatted by AddressFormatter. The
            // date is not taken from the model.
            val reportedDate = LocalDate.now().format(AddressFormatter.dateFormatter())
            // Lowercased with the default locale, so the result can differ by device locale. A
            // null contact method stays null.
            val contactMethod = model.contactMethod?.lowercase(Locale.getDefault())
            val phone = model.contactPhone
            val url = model.contactUrl
            val notes = model.comments

            val emailError = model.emailError
            val phoneError = model.phoneError
            val pipError = model.purchaseOrderError

            // The phone text built above needs phoneNumber to have at least three characters, or
            // insert throws. For example, area code 312 and number 5551234 give "312-555-1234". A
            // null primaryPhone gives "".
            SylaDorViewState(
                emailAndPhoneState = emailAndPhoneState,
                serviceAddressesState = serviceAddressesState,
                containersState = containersState,
                isUrState = isUr,
                reportSylaDorState = reportSylaDorState,
                selectedServiceAddress = selectedServiceAddress,
                selectedContainer = selectedContainer,
                reportedDate = reportedDate,
                contactMethod = contactMethod,
                contactPhone = phone,
                contactUrl = url,
                comments = notes,
                emailError = emailError,
                phoneError = phoneError,
                purchaseOrderError = pipError
            )
        }.subscribeOn(scheduler)
    }
}
