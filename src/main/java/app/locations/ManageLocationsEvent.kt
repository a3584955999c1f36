/*
 * Sealed Event base; subclasses must share its package and module.
 */
package app.locations

import com.galtetia.myresource.common.domain.Event

sealed class ManageLocationsEvent : Event
