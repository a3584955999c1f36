/*
 * Pairs an account profile id with a contact profile id and a type.
 */
package com.galtetia.myresource.common.data.api.mr.model

data class Association(
    val cdhAccountProfileId: String,
    val cdhContactProfileId: String,
    val type: String
)
