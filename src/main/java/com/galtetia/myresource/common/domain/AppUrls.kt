/*
 * Suspending lookups that resolve app destination URLs, each wrapped in Result so callers handle
 * failure through the returned value. Contact-us and seasonal pages take site and container
 * identifiers, the property-issue page takes only a site, and the general pages take none.
 */
package com.galtetia.myresource.common.domain

interface AppUrls {
    suspend fun preferences(): Result<AppUrl>
    suspend fun serviceLocations(): Result<AppUrl>
    suspend fun contactUsPropertyIssue(siteId: String): Result<AppUrl>
    suspend fun contactUsSiteAccess(siteId: String, containerId: String): Result<AppUrl>
    suspend fun contactUsRelocateContainer(
        siteId: String,
        containerId: String
    ): Result<AppUrl>

    suspend fun seasonalStopStart(siteId: String, containerId: String): Result<AppUrl>
    suspend fun serviceHistory(): Result<AppUrl>
    suspend fun holidaySchedule(): Result<AppUrl>
    suspend fun termsOfService(): Result<AppUrl>
    suspend fun privacyPolicy(): Result<AppUrl>
}
