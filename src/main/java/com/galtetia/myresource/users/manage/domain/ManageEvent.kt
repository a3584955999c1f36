/*
 * Sealed root of manage-contacts events, so when-matches over them can be exhaustive.
 */
package com.galtetia.myresource.users.manage.domain

import com.galtetia.myresource.common.domain.Event

sealed class ManageEvent: Event
