/*
 * Fixes the Java class name; autoPayEnabled is true only for Enabled rules.
 */
@file:JvmName("PaymentRuleKt")

package com.galtetia.myresource.common.domain

val PaymentRule.autoPayEnabled: Boolean
    get() {
        return when (this) {
            is PaymentRule.Disabled -> false
            is PaymentRule.Enabled -> true
        }
    }
