/*
 * A callback that does nothing, for places that require a () -> Unit.
 */
package com.galtetia.myresource.container.schedulepickup.ui

internal object CreditLimitNoOp : () -> Unit {
    override fun invoke() {}
}
