// Parcelable list of container items, held in LoadingState.Finished by the forms' view states.
package com.galtetia.myresource.servicerequest.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the items one at a time in list order, each through ContainerItem's generated
 * code.
 */
@Parcelize
data class ContainerList(val containers: List<ContainerItem>) : Parcelable
