// Effect: open the add-user screen.
package com.galtetia.myresource.users.manage.domain

/**
 * A singleton ManageEffect with no data; one instance serves every emission.
 */
object ShowAddContact : ManageEffect()
