/*
 * A closed set of effects for leaving the container repair screen: a pending selection, one of
 * three failure kinds, a cleared selection, or a completed selection carrying account category,
 * container, contact method, problem and comments. Because the class is sealed, a when over it can
 * be exhaustive without an else branch.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.ServiceRequestStore

sealed class NavigateBackEffect : RepairEffect() {
    object ContainerSelectionPending : NavigateBackEffect()

    /**
     * Grouping the three failures under one sealed parent lets callers match them together or one
     * by one.
     */
    sealed class ContainerSelectionFailure : NavigateBackEffect() {
        object NoContainerSelected : ContainerSelectionFailure()
        object InvalidContainerSelection : ContainerSelectionFailure()
        object UnknownContainerSelection : ContainerSelectionFailure()
    }

    data class ContainerSelected(
        val accountCategory: String?,
        val containerId: ContainerId,
        val containerCategory: Container.Category,
        val containerType: String,
        val contactMethod: String?,
        val repairProblem: ServiceRequestStore.RepairProblem,
        val comments: String?
    ) : NavigateBackEffect() {
        override fun toString(): String {
            return "Success(accountCategory=$accountCategory, containerId=$containerId, " +
                "containerCategory=$containerCategory, containerType=$containerType, contactMethod=$contactMethod, " +
                "repairProblem=$repairProblem, comments=$comments)"
        }
    }

    object ContainerSelectionCleared : NavigateBackEffect()
}
