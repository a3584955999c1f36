/*
 * Sealed base, typed as Event, for manage-account events such as CancelRemove.
 */
package com.galtetia.myresource.account.manage.domain

import com.galtetia.myresource.common.domain.Event

sealed class ManageAccountEvent : Event
