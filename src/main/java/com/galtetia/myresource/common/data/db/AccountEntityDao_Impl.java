// Room implementation of AccountEntityDao, written by hand in the form Room 2.6.1 generates.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Keeps the AccountEntity table for AccountEntityDao. It writes accounts with their category and
 * web profile turned into text by EntityConverters, reads them back singly or all at once, deletes
 * one account or every account, and updates through the interface's default body. Writes run in a
 * transaction on Room's executor using statements that are reused across calls. Reads acquire a
 * pooled query, map cursor rows into AccountEntity objects and release the query in a finally
 * block. The one EntityConverters instance converts in both directions: values written with
 * fromCategory and fromWebProfile are read back with toCategory and toWebProfile.
 */
public final class AccountEntityDao_Impl implements AccountEntityDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AccountEntity> __insertionAdapterOfAccountEntity;
    /**
     * Created with the DAO and shared by bind, findAll and findById; each from and to pair must
     * undo the other for a stored account to read back unchanged.
     */
    private final EntityConverters __entityConverters = new EntityConverters();
    /**
     * Delete-one statement, bound with an id on each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    /**
     * Delete-all statement; it takes no arguments, so it is acquired and executed without binding.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public AccountEntityDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfAccountEntity = new EntityInsertionAdapter<AccountEntity>(roomDatabase) {
            // Binds eight placeholders in the order of the column list in createQuery: the id, the
            // two other account ids and the name as text, then category, balance, invoice date and
            // web profile.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AccountEntity accountEntity) {
                if (accountEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, accountEntity.getId());
                }
                if (accountEntity.getCdhAccountId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, accountEntity.getCdhAccountId());
                }
                if (accountEntity.getInfoproAccountId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, accountEntity.getInfoproAccountId());
                }
                if (accountEntity.getName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, accountEntity.getName());
                }
                // The converter produces the stored text for the category; if it returns null, the
                // column is bound as NULL.
                String categoryValue = AccountEntityDao_Impl.this.__entityConverters.fromCategory(accountEntity.getCategory());
                if (categoryValue == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, categoryValue);
                }
                // balanceDue and nextInvoiceDate are stored as the strings the entity holds, with
                // no parsing or formatting here.
                if (accountEntity.getBalanceDue() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, accountEntity.getBalanceDue());
                }
                if (accountEntity.getNextInvoiceDate() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, accountEntity.getNextInvoiceDate());
                }
                // Same converter pattern as category, bound to the last placeholder, number 8.
                String webProfileValue = AccountEntityDao_Impl.this.__entityConverters.fromWebProfile(accountEntity.getWebProfile());
                if (webProfileValue == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, webProfileValue);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE overwrites a row that clashes on a unique or primary key, so
                // inserting an existing account replaces its stored values instead of failing.
                return "INSERT OR REPLACE INTO `AccountEntity` (`id`,`cdhAccountId`,`infoproAccountId`,`name`,`category`,`balanceDue`,`nextInvoiceDate`,`webProfile`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // A NULL id matches no row here, so deleteById(null) has no effect.
                return "DELETE FROM AccountEntity WHERE id = ?";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // With no WHERE clause this empties the AccountEntity table; the statement itself
                // touches no other table.
                return "DELETE FROM AccountEntity";
            }
        };
    }

    /**
     * Empty even though EntityConverters is used, because the field above creates its own instance
     * and the database builder does not have to supply one.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Resumes with every stored account, or with an empty list when the table has no rows.
     */
    @Override
    public Object findAll(Continuation<? super List<AccountEntity>> continuation) {
        // Acquired with zero arguments, so nothing is bound before the query runs.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AccountEntity", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<AccountEntity>>() {
            @Override
            public List<AccountEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(AccountEntityDao_Impl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int cdhAccountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cdhAccountId");
                    int infoproAccountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "infoproAccountId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int balanceDueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "balanceDue");
                    int nextInvoiceDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nextInvoiceDate");
                    int webProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "webProfile");
                    // Sized from the row count so the list never grows while it is filled; an
                    // empty table gives an empty list, never null.
                    ArrayList<AccountEntity> arrayList = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once.
                    // Rows come back in whatever order SQLite returns them, because the query has
                    // no ORDER BY.
                    while (cursor.moveToNext()) {
                        // toCategory and toWebProfile receive null when their column is NULL; what
                        // they return in that case is decided by EntityConverters.
                        AccountEntity accountEntity = new AccountEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(cdhAccountIdIndex) ? null : cursor.getString(cdhAccountIdIndex), cursor.isNull(infoproAccountIdIndex) ? null : cursor.getString(infoproAccountIdIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), AccountEntityDao_Impl.this.__entityConverters.toCategory(cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex)), cursor.isNull(balanceDueIndex) ? null : cursor.getString(balanceDueIndex), cursor.isNull(nextInvoiceDateIndex) ? null : cursor.getString(nextInvoiceDateIndex), AccountEntityDao_Impl.this.__entityConverters.toWebProfile(cursor.isNull(webProfileIndex) ? null : cursor.getString(webProfileIndex)));
                        arrayList.add(accountEntity);
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed and the query released even if a converter throws
                    // partway through the rows.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Resumes with the account whose id matches, or with null when there is none or the id is
     * null.
     */
    @Override
    public Object findById(final String id, Continuation<? super AccountEntity> continuation) {
        // One argument slot, bound right below; a null id binds NULL and so matches no row.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AccountEntity WHERE id = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<AccountEntity>() {
            @Override
            public AccountEntity call() throws Exception {
                AccountEntity accountEntity;
                Cursor cursor = DBUtil.query(AccountEntityDao_Impl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int cdhAccountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cdhAccountId");
                    int infoproAccountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "infoproAccountId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int balanceDueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "balanceDue");
                    int nextInvoiceDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nextInvoiceDate");
                    int webProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "webProfile");
                    // Only the first row is mapped; an empty cursor makes the result null.
                    if (cursor.moveToFirst()) {
                        // Same mapping as in findAll, so both methods must change together when a
                        // column is added.
                        accountEntity = new AccountEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(cdhAccountIdIndex) ? null : cursor.getString(cdhAccountIdIndex), cursor.isNull(infoproAccountIdIndex) ? null : cursor.getString(infoproAccountIdIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), AccountEntityDao_Impl.this.__entityConverters.toCategory(cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex)), cursor.isNull(balanceDueIndex) ? null : cursor.getString(balanceDueIndex), cursor.isNull(nextInvoiceDateIndex) ? null : cursor.getString(nextInvoiceDateIndex), AccountEntityDao_Impl.this.__entityConverters.toWebProfile(cursor.isNull(webProfileIndex) ? null : cursor.getString(webProfileIndex)));
                    } else {
                        accountEntity = null;
                    }
                    return accountEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Stores all given accounts in one write transaction; the result is Unit once they are
     * committed.
     */
    @Override
    public Object insert(final AccountEntity[] accountEntities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                AccountEntityDao_Impl.this.__db.beginTransaction();
                try {
                    // Runs the statement once per element, converting each element's category and
                    // web profile through bind.
                    AccountEntityDao_Impl.this.__insertionAdapterOfAccountEntity.insert(accountEntities);
                    // Skipped when any insert throws, so endTransaction then rolls back every
                    // account written by this call.
                    AccountEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AccountEntityDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes the row or rows with this id and resumes with Unit; matching nothing is not an
     * error.
     */
    @Override
    public Object deleteById(final String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Taken from the shared holder before the transaction and returned in the finally
                // block after endTransaction, whatever the outcome.
                SupportSQLiteStatement statement = AccountEntityDao_Impl.this.__preparedStmtOfDeleteById.acquire();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                AccountEntityDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    AccountEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AccountEntityDao_Impl.this.__db.endTransaction();
                    AccountEntityDao_Impl.this.__preparedStmtOfDeleteById.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Runs the interface's default update body inside withTransaction, so all of its writes commit
     * or roll back together.
     */
    @Override
    public Object update(final AccountEntity[] accountEntities, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> AccountEntityDao.DefaultImpls.update(this, accountEntities, transactionContinuation),
                continuation);
    }

    /**
     * Removes every account row in one transaction; calling it on an empty table simply deletes
     * nothing.
     */
    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // No binding step follows, because the DELETE has no placeholders.
                SupportSQLiteStatement statement = AccountEntityDao_Impl.this.__preparedStmtOfClear.acquire();
                AccountEntityDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    AccountEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // The transaction ends before the statement is released, so the statement
                    // returns to its holder on both success and failure.
                    AccountEntityDao_Impl.this.__db.endTransaction();
                    AccountEntityDao_Impl.this.__preparedStmtOfClear.release(statement);
                }
            }
        }, continuation);
    }
}
