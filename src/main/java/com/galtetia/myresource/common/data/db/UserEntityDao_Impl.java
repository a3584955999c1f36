/*
 * Room-style data access for the `User` table, which holds six text fields: email,
 * cdhContactProfileId, first and last name, and two phone numbers. insert binds the fields through
 * an adapter built once in the constructor, find reads at most one row, clear empties the table
 * through a shared DELETE statement, and update hands off to the interface's default in a
 * transaction. Writes pass the transaction flag to CoroutinesRoom.execute, while the read passes
 * false and a cancellation signal.
 */
package com.galtetia.myresource.common.data.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserEntityDao_Impl implements UserEntityDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;
    /**
     * A compiled statement with no arguments, borrowed with acquire and returned with release by
     * clear.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public UserEntityDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UserEntity userEntity) {
                // Each of the six nullable strings goes to index 1 to 6 in the column order of
                // createQuery, and null is stored as SQL NULL.
                if (userEntity.getEmail() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, userEntity.getEmail());
                }
                if (userEntity.getCdhContactProfileId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, userEntity.getCdhContactProfileId());
                }
                if (userEntity.getFirstName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, userEntity.getFirstName());
                }
                if (userEntity.getLastName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, userEntity.getLastName());
                }
                if (userEntity.getPrimaryPhone() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, userEntity.getPrimaryPhone());
                }
                if (userEntity.getMobilePhone() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, userEntity.getMobilePhone());
                }
            }

            @Override
            public String createQuery() {
                // No key column is bound here, so any constraint the table declares decides
                // conflicts; OR ABORT makes a conflicting insert throw to the caller.
                return "INSERT OR ABORT INTO `User` (`email`,`cdhContactProfileId`,`firstName`,`lastName`,`primaryPhone`,`mobilePhone`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in User is removed.
                return "DELETE FROM User";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is borrowed before the transaction starts and is given back in the
                // finally block, after endTransaction, even if the delete throws.
                SupportSQLiteStatement statement = UserEntityDao_Impl.this.__preparedStmtOfClear.acquire();
                UserEntityDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    UserEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserEntityDao_Impl.this.__db.endTransaction();
                    UserEntityDao_Impl.this.__preparedStmtOfClear.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object find(Continuation<? super UserEntity> continuation) {
        // The query has no arguments. LIMIT 1 with no ORDER BY means that when several rows exist,
        // which one comes back is not fixed by the query.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `User`.`email` AS `email`, `User`.`cdhContactProfileId` AS `cdhContactProfileId`, `User`.`firstName` AS `firstName`, `User`.`lastName` AS `lastName`, `User`.`primaryPhone` AS `primaryPhone`, `User`.`mobilePhone` AS `mobilePhone` FROM User LIMIT 1", 0);
        // The read runs outside a transaction, and the cancellation signal lets a cancelled caller
        // abort the query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<UserEntity>() {
            @Override
            public UserEntity call() throws Exception {
                UserEntity userEntity;
                Cursor cursor = DBUtil.query(UserEntityDao_Impl.this.__db, query, false, null);
                try {
                    // Columns are read by position, in the order of the SELECT list.
                    if (cursor.moveToFirst()) {
                        // Each position is checked with isNull first, so any of the six fields may
                        // come back null without throwing.
                        userEntity = new UserEntity(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5));
                    } else {
                        // An empty table gives null rather than an exception, so callers must
                        // handle a missing user.
                        userEntity = null;
                    }
                    return userEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final UserEntity userEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                UserEntityDao_Impl.this.__db.beginTransaction();
                try {
                    // Inserting the single entity inside a transaction means a failed insert
                    // leaves nothing behind.
                    UserEntityDao_Impl.this.__insertionAdapterOfUserEntity.insert(userEntity);
                    UserEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserEntityDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    // Runs the interface's default update inside a single transaction.
    @Override
    public Object update(final UserEntity userEntity, Continuation<? super Unit> continuation) {
        // The caller suspends until the default update finishes. It gets the transaction's own
        // continuation so that its work stays in that transaction, and it rolls back if it throws.
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> UserEntityDao.DefaultImpls.update(this, userEntity, transactionContinuation),
                continuation);
    }
}
