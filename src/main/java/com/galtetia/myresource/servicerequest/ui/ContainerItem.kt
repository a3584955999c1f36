// A container as the service request forms list it in their dropdowns.
package com.galtetia.myresource.servicerequest.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * toContainerItem in ItemMappers passes the id as its raw String and sets isIr only for INDUSTRIAL
 * containers.
 */
@Parcelize
data class ContainerItem(val id: String, val label: String, val isIr: Boolean) : Parcelable
