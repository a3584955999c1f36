// Room implementation of ServiceStatusEntityDao, written by hand in the form Room 2.6.1 generates.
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
 * Each suspend method runs its SQL through CoroutinesRoom or withTransaction on the one
 * RoomDatabase given to the constructor. The insert adapter and the delete statement are built
 * once there and reused by every call.
 */
public final class ServiceStatusEntityDao_Impl implements ServiceStatusEntityDao {
    private final RoomDatabase __db;
    /**
     * Binds one entity to the six placeholders of its INSERT, in column order, and runs it once
     * for each element of the array that insert passes.
     */
    private final EntityInsertionAdapter<ServiceStatusEntity> __insertionAdapterOfServiceStatusEntity;
    /**
     * One compiled DELETE shared across calls; each use must acquire it and release it again,
     * which deleteByInfoproId does in its finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByInfoproId;

    public ServiceStatusEntityDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfServiceStatusEntity = new EntityInsertionAdapter<ServiceStatusEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ServiceStatusEntity serviceStatusEntity) {
                // A nullable field binds NULL instead of a value: an entity with containerLat null
                // leaves placeholder 2 NULL, and findById reads it back as null.
                if (serviceStatusEntity.getInfoproId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, serviceStatusEntity.getInfoproId());
                }
                if (serviceStatusEntity.getContainerLat() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindDouble(2, serviceStatusEntity.getContainerLat().doubleValue());
                }
                if (serviceStatusEntity.getContainerLong() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindDouble(3, serviceStatusEntity.getContainerLong().doubleValue());
                }
                // The Boolean is stored as 1 or 0; findById turns any non-zero value back into
                // true.
                supportSQLiteStatement.bindLong(4, serviceStatusEntity.isScheduledToday() ? 1L : 0L);
                if (serviceStatusEntity.getSiteLat() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindDouble(5, serviceStatusEntity.getSiteLat().doubleValue());
                }
                if (serviceStatusEntity.getSiteLong() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindDouble(6, serviceStatusEntity.getSiteLong().doubleValue());
                }
            }

            @Override
            public String createQuery() {
                // On a constraint conflict, OR ABORT makes SQLite abort the statement and the
                // insert throws. The transaction in insert is then never marked successful and
                // rolls back.
                return "INSERT OR ABORT INTO `service_status` (`infoproId`,`containerLat`,`containerLong`,`isScheduledToday`,`siteLat`,`siteLong`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteByInfoproId = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM service_status WHERE infoproId = ?";
            }
        };
    }

    /**
     * No type converters are used; every column maps to a plain SQLite type.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object update(final ServiceStatusEntity[] serviceStatusEntities, Continuation<? super Unit> continuation) {
        // Runs the interface's default update body inside one withTransaction, so every DAO call
        // it makes commits or rolls back together; the lambda gets the transaction's continuation.
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> ServiceStatusEntityDao.DefaultImpls.update(this, serviceStatusEntities, transactionContinuation),
                continuation);
    }

    @Override
    public Object deleteByInfoproId(final String id, Continuation<? super Unit> continuation) {
        // true marks a write, so Room runs the callable on its transaction executor and resumes
        // the caller with Unit.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = ServiceStatusEntityDao_Impl.this.__preparedStmtOfDeleteByInfoproId.acquire();
                // A null id binds NULL, and infoproId = NULL is never true in SQL, so nothing is
                // deleted.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                ServiceStatusEntityDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Reached only if the delete did not throw; otherwise endTransaction rolls the
                    // transaction back.
                    ServiceStatusEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ServiceStatusEntityDao_Impl.this.__db.endTransaction();
                    // Release happens after the transaction ends and on every path, so the shared
                    // statement is free for the next call.
                    ServiceStatusEntityDao_Impl.this.__preparedStmtOfDeleteByInfoproId.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final ServiceStatusEntity[] serviceStatusEntities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ServiceStatusEntityDao_Impl.this.__db.beginTransaction();
                try {
                    // The whole array goes in one transaction: if any row aborts, none of the rows
                    // stay. An empty array commits nothing.
                    ServiceStatusEntityDao_Impl.this.__insertionAdapterOfServiceStatusEntity.insert(serviceStatusEntities);
                    ServiceStatusEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ServiceStatusEntityDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findById(final String id, Continuation<? super ServiceStatusEntity> continuation) {
        // A pooled query with one argument. It is bound on the caller's thread before it runs and
        // goes back to the pool in the finally below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM service_status WHERE infoproId = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // false marks a read; the cancellation signal lets a cancelled coroutine stop the query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<ServiceStatusEntity>() {
            @Override
            public ServiceStatusEntity call() throws Exception {
                ServiceStatusEntity serviceStatusEntity;
                Cursor cursor = DBUtil.query(ServiceStatusEntityDao_Impl.this.__db, query, false, null);
                try {
                    // Columns are found by name, so a schema without one of them throws here
                    // instead of reading the wrong column.
                    int infoproIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "infoproId");
                    int containerLatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "containerLat");
                    int containerLongIndex = CursorUtil.getColumnIndexOrThrow(cursor, "containerLong");
                    int isScheduledTodayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isScheduledToday");
                    int siteLatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "siteLat");
                    int siteLongIndex = CursorUtil.getColumnIndexOrThrow(cursor, "siteLong");
                    // Only the first matching row is read; with no match the result is null.
                    if (cursor.moveToFirst()) {
                        // Each nullable column is checked with isNull first, because getDouble on
                        // NULL gives 0.0 instead of null.
                        serviceStatusEntity = new ServiceStatusEntity(cursor.isNull(infoproIdIndex) ? null : cursor.getString(infoproIdIndex), cursor.isNull(containerLatIndex) ? null : Double.valueOf(cursor.getDouble(containerLatIndex)), cursor.isNull(containerLongIndex) ? null : Double.valueOf(cursor.getDouble(containerLongIndex)), cursor.getInt(isScheduledTodayIndex) != 0, cursor.isNull(siteLatIndex) ? null : Double.valueOf(cursor.getDouble(siteLatIndex)), cursor.isNull(siteLongIndex) ? null : Double.valueOf(cursor.getDouble(siteLongIndex)));
                    } else {
                        serviceStatusEntity = null;
                    }
                    return serviceStatusEntity;
                } finally {
                    // Runs even when mapping throws, so the cursor is closed and the query goes
                    // back to the pool.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
