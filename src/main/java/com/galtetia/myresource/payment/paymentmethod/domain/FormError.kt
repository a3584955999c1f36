/*
 * Groups field-validation results into four enums; each has EMPTY and INVALID, and three add one
 * extra case of their own.
 */
package com.galtetia.myresource.payment.paymentmethod.domain

class FormError {
    enum class Name {
        TOO_LONG,
        EMPTY,
        INVALID
    }

    enum class Future {
        FUTURE,
        EMPTY,
        INVALID
    }

    enum class Confirm {
        CONFIRM,
        EMPTY,
        INVALID
    }

    enum class Empty {
        EMPTY,
        INVALID
    }
}
