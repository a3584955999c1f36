package com.galtetia.myresource.servicerequest.repaircontainer.ui

import com.galtetia.myresource.common.domain.LoadingState
import servicerequest.ContainerItem
import servicerequest.ServiceAddress

/**
 * Each request (contact details, service addresses, containers, the repair submission) has its own
 * LoadingState, so one can load or fail without resetting the others.
 */
internal data class RepairContainerViewState(
    val emailAndPhoneState: LoadingState,
    val serviceAddressesState: LoadingState,
    val containersState: LoadingState,
    val repairContainerState: LoadingState,
    val selectedServiceAddress: ServiceAddress?,
    val selectedContainer: ContainerItem?,
    val selectedContainerProblem: String?,
    val contactMethod: String?,
    val contactPhone: String?,
    val contactUrl: String?,
    val tosUrl: String?,
    val privacyPolicyUrl: String?,
    val comments: String?,
    val emailError: Boolean,
    val phoneError: Boolean,
    val commentsError: Boolean
)
