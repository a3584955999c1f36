/*
 * Generic response envelope carrying a status code, a payload of type T, optional errors and
 * optional stack text.
 */
package com.galtetia.myresource.common.data.api.mr.model.response.wrapper

data class Wrapper<T>(
    val statusCode: Int,
    val data: T,
    val errors: List<Error>?,
    val stack: String?,
) {

    /**
     * Every field of an error may be null, so readers must handle missing values.
     */
    data class Error(
        val message: String?,
        val errorCode: String?,
        val path: String?,
    )
}
