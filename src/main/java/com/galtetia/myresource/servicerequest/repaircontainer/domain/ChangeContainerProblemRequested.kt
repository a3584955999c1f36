/*
 * An event carrying the container problem text the user entered, made parcelable by @Parcelize.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangeContainerProblemRequested(val containerProblem: String): RepairContainerEvent()
