/*
 * Declares the Room database that owns ten entity tables, hands out one DAO per table, and
 * upgrades stored data one schema version at a time. Room reads these annotations at build time
 * and generates the implementation, so callers reach tables only through the DAO getters. Each
 * schema change needs a higher version and a matching AutoMigration entry. Two steps carry specs
 * for changes Room cannot infer on its own.
 */
package com.galtetia.myresource.common.data.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteColumn
import androidx.room.RenameTable
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec

/**
 * The version must match the last migration target, here 35. exportSchema keeps a JSON schema for
 * each version, and auto migrations compare these to generate SQL. The steps chain, so a version 5
 * database runs 5→6, with its rename spec, then each step up to 34→35. No auto migration starts at
 * version 1.
 */
@Database(
    entities = [
        PaymentMethodEntity::class,
        AccountAddressEntity::class,
        AccountPermissionsEntity::class,
        ObligationEntity::class,
        AccountDetailsEntity::class,
        AccountEntity::class,
        UserEntity::class,
        CacheEntity::class,
        ServiceStatusEntity::class,
        StopEntity::class,
    ],
    version = 35,
    exportSchema = true,
    autoMigrations = [
        AutoMigration(
            from = 2,
            to = 3,
        ),
        AutoMigration(
            from = 3,
            to = 4,
        ),
        AutoMigration(
            from = 4,
            to = 5,
        ),
        AutoMigration(
            from = 5,
            to = 6,
            spec = GalteTiaDatabase.AutoMigration_5_6::class,
        ),
        AutoMigration(
            from = 6,
            to = 7,
        ),
        AutoMigration(
            from = 7,
            to = 8,
        ),
        AutoMigration(
            from = 8,
            to = 9,
        ),
        AutoMigration(
            from = 9,
            to = 10,
        ),
        AutoMigration(
            from = 10,
            to = 11,
        ),
        AutoMigration(
            from = 11,
            to = 12,
        ),
        AutoMigration(
            from = 12,
            to = 13,
        ),
        AutoMigration(
            from = 13,
            to = 14,
        ),
        AutoMigration(
            from = 14,
            to = 15,
        ),
        AutoMigration(
            from = 15,
            to = 16,
        ),
        AutoMigration(
            from = 16,
            to = 17,
        ),
        AutoMigration(
            from = 17,
            to = 18,
        ),
        AutoMigration(
            from = 18,
            to = 19,
        ),
        AutoMigration(
            from = 19,
            to = 20,
            spec = GalteTiaDatabase.AutoMigration_19_20::class,
        ),
        AutoMigration(
            from = 20,
            to = 21,
        ),
        AutoMigration(
            from = 21,
            to = 22,
        ),
        AutoMigration(
            from = 22,
            to = 23,
        ),
        AutoMigration(
            from = 23,
            to = 24,
        ),
        AutoMigration(
            from = 24,
            to = 25,
        ),
        AutoMigration(
            from = 25,
            to = 26,
        ),
        AutoMigration(
            from = 26,
            to = 27,
        ),
        AutoMigration(
            from = 27,
            to = 28,
        ),
        AutoMigration(
            from = 28,
            to = 29,
        ),
        AutoMigration(
            from = 29,
            to = 30,
        ),
        AutoMigration(
            from = 30,
            to = 31,
        ),
        AutoMigration(
            from = 31,
            to = 32,
        ),
        AutoMigration(
            from = 32,
            to = 33,
        ),
        AutoMigration(
            from = 33,
            to = 34,
        ),
        AutoMigration(
            from = 34,
            to = 35,
        ),
    ],
)
/**
 * Converters from EntityConverters apply to every entity and DAO of this database, for field types
 * Room cannot map to a column by itself.
 */
@TypeConverters(EntityConverters::class)
abstract class GalteTiaDatabase : RoomDatabase() {
    // Room generates each getter body, and every returned DAO runs its queries against this
    // database.
    abstract fun paymentMethodEntityDao(): PaymentMethodEntityDao

    abstract fun accountAddressEntityDao(): AccountAddressEntityDao

    abstract fun accountPermissionsEntityDao(): AccountPermissionsEntityDao

    abstract fun obligationEntityDao(): ObligationEntityDao

    abstract fun accountDetailsEntityDao(): AccountDetailsEntityDao

    abstract fun accountEntityDao(): AccountEntityDao

    abstract fun userEntityDao(): UserEntityDao

    abstract fun cacheEntityDao(): CacheEntityDao

    abstract fun serviceStatusEntityDao(): ServiceStatusEntityDao

    abstract fun stopEntityDao(): StopEntityDao

    // Without this spec, the rename would look like a drop of AccountDetails plus a new
    // AccountDetailsEntity table, and its rows would be lost. Room also refuses to generate an
    // ambiguous step like this.
    @RenameTable(fromTableName = "AccountDetails", toTableName = "AccountDetailsEntity")
    internal class AutoMigration_5_6 : AutoMigrationSpec

    // Marks both removed columns as deletions so Room can generate the 19→20 step, which rebuilds
    // ObligationEntity without them and keeps the remaining data.
    @DeleteColumn("ObligationEntity", "isPaperlessBillingEligible")
    @DeleteColumn("ObligationEntity", "paperlessMessage")
    internal class AutoMigration_19_20 : AutoMigrationSpec
}
