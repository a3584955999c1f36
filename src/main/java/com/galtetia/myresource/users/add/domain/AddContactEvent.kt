/*
 * Sealed root type for events fed into the add-contact update function.
 */
package com.galtetia.myresource.users.add.domain

import com.galtetia.myresource.common.domain.Event

public sealed class AddContactEvent : Event
