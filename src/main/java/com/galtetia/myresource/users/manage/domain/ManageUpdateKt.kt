/*
 * Mobius start step: keeps the given model unchanged and emits one LoadContacts effect to fetch
 * contacts.
 */
package com.galtetia.myresource.users.manage.domain

import com.spotify.mobius.First
import com.spotify.mobius.First.first

fun loadContacts(model: ManageContactsModel): First<ManageContactsModel, ManageEffect> =
        first(model, setOf(LoadContacts))
