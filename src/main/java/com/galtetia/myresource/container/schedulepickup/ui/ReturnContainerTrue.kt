/*
 * Turns a (Boolean) -> Unit callback into a no-argument action that always passes true.
 */
package com.galtetia.myresource.container.schedulepickup.ui

internal class ReturnContainerTrue(
    private val changeReturnContainer: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        changeReturnContainer.invoke(true)
    }
}
