/*
 * Holds a single optional message string; callers must handle a null message.
 */
package com.galtetia.myresource.common.data.api.mr.model.response.wrapper

data class AddNonOwnerWrapper(
    val message: String?
)
