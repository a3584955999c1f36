// Reducer of the repair/replace container request, written from its model, events, effects and the view's use.
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.ServiceRequestStore
import com.galtetia.myresource.common.domain.isNotSafeAscii
import com.galtetia.myresource.common.domain.isSafeAscii
import com.galtetia.myresource.common.domain.isValidEmail
import com.galtetia.myresource.common.domain.removeDashes
import com.galtetia.myresource.servicerequest.domain.AddressFormatter
import com.galtetia.myresource.servicerequest.domain.ContainerCollection
import com.galtetia.myresource.servicerequest.domain.SiteCollection
import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange

/**
 * Mobius update for the repair form: each event yields a new model and effects, and the function
 * performs no side effects itself. Field edits only recompute the email, phone and comments error
 * flags; the text itself travels later in RepairContainerRequested. Cancelled leaves the model as
 * it is and only dispatches the loading effect together with the navigation that clears the
 * selection.
 */
fun update(model: RepairContainerModel, event: RepairContainerEvent): Next<RepairContainerModel, RepairEffect> =
    when (event) {
        is UserAccountAndUrlsLoaded -> userAccountAndUrlsLoaded(model, event)
        is SitesLoaded -> sitesLoaded(model, event)
        is ContainersLoaded -> containersLoaded(model, event)
        is ChangeSiteRequested -> changeSite(model, event)
        is ChangeContainerRequested -> changeContainer(model, event)
        is ChangeContainerProblemRequested -> next(
            model.copy(selectedContainerProblem = toRepairProblem(event.containerProblem))
        )
        is EmailChanged -> next(model.copy(emailError = !event.email.isValidEmail()))
        is PhoneChanged -> next(model.copy(phoneError = isPhoneError(event.phoneNumber)))
        is CommentsChanged -> next(
            model.copy(commentsError = !event.comments.isNullOrEmpty() && event.comments.isNotSafeAscii())
        )
        is RepairContainerRequested -> repairContainer(model, event)
        is SubmitResult -> submitResult(model, event)
        // The view sends this once it has filled the email and phone fields from the user.
        is RepairContainerInitial -> next(model.copy(userState = LoadingState.Idle()))
        is Acknowledged -> retryLoad(model)
        is RepairContainerDismissed -> next(model.copy(repairContainerState = LoadingState.Idle()))
        is Dismissed -> shareConfirmation(model)
        is Cancelled -> dispatch(
            setOf(RepairContainerLoading, NavigateBackEffect.ContainerSelectionCleared)
        )
    }

/**
 * AccountLoaded fills in the user, account, URLs and first name, and marks sites InProgress. It
 * emits RepairContainerLoaded, the same effect retryLoad uses to reload sites, so this starts the
 * sites load. AccountEmptyResult sets both states to Error, and Acknowledged then retries through
 * LoadUserAccountAndUrls.
 */
private fun userAccountAndUrlsLoaded(
    model: RepairContainerModel,
    event: UserAccountAndUrlsLoaded
): Next<RepairContainerModel, RepairEffect> = when (event) {
    is UserAccountAndUrlsLoaded.AccountLoaded -> next(
        model.copy(
            userState = LoadingState.Finished(event.user),
            accountState = LoadingState.Finished(event.account),
            sitesState = LoadingState.InProgress(),
            contactUrl = event.contactUrl,
            tosUrl = event.tosUrl,
            privacyPolicyUrl = event.privacyPolicyUrl,
            firstName = event.user.firstName
        ),
        setOf(RepairContainerLoaded)
    )
    is UserAccountAndUrlsLoaded.AccountEmptyResult -> next(
        model.copy(userState = LoadingState.Error(), accountState = LoadingState.Error())
    )
}

/**
 * Picks a site automatically where it can: with none the form navigates back, a single site is
 * selected at once, and several wait for a pending selectedSiteId or for the user.
 * SitesEmptyResult only sets Error, which Acknowledged retries.
 */
private fun sitesLoaded(
    model: RepairContainerModel,
    event: SitesLoaded
): Next<RepairContainerModel, RepairEffect> = when (event) {
    is SitesLoaded.Success -> when {
        // With no sites there is nothing to choose, so the empty list is recorded and the form
        // leaves with NoContainerSelected.
        event.sites.isEmpty() -> next(
            model.copy(sitesState = LoadingState.Finished(SiteCollection(event.sites))),
            setOf(NavigateBackEffect.ContainerSelectionFailure.NoContainerSelected)
        )
        // A single site needs no choice, so it is selected and its containers are requested
        // straight away.
        event.sites.size == 1 -> next(
            model.copy(
                sitesState = LoadingState.Finished(SiteCollection(event.sites)),
                selectedSite = event.sites[0],
                containersState = LoadingState.InProgress()
            ),
            setOf(LoadContainersEffect(event.sites[0].id))
        )
        else -> {
            // selectedSiteId is a pending choice that is matched once against the loaded sites; an
            // id with no match selects nothing.
            val selectedSite = model.selectedSiteId?.let { siteId -> event.sites.firstOrNull { it.id == siteId } }
            // The pending id is cleared so a later sites load does not apply it again. Containers
            // load only when a site was found; otherwise containersState stays as it was.
            next(
                model.copy(
                    sitesState = LoadingState.Finished(SiteCollection(event.sites)),
                    selectedSiteId = null,
                    selectedSite = selectedSite,
                    containersState = if (selectedSite != null) LoadingState.InProgress() else model.containersState
                ),
                selectedSite?.let { setOf(LoadContainersEffect(it.id)) } ?: emptySet()
            )
        }
    }
    is SitesLoaded.SitesEmptyResult -> next(model.copy(sitesState = LoadingState.Error()))
}

/**
 * Follows the same shape as sitesLoaded. An empty list leaves with InvalidContainerSelection, a
 * single container is selected automatically, and several are matched against a pending
 * selectedContainerId, which is then cleared. Error only marks the state, for Acknowledged to
 * retry against the selected site.
 */
private fun containersLoaded(
    model: RepairContainerModel,
    event: ContainersLoaded
): Next<RepairContainerModel, RepairEffect> = when (event) {
    is ContainersLoaded.Loaded -> when {
        event.containers.isEmpty() -> next(
            model.copy(containersState = LoadingState.Finished(ContainerCollection(event.containers))),
            setOf(NavigateBackEffect.ContainerSelectionFailure.InvalidContainerSelection)
        )
        event.containers.size == 1 -> next(
            model.copy(
                containersState = LoadingState.Finished(ContainerCollection(event.containers)),
                selectedContainer = event.containers[0]
            )
        )
        else -> next(
            model.copy(
                containersState = LoadingState.Finished(ContainerCollection(event.containers)),
                selectedContainerId = null,
                selectedContainer = model.selectedContainerId
                    ?.let { containerId -> event.containers.firstOrNull { it.id == containerId } }
            )
        )
    }
    is ContainersLoaded.Error -> next(model.copy(containersState = LoadingState.Error()))
}

/**
 * Acts only once sites are Finished. The requested site must be in the loaded list, because first
 * throws NoSuchElementException otherwise. Changing the site drops the selected container and
 * reloads containers for the new site.
 */
private fun changeSite(
    model: RepairContainerModel,
    event: ChangeSiteRequested
): Next<RepairContainerModel, RepairEffect> {
    val sitesState = model.sitesState
    if (sitesState !is LoadingState.Finished) return noChange()
    val site = sitesState.value.sites.first { it.id == event.siteId }
    return next(
        model.copy(selectedSite = site, containersState = LoadingState.InProgress(), selectedContainer = null),
        setOf(LoadContainersEffect(site.id))
    )
}

/**
 * Ignored until containers are Finished. Like changeSite, it throws NoSuchElementException for an
 * id that is not in the loaded list, and it emits no effect.
 */
private fun changeContainer(
    model: RepairContainerModel,
    event: ChangeContainerRequested
): Next<RepairContainerModel, RepairEffect> {
    val containersState = model.containersState
    if (containersState !is LoadingState.Finished) return noChange()
    return next(
        model.copy(selectedContainer = containersState.value.containers.first { it.id == event.containerId })
    )
}

// The dropdown sends the display names that RepairContainerModelTransformer gives each problem.
private fun toRepairProblem(containerProblem: String): ServiceRequestStore.RepairProblem = when (containerProblem) {
    "Broken Lid" -> ServiceRequestStore.RepairProblem.BROKEN_LID
    "Broken Wheel" -> ServiceRequestStore.RepairProblem.BROKEN_WHEEL
    "Damaged Container" -> ServiceRequestStore.RepairProblem.DAMAGED_CONTAINER
    else -> ServiceRequestStore.RepairProblem.OTHER
}

// Same rule as the missed-pickup form: empty is accepted, else ten safe digits once dashes are removed.
private fun isPhoneError(phoneNumber: String?): Boolean {
    // A null input stays null and passes neither check below, so null counts as an error while an
    // empty string does not.
    val phone = phoneNumber?.removeDashes()
    return when {
        phone?.isEmpty() == true -> false
        // Example: a 12-character entry with two dashes becomes 10 characters and is accepted if
        // isSafeAscii holds; 9 or 11 remaining characters are errors.
        phone?.length == 10 && phone.isSafeAscii() -> false
        else -> true
    }
}

/**
 * Submits only when the first name, site, container and problem are all present and no error flag
 * is set; otherwise nothing changes and no effect runs. The flags come from the last change
 * events, while the email, phone and comments that are sent are taken from this event as given.
 */
private fun repairContainer(
    model: RepairContainerModel,
    event: RepairContainerRequested
): Next<RepairContainerModel, RepairEffect> {
    val site = model.selectedSite
    val container = model.selectedContainer
    val problem = model.selectedContainerProblem
    val firstName = model.firstName
    return if (firstName != null && site != null && container != null && problem != null &&
        !model.emailError && !model.phoneError && !model.commentsError
    ) {
        // Marks the submission InProgress and keeps the contact method and comments for the
        // confirmation. The effect carries the site's address rather than its id.
        next(
            model.copy(
                repairContainerState = LoadingState.InProgress(),
                contactMethod = event.contactMethod,
                comments = event.comments
            ),
            setOf(
                RepairContainer(
                    site.address,
                    event.contactMethod,
                    container,
                    problem,
                    firstName,
                    event.email,
                    event.phone,
                    event.comments
                )
            )
        )
    } else {
        noChange()
    }
}

/**
 * Success stores the result event itself as the Finished value and keeps its contact details,
 * which shareConfirmation reads later. Cancelled marks Error and leaves with
 * UnknownContainerSelection.
 */
private fun submitResult(
    model: RepairContainerModel,
    event: SubmitResult
): Next<RepairContainerModel, RepairEffect> = when (event) {
    is SubmitResult.Success -> {
        val container = model.selectedContainer
        val problem = model.selectedContainerProblem
        next(
            model.copy(
                repairContainerState = LoadingState.Finished(event),
                contactMethod = event.contactMethod,
                contactPhone = event.contactPhone,
                comments = event.comments
            ),
            if (container != null && problem != null) {
                // The account category is null unless accountState is Finished and carries a
                // category.
                setOf(
                    NavigateBackEffect.ContainerSelected(
                        (model.accountState as? LoadingState.Finished)?.value?.category?.categoryName,
                        container.id,
                        container.category,
                        container.containerType,
                        event.contactMethod,
                        problem,
                        event.comments
                    )
                )
            } else {
                // With no container or problem selected, Success still updates the model but
                // navigates nowhere.
                emptySet()
            }
        )
    }
    is SubmitResult.Cancelled -> next(
        model.copy(repairContainerState = LoadingState.Error()),
        setOf(NavigateBackEffect.ContainerSelectionFailure.UnknownContainerSelection)
    )
}

// Retries the first failed load, in the order user, sites, containers.
private fun retryLoad(model: RepairContainerModel): Next<RepairContainerModel, RepairEffect> = when {
    // Only one load is retried per Acknowledged. The user load comes first, because only
    // AccountLoaded starts the sites load.
    model.userState is LoadingState.Error -> next(
        model.copy(userState = LoadingState.InProgress()),
        setOf(LoadUserAccountAndUrls)
    )
    model.sitesState is LoadingState.Error -> next(
        model.copy(sitesState = LoadingState.InProgress()),
        setOf(RepairContainerLoaded)
    )
    // Containers can only be retried for a selected site, so without one this returns noChange.
    // The explicit type arguments give the let result the same type as noChange() on the other
    // side of the elvis.
    model.containersState is LoadingState.Error -> model.selectedSite?.let { site ->
        next<RepairContainerModel, RepairEffect>(
            model.copy(containersState = LoadingState.InProgress()),
            setOf(LoadContainersEffect(site.id))
        )
    } ?: noChange()
    else -> noChange()
}

/**
 * Runs on Dismissed and needs contactPhone, which only SubmitResult.Success sets, so it does
 * nothing before a successful submit. It leaves the model unchanged and dispatches the
 * confirmation, with the address on one line and missing comments as empty text, plus
 * ContainerSelectionPending.
 */
private fun shareConfirmation(model: RepairContainerModel): Next<RepairContainerModel, RepairEffect> {
    val site = model.selectedSite
    val container = model.selectedContainer
    val problem = model.selectedContainerProblem
    val contactMethod = model.contactMethod
    val contactPhone = model.contactPhone
    return if (site != null && container != null && problem != null && contactMethod != null && contactPhone != null) {
        dispatch(
            setOf(
                ActivityEffect(
                    AddressFormatter.format(site.address),
                    container.name,
                    problem,
                    contactMethod,
                    contactPhone,
                    model.comments ?: ""
                ),
                NavigateBackEffect.ContainerSelectionPending
            )
        )
    } else {
        noChange()
    }
}
