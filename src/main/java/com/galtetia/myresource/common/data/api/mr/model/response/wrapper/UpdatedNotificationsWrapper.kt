/*
 * Holds a non-null list of results, each pairing an id with a success flag.
 */
package com.galtetia.myresource.common.data.api.mr.model.response.wrapper

data class UpdatedNotificationsWrapper(
    val results: List<Result>,
) {

    data class Result(
        val id: String,
        val success: Boolean,
    )
}
