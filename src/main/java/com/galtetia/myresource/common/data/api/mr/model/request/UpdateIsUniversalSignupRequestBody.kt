/*
 * Single-flag payload whose isUniversalSignup is true unless set otherwise.
 */
package com.galtetia.myresource.common.data.api.mr.model.request

import androidx.compose.runtime.Stable

@Stable
data class UpdateIsUniversalSignupRequestBody(
    val isUniversalSignup : Boolean = true
)
