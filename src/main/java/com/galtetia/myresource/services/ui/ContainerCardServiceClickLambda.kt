/*
 * Wraps a service-click callback as a function object. Invoking it, or calling onServiceSelected,
 * passes the service unchanged to that callback.
 */
package com.galtetia.myresource.services.ui

internal class ContainerCardServiceClickLambda(
    private val onServiceButtonClick: (ContainerService) -> Unit,
) : (ContainerService) -> Unit {

    fun onServiceSelected(containerService: ContainerService) {
        onServiceButtonClick(containerService)
    }

    override fun invoke(containerService: ContainerService) {
        onServiceSelected(containerService)
    }
}
