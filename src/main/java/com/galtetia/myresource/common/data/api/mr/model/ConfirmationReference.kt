/*
 * Wraps a single confirmation reference string returned by the API.
 */
package com.galtetia.myresource.common.data.api.mr.model

data class ConfirmationReference (
    val confirmationReference: String
)
