/*
 * Request payload whose service rate is optional and null by default, and whose refresh flag
 * defaults to true.
 */
package com.galtetia.myresource.common.data.api.mr.model.request

data class GetCreditLimitRequestBody(
    val serviceRate: Int? = null,
    val refresh : Boolean = true
)
