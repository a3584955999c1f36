/*
 * Loads a container's ServiceStatus by id as a Single of Result.
 */
package com.galtetia.myresource.common.domain

import io.reactivex.Single

interface ServiceStatusStore {
    fun get(infoproContainerId: String, refresh: Boolean = false): Single<Result<ServiceStatus>>
}
