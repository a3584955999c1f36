/*
 * Request payload for adding a non-owner user, with the phone wrapped in a nested object.
 */
package com.galtetia.myresource.common.data.api.mr.model.request

data class AddNonOwnerRequestBody(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: Phone,
    val emailTemplate: String,
) {
    data class Phone(val number: String)
}
