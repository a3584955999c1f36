package com.galtetia.myresource.common.domain

/**
 * Every lookup is a suspend function, so it must be called from a coroutine.
 */
interface AppUrls {
    suspend fun preferences(): AppUrl
    suspend fun serviceLocations(): AppUrl
    suspend fun contactUsPropertyIssue(siteId: String): AppUrl
    suspend fun contactUsSiteAccess(siteId: String, containerId: String): AppUrl
    suspend fun contactUsRelocateContainer(
        siteId: String,
        containerId: String
    ): AppUrl

    suspend fun seasonalStopStart(siteId: String, containerId: String): AppUrl
    suspend fun serviceHistory(): AppUrl
    suspend fun holidaySchedule(): AppUrl
    suspend fun termsOfService(): AppUrl
    suspend fun privacyPolicy(): AppUrl
}
