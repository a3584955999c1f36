/*
 * Turns a (Boolean) -> Unit callback into a no-argument action that always passes false.
 */
package com.galtetia.myresource.container.schedulepickup.ui

internal class ReturnContainerFalse(
    private val changeReturnContainer: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        changeReturnContainer.invoke(false)
    }
}
