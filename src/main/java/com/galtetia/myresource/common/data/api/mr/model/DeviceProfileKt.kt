/*
 * Default values for DeviceProfile and its ContactType; the inactive method and device values are
 * spelled differently, so each field takes its own constant.
 */
@file:JvmName("DeviceProfileKt")

package com.galtetia.myresource.common.data.api.mr.model

internal const val METHOD_ID = "4"
internal const val METHOD_NAME = "Push Notification"
internal const val METHOD_ACTIVE = "Active"
internal const val METHOD_INACTIVE = "inActive"

internal const val TYPE_ID = "2"
internal const val TYPE_NAME = "Service Alerts"

internal const val DEVICE_TYPE = "Android"
internal const val DEVICE_ACTIVE = "Active"
internal const val DEVICE_INACTIVE = "InActive"
