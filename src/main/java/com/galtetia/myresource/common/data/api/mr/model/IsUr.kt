/*
 * Wraps one boolean isUR flag as a data class.
 */
package com.galtetia.myresource.common.data.api.mr.model

data class IsUr(
    val isUR: Boolean
)
