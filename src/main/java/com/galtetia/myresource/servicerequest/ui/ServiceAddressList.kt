// Parcelable list of service addresses, held in LoadingState.Finished by the forms' view states.
package com.galtetia.myresource.servicerequest.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes each ServiceAddress in list order.
 */
@Parcelize
data class ServiceAddressList(val sites: List<ServiceAddress>) : Parcelable {
    /**
     * Getter-only alias of sites that adds nothing to the parcel.
     */
    val addresses: List<ServiceAddress> get() = sites
}
