/*
 * Parcelable singleton event that addContactHandler emits when the store reports the email as
 * taken.
 */
package com.galtetia.myresource.users.add.domain

import kotlinx.parcelize.Parcelize

@Parcelize
internal object Saved : ContactOutcome()
