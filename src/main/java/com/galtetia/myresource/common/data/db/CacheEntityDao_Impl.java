// Room implementation of CacheEntityDao, written by hand in the form Room 2.6.1 generates.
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
 * Keeps lastUpdated strings in the CacheEntity table and offers find, insert, clear and a
 * transactional update as suspending calls on the RoomDatabase. The constructor prepares an insert
 * that aborts on conflict and a statement that empties the table. insert and clear each run in
 * their own write transaction, while find reads outside one and maps at most one row. update
 * passes the interface's default update to withTransaction, so its steps land together.
 */
public final class CacheEntityDao_Impl implements CacheEntityDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<CacheEntity> __insertionAdapterOfCacheEntity;
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public CacheEntityDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCacheEntity = new EntityInsertionAdapter<CacheEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CacheEntity cacheEntity) {
                if (cacheEntity.getLastUpdated() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    // A null lastUpdated is bound as SQL NULL, and find maps NULL back to null, so
                    // a null field round-trips.
                    supportSQLiteStatement.bindString(1, cacheEntity.getLastUpdated());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT turns a constraint clash into an exception, which skips
                // setTransactionSuccessful in insert and rolls the insert back.
                return "INSERT OR ABORT INTO `CacheEntity` (`lastUpdated`) VALUES (?)";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row is removed whether the table holds none,
                // one or several.
                return "DELETE FROM CacheEntity";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * LIMIT 1 with no ORDER BY returns whichever row SQLite yields first when several exist; an
     * empty table yields null.
     */
    @Override
    public Object find(Continuation<? super CacheEntity> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CacheEntity LIMIT 1", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<CacheEntity>() {
            @Override
            public CacheEntity call() throws Exception {
                CacheEntity cacheEntity;
                Cursor cursor = DBUtil.query(CacheEntityDao_Impl.this.__db, query, false, null);
                try {
                    // Throws if the lastUpdated column is absent, before any row is checked.
                    int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    if (cursor.moveToFirst()) {
                        cacheEntity = new CacheEntity(cursor.isNull(lastUpdatedIndex) ? null : cursor.getString(lastUpdatedIndex));
                    } else {
                        cacheEntity = null;
                    }
                    return cacheEntity;
                } finally {
                    // Runs even when reading fails; the cursor is closed first, then the pooled
                    // query is released for reuse.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Wraps the single-row insert in a transaction, so a thrown constraint error ends with
     * endTransaction rolling back instead of leaving the transaction open.
     */
    @Override
    public Object insert(final CacheEntity cacheEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                CacheEntityDao_Impl.this.__db.beginTransaction();
                try {
                    CacheEntityDao_Impl.this.__insertionAdapterOfCacheEntity.insert(cacheEntity);
                    CacheEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CacheEntityDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released in finally after endTransaction, so
                // the shared statement is handed back even if the delete throws.
                SupportSQLiteStatement statement = CacheEntityDao_Impl.this.__preparedStmtOfClear.acquire();
                CacheEntityDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    CacheEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CacheEntityDao_Impl.this.__db.endTransaction();
                    CacheEntityDao_Impl.this.__preparedStmtOfClear.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Runs the interface's default update inside withTransaction; all of its statements commit
     * together or not at all.
     */
    @Override
    public Object update(final CacheEntity cacheEntity, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> CacheEntityDao.DefaultImpls.update(this, cacheEntity, transactionContinuation),
                continuation);
    }
}
