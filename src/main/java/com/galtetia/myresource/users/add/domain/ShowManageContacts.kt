/*
 * A data-less singleton AddContactEffect, so every emission is this one instance.
 */
package com.galtetia.myresource.users.add.domain

object ShowManageContacts : AddContactEffect()
