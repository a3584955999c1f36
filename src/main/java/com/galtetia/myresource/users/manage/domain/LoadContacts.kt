// Effect: load the account's users for the list.
package com.galtetia.myresource.users.manage.domain

/**
 * A data-less singleton, so every emission of it compares equal.
 */
object LoadContacts : ManageEffect()
