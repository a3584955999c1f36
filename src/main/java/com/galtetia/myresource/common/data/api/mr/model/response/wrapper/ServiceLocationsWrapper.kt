/*
 * Holds a non-null list of ServiceLocation entries under the name locations.
 */
package com.galtetia.myresource.common.data.api.mr.model.response.wrapper

import com.galtetia.myresource.common.data.api.mr.model.ServiceLocation

data class ServiceLocationsWrapper (val locations: List<ServiceLocation>)
