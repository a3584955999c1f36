/*
 * Effect carrying the four form fields that addContactHandler saves as a contact.
 */
package com.galtetia.myresource.users.add.domain

data class AddContact(
  val firstName: String,
  val lastName: String,
  val email: String,
  val phoneNumber: String
) : AddContactEffect()
