/*
 * Holds a non-null list of Contact entries, which may still be empty.
 */
package com.galtetia.myresource.common.data.api.mr.model.response.wrapper

import com.galtetia.myresource.common.data.api.mr.model.Contact

data class ContactsWrapper (val contacts: List<Contact>)
