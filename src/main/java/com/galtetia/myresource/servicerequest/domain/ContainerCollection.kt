// Parcelable wrapper so the loaded containers can sit in LoadingState.Finished.
package com.galtetia.myresource.servicerequest.domain

import android.os.Parcelable
import com.galtetia.myresource.common.domain.Container
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the list in order, one element at a time, through Container's own parcel code.
 */
@Parcelize
data class ContainerCollection(val containers: List<Container>) : Parcelable
