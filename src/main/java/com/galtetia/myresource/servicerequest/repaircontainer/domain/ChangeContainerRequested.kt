/*
 * An event asking to switch the selected container to the given ContainerId, parcelable through
 * @Parcelize.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import com.galtetia.myresource.common.domain.ContainerId
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangeContainerRequested(val containerId: ContainerId): RepairContainerEvent()
