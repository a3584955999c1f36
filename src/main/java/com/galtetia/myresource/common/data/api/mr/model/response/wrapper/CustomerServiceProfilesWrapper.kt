/*
 * Holds a non-null list of PhoneNumber entries under the name phoneNumbers.
 */
package com.galtetia.myresource.common.data.api.mr.model.response.wrapper

import com.galtetia.myresource.common.data.api.mr.model.PhoneNumber

data class CustomerServiceProfilesWrapper (val phoneNumbers: List<PhoneNumber>)
