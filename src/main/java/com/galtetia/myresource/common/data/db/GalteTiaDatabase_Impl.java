/*
 * Builds and maintains the SQLite database behind GalteTiaDatabase: ten tables at schema version
 * 9, with schema checks and change tracking. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops, opens and validates the schema, and hands it to the configured SQLite helper
 * factory. createInvalidationTracker registers the same ten table names so observers hear of
 * writes to them, and clearAllTables empties them in one transaction. The CREATE statements, the
 * drop and delete lists and the expected TableInfo objects in onValidateSchema describe the same
 * tables and must change together, or opening the file fails validation. Each DAO accessor builds
 * its implementation once, lazily, around this database instance.
 */
package com.galtetia.myresource.common.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GalteTiaDatabase_Impl extends GalteTiaDatabase {
  // Stays null until cacheEntityDao() first runs. It is volatile so a thread that reads it outside
  // the lock sees an object fully built by another thread inside synchronized(this). The nine
  // fields below follow the same rule with their own accessors.
  private volatile CacheEntityDao _cacheEntityDao;

  private volatile UserEntityDao _userEntityDao;

  private volatile AccountEntityDao _accountEntityDao;

  private volatile AccountAddressEntityDao _accountAddressEntityDao;

  private volatile AccountDetailsEntityDao _accountDetailsEntityDao;

  private volatile AccountPermissionsEntityDao _accountPermissionsEntityDao;

  private volatile ObligationEntityDao _obligationEntityDao;

  private volatile PaymentMethodEntityDao _paymentMethodEntityDao;

  private volatile ServiceStatusEntityDao _serviceStatusEntityDao;

  private volatile StopEntityDao _stopEntityDao;

  // Called by the base class while the database is being set up. The returned helper decides when
  // to create, upgrade or open the file, and does so through the delegate below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The number 9 is the schema version. When the file on disk holds a lower version,
    // RoomOpenHelper runs the migrations supplied in config. If none fit and destructive fallback
    // is allowed, it calls dropAllTables and then createAllTables. The two strings after the
    // delegate are the schema hashes that RoomOpenHelper checks against room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The single column is also the key, so each distinct lastUpdated text can be stored only
        // once. A second insert of the same value collides with the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheEntity` (`lastUpdated` TEXT NOT NULL, PRIMARY KEY(`lastUpdated`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`email` TEXT NOT NULL, `cdhContactProfileId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `primaryPhone` TEXT, `mobilePhone` TEXT, PRIMARY KEY(`email`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AccountEntity` (`id` TEXT NOT NULL, `cdhAccountId` TEXT, `infoproAccountId` TEXT, `name` TEXT, `category` TEXT, `balanceDue` TEXT, `nextInvoiceDate` TEXT, `webProfile` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // accountId is both the primary key and the foreign key, so an account has at most one
        // address row. Deleting its AccountEntity row deletes the address too, but only while
        // foreign_keys is switched on, which onOpen does.
        db.execSQL("CREATE TABLE IF NOT EXISTS `account_address` (`accountId` TEXT NOT NULL, `line1` TEXT NOT NULL, `line2` TEXT, `line3` TEXT, `city` TEXT NOT NULL, `countryCode` TEXT, `county` TEXT, `state` TEXT NOT NULL, `postalCode` TEXT NOT NULL, PRIMARY KEY(`accountId`), FOREIGN KEY(`accountId`) REFERENCES `AccountEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Same one-row-per-account shape as account_address. The three INTEGER columns may be
        // NULL, unlike those in AccountPermissionsEntity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `account_details` (`accountId` TEXT NOT NULL, `odsAccountId` TEXT, `riskCode` TEXT, `careOf` TEXT, `phoneNumber` TEXT, `isPaperless` INTEGER, `hasSummaryRouting` INTEGER, `isServiceInterrupted` INTEGER, PRIMARY KEY(`accountId`), FOREIGN KEY(`accountId`) REFERENCES `AccountEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // One permissions row per account, removed with the account. The four INTEGER flags are
        // NOT NULL, so an insert that leaves any of them out fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AccountPermissionsEntity` (`accountId` TEXT NOT NULL, `inactive` INTEGER NOT NULL, `suspended` INTEGER NOT NULL, `cola` INTEGER NOT NULL, `linkAccount` INTEGER NOT NULL, `customerServiceUrl` TEXT, `servicesUrl` TEXT, PRIMARY KEY(`accountId`), FOREIGN KEY(`accountId`) REFERENCES `AccountEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // ObligationEntity has its own id as key, while accountId is a plain foreign key. An
        // account can therefore own any number of obligations, and all of them cascade away with
        // it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ObligationEntity` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `creationDate` TEXT NOT NULL, `invoiceDueDate` TEXT NOT NULL, `openAmount` TEXT NOT NULL, `isDue` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`accountId`) REFERENCES `AccountEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // payment_method has no foreign key, so deleting accounts leaves its rows in place. Only
        // clearAllTables or direct DAO deletes remove them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `payment_method` (`id` TEXT NOT NULL, `accountHolderName` TEXT NOT NULL, `accountNickName` TEXT, `accountNumberLastFour` TEXT NOT NULL, `accountType` TEXT NOT NULL, `bankName` TEXT, `expiryMonth` INTEGER, `expiryYear` INTEGER, `isCredit` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `service_status` (`infoproId` TEXT NOT NULL, `containerLat` REAL, `containerLong` REAL, `isScheduledToday` INTEGER NOT NULL, `siteLat` REAL, `siteLong` REAL, PRIMARY KEY(`infoproId`))");
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after deletes.
        // serviceStatusId has no uniqueness rule, so one service_status row can own many stops,
        // and they cascade away with it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stops` (`serviceStatusId` TEXT NOT NULL, `status` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`serviceStatusId`) REFERENCES `service_status`(`infoproId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Bookkeeping table that is read by RoomOpenHelper, not by the DAOs.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps exactly one row. The hash stored
        // here is the same literal passed to the RoomOpenHelper constructor. On a later open,
        // RoomOpenHelper compares the two and refuses a file whose stored hash differs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f8eff92f2c939d20b21bb98056efcd12')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `CacheEntity`");
        db.execSQL("DROP TABLE IF EXISTS `User`");
        db.execSQL("DROP TABLE IF EXISTS `AccountEntity`");
        db.execSQL("DROP TABLE IF EXISTS `account_address`");
        db.execSQL("DROP TABLE IF EXISTS `account_details`");
        db.execSQL("DROP TABLE IF EXISTS `AccountPermissionsEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ObligationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `payment_method`");
        db.execSQL("DROP TABLE IF EXISTS `service_status`");
        db.execSQL("DROP TABLE IF EXISTS `stops`");
        // mCallbacks is null when the builder was given no callbacks, hence the guard. Each
        // callback is told about the destructive migration after all ten tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        // SQLite turns foreign key enforcement off for each new connection by default. Without
        // this line the ON DELETE CASCADE clauses would not fire, and child rows would outlive
        // their accounts or service statuses.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection before user callbacks run, so their writes
        // are already tracked.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsCacheEntity = new HashMap<String, TableInfo.Column>(1);
        // Column arguments are name, type affinity, not-null, primary key position, default value
        // and origin. Position 1 marks lastUpdated as the first and only key column, and 0 means a
        // column is not part of the key.
        _columnsCacheEntity.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets are still built and compared, so the file must have no foreign keys on this
        // table for validation to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCacheEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCacheEntity = new TableInfo("CacheEntity", _columnsCacheEntity, _foreignKeysCacheEntity, _indicesCacheEntity);
        final TableInfo _existingCacheEntity = TableInfo.read(db, "CacheEntity");
        // A difference in any column's type, nullability or key position, or in any foreign key,
        // is a mismatch. For example, a column made nullable in createAllTables but still true
        // here fails on every open.
        if (!_infoCacheEntity.equals(_existingCacheEntity)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions so the difference can be read off directly.
          return new RoomOpenHelper.ValidationResult(false, "CacheEntity(com.galtetia.myresource.common.data.db.CacheEntity).\n"
                  + " Expected:\n" + _infoCacheEntity + "\n"
                  + " Found:\n" + _existingCacheEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(6);
        // email is the primary key (position 1), matching PRIMARY KEY(`email`) in the CREATE
        // statement.
        _columnsUserEntity.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("cdhContactProfileId", new TableInfo.Column("cdhContactProfileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The false flag allows NULL and matches the plain TEXT column. mobilePhone below is also
        // nullable.
        _columnsUserEntity.put("primaryPhone", new TableInfo.Column("primaryPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("mobilePhone", new TableInfo.Column("mobilePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserEntity = new TableInfo("User", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
        final TableInfo _existingUserEntity = TableInfo.read(db, "User");
        if (!_infoUserEntity.equals(_existingUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.galtetia.myresource.common.data.db.UserEntity).\n"
                  + " Expected:\n" + _infoUserEntity + "\n"
                  + " Found:\n" + _existingUserEntity);
        }
        // The map is sized for eight columns. Only id and webProfile are declared not-null, in
        // line with the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAccountEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsAccountEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("cdhAccountId", new TableInfo.Column("cdhAccountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("infoproAccountId", new TableInfo.Column("infoproAccountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("balanceDue", new TableInfo.Column("balanceDue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountEntity.put("nextInvoiceDate", new TableInfo.Column("nextInvoiceDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // webProfile is required even though every other non-key column of AccountEntity may be
        // NULL.
        _columnsAccountEntity.put("webProfile", new TableInfo.Column("webProfile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountEntity = new TableInfo("AccountEntity", _columnsAccountEntity, _foreignKeysAccountEntity, _indicesAccountEntity);
        final TableInfo _existingAccountEntity = TableInfo.read(db, "AccountEntity");
        if (!_infoAccountEntity.equals(_existingAccountEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountEntity(com.galtetia.myresource.common.data.db.AccountEntity).\n"
                  + " Expected:\n" + _infoAccountEntity + "\n"
                  + " Found:\n" + _existingAccountEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsAccountAddressEntity = new HashMap<String, TableInfo.Column>(9);
        // accountId is key position 1 here, and the same column appears in the foreign key below.
        _columnsAccountAddressEntity.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAddressEntity.put("line1", new TableInfo.Column("line1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAddressEntity.put("line2", new TableInfo.Column("line2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAddressEntity.put("line3", new TableInfo.Column("line3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAddressEntity.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAddressEntity.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAddressEntity.put("county", new TableInfo.Column("county", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAddressEntity.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAddressEntity.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountAddressEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, ON DELETE action, ON UPDATE action, local columns and
        // referenced columns. They must match the FOREIGN KEY clause in createAllTables exactly,
        // including CASCADE and NO ACTION.
        _foreignKeysAccountAddressEntity.add(new TableInfo.ForeignKey("AccountEntity", "CASCADE", "NO ACTION", Arrays.asList("accountId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAccountAddressEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountAddressEntity = new TableInfo("account_address", _columnsAccountAddressEntity, _foreignKeysAccountAddressEntity, _indicesAccountAddressEntity);
        final TableInfo _existingAccountAddressEntity = TableInfo.read(db, "account_address");
        if (!_infoAccountAddressEntity.equals(_existingAccountAddressEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "account_address(com.galtetia.myresource.common.data.db.AccountAddressEntity).\n"
                  + " Expected:\n" + _infoAccountAddressEntity + "\n"
                  + " Found:\n" + _existingAccountAddressEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsAccountDetailsEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsAccountDetailsEntity.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailsEntity.put("odsAccountId", new TableInfo.Column("odsAccountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailsEntity.put("riskCode", new TableInfo.Column("riskCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailsEntity.put("careOf", new TableInfo.Column("careOf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailsEntity.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three INTEGER columns are nullable, matching the CREATE statement, which declares
        // them without NOT NULL.
        _columnsAccountDetailsEntity.put("isPaperless", new TableInfo.Column("isPaperless", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailsEntity.put("hasSummaryRouting", new TableInfo.Column("hasSummaryRouting", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountDetailsEntity.put("isServiceInterrupted", new TableInfo.Column("isServiceInterrupted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountDetailsEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Same account link and cascade as the address table.
        _foreignKeysAccountDetailsEntity.add(new TableInfo.ForeignKey("AccountEntity", "CASCADE", "NO ACTION", Arrays.asList("accountId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAccountDetailsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountDetailsEntity = new TableInfo("account_details", _columnsAccountDetailsEntity, _foreignKeysAccountDetailsEntity, _indicesAccountDetailsEntity);
        final TableInfo _existingAccountDetailsEntity = TableInfo.read(db, "account_details");
        if (!_infoAccountDetailsEntity.equals(_existingAccountDetailsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "account_details(com.galtetia.myresource.common.data.db.AccountDetailsEntity).\n"
                  + " Expected:\n" + _infoAccountDetailsEntity + "\n"
                  + " Found:\n" + _existingAccountDetailsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsAccountPermissionsEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsAccountPermissionsEntity.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // These four INTEGER columns are not-null, unlike the ones in account_details.
        _columnsAccountPermissionsEntity.put("inactive", new TableInfo.Column("inactive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountPermissionsEntity.put("suspended", new TableInfo.Column("suspended", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountPermissionsEntity.put("cola", new TableInfo.Column("cola", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountPermissionsEntity.put("linkAccount", new TableInfo.Column("linkAccount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountPermissionsEntity.put("customerServiceUrl", new TableInfo.Column("customerServiceUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountPermissionsEntity.put("servicesUrl", new TableInfo.Column("servicesUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountPermissionsEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Cascades from AccountEntity like the other per-account tables.
        _foreignKeysAccountPermissionsEntity.add(new TableInfo.ForeignKey("AccountEntity", "CASCADE", "NO ACTION", Arrays.asList("accountId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAccountPermissionsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountPermissionsEntity = new TableInfo("AccountPermissionsEntity", _columnsAccountPermissionsEntity, _foreignKeysAccountPermissionsEntity, _indicesAccountPermissionsEntity);
        final TableInfo _existingAccountPermissionsEntity = TableInfo.read(db, "AccountPermissionsEntity");
        if (!_infoAccountPermissionsEntity.equals(_existingAccountPermissionsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountPermissionsEntity(com.galtetia.myresource.common.data.db.AccountPermissionsEntity).\n"
                  + " Expected:\n" + _infoAccountPermissionsEntity + "\n"
                  + " Found:\n" + _existingAccountPermissionsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsObligationEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsObligationEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // accountId has key position 0: it is a foreign key only, not part of the primary key,
        // which allows many obligation rows per account.
        _columnsObligationEntity.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObligationEntity.put("creationDate", new TableInfo.Column("creationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObligationEntity.put("invoiceDueDate", new TableInfo.Column("invoiceDueDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObligationEntity.put("openAmount", new TableInfo.Column("openAmount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObligationEntity.put("isDue", new TableInfo.Column("isDue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysObligationEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Links each obligation to AccountEntity.id with delete cascade.
        _foreignKeysObligationEntity.add(new TableInfo.ForeignKey("AccountEntity", "CASCADE", "NO ACTION", Arrays.asList("accountId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesObligationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoObligationEntity = new TableInfo("ObligationEntity", _columnsObligationEntity, _foreignKeysObligationEntity, _indicesObligationEntity);
        final TableInfo _existingObligationEntity = TableInfo.read(db, "ObligationEntity");
        if (!_infoObligationEntity.equals(_existingObligationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ObligationEntity(com.galtetia.myresource.common.data.db.ObligationEntity).\n"
                  + " Expected:\n" + _infoObligationEntity + "\n"
                  + " Found:\n" + _existingObligationEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsPaymentMethodEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsPaymentMethodEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("accountHolderName", new TableInfo.Column("accountHolderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("accountNickName", new TableInfo.Column("accountNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // accountNumberLastFour is TEXT and not-null. It is stored as text, not as a number.
        _columnsPaymentMethodEntity.put("accountNumberLastFour", new TableInfo.Column("accountNumberLastFour", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("accountType", new TableInfo.Column("accountType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("bankName", new TableInfo.Column("bankName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("expiryMonth", new TableInfo.Column("expiryMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("expiryYear", new TableInfo.Column("expiryYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isCredit is not-null while expiryMonth and expiryYear may be NULL.
        _columnsPaymentMethodEntity.put("isCredit", new TableInfo.Column("isCredit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set, so payment_method must have no foreign keys in the file.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentMethodEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentMethodEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentMethodEntity = new TableInfo("payment_method", _columnsPaymentMethodEntity, _foreignKeysPaymentMethodEntity, _indicesPaymentMethodEntity);
        final TableInfo _existingPaymentMethodEntity = TableInfo.read(db, "payment_method");
        if (!_infoPaymentMethodEntity.equals(_existingPaymentMethodEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "payment_method(com.galtetia.myresource.common.data.db.PaymentMethodEntity).\n"
                  + " Expected:\n" + _infoPaymentMethodEntity + "\n"
                  + " Found:\n" + _existingPaymentMethodEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsServiceStatusEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsServiceStatusEntity.put("infoproId", new TableInfo.Column("infoproId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The four coordinate columns are nullable REAL, while isScheduledToday alone must be
        // present.
        _columnsServiceStatusEntity.put("containerLat", new TableInfo.Column("containerLat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceStatusEntity.put("containerLong", new TableInfo.Column("containerLong", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceStatusEntity.put("isScheduledToday", new TableInfo.Column("isScheduledToday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceStatusEntity.put("siteLat", new TableInfo.Column("siteLat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceStatusEntity.put("siteLong", new TableInfo.Column("siteLong", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // service_status references no table. Instead, stops references it.
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceStatusEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServiceStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServiceStatusEntity = new TableInfo("service_status", _columnsServiceStatusEntity, _foreignKeysServiceStatusEntity, _indicesServiceStatusEntity);
        final TableInfo _existingServiceStatusEntity = TableInfo.read(db, "service_status");
        if (!_infoServiceStatusEntity.equals(_existingServiceStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "service_status(com.galtetia.myresource.common.data.db.ServiceStatusEntity).\n"
                  + " Expected:\n" + _infoServiceStatusEntity + "\n"
                  + " Found:\n" + _existingServiceStatusEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsStopEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsStopEntity.put("serviceStatusId", new TableInfo.Column("serviceStatusId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the key although it comes last in the CREATE statement. Column order does not
        // matter here because the map is keyed by name.
        _columnsStopEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStopEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Points serviceStatusId at service_status.infoproId with delete cascade. This is the one
        // foreign key here that does not target AccountEntity.
        _foreignKeysStopEntity.add(new TableInfo.ForeignKey("service_status", "CASCADE", "NO ACTION", Arrays.asList("serviceStatusId"), Arrays.asList("infoproId")));
        final HashSet<TableInfo.Index> _indicesStopEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStopEntity = new TableInfo("stops", _columnsStopEntity, _foreignKeysStopEntity, _indicesStopEntity);
        final TableInfo _existingStopEntity = TableInfo.read(db, "stops");
        if (!_infoStopEntity.equals(_existingStopEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "stops(com.galtetia.myresource.common.data.db.StopEntity).\n"
                  + " Expected:\n" + _infoStopEntity + "\n"
                  + " Found:\n" + _existingStopEntity);
        }
        // Reached only when all ten tables match their descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f8eff92f2c939d20b21bb98056efcd12", "9a12ffb81c6de3b8f420dbf74a4b1e6c");
    // Builds the settings for the platform helper from the context and file name in config. The
    // open callback is passed in so that create, upgrade and open events reach RoomOpenHelper.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name).callback(_openCallback);
    // The factory comes from config, so the kind of helper returned depends on what the database
    // builder was given.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CacheEntity","User","AccountEntity","account_address","account_details","AccountPermissionsEntity","ObligationEntity","payment_method","service_status","stops");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign key checks wait until commit. Deleting AccountEntity rows before their child
      // tables therefore cannot fail midway, and by commit every child table is empty too.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `CacheEntity`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `AccountEntity`");
      _db.execSQL("DELETE FROM `account_address`");
      _db.execSQL("DELETE FROM `account_details`");
      _db.execSQL("DELETE FROM `AccountPermissionsEntity`");
      _db.execSQL("DELETE FROM `ObligationEntity`");
      _db.execSQL("DELETE FROM `payment_method`");
      _db.execSQL("DELETE FROM `service_status`");
      _db.execSQL("DELETE FROM `stops`");
      // Marked successful only after all ten deletes. If any statement throws, endTransaction
      // rolls the whole clear back.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, whether or not the deletes succeeded.
      super.endTransaction();
      // A full checkpoint writes the write-ahead log back into the main file. The returned cursor
      // is closed at once, since only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open,
      // for example by calling this inside runInTransaction, inTransaction() stays true and the
      // file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CacheEntityDao.class, CacheEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserEntityDao.class, UserEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountEntityDao.class, AccountEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountAddressEntityDao.class, AccountAddressEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountDetailsEntityDao.class, AccountDetailsEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountPermissionsEntityDao.class, AccountPermissionsEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ObligationEntityDao.class, ObligationEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentMethodEntityDao.class, PaymentMethodEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceStatusEntityDao.class, ServiceStatusEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StopEntityDao.class, StopEntityDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CacheEntityDao cacheEntityDao() {
    if (_cacheEntityDao != null) {
      return _cacheEntityDao;
    } else {
      // The lock is this database object, shared by all ten accessors and by any other code that
      // synchronizes on it.
      synchronized(this) {
        if(_cacheEntityDao == null) {
          _cacheEntityDao = new CacheEntityDao_Impl(this);
        }
        return _cacheEntityDao;
      }
    }
  }

  @Override
  public UserEntityDao userEntityDao() {
    if (_userEntityDao != null) {
      return _userEntityDao;
    } else {
      synchronized(this) {
        if(_userEntityDao == null) {
          _userEntityDao = new UserEntityDao_Impl(this);
        }
        return _userEntityDao;
      }
    }
  }

  @Override
  public AccountEntityDao accountEntityDao() {
    if (_accountEntityDao != null) {
      return _accountEntityDao;
    } else {
      synchronized(this) {
        if(_accountEntityDao == null) {
          _accountEntityDao = new AccountEntityDao_Impl(this);
        }
        return _accountEntityDao;
      }
    }
  }

  @Override
  public AccountAddressEntityDao accountAddressEntityDao() {
    if (_accountAddressEntityDao != null) {
      return _accountAddressEntityDao;
    } else {
      synchronized(this) {
        if(_accountAddressEntityDao == null) {
          _accountAddressEntityDao = new AccountAddressEntityDao_Impl(this);
        }
        return _accountAddressEntityDao;
      }
    }
  }

  @Override
  public AccountDetailsEntityDao accountDetailsEntityDao() {
    if (_accountDetailsEntityDao != null) {
      return _accountDetailsEntityDao;
    } else {
      synchronized(this) {
        if(_accountDetailsEntityDao == null) {
          _accountDetailsEntityDao = new AccountDetailsEntityDao_Impl(this);
        }
        return _accountDetailsEntityDao;
      }
    }
  }

  @Override
  public AccountPermissionsEntityDao accountPermissionsEntityDao() {
    if (_accountPermissionsEntityDao != null) {
      return _accountPermissionsEntityDao;
    } else {
      synchronized(this) {
        if(_accountPermissionsEntityDao == null) {
          _accountPermissionsEntityDao = new AccountPermissionsEntityDao_Impl(this);
        }
        return _accountPermissionsEntityDao;
      }
    }
  }

  @Override
  public ObligationEntityDao obligationEntityDao() {
    if (_obligationEntityDao != null) {
      return _obligationEntityDao;
    } else {
      synchronized(this) {
        if(_obligationEntityDao == null) {
          _obligationEntityDao = new ObligationEntityDao_Impl(this);
        }
        return _obligationEntityDao;
      }
    }
  }

  @Override
  public PaymentMethodEntityDao paymentMethodEntityDao() {
    if (_paymentMethodEntityDao != null) {
      return _paymentMethodEntityDao;
    } else {
      synchronized(this) {
        if(_paymentMethodEntityDao == null) {
          _paymentMethodEntityDao = new PaymentMethodEntityDao_Impl(this);
        }
        return _paymentMethodEntityDao;
      }
    }
  }

  @Override
  public ServiceStatusEntityDao serviceStatusEntityDao() {
    if (_serviceStatusEntityDao != null) {
      return _serviceStatusEntityDao;
    } else {
      synchronized(this) {
        if(_serviceStatusEntityDao == null) {
          _serviceStatusEntityDao = new ServiceStatusEntityDao_Impl(this);
        }
        return _serviceStatusEntityDao;
      }
    }
  }

  @Override
  public StopEntityDao stopEntityDao() {
    if (_stopEntityDao != null) {
      return _stopEntityDao;
    } else {
      synchronized(this) {
        if(_stopEntityDao == null) {
          _stopEntityDao = new StopEntityDao_Impl(this);
        }
        return _stopEntityDao;
      }
    }
  }
}
