/*
 * Parcelable value type for a named site with an address.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Site(
    val id: SiteId,
    val name: String,
    val address: Address,
) : Parcelable {

    /**
     * Equal only when id, name and address all match, checked in that order.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Site -> if (id != other.id) {
                false
            } else if (name != other.name) {
                false
            } else {
                address == other.address
            }
            else -> false
        }
    }

    /**
     * Mixes the same three fields as equals, so equal sites hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return 31 * result + address.hashCode()
    }

    /**
     * Yields just the name.
     */
    override fun toString(): String {
        return name
    }
}
