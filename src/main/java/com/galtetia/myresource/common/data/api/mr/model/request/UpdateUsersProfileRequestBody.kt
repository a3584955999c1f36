/*
 * Required first and last names; email defaults to null when omitted.
 */
package com.galtetia.myresource.common.data.api.mr.model.request

data class UpdateUsersProfileRequestBody(
    val firstName: String,
    val lastName: String,
    val email: String? = null,
)
