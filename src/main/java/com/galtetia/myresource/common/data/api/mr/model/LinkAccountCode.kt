/*
 * Holds an optional code string that defaults to null when absent.
 */
package com.galtetia.myresource.common.data.api.mr.model

data class LinkAccountCode(
    val code: String? = null,
)
