// Room implementation of ObligationEntityDao, written by hand in the form Room 2.6.1 generates.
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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stores obligation rows, each tied to an account through accountId, in ObligationEntity and reads
 * them back as lists through suspending calls on the RoomDatabase. The constructor builds an
 * insert-or-replace adapter and two shared deletes: one for all rows of an account and one for the
 * whole table. findById and deleteById both key on the accountId column, so the id they take names
 * an account, not a single obligation. Writes each run in their own transaction, and update runs
 * the interface's default update inside withTransaction.
 */
public final class ObligationEntityDao_Impl implements ObligationEntityDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ObligationEntity> __insertionAdapterOfObligationEntity;
    /**
     * Matches accountId, not id, so one call removes every obligation of that account.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    /**
     * Empties the whole table and is used only by clear.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public ObligationEntityDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfObligationEntity = new EntityInsertionAdapter<ObligationEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ObligationEntity obligationEntity) {
                // The five text columns, including the amount and both dates, are stored as the
                // given strings; a null field binds SQL NULL because bindString rejects null.
                if (obligationEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, obligationEntity.getId());
                }
                if (obligationEntity.getAccountId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, obligationEntity.getAccountId());
                }
                if (obligationEntity.getCreationDate() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, obligationEntity.getCreationDate());
                }
                if (obligationEntity.getInvoiceDueDate() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, obligationEntity.getInvoiceDueDate());
                }
                if (obligationEntity.getOpenAmount() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, obligationEntity.getOpenAmount());
                }
                // isDue is stored as 1 or 0 and read back with != 0.
                supportSQLiteStatement.bindLong(6, obligationEntity.isDue() ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, re-inserting a row that clashes on a uniqueness constraint
                // overwrites the stored one instead of failing the batch.
                return "INSERT OR REPLACE INTO `ObligationEntity` (`id`,`accountId`,`creationDate`,`invoiceDueDate`,`openAmount`,`isDue`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM ObligationEntity WHERE accountId = ?";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM ObligationEntity";
            }
        };
    }

    /**
     * Every column is a string or an integer, so no converters are registered.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns every obligation whose accountId equals id, in no set order because the query has no
     * ORDER BY. An unknown id gives an empty list, and so does a null id: it binds NULL, and =
     * never matches NULL.
     */
    @Override
    public Object findById(final String id, Continuation<? super List<ObligationEntity>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ObligationEntity WHERE accountId = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<ObligationEntity>>() {
            @Override
            public List<ObligationEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(ObligationEntityDao_Impl.this.__db, query, false, null);
                try {
                    // Indices are looked up by name once, before iterating, so a missing column
                    // throws even when the result is empty.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int accountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accountId");
                    int creationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationDate");
                    int invoiceDueDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceDueDate");
                    int openAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openAmount");
                    int isDueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDue");
                    // The list is presized to the row count. moveToNext starts before the first
                    // row, so each loop pass maps one row and an empty cursor leaves the list
                    // empty. Example: two rows for account "a1", one with isDue 1 and one with 0,
                    // give a two-element list with isDue true then false in cursor order.
                    List<ObligationEntity> obligationEntities = new ArrayList<ObligationEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        obligationEntities.add(new ObligationEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(accountIdIndex) ? null : cursor.getString(accountIdIndex), cursor.isNull(creationDateIndex) ? null : cursor.getString(creationDateIndex), cursor.isNull(invoiceDueDateIndex) ? null : cursor.getString(invoiceDueDateIndex), cursor.isNull(openAmountIndex) ? null : cursor.getString(openAmountIndex), cursor.getInt(isDueIndex) != 0));
                    }
                    return obligationEntities;
                } finally {
                    // Close and release run even when mapping throws, and the query goes back to
                    // its pool only after the cursor is finished with it.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Writes all entities in one transaction; a failure partway leaves setTransactionSuccessful
     * unreached, so endTransaction undoes the rows already written.
     */
    @Override
    public Object insert(final ObligationEntity[] obligationEntities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ObligationEntityDao_Impl.this.__db.beginTransaction();
                try {
                    ObligationEntityDao_Impl.this.__insertionAdapterOfObligationEntity.insert(obligationEntities);
                    ObligationEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ObligationEntityDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired and bound before the transaction starts and
                // released in finally after it ends, so it is returned even if the delete throws.
                SupportSQLiteStatement statement = ObligationEntityDao_Impl.this.__preparedStmtOfDeleteById.acquire();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                ObligationEntityDao_Impl.this.__db.beginTransaction();
                try {
                    // Deletes by accountId and drops the affected count, so an account with no
                    // obligations is not an error.
                    statement.executeUpdateDelete();
                    ObligationEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ObligationEntityDao_Impl.this.__db.endTransaction();
                    ObligationEntityDao_Impl.this.__preparedStmtOfDeleteById.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Runs the interface's default update inside withTransaction, so whatever statements it issues
     * commit or roll back together.
     */
    @Override
    public Object update(final ObligationEntity[] obligationEntities, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> ObligationEntityDao.DefaultImpls.update(this, obligationEntities, transactionContinuation),
                continuation);
    }

    /**
     * Removes all rows in one write transaction, following the same acquire, execute, end and
     * release order as deleteById but with nothing to bind.
     */
    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = ObligationEntityDao_Impl.this.__preparedStmtOfClear.acquire();
                ObligationEntityDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ObligationEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ObligationEntityDao_Impl.this.__db.endTransaction();
                    ObligationEntityDao_Impl.this.__preparedStmtOfClear.release(statement);
                }
            }
        }, continuation);
    }
}
