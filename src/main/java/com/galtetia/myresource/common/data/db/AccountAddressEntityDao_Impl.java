// Room implementation of AccountAddressEntityDao, written by hand in the form Room 2.6.1 generates.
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
 * Writes and reads rows of the account_address table for the suspend functions declared by
 * AccountAddressEntityDao. Each call passes its work to CoroutinesRoom.execute, which suspends the
 * caller until Room has run it and then resumes the continuation with the result. The insertion
 * adapter and the delete statement are built once per DAO and reused on every call. insert and
 * deleteById wrap their writes in a database transaction, while update hands the interface's
 * default update body to withTransaction. findById maps at most one row back into an
 * AccountAddressEntity, or yields null.
 */
public final class AccountAddressEntityDao_Impl implements AccountAddressEntityDao {
    private final RoomDatabase __db;
    /**
     * Reused for every entity of every insert call; its bind method and its SQL must list the
     * columns in the same order.
     */
    private final EntityInsertionAdapter<AccountAddressEntity> __insertionAdapterOfAccountAddressEntity;
    /**
     * Shared DELETE statement: callers acquire it, bind it, and release it afterwards so that
     * later calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Only builds the statement holders; Room compiles their SQL lazily, the first time each one
     * is acquired.
     */
    public AccountAddressEntityDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfAccountAddressEntity = new EntityInsertionAdapter<AccountAddressEntity>(roomDatabase) {
            // Binds each property to the placeholder at the same position in createQuery, so 1 is
            // accountId and 9 is postalCode. A new column must be added at the same position in
            // both places. A null property is bound as SQL NULL rather than passed to bindString,
            // which does not accept null.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AccountAddressEntity accountAddressEntity) {
                if (accountAddressEntity.getAccountId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, accountAddressEntity.getAccountId());
                }
                if (accountAddressEntity.getLine1() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, accountAddressEntity.getLine1());
                }
                if (accountAddressEntity.getLine2() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, accountAddressEntity.getLine2());
                }
                if (accountAddressEntity.getLine3() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, accountAddressEntity.getLine3());
                }
                if (accountAddressEntity.getCity() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, accountAddressEntity.getCity());
                }
                if (accountAddressEntity.getCountryCode() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, accountAddressEntity.getCountryCode());
                }
                if (accountAddressEntity.getCounty() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, accountAddressEntity.getCounty());
                }
                if (accountAddressEntity.getState() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, accountAddressEntity.getState());
                }
                if (accountAddressEntity.getPostalCode() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, accountAddressEntity.getPostalCode());
                }
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes on a unique or primary key is deleted and
                // replaced by the new values, so re-inserting a clashing row overwrites it instead
                // of failing with a constraint error.
                return "INSERT OR REPLACE INTO `account_address` (`accountId`,`line1`,`line2`,`line3`,`city`,`countryCode`,`county`,`state`,`postalCode`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Binding NULL to this placeholder matches nothing, because accountId = NULL is
                // never true in SQL, so deleteById(null) removes no rows.
                return "DELETE FROM account_address WHERE accountId = ?";
            }
        };
    }

    /**
     * Returns no classes: no column of this DAO needs a type converter supplied by the database
     * builder.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * The returned Object is either Unit or the suspension marker, as with any suspend function
     * called from Java.
     */
    @Override
    public Object insert(final AccountAddressEntity[] accountAddressEntities, Continuation<? super Unit> continuation) {
        // Passing true makes Room run the callable on its transaction executor, so writes from
        // different callers do not interleave.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                AccountAddressEntityDao_Impl.this.__db.beginTransaction();
                try {
                    // Binds and executes the statement once per array element; an empty array
                    // writes nothing but still opens and commits a transaction.
                    AccountAddressEntityDao_Impl.this.__insertionAdapterOfAccountAddressEntity.insert(accountAddressEntities);
                    // Reached only when every row was written. If any insert throws,
                    // endTransaction rolls back all rows of this call, so a batch is stored whole
                    // or not at all.
                    AccountAddressEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AccountAddressEntityDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs the default update body of AccountAddressEntityDao as a suspend block inside one
     * transaction, so all the writes it makes commit or roll back together.
     */
    @Override
    public Object update(final AccountAddressEntity[] accountAddressEntities, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> AccountAddressEntityDao.DefaultImpls.update(this, accountAddressEntities, transactionContinuation),
                continuation);
    }

    /**
     * Removes the address row or rows for one account id and resumes with Unit whether or not
     * anything matched.
     */
    @Override
    public Object deleteById(final String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released in the finally block after
                // endTransaction, so the shared statement returns to its holder whether the delete
                // succeeds or throws.
                SupportSQLiteStatement statement = AccountAddressEntityDao_Impl.this.__preparedStmtOfDeleteById.acquire();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                AccountAddressEntityDao_Impl.this.__db.beginTransaction();
                try {
                    // Deletes every row whose accountId equals id; matching zero rows is not an
                    // error.
                    statement.executeUpdateDelete();
                    AccountAddressEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AccountAddressEntityDao_Impl.this.__db.endTransaction();
                    AccountAddressEntityDao_Impl.this.__preparedStmtOfDeleteById.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Resumes with the mapped entity, or with null when no row has this accountId. A null id
     * always gives null, because the comparison with NULL never matches.
     */
    @Override
    public Object findById(final String id, Continuation<? super AccountAddressEntity> continuation) {
        // The pooled query has room for one argument and is bound here, before the callable is
        // scheduled.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM account_address WHERE accountId = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // false runs the read without a transaction, on Room's query executor rather than its
        // transaction executor.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<AccountAddressEntity>() {
            @Override
            public AccountAddressEntity call() throws Exception {
                AccountAddressEntity accountAddressEntity;
                Cursor cursor = DBUtil.query(AccountAddressEntityDao_Impl.this.__db, query, false, null);
                try {
                    // Columns are looked up by name rather than by position, so SELECT * works
                    // whatever the table's column order is; a missing column throws before any row
                    // is read.
                    int accountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accountId");
                    int line1Index = CursorUtil.getColumnIndexOrThrow(cursor, "line1");
                    int line2Index = CursorUtil.getColumnIndexOrThrow(cursor, "line2");
                    int line3Index = CursorUtil.getColumnIndexOrThrow(cursor, "line3");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
                    int countyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "county");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int postalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postalCode");
                    // Only the first matching row is mapped. For example, findById("A1") on a
                    // table with no A1 row skips this branch and resumes with null.
                    if (cursor.moveToFirst()) {
                        // Each column that is NULL in the database becomes a null property, never
                        // an empty string; the argument order must follow the AccountAddressEntity
                        // constructor.
                        accountAddressEntity = new AccountAddressEntity(cursor.isNull(accountIdIndex) ? null : cursor.getString(accountIdIndex), cursor.isNull(line1Index) ? null : cursor.getString(line1Index), cursor.isNull(line2Index) ? null : cursor.getString(line2Index), cursor.isNull(line3Index) ? null : cursor.getString(line3Index), cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex), cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex), cursor.isNull(countyIndex) ? null : cursor.getString(countyIndex), cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex), cursor.isNull(postalCodeIndex) ? null : cursor.getString(postalCodeIndex));
                    } else {
                        accountAddressEntity = null;
                    }
                    return accountAddressEntity;
                } finally {
                    // Closing the cursor and releasing the query also run when mapping throws, so
                    // the query object always returns to Room's pool.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
