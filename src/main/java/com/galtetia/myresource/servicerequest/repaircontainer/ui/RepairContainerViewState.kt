/*
 * Holds the full screen state for a container repair request: one LoadingState per remote call,
 * the user's current picks and typed contact details, and a separate error flag for email, phone
 * and comments.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.ui

import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.servicerequest.ui.ContactInfo
import com.galtetia.myresource.servicerequest.ui.ContainerItem
import com.galtetia.myresource.servicerequest.ui.ContainerList
import com.galtetia.myresource.servicerequest.ui.ServiceAddress
import com.galtetia.myresource.servicerequest.ui.ServiceAddressList

/**
 * Every field is a val, so an update means building a new instance, for example with the generated
 * copy; repairContainerState is star-projected, so its payload type is not fixed here.
 */
data class RepairContainerViewState(
    val emailAndPhoneState: LoadingState<ContactInfo>,
    val serviceAddressesState: LoadingState<ServiceAddressList>,
    val containersState: LoadingState<ContainerList>,
    val repairContainerState: LoadingState<*>,
    val selectedServiceAddress: ServiceAddress?,
    val selectedContainer: ContainerItem?,
    val selectedContainerProblem: String?,
    val contactMethod: String?,
    val contactPhone: String?,
    val contactUrl: String?,
    val tosUrl: String?,
    val privacyPolicyUrl: String?,
    val comments: String?,
    val isEmailError: Boolean,
    val isPhoneError: Boolean,
    val isCommentsError: Boolean
)
