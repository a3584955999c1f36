/*
 * Closed set of three service codes: REG, DRT and DRM.
 */
package com.galtetia.myresource.common.domain

enum class ServiceCode {
    REG,
    DRT,
    DRM
}
