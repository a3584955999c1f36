/*
 * RepairContainerModelTransformer turns each RepairContainerModel into a RepairContainerViewState.
 * Each loading state is remapped case by case, keeping the same Idle, Error, Finished or
 * InProgress stage. Only a Finished value is converted into a UI type: contact info, an address
 * list or a container list. Error carries its throwable over unchanged. The enum problem becomes a
 * display label and the other fields are copied through. Upstream work is subscribed on the
 * injected scheduler.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.ui

import io.reactivex.ObservableTransformer as EffectHandler
import io.reactivex.ObservableSource as EffectResult
import io.reactivex.Observable
import io.reactivex.Scheduler
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.ServiceRequestStore
import com.galtetia.myresource.servicerequest.repaircontainer.domain.RepairContainerModel
import java.util.Locale
import javax.inject.Inject
import com.galtetia.myresource.servicerequest.ui.ContactInfo
import com.galtetia.myresource.servicerequest.ui.ContainerList
import com.galtetia.myresource.servicerequest.ui.ServiceAddressList
import com.galtetia.myresource.servicerequest.ui.toContainerItem
import com.galtetia.myresource.servicerequest.ui.toServiceAddress

class RepairContainerModelTransformer @Inject constructor(
    private val scheduler: Scheduler
) : EffectHandler<RepairContainerModel, RepairContainerViewState> {
    /**
     * Each model maps to exactly one view state. No filtering or merging happens, so the view sees
     * every model emission.
     */
    override fun apply(models: Observable<RepairContainerModel>): EffectResult<RepairContainerViewState> =
        models.map { state ->
            val userState = when (state.userState) {
                is LoadingState.Idle -> LoadingState.Idle()
                is LoadingState.Error -> LoadingState.Error(state.userState.throwable)
                is LoadingState.Finished -> LoadingState.Finished(
                    ContactInfo(
                        state.userState.value.emailAddress.email,
                        // "<area code>-<first three digits>-<rest of the number>"
                        state.userState.value.primaryPhone?.let {
                            // For example, areaCode "555" and phoneNumber "1234567" give
                            // "555-123-4567". phoneNumber needs at least three characters, because
                            // StringBuilder.insert throws on a shorter one. When primaryPhone is
                            // null, the result is an empty string.
                            val phoneNumber = StringBuilder(it.phoneNumber).insert(3, "-")
                            "${it.areaCode}-$phoneNumber"
                        }.orEmpty()
                    )
                )
                is LoadingState.InProgress -> LoadingState.InProgress()
            }

            // Sites are mapped one to one with toServiceAddress, so list order and length are
            // preserved.
            val sitesState = when (state.sitesState) {
                is LoadingState.Idle -> LoadingState.Idle()
                is LoadingState.Error -> LoadingState.Error(state.sitesState.throwable)
                is LoadingState.Finished -> LoadingState.Finished(
                    ServiceAddressList(
                        state.sitesState.value.sites
                            .map(::toServiceAddress)
                    )
                )
                is LoadingState.InProgress -> LoadingState.InProgress()
            }

            // Containers are mapped one to one with toContainerItem, so list order and length are
            // preserved.
            val containersState = when (state.containersState) {
                is LoadingState.Idle -> LoadingState.Idle()
                is LoadingState.Error -> LoadingState.Error(state.containersState.throwable)
                is LoadingState.Finished -> LoadingState.Finished(
                    ContainerList(
                        state.containersState.value.containers
                            .map(::toContainerItem)
                    )
                )
                is LoadingState.InProgress -> LoadingState.InProgress()
            }

            // The else branch covers a null selection, which yields null so that no problem label
            // is shown.
            val selectedContainerProblem = when (state.selectedContainerProblem) {
                ServiceRequestStore.RepairProblem.BROKEN_LID -> "Broken Lid"
                ServiceRequestStore.RepairProblem.BROKEN_WHEEL -> "Broken Wheel"
                ServiceRequestStore.RepairProblem.DAMAGED_CONTAINER -> "Damaged Container"
                ServiceRequestStore.RepairProblem.OTHER -> "Other"
                else -> null
            }
            val repairContainerState = state.repairContainerState
            // The arguments are positional, so their order must follow RepairContainerViewState's
            // constructor. contactMethod is lowercased using the device's default locale. The
            // chain ends with subscribeOn(scheduler), which only affects where upstream
            // subscription happens, not where the view observes the result.
            RepairContainerViewState(
                userState,
                sitesState,
                containersState,
                repairContainerState,
                state.selectedSite?.let(::toServiceAddress),
                state.selectedContainer?.let(::toContainerItem),
                selectedContainerProblem,
                state.contactMethod?.lowercase(Locale.getDefault()),
                state.contactPhone,
                state.contactUrl,
                state.tosUrl,
                state.privacyPolicyUrl,
                state.comments,
                state.emailError,
                state.phoneError,
                state.commentsError
            )
        }
            .subscribeOn(scheduler)

}
