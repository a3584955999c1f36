/*
 * Request payload holding a single required id string, with no other fields or defaults.
 */
package com.galtetia.myresource.common.data.api.mr.model.request

data class RemoveAccountRequestBody(
    val id: String,
)
