/*
 * Names two payment choices, minimum and full, with no logic.
 */
package com.galtetia.myresource.common.data

enum class PaymentOption {
    MINIMUM,
    FULL
}
