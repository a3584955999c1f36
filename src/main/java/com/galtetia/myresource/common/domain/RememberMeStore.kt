/*
 * Synchronously reads and stores a four-valued remember-me option.
 */
package com.galtetia.myresource.common.domain

interface RememberMeStore {
    fun get(): Option

    fun put(option: Option)

    enum class Option {
        EMPTY,
        NO,
        YES,
        FINGERPRINT,
        ;

        val rememberMe: Boolean get() = this == YES

        // FINGERPRINT is neither disabled nor rememberMe.
        val disabled: Boolean get() = this == EMPTY || this == NO
    }
}
