/*
 * Pairs an optional account id with a non-null list of Notification results.
 */
package com.galtetia.myresource.common.data.api.mr.model.response.wrapper

import com.galtetia.myresource.common.data.api.mr.model.Notification

data class NotificationsWrapper (val accountId: String?,val results: List<Notification>)
