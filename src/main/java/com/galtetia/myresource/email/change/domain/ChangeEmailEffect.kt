/*
 * Defines an effect carrying a first name, last name and email address.
 */
package com.galtetia.myresource.email.change.domain

import com.galtetia.myresource.common.domain.Effect

data class ChangeEmail(val firstName: String, val lastName: String, val email: String): Effect
