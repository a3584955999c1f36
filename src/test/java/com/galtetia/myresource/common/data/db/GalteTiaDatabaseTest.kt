/*
 * Checks the DAOs of GalteTiaDatabase against an in-memory Room database that each test builds
 * fresh and closes afterwards. Each DAO's update works as an upsert: for the user and cache tables
 * find returns only the latest row written, while accounts are keyed by id, so updating one id
 * replaces just that row. runBlocking lets the suspend DAO calls run inside plain JUnit tests.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.WebProfile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalteTiaDatabaseTest {

    /**
     * Main-thread queries are allowed because runBlocking runs the DAO calls on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), GalteTiaDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun userUpdateKeepsOnlyTheLatestUser() = runBlocking {
        val dao = db.userEntityDao()
        assertNull(dao.find())
        // The two users swap which phone field is null, so the replacement is checked on nullable
        // columns too.
        dao.update(UserEntity("a@example.com", "cdh-1", "Ann", "Lee", "555-123-4567", null))
        val latest = UserEntity("b@example.com", "cdh-2", "Bob", "Ray", null, "555-765-4321")
        dao.update(latest)
        assertEquals(latest, dao.find())
    }

    @Test
    fun accountsAndTheirDetailsRoundTrip() = runBlocking {
        val dao = db.accountEntityDao()
        val first = AccountEntity("1", "cdh-1", "ip-1", "Home", Account.Category.COMMERCIAL, "12.50", "2026-12-01", WebProfile.AS2)
        val second = AccountEntity("2", null, null, null, null, null, null, WebProfile.AS4)
        dao.update(first, second)
        // Updating id 1 again replaces its row instead of adding a third.
        dao.update(first.copy(name = "Office"))
        assertEquals(first.copy(name = "Office"), dao.findById("1"))
        // Compared as a set because the order of findAll is not asserted.
        assertEquals(setOf(first.copy(name = "Office"), second), dao.findAll().toSet())

        // Details are stored under the account id they belong to.
        val details = AccountDetailsEntity("2", "ods-2", null, "c/o Ann", null, true, false, null)
        db.accountDetailsEntityDao().update(details)
        assertEquals(details, db.accountDetailsEntityDao().findById("2"))

        dao.deleteById("2")
        assertNull(dao.findById("2"))
        dao.clear()
        assertEquals(emptyList<AccountEntity>(), dao.findAll())
    }

    @Test
    fun cacheUpdateReplacesTheTimestamp() = runBlocking {
        val dao = db.cacheEntityDao()
        dao.update(CacheEntity("2026-12-14T10:00:00"))
        dao.update(CacheEntity("2026-12-14T11:00:00"))
        assertEquals(CacheEntity("2026-12-14T11:00:00"), dao.find())
    }
}
