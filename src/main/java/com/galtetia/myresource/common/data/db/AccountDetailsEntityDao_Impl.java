// Room implementation of AccountDetailsEntityDao, written by hand in the form Room 2.6.1 generates.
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
 * Writes and reads rows of the account_details table for AccountDetailsEntityDao. Text properties
 * are stored as strings or NULL. The three nullable Boolean properties are stored as INTEGER 1 or
 * 0, with NULL kept for an unknown value, and findById turns them back into Boolean. insert and
 * deleteById each run in their own transaction through CoroutinesRoom.execute, using statements
 * that are reused across calls. update runs the interface's default body inside withTransaction,
 * and findById maps the first matching row or yields null.
 */
public final class AccountDetailsEntityDao_Impl implements AccountDetailsEntityDao {
    private final RoomDatabase __db;
    /**
     * Reused for every entity of every insert; the placeholder order in bind must match the column
     * list in its SQL.
     */
    private final EntityInsertionAdapter<AccountDetailsEntity> __insertionAdapterOfAccountDetailsEntity;
    /**
     * Shared delete statement; each use must acquire it before binding and release it afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public AccountDetailsEntityDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfAccountDetailsEntity = new EntityInsertionAdapter<AccountDetailsEntity>(roomDatabase) {
            // Placeholders 1 to 5 take the text columns and 6 to 8 take the flags, in the same
            // order as the column list in createQuery; a null property is bound as NULL.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AccountDetailsEntity accountDetailsEntity) {
                if (accountDetailsEntity.getAccountId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, accountDetailsEntity.getAccountId());
                }
                if (accountDetailsEntity.getOdsAccountId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, accountDetailsEntity.getOdsAccountId());
                }
                if (accountDetailsEntity.getRiskCode() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, accountDetailsEntity.getRiskCode());
                }
                if (accountDetailsEntity.getCareOf() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, accountDetailsEntity.getCareOf());
                }
                if (accountDetailsEntity.getPhoneNumber() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, accountDetailsEntity.getPhoneNumber());
                }
                // Three states map to three stored values: true binds 1, false binds 0 and null
                // binds NULL, so an unknown flag stays distinct from false.
                Integer isPaperlessValue = accountDetailsEntity.isPaperless() == null ? null : Integer.valueOf(accountDetailsEntity.isPaperless() ? 1 : 0);
                if (isPaperlessValue == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, (long) isPaperlessValue.intValue());
                }
                // Same three-way mapping as isPaperless, bound to placeholder 7.
                Integer hasSummaryRoutingValue = accountDetailsEntity.getHasSummaryRouting() == null ? null : Integer.valueOf(accountDetailsEntity.getHasSummaryRouting() ? 1 : 0);
                if (hasSummaryRoutingValue == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindLong(7, (long) hasSummaryRoutingValue.intValue());
                }
                // Same mapping again at placeholder 8, the last of the eight question marks in
                // createQuery.
                Integer isServiceInterruptedValue = accountDetailsEntity.isServiceInterrupted() == null ? null : Integer.valueOf(accountDetailsEntity.isServiceInterrupted() ? 1 : 0);
                if (isServiceInterruptedValue == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, (long) isServiceInterruptedValue.intValue());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE removes any existing row that clashes on a unique or primary key
                // before inserting, so saving details that already exist overwrites them.
                return "INSERT OR REPLACE INTO `account_details` (`accountId`,`odsAccountId`,`riskCode`,`careOf`,`phoneNumber`,`isPaperless`,`hasSummaryRouting`,`isServiceInterrupted`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // A NULL id matches no row in this comparison, so deleteById(null) deletes
                // nothing.
                return "DELETE FROM account_details WHERE accountId = ?";
            }
        };
    }

    /**
     * Empty, because the Boolean-to-integer mapping is written out inline in bind and findById
     * instead of through a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Stores every given entity in one transaction on Room's transaction executor; the result is
     * Unit once the commit is done.
     */
    @Override
    public Object insert(final AccountDetailsEntity[] accountDetailsEntities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                AccountDetailsEntityDao_Impl.this.__db.beginTransaction();
                try {
                    // One execution per element: three entities give three INSERT OR REPLACE runs
                    // inside the same transaction.
                    AccountDetailsEntityDao_Impl.this.__insertionAdapterOfAccountDetailsEntity.insert(accountDetailsEntities);
                    // If any element fails, this line is never reached and endTransaction rolls
                    // back the rows written earlier in the same call.
                    AccountDetailsEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AccountDetailsEntityDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Delegates to the interface's default update body and wraps it in withTransaction, so its
     * writes commit or roll back as one unit.
     */
    @Override
    public Object update(final AccountDetailsEntity[] accountDetailsEntities, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> AccountDetailsEntityDao.DefaultImpls.update(this, accountDetailsEntities, transactionContinuation),
                continuation);
    }

    /**
     * Deletes the details row or rows for one account id; no match simply deletes nothing.
     */
    @Override
    public Object deleteById(final String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is taken from the shared holder here and returned in the finally
                // block below, even when the delete throws.
                SupportSQLiteStatement statement = AccountDetailsEntityDao_Impl.this.__preparedStmtOfDeleteById.acquire();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                AccountDetailsEntityDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    AccountDetailsEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AccountDetailsEntityDao_Impl.this.__db.endTransaction();
                    AccountDetailsEntityDao_Impl.this.__preparedStmtOfDeleteById.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Resumes with the first matching row, mapped into an AccountDetailsEntity, or with null when
     * no row matches.
     */
    @Override
    public Object findById(final String id, Continuation<? super AccountDetailsEntity> continuation) {
        // Bound before execution: a null id binds NULL, which never equals a stored accountId.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM account_details WHERE accountId = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // A plain read: false means no transaction is opened around the query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<AccountDetailsEntity>() {
            @Override
            public AccountDetailsEntity call() throws Exception {
                AccountDetailsEntity accountDetailsEntity;
                Cursor cursor = DBUtil.query(AccountDetailsEntityDao_Impl.this.__db, query, false, null);
                try {
                    // Indexes are resolved by column name, so the order of columns in the table
                    // does not matter; an unknown name throws.
                    int accountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accountId");
                    int odsAccountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "odsAccountId");
                    int riskCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "riskCode");
                    int careOfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "careOf");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    int isPaperlessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPaperless");
                    int hasSummaryRoutingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasSummaryRouting");
                    int isServiceInterruptedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isServiceInterrupted");
                    // moveToFirst returns false for an empty result, which sends findById down the
                    // null branch.
                    if (cursor.moveToFirst()) {
                        // Any non-zero integer reads as true. A stored 1 gives true and 0 gives
                        // false, and a value such as 2 written by other SQL would also read as
                        // true.
                        Integer isPaperlessValue = cursor.isNull(isPaperlessIndex) ? null : Integer.valueOf(cursor.getInt(isPaperlessIndex));
                        // A NULL column stays null instead of defaulting to false, so the write
                        // and read paths round-trip all three states.
                        Boolean isPaperless = isPaperlessValue == null ? null : Boolean.valueOf(isPaperlessValue.intValue() != 0);
                        Integer hasSummaryRoutingValue = cursor.isNull(hasSummaryRoutingIndex) ? null : Integer.valueOf(cursor.getInt(hasSummaryRoutingIndex));
                        Boolean hasSummaryRouting = hasSummaryRoutingValue == null ? null : Boolean.valueOf(hasSummaryRoutingValue.intValue() != 0);
                        Integer isServiceInterruptedValue = cursor.isNull(isServiceInterruptedIndex) ? null : Integer.valueOf(cursor.getInt(isServiceInterruptedIndex));
                        Boolean isServiceInterrupted = isServiceInterruptedValue == null ? null : Boolean.valueOf(isServiceInterruptedValue.intValue() != 0);
                        // The arguments must follow the AccountDetailsEntity constructor order:
                        // the five text columns, then the three flags.
                        accountDetailsEntity = new AccountDetailsEntity(cursor.isNull(accountIdIndex) ? null : cursor.getString(accountIdIndex), cursor.isNull(odsAccountIdIndex) ? null : cursor.getString(odsAccountIdIndex), cursor.isNull(riskCodeIndex) ? null : cursor.getString(riskCodeIndex), cursor.isNull(careOfIndex) ? null : cursor.getString(careOfIndex), cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex), isPaperless, hasSummaryRouting, isServiceInterrupted);
                    } else {
                        accountDetailsEntity = null;
                    }
                    return accountDetailsEntity;
                } finally {
                    // Runs whether mapping succeeds or throws, returning the pooled query once the
                    // cursor is closed.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
