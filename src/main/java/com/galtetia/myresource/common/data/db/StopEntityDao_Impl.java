/*
 * Room-style data access for the `stops` table, where each row holds a serviceStatusId, a status
 * and an id. Writes go through an insertion adapter built once in the constructor, and deletes go
 * through a shared prepared DELETE statement; reads run a query that rebuilds StopEntity objects
 * from the cursor. Each operation hands a Callable to CoroutinesRoom.execute, or hands a block to
 * withTransaction, so callers suspend through the Continuation. Status values are stored as text
 * by the two private converters, which must list the same names; a stored string that neither
 * recognises makes a read throw.
 */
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

import com.galtetia.myresource.common.domain.ServiceStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StopEntityDao_Impl implements StopEntityDao {
    private final RoomDatabase __db;
    /**
     * Compiled once and reused by every insert call; the anonymous subclass supplies the SQL and
     * the per-entity binding.
     */
    private final EntityInsertionAdapter<StopEntity> __insertionAdapterOfStopEntity;
    /**
     * Hands out one compiled DELETE statement that callers borrow with acquire and must give back
     * with release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByServiceStatusId;

    public StopEntityDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfStopEntity = new EntityInsertionAdapter<StopEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, StopEntity stopEntity) {
                // Bind indices follow the column list in createQuery: 1 is serviceStatusId, 2 is
                // status and 3 is id, so reordering either side needs the other to match.
                if (stopEntity.getServiceStatusId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, stopEntity.getServiceStatusId());
                }
                if (stopEntity.getStatus() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, StopEntityDao_Impl.this.__Status_enumToString(stopEntity.getStatus()));
                }
                // The id is always bound, with no null branch, and the SQL then maps 0 to NULL.
                supportSQLiteStatement.bindLong(3, stopEntity.getId());
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL when the bound id is 0 and stores the value itself
                // otherwise, e.g. id 0 becomes NULL and id 7 stays 7. OR ABORT makes a constraint
                // conflict fail the statement with an exception.
                return "INSERT OR ABORT INTO `stops` (`serviceStatusId`,`status`,`id`) VALUES (?,?,nullif(?, 0))";
            }
        };
        this.__preparedStmtOfDeleteByServiceStatusId = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // With a NULL argument, `serviceStatusId = ?` is never true in SQL, so passing
                // null deletes nothing.
                return "DELETE FROM stops WHERE serviceStatusId = ?";
            }
        };
    }

    /**
     * Writes the constant's name as text, e.g. DRY_RUN becomes "DRY_RUN", and passes null through
     * as null. A constant with no case here reaches the default branch and throws, so a new Status
     * constant needs a case both here and in the reverse converter.
     */
    private String __Status_enumToString(ServiceStatus.Status status) {
        if (status == null) {
            return null;
        }
        switch (status) {
            case SERVICED:
                return "SERVICED";
            case DISPOSAL_ARRIVAL:
                return "DISPOSAL_ARRIVAL";
            case SITE_ARRIVAL:
                return "SITE_ARRIVAL";
            case DRY_RUN:
                return "DRY_RUN";
            case DISPOSAL_DEPARTURE:
                return "DISPOSAL_DEPARTURE";
            case BLOCKED_REROUTE:
                return "BLOCKED_REROUTE";
            case CUSTOMER_END:
                return "CUSTOMER_END";
            case SITE_RETURN:
                return "SITE_RETURN";
            case SUSPENDED_LOAD:
                return "SUSPENDED_LOAD";
            case BLOCKED_RETRY:
                return "BLOCKED_RETRY";
            case SITE_DEPARTURE:
                return "SITE_DEPARTURE";
            case PENDING:
                return "PENDING";
            case UNKNOWN:
                return "UNKNOWN";
            case CONTAINER_END:
                return "CONTAINER_END";
            case CUSTOMER_START:
                return "CUSTOMER_START";
            case ROUTE_START:
                return "ROUTE_START";
            case NO_SERVICE:
                return "NO_SERVICE";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
        }
    }

    /**
     * The reverse of the enum-to-string converter; matching is exact and case-sensitive, so
     * "dry_run" throws IllegalArgumentException, and that exception fails the whole read that hit
     * it.
     */
    private ServiceStatus.Status __Status_stringToEnum(String str) {
        if (str == null) {
            return null;
        }
        switch (str) {
            case "SERVICED":
                return ServiceStatus.Status.SERVICED;
            case "DISPOSAL_ARRIVAL":
                return ServiceStatus.Status.DISPOSAL_ARRIVAL;
            case "SITE_ARRIVAL":
                return ServiceStatus.Status.SITE_ARRIVAL;
            case "DRY_RUN":
                return ServiceStatus.Status.DRY_RUN;
            case "DISPOSAL_DEPARTURE":
                return ServiceStatus.Status.DISPOSAL_DEPARTURE;
            case "BLOCKED_REROUTE":
                return ServiceStatus.Status.BLOCKED_REROUTE;
            case "CUSTOMER_END":
                return ServiceStatus.Status.CUSTOMER_END;
            case "SITE_RETURN":
                return ServiceStatus.Status.SITE_RETURN;
            case "SUSPENDED_LOAD":
                return ServiceStatus.Status.SUSPENDED_LOAD;
            case "BLOCKED_RETRY":
                return ServiceStatus.Status.BLOCKED_RETRY;
            case "SITE_DEPARTURE":
                return ServiceStatus.Status.SITE_DEPARTURE;
            case "PENDING":
                return ServiceStatus.Status.PENDING;
            case "UNKNOWN":
                return ServiceStatus.Status.UNKNOWN;
            case "CONTAINER_END":
                return ServiceStatus.Status.CONTAINER_END;
            case "CUSTOMER_START":
                return ServiceStatus.Status.CUSTOMER_START;
            case "ROUTE_START":
                return ServiceStatus.Status.ROUTE_START;
            case "NO_SERVICE":
                return ServiceStatus.Status.NO_SERVICE;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
    }

    /**
     * No type converters are needed, because the status conversion is done by the private methods
     * above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteByServiceStatusId(final String serviceStatusId, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable in its transaction context, because this
        // call writes.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The finally block releases the statement so that it can be reused, and it does
                // so even when the delete throws.
                SupportSQLiteStatement statement = StopEntityDao_Impl.this.__preparedStmtOfDeleteByServiceStatusId.acquire();
                String value = serviceStatusId;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                // setTransactionSuccessful is reached only if the delete returns normally, so
                // endTransaction rolls back any failed delete.
                StopEntityDao_Impl.this.__db.beginTransaction();
                try {
                    // The count of affected rows is dropped, so deleting zero rows and deleting
                    // many rows look the same to the caller.
                    statement.executeUpdateDelete();
                    StopEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StopEntityDao_Impl.this.__db.endTransaction();
                    StopEntityDao_Impl.this.__preparedStmtOfDeleteByServiceStatusId.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object findByServiceStatusId(String serviceStatusId, Continuation<? super List<StopEntity>> continuation) {
        // The query is bound before the callable runs and is released in its finally block, so
        // each RoomSQLiteQuery serves exactly one execution.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stops WHERE serviceStatusId = ?", 1);
        if (serviceStatusId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, serviceStatusId);
        }
        // The false flag means no transaction is used for this read; the cancellation signal lets
        // a cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<StopEntity>>() {
            @Override
            public List<StopEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(StopEntityDao_Impl.this.__db, query, false, null);
                try {
                    // Columns are looked up by name because `SELECT *` takes its order from the
                    // table definition; a missing column throws here before any row is read.
                    int serviceStatusIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serviceStatusId");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // The list is presized to the row count; when nothing matches, the loop never
                    // runs and an empty list is returned, never null.
                    ArrayList<StopEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String rowServiceStatusId = cursor.isNull(serviceStatusIdIndex) ? null : cursor.getString(serviceStatusIdIndex);
                        // The text goes through the converter, so one row holding an unrecognised
                        // status throws and no partial list is returned.
                        ServiceStatus.Status status = StopEntityDao_Impl.this.__Status_stringToEnum(cursor.getString(statusIndex));
                        StopEntity stopEntity = new StopEntity(rowServiceStatusId, status);
                        // The id is not a constructor argument, so it is set after the entity is
                        // built.
                        stopEntity.setId(cursor.getInt(idIndex));
                        arrayList.add(stopEntity);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final StopEntity[] stopEntities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // All entities share one transaction. If the second of three entities aborts,
                // setTransactionSuccessful is skipped and endTransaction rolls back the first as
                // well.
                StopEntityDao_Impl.this.__db.beginTransaction();
                try {
                    StopEntityDao_Impl.this.__insertionAdapterOfStopEntity.insert(stopEntities);
                    StopEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StopEntityDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    // Runs the interface's default update inside a single transaction.
    @Override
    public Object update(final StopEntity[] stopEntities, Continuation<? super Unit> continuation) {
        // withTransaction suspends the caller until the block finishes. Passing the block's own
        // continuation keeps the default implementation's suspending calls inside that
        // transaction, and an exception rolls it back.
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> StopEntityDao.DefaultImpls.update(this, stopEntities, transactionContinuation),
                continuation);
    }
}
