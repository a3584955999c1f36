/*
 * Describes a device's push-notification registration, defaulting to an inactive Android device
 * with one inactive push contact type built from the DeviceProfileKt constants. updateDordeNex
 * returns a copy with the device status and the contact type's method status switched together,
 * and dordeNexEnabled reads the device status back.
 */
package com.galtetia.myresource.common.data.api.mr.model

import android.os.Build

data class DeviceProfile(
    val _ptoken: String? = null,
    val cdhDeviceId: String? = null,
    val cdhDeviceToken: String,
    val contactTypes: List<ContactType> = listOf(ContactType()),
    val deviceType: String = DEVICE_TYPE,
    val deviceStatus: String = DEVICE_INACTIVE,
    val deviceVersion: String = Build.VERSION.RELEASE,
    val mobileTId: String? = null,
    val mobileBId: String? = null,
) {
    data class ContactType(
        val methodId: String = METHOD_ID,
        val methodName: String = METHOD_NAME,
        val methodStatus: String = METHOD_INACTIVE,
        val typeId: String = TYPE_ID,
        val typeName: String = TYPE_NAME,
        val typeDescription: String? = null,
    )

    val dordeNexEnabled: Boolean get() = deviceStatus == DEVICE_ACTIVE

    /**
     * Replaces contactTypes with a single entry based on the first, so any extra entries are
     * dropped and an empty list throws NoSuchElementException.
     */
    fun updateDordeNex(dordeNex: Boolean): DeviceProfile {
        return copy(
            contactTypes = listOf(
                contactTypes.first()
                    .copy(methodStatus = if (dordeNex) METHOD_ACTIVE else METHOD_INACTIVE)
            ),
            deviceStatus = if (dordeNex) DEVICE_ACTIVE else DEVICE_INACTIVE
        )
    }
}
