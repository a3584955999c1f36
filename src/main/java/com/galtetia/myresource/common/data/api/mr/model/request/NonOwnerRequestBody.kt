/*
 * Request payload holding a single required email template string, with no other fields or
 * defaults.
 */
package com.galtetia.myresource.common.data.api.mr.model.request

data class NonOwnerRequestBody(
    val emailTemplate: String,
)
