/*
 * Reduces events of a missed-pickup service request into a new SylaDorModel and a set of effects,
 * as a Mobius update function with no side effects of its own. The flow runs in a fixed order. A
 * loaded user account puts sites in progress, a chosen site starts LoadContainers, and a chosen
 * container starts the LoadIsUr lookup. Form edits set error flags, and a report is submitted only
 * when those flags are clear. The handlers share state only through the LoadingState fields and
 * selections of the model, and several of them act only when an earlier stage is Finished,
 * returning noChange otherwise.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.ServiceRequestStore
import com.galtetia.myresource.common.domain.isSafeAscii
import com.galtetia.myresource.common.domain.isValidEmail
import com.galtetia.myresource.common.domain.removeDashes
import com.galtetia.myresource.servicerequest.domain.AddressFormatter
import com.galtetia.myresource.servicerequest.domain.ContainerCollection
import com.galtetia.myresource.servicerequest.domain.IsUr
import com.galtetia.myresource.servicerequest.domain.SiteCollection
import com.galtetia.myresource.servicerequest.sylador.domain.ContainerEffect.ContainerAction.ContainerActionDetail.ContainerActionDetailOther as ContainerActionDetailAlreadyReported
import com.galtetia.myresource.servicerequest.sylador.domain.ContainerEffect.ContainerAction.ContainerActionDetail.ContainerActionDetailNone
import com.galtetia.myresource.servicerequest.sylador.domain.ContainerEffect.ContainerAction.ContainerActionCancel as ContainerActionEmpty
import com.galtetia.myresource.servicerequest.sylador.domain.ContainerEffect.ContainerError
import com.galtetia.myresource.servicerequest.sylador.domain.ContainerEffect.ContainerLoading
import com.galtetia.myresource.servicerequest.sylador.domain.ContainerEffect.ContainerRefresh
import com.galtetia.myresource.servicerequest.sylador.domain.ContainerEffect.ContainerRemoved
import com.galtetia.myresource.servicerequest.sylador.domain.ContainerEffect.ContainerSelected
import com.galtetia.myresource.servicerequest.sylador.domain.ContainersLoadState.ContainersLoaded
import com.galtetia.myresource.servicerequest.sylador.domain.ContainersLoadState.ContainersLoading
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorSitesResult.EmptySitesResult
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorSitesResult.SitesLoaded
import com.galtetia.myresource.servicerequest.sylador.domain.ReportState.ReportAction.ReportAccepted
import com.galtetia.myresource.servicerequest.sylador.domain.ReportState.ReportAction.ReportCancelled
import com.galtetia.myresource.servicerequest.sylador.domain.ReportState.ReportSuccess
import com.galtetia.myresource.servicerequest.sylador.domain.ReportState as ReportResult
import com.galtetia.myresource.servicerequest.sylador.domain.LoadIsUr as ContainerRequestEffect
import com.galtetia.myresource.servicerequest.sylador.domain.UrStatusState.UrStatusLoaded
import com.galtetia.myresource.servicerequest.sylador.domain.UrStatusState.UrStatusPending
import com.galtetia.myresource.servicerequest.sylador.domain.UserAccountResult.UserAccountLoaded
import com.galtetia.myresource.servicerequest.sylador.domain.UserAccountResult.UserAccountNone
import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange
import java.util.Locale

/**
 * Reducer for the missed-pickup flow. Each event yields a new model, effects, or both, and the
 * when must stay exhaustive over SylaDorEvent.
 */
object SylaDorReducer2 {
    /**
     * Each branch hands off to one private handler. IdleState and SylaDorCompleted ignore the
     * model and only dispatch effects, while the result events (UserAccountResult,
     * SylaDorSitesResult, ContainersLoadState, UrStatusState, ReportResult) branch again on their
     * own sealed subtypes.
     */
    fun reduce(model: SylaDorModel, event: SylaDorEvent): Next<SylaDorModel, SylaDorEffect> = when (event) {
        is UserAccountResult -> handleUserLoaded(model, event)
        is SylaDorSitesResult -> handleSitesLoaded(model, event)
        is ContainersLoadState -> handleContainersLoaded(model, event)
        is ChangeSiteRequested -> selectSite(model, event)
        is ChangeContainerRequested -> selectContainer(model, event)
        is IdleState -> showDashboard()
        is UrStatusState -> handleUrLoaded(model, event)
        is BackRequested -> resetUserState(model)
        is EmailChanged -> handleEmailChanged(model, event)
        is PhoneChanged -> handlePhoneChanged(model, event)
        is PurchaseOrderChanged -> handlePurchaseOrderChanged(model, event)
        is ReportSylaDorRequested -> submitReport(model, event)
        is ReportResult -> handleReportResult(model, event)
        is Cancel -> resetReportState(model)
        is Confirm -> openContact(model)
        is ResetState -> retryLoad(model)
        is SylaDorDismissed -> submitSylaDor(model)
        is EmptyState -> continueAfterAccount(model)
        is SylaDorCompleted -> showUpdateUser()
    }

    private fun selectSite(
        model: SylaDorModel,
        event: ChangeSiteRequested
    ): Next<SylaDorModel, SylaDorEffect> {
        // A site can only be picked from a finished site list; before that, or after an error, the
        // request is dropped with noChange.
        val currentState = model.sitesState
        if (currentState is LoadingState.Finished) {
            // first throws NoSuchElementException when event.siteId matches no loaded site, so the
            // id must come from the current list.
            val selectedSite = currentState.value.sites
                .first { site -> site.id == event.siteId }
            // Changing site clears selectedContainer and sets isUrState back to Idle so that a
            // container and its status from the previous site never stay selected, then
            // LoadContainers fetches the new site's containers.
            return next(
                model.copy(
                    selectedSite = selectedSite,
                    containersState = LoadingState.InProgress(),
                    isUrState = LoadingState.Idle(),
                    selectedContainer = null
                ),
                setOf(LoadContainers(selectedSite.id))
            )
        } else {
            return noChange()
        }
    }

    private fun selectContainer(
        model: SylaDorModel,
        event: ChangeContainerRequested
    ): Next<SylaDorModel, SylaDorEffect> {
        // Works like selectSite but one level down: containersState must be Finished, and first
        // throws if event.containerId is not in the loaded list.
        val currentState = model.containersState
        if (currentState is LoadingState.Finished) {
            val selectedContainer = currentState.value.containers
                .first { container -> container.id == event.containerId }
            // containersState is left as it is; isUrState goes InProgress and stays there until a
            // UrStatusState event arrives, with the lookup always typed MISSED_PICKUP.
            return next(
                model.copy(
                    selectedContainer = selectedContainer,
                    isUrState = LoadingState.InProgress()
                ),
                setOf(
                    ContainerRequestEffect(
                        containerId = selectedContainer.id,
                        type = ServiceRequestStore.Type.MISSED_PICKUP
                    )
                )
            )
        } else {
            return noChange()
        }
    }

    /**
     * UrStatusPending is stored as an Error state, and UrStatusLoaded wraps event.isUr in IsUr as
     * Finished; the ReportSuccess branch later casts isUrState to Finished, so it relies on this
     * branch having run.
     */
    private fun handleUrLoaded(
        model: SylaDorModel,
        event: UrStatusState
    ): Next<SylaDorModel, SylaDorEffect> = when (event) {
        is UrStatusPending -> next(
            model.copy(isUrState = LoadingState.Error())
        )

        is UrStatusLoaded -> next(
            model.copy(
                isUrState = LoadingState.Finished(
                    IsUr(event.isUr)
                )
            )
        )
    }

    /**
     * The model is left untouched; only the two effects are emitted.
     */
    private fun showDashboard(): Next<SylaDorModel, SylaDorEffect> = dispatch(
        setOf(
            ContainerEffect.ContainerEmpty,
            SylaDorLoaded
        )
    )

    /**
     * Only userState goes back to Idle; sites, containers, selections and form flags keep their
     * values.
     */
    private fun resetUserState(model: SylaDorModel): Next<SylaDorModel, SylaDorEffect> = next(
        model.copy(
            userState = LoadingState.Idle()
        )
    )

    /**
     * The flag is recomputed on every edit, so it always reflects the latest text, and while it is
     * true submitReport refuses to send.
     */
    private fun handleEmailChanged(
        model: SylaDorModel,
        event: EmailChanged
    ): Next<SylaDorModel, SylaDorEffect> = next(
        model.copy(emailError = !event.email.isValidEmail())
    )

    private fun handlePhoneChanged(
        model: SylaDorModel,
        event: PhoneChanged
    ): Next<SylaDorModel, SylaDorEffect> {
        // The safe call keeps a null number null, and null then falls through to the error branch.
        val phone = event.phoneNumber?.removeDashes()
        // Examples: null gives an error, an empty string after removing dashes gives no error, a
        // 10-character string that passes isSafeAscii gives no error, and 9 or 11 characters give
        // an error.
        val hasError = when {
            phone?.isEmpty() == true -> false
            phone?.length == 10 && phone.isSafeAscii() -> false
            else -> true
        }
        return next(model.copy(phoneError = hasError))
    }

    private fun continueAfterAccount(model: SylaDorModel): Next<SylaDorModel, SylaDorEffect> {
        // The two effects are sent only after the account has finished loading; otherwise the
        // event is ignored.
        return if (model.accountState is LoadingState.Finished) {
            dispatch(
                setOf(
                    SylaDorError,
                    ContainerRefresh
                )
            )
        } else {
            noChange()
        }
    }

    private fun handlePurchaseOrderChanged(
        model: SylaDorModel,
        event: PurchaseOrderChanged
    ): Next<SylaDorModel, SylaDorEffect> {
        // A purchase order is checked only when a container is selected and that container has
        // purchaseOrderRequired. For example, with that flag set, null or "" gives an error and
        // "12345" does not; in every other case the flag is cleared.
        val selectedContainer = model.selectedContainer
        return if (selectedContainer != null) {
            if (selectedContainer.purchaseOrderRequired) {
                next(
                    model.copy(purchaseOrderError = event.purchaseOrder.isNullOrEmpty())
                )
            } else {
                next(model.copy(purchaseOrderError = false))
            }
        } else {
            next(model.copy(purchaseOrderError = false))
        }
    }

    /**
     * The checks run in order and only the first stage in Error is retried. If both userState and
     * sitesState are in Error, only the user load restarts.
     */
    private fun retryLoad(model: SylaDorModel): Next<SylaDorModel, SylaDorEffect> = when {
        model.userState is LoadingState.Error -> {
            next(
                model.copy(
                    userState = LoadingState.InProgress()
                ),
                setOf(SylaDorLoading)
            )
        }

        // The sites retry emits SylaDorIdle, the same effect handleUserLoaded sends when it puts
        // sites in progress.
        model.sitesState is LoadingState.Error -> {
            next(
                model.copy(
                    sitesState = LoadingState.InProgress()
                ),
                setOf(SylaDorIdle)
            )
        }

        // Containers can only be reloaded for a known site; with no selectedSite the containers
        // stay in Error.
        model.containersState is LoadingState.Error -> {
            val selectedSite = model.selectedSite
            if (selectedSite != null) {
                next(
                    model.copy(
                        containersState = LoadingState.InProgress()
                    ),
                    setOf(LoadContainers(selectedSite.id))
                )
            } else {
                noChange()
            }
        }

        else -> noChange()
    }

    /**
     * Without a contactUrl the event does nothing; with one, ContainerError and OpenContactUrl are
     * dispatched together and the model is kept.
     */
    private fun openContact(
        model: SylaDorModel
    ): Next<SylaDorModel, SylaDorEffect> = model.contactUrl?.let {
        dispatch(
            setOf(
                ContainerError,
                OpenContactUrl(it)
            )
        )
    } ?: noChange()

    private fun submitReport(
        model: SylaDorModel,
        event: ReportSylaDorRequested
    ): Next<SylaDorModel, SylaDorEffect> {
        // All three selections and the first name must be present and all three field error flags
        // must be false; if any check fails the request is silently dropped.
        return if (model.firstName != null &&
            model.selectedSite != null &&
            model.selectedContainer != null &&
            !model.emailError &&
            !model.phoneError &&
            !model.purchaseOrderError
        ) {
            // The state becomes Success at once alongside the ReportSylaDor effect. The contact
            // method and comments are saved in the model, and the ReportSuccess and submitSylaDor
            // handlers read them later.
            next(
                model.copy(
                    reportSylaDorState = SylaDorModel.ReportSylaDorState.Success,
                    contactMethod = event.contactMethod,
                    comments = event.comments
                ),
                setOf(
                    ReportSylaDor(
                        model.selectedSite!!.address,
                        event.contactMethod,
                        model.selectedContainer,
                        model.firstName,
                        event.email,
                        event.phone,
                        event.purchaseOrder,
                        event.comments
                    )
                )
            )
        } else {
            noChange()
        }
    }

    /**
     * ReportCancelled maps to ServerError and ReportAccepted to NetworkError, each with its own
     * effect. The ReportSuccess branch requires accountState and isUrState to be Finished and
     * selectedContainer to be non-null; otherwise the cast or the !! throws at runtime.
     */
    private fun handleReportResult(
        model: SylaDorModel,
        event: ReportResult
    ): Next<SylaDorModel, SylaDorEffect> = when (event) {
        is ReportCancelled -> next(
            model.copy(
                reportSylaDorState = SylaDorModel.ReportSylaDorState.ErrorState.ServerError
            ),
            setOf(ContainerActionDetailAlreadyReported)
        )

        is ReportAccepted -> next(
            model.copy(reportSylaDorState = SylaDorModel.ReportSylaDorState.ErrorState.NetworkError),
            setOf(ContainerActionDetailNone)
        )

        is ReportSuccess -> next(
            model.copy(
                reportSylaDorState = SylaDorModel.ReportSylaDorState.Loading,
                contactMethod = event.contactMethod,
                contactPhone = event.contactPhone,
                comments = event.comments
            ),
            setOf(
                ContainerSelected(
                    (model.accountState as LoadingState.Finished).value.category?.categoryName,
                    model.selectedContainer!!.id,
                    model.selectedContainer!!.category,
                    model.selectedContainer!!.containerType,
                    if (!(model.isUrState as LoadingState.Finished).value.isUr) {
                        // The contact method is passed on only when the container's isUr value is
                        // false, and otherwise it is null. Both this value and the comments are
                        // read from the model as it was before this event's copy, not from the
                        // event.
                        model.contactMethod
                    } else {
                        null
                    },
                    model.comments
                )
            )
        )
    }

    /**
     * Only reportSylaDorState changes, so the contact details and comments from an earlier
     * submission are kept.
     */
    private fun resetReportState(model: SylaDorModel): Next<SylaDorModel, SylaDorEffect> {
        return next(
            model.copy(
                reportSylaDorState = SylaDorModel.ReportSylaDorState.Idle
            )
        )
    }

    /**
     * A share confirmation needs a site, a container, a contactPhone and a contactMethod; if any
     * is missing the event is ignored.
     */
    private fun submitSylaDor(model: SylaDorModel): Next<SylaDorModel, SylaDorEffect> {
        val site = model.selectedSite
        val container = model.selectedContainer
        return if (site != null && container != null) {
            // contactPhone is set only by the ReportSuccess branch of handleReportResult, so this
            // check passes only after a successful report.
            if (model.contactPhone != null) {
                val contactMethod = model.contactMethod
                if (contactMethod != null) {
                    // The site address goes through AddressFormatter, the contact method is
                    // uppercased with the default locale, and null comments become an empty
                    // string; ContainerLoading is dispatched in the same set.
                    dispatch(
                        setOf(
                            ShareConfirmation(
                                serviceAddress = AddressFormatter.format(site.address),
                                container = container.name,
                                contactMethod = contactMethod.uppercase(Locale.getDefault()),
                                contactPhone = model.contactPhone,
                                comments = model.comments ?: ""
                            ),
                            ContainerLoading
                        )
                    )
                } else {
                    noChange()
                }
            } else {
                noChange()
            }
        } else {
            noChange()
        }
    }

    /**
     * Like showDashboard, this reads no model and only emits two effects.
     */
    private fun showUpdateUser(): Next<SylaDorModel, SylaDorEffect> = dispatch(
        setOf(
            SylaDorEmpty,
            ContainerRemoved
        )
    )

    private fun handleUserLoaded(
        model: SylaDorModel,
        event: UserAccountResult
    ): Next<SylaDorModel, SylaDorEffect> {
        // A missing account sets both userState and accountState to Error, which lets retryLoad
        // restart from the user stage.
        return when (event) {
            is UserAccountNone -> next(
                model.copy(
                    userState = LoadingState.Error(),
                    accountState = LoadingState.Error()
                )
            )

            is UserAccountLoaded -> next(
                model.copy(
                    userState = LoadingState.Finished(event.user),
                    accountState = LoadingState.Finished(event.account),
                    sitesState = LoadingState.InProgress(),
                    contactUrl = event.contactUrl,
                    firstName = event.user.firstName
                ),
                setOf(SylaDorIdle)
            )
        }
    }

    /**
     * ContainersLoading is stored as an Error state; only ContainersLoaded stores a collection,
     * and how it does so depends on the list size.
     */
    private fun handleContainersLoaded(
        model: SylaDorModel,
        event: ContainersLoadState
    ): Next<SylaDorModel, SylaDorEffect> {
        return when (event) {
            is ContainersLoading -> next(
                model.copy(
                    containersState = LoadingState.Error()
                ))

            is ContainersLoaded -> {
                // An empty list still counts as Finished, with an empty ContainerCollection, and
                // ContainerActionEmpty is emitted instead of a status lookup.
                if (event.containers.isEmpty()) {
                    next(
                        model.copy(
                            containersState = LoadingState.Finished(
                                ContainerCollection(
                                    event.containers
                                )
                            )
                        ),
                        setOf(ContainerActionEmpty)
                    )
                } else if (event.containers.size == 1) {
                    // With exactly one container it is selected automatically and its status
                    // lookup starts, just as if the user had picked it.
                    val container = event.containers[0]
                    next(
                        model.copy(
                            selectedContainer = container,
                            containersState = LoadingState.Finished(
                                ContainerCollection(
                                    event.containers
                                )
                            ),
                            isUrState = LoadingState.InProgress()
                        ),
                        setOf(
                            ContainerRequestEffect(
                                containerId = container.id,
                                type = ServiceRequestStore.Type.MISSED_PICKUP
                            )
                        )
                    )
                } else {
                    // With several containers, a saved selectedContainerId is matched once against
                    // the new list and then cleared. If the id is missing or no longer listed,
                    // nothing is selected, isUrState keeps its old value and no effect is sent.
                    val selectedContainer = model.selectedContainerId
                        ?.let { selectedContainerId ->
                            event.containers.firstOrNull { container ->
                                container.id == selectedContainerId
                            }
                        }
                    next(
                        model.copy(
                            containersState = LoadingState.Finished(
                                ContainerCollection(
                                    event.containers
                                )
                            ),
                            selectedContainerId = null,
                            selectedContainer = selectedContainer,
                            isUrState = if (selectedContainer != null) {
                                LoadingState.InProgress()
                            } else {
                                model.isUrState
                            }
                        ),
                        selectedContainer
                            ?.let { container ->
                                setOf(
                                    ContainerRequestEffect(
                                        container.id,
                                        type = ServiceRequestStore.Type.MISSED_PICKUP
                                    )
                                )
                            } ?: emptySet()
                    )
                }
            }
        }
    }

    /**
     * The container logic is repeated one level up. Sites that load start the container stage, and
     * EmptySitesResult stores an Error state that retryLoad can restart.
     */
    private fun handleSitesLoaded(
        model: SylaDorModel,
        event: SylaDorSitesResult
    ): Next<SylaDorModel, SylaDorEffect> {
        return when (event) {
            is SitesLoaded -> {
                // No sites still counts as Finished, with an empty SiteCollection, and
                // ContainerActionConfirm is emitted instead of a container load.
                if (event.sites.isEmpty()) {
                    next(
                        model.copy(
                            sitesState = LoadingState.Finished(
                                SiteCollection(
                                    event.sites
                                )
                            )
                        ),
                        setOf(ContainerEffect.ContainerAction.ContainerActionConfirm)
                    )
                } else if (event.sites.size == 1) {
                    // A single site is selected automatically and its containers start loading.
                    val site = event.sites[0]
                    next(
                        model.copy(
                            sitesState = LoadingState.Finished(
                                SiteCollection(
                                    event.sites
                                )
                            ),
                            selectedSite = site,
                            containersState = LoadingState.InProgress()
                        ),
                        setOf(LoadContainers(site.id))
                    )
                } else {
                    // A saved selectedSiteId is used once and cleared. For example, with sites 7
                    // and 9 and a saved id of 9, site 9 is selected and LoadContainers(9) is sent;
                    // with a saved id of 5, nothing is selected and containersState is kept.
                    val selectedSite = model.selectedSiteId?.let { selectedSiteId ->
                        event.sites.firstOrNull { site -> site.id == selectedSiteId }
                    }
                    next(
                        model.copy(
                            sitesState = LoadingState.Finished(
                                SiteCollection(
                                    event.sites
                                )
                            ),
                            selectedSiteId = null,
                            selectedSite = selectedSite,
                            containersState = if (selectedSite != null) {
                                LoadingState.InProgress()
                            } else {
                                model.containersState
                            }
                        ),
                        selectedSite?.let { setOf(LoadContainers(it.id)) }
                            ?: emptySet()
                    )
                }
            }

            is EmptySitesResult -> next(
                model.copy(
                    sitesState = LoadingState.Error()
                )
            )
        }
    }
}
