/*
 * Contract for fetching all sites, optionally refreshed, and clearing them.
 */
package com.galtetia.myresource.common.domain

import io.reactivex.Completable as Completion
import io.reactivex.Single

interface SitesStore {
    fun get(refresh: Boolean = false): Single<Result<List<Site>>>
    fun clear(): Completion
}
