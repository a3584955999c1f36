package com.galtetia.myresource.common.domain

interface CacheManager {
  /**
   * Call after storing fresh data so expired() measures from then.
   */
  suspend fun updateTimestamp()

  /**
   * Returns true if the cache is no longer valid.
   */
  suspend fun expired(): Boolean
}
