/*
 * Start date of a payment rule request, held as separate day, month and year strings.
 */
package com.galtetia.myresource.common.data.api.apigee.model

data class StartDate(
    val day: String,
    val month: String,
    val year: String
)
