// Room implementation of AccountPermissionsEntityDao, written by hand in the form Room 2.6.1 generates.
package com.galtetia.myresource.common.data.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stores one row of permission flags and two URLs per account in the AccountPermissionsEntity
 * table, and each call is a suspending operation on the RoomDatabase. The constructor prepares an
 * insert-or-replace adapter and a shared delete keyed on accountId, which insert and deleteById
 * reuse. findById reads outside a transaction and rebuilds the entity from a cursor row, while
 * insert and deleteById each open their own transaction. update passes the interface's default
 * update to withTransaction, so all of its statements commit or roll back together.
 */
public final class AccountPermissionsEntityDao_Impl implements AccountPermissionsEntityDao {
    private final RoomDatabase __db;
    /**
     * Binds the seven entity fields in the column order of its INSERT and runs that statement once
     * for each entity passed to insert.
     */
    private final EntityInsertionAdapter<AccountPermissionsEntity> __insertionAdapterOfAccountPermissionsEntity;
    /**
     * Shared compiled DELETE that deleteById acquires, binds and releases on every call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public AccountPermissionsEntityDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfAccountPermissionsEntity = new EntityInsertionAdapter<AccountPermissionsEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AccountPermissionsEntity accountPermissionsEntity) {
                // accountId and both URLs may be null, and bindString rejects null, so a null
                // value is bound as SQL NULL.
                if (accountPermissionsEntity.getAccountId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, accountPermissionsEntity.getAccountId());
                }
                // Flags are stored as 1 for true and 0 for false; findById reads them back with !=
                // 0, so any nonzero value means true.
                supportSQLiteStatement.bindLong(2, accountPermissionsEntity.getInactive() ? 1L : 0L);
                supportSQLiteStatement.bindLong(3, accountPermissionsEntity.getSuspended() ? 1L : 0L);
                supportSQLiteStatement.bindLong(4, accountPermissionsEntity.getCola() ? 1L : 0L);
                supportSQLiteStatement.bindLong(5, accountPermissionsEntity.getLinkAccount() ? 1L : 0L);
                if (accountPermissionsEntity.getCustomerServiceUrl() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, accountPermissionsEntity.getCustomerServiceUrl());
                }
                if (accountPermissionsEntity.getServicesUrl() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, accountPermissionsEntity.getServicesUrl());
                }
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that breaks a uniqueness constraint replaces the stored
                // one instead of failing; the placeholders follow bind positions 1 to 7.
                return "INSERT OR REPLACE INTO `AccountPermissionsEntity` (`accountId`,`inactive`,`suspended`,`cola`,`linkAccount`,`customerServiceUrl`,`servicesUrl`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM AccountPermissionsEntity WHERE accountId = ?";
            }
        };
    }

    /**
     * Empty because every column maps directly to a string or an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Binds id before the read runs outside a transaction; a null id binds NULL, and accountId =
     * NULL never matches in SQL, so the result is null.
     */
    @Override
    public Object findById(final String id, Continuation<? super AccountPermissionsEntity> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AccountPermissionsEntity WHERE accountId = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<AccountPermissionsEntity>() {
            @Override
            public AccountPermissionsEntity call() throws Exception {
                AccountPermissionsEntity accountPermissionsEntity;
                Cursor cursor = DBUtil.query(AccountPermissionsEntityDao_Impl.this.__db, query, false, null);
                try {
                    // Indices are looked up by name before any row is read, so a missing column
                    // throws even when nothing matches.
                    int accountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accountId");
                    int inactiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inactive");
                    int suspendedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "suspended");
                    int colaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cola");
                    int linkAccountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkAccount");
                    int customerServiceUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customerServiceUrl");
                    int servicesUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "servicesUrl");
                    // Only the first matching row is used, and no match gives null. Example: a row
                    // with inactive 0 and suspended 1 yields inactive false and suspended true.
                    if (cursor.moveToFirst()) {
                        accountPermissionsEntity = new AccountPermissionsEntity(cursor.isNull(accountIdIndex) ? null : cursor.getString(accountIdIndex), cursor.getInt(inactiveIndex) != 0, cursor.getInt(suspendedIndex) != 0, cursor.getInt(colaIndex) != 0, cursor.getInt(linkAccountIndex) != 0, cursor.isNull(customerServiceUrlIndex) ? null : cursor.getString(customerServiceUrlIndex), cursor.isNull(servicesUrlIndex) ? null : cursor.getString(servicesUrlIndex));
                    } else {
                        accountPermissionsEntity = null;
                    }
                    return accountPermissionsEntity;
                } finally {
                    // Runs even when mapping throws; the cursor is closed before the pooled query
                    // is released.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Writes the whole array in one transaction; if any row throws, setTransactionSuccessful is
     * skipped and endTransaction undoes the rows already written.
     */
    @Override
    public Object insert(final AccountPermissionsEntity[] accountPermissionsEntities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                AccountPermissionsEntityDao_Impl.this.__db.beginTransaction();
                try {
                    AccountPermissionsEntityDao_Impl.this.__insertionAdapterOfAccountPermissionsEntity.insert(accountPermissionsEntities);
                    AccountPermissionsEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AccountPermissionsEntityDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired and bound before the transaction starts; the finally block ends the
                // transaction and then releases the statement, so the statement is returned even
                // after a failed delete.
                SupportSQLiteStatement statement = AccountPermissionsEntityDao_Impl.this.__preparedStmtOfDeleteById.acquire();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                AccountPermissionsEntityDao_Impl.this.__db.beginTransaction();
                try {
                    // The deleted-row count is dropped, so an unknown accountId completes without
                    // error.
                    statement.executeUpdateDelete();
                    AccountPermissionsEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AccountPermissionsEntityDao_Impl.this.__db.endTransaction();
                    AccountPermissionsEntityDao_Impl.this.__preparedStmtOfDeleteById.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Runs the interface's default update inside withTransaction, so whatever statements it issues
     * commit together, or are undone together if it throws.
     */
    @Override
    public Object update(final AccountPermissionsEntity[] accountPermissionsEntities, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> AccountPermissionsEntityDao.DefaultImpls.update(this, accountPermissionsEntities, transactionContinuation),
                continuation);
    }
}
