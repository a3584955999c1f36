/*
 * A Parcelable container entry, so it can go into a Bundle. containerServices is a nested list
 * whose entries may be null.
 */
package com.galtetia.myresource.services.ui

import android.os.Parcelable
import com.galtetia.myresource.common.domain.ContainerId
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContainerItem(
    val id: ContainerId,
    val name: String,
    val containerServices: List<List<ContainerService?>>,
    val iconId: Int,
) : Parcelable
