/*
 * Request payload of contact name, email and phone, with all four fields required and no defaults.
 */
package com.galtetia.myresource.common.data.api.mr.model.request

data class ServiceLocationContactRequestBody(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: Phone
) {
    /**
     * Nesting keeps the number inside its own phone object rather than directly on the contact.
     */
    data class Phone(
        val number: String
    )
}
