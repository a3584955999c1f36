/*
 * Data-class SylaDorEffect pairing a ContainerId with a ServiceRequestStore.Type; two instances
 * are equal only when both match.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.ServiceRequestStore

internal data class LoadIsUr(val containerId: ContainerId, val type: ServiceRequestStore.Type) :
    SylaDorEffect()
