/*
 * Names and email are required; both phone numbers default to null.
 */
package com.galtetia.myresource.common.data.api.mr.model.request

data class UpdateUserRequestBody(
    val firstName: String,
    val lastName: String,
    val email: String,
    val primaryPhone: String? = null,
    val mobilePhone: String? = null,
)
