package com.galtetia.myresource.servicerequest.sylador.ui

import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.servicerequest.sylador.domain.SylaDorModel
import com.galtetia.myresource.servicerequest.domain.IsUr
import com.galtetia.myresource.servicerequest.ui.ContactInfo
import com.galtetia.myresource.servicerequest.ui.ContainerItem
import com.galtetia.myresource.servicerequest.ui.ContainerList
import com.galtetia.myresource.servicerequest.ui.ServiceAddress
import com.galtetia.myresource.servicerequest.ui.ServiceAddressList

/**
 * This is a snapshot built once per model by SylaDorModelTransformer. Data class equality
 * makes two states with the same values compare equal.
 */
data class SylaDorViewState(
    val emailAndPhoneState: LoadingState<ContactInfo>,
    val serviceAddressesState: LoadingState<ServiceAddressList>,
    val containersState: LoadingState<ContainerList>,
    val isUrState: LoadingState<IsUr>,
    val reportSylaDorState: SylaDorModel.ReportSylaDorState,

    val selectedServiceAddress: ServiceAddress?,
    val selectedContainer: ContainerItem?,
    val reportedDate: String?,
    val contactMethod: String?,
    val contactPhone: String?,
    val contactUrl: String?,
    val comments: String?,
    val emailError: Boolean,
    val phoneError: Boolean,
    val purchaseOrderError: Boolean
)
