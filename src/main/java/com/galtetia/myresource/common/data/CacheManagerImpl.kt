/*
 * Keeps one stored timestamp of the last refresh in the DAO and reports the cache expired once a
 * full day has passed since then.
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.data.db.CacheEntity
import com.galtetia.myresource.common.data.db.CacheEntityDao
import com.galtetia.myresource.common.domain.CacheManager

import org.threeten.bp.ZonedDateTime

class CacheManagerImpl(private val cacheEntityDao: CacheEntityDao) : CacheManager {

	override suspend fun expired(): Boolean {
		val cacheEntity = cacheEntityDao.find()
		// A missing row counts as expired. lastUpdated is parsed as a ZonedDateTime, which matches
		// the toString output written by updateTimestamp.
		return cacheEntity == null || ZonedDateTime.parse(cacheEntity.lastUpdated).plusDays(1).compareTo(ZonedDateTime.now()) < 0
	}

	override suspend fun updateTimestamp() {
		val timestamp = ZonedDateTime.now().toString()
		cacheEntityDao.update(CacheEntity(timestamp))
	}
}
