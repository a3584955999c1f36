// Room implementation of PaymentMethodEntityDao, written by hand in the form Room 2.6.1 generates.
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
 * Persists saved payment methods in the payment_method table and reads them all back, and every
 * call is a suspending operation on the RoomDatabase. The constructor prepares an insert that
 * aborts on conflict, plus two shared deletes: one by id and one for the whole table. findAll goes
 * through CoroutinesRoom.execute outside a transaction and rebuilds each row from a cursor.
 * insert, deleteById and clear each own a transaction, while update passes the interface's default
 * update to withTransaction. deleteById keys on the row's own id column, so it removes only rows
 * with that exact id.
 */
public final class PaymentMethodEntityDao_Impl implements PaymentMethodEntityDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PaymentMethodEntity> __insertionAdapterOfPaymentMethodEntity;
    /**
     * Deletes by the id column; deleteById acquires and releases it on each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    /**
     * Deletes every row and is used only by clear.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public PaymentMethodEntityDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfPaymentMethodEntity = new EntityInsertionAdapter<PaymentMethodEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, PaymentMethodEntity paymentMethodEntity) {
                // Six text columns bind SQL NULL when their getter returns null, since bindString
                // rejects null.
                if (paymentMethodEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, paymentMethodEntity.getId());
                }
                if (paymentMethodEntity.getAccountHolderName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, paymentMethodEntity.getAccountHolderName());
                }
                if (paymentMethodEntity.getAccountNickName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, paymentMethodEntity.getAccountNickName());
                }
                if (paymentMethodEntity.getAccountNumberLastFour() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, paymentMethodEntity.getAccountNumberLastFour());
                }
                if (paymentMethodEntity.getAccountType() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, paymentMethodEntity.getAccountType());
                }
                if (paymentMethodEntity.getBankName() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, paymentMethodEntity.getBankName());
                }
                // expiryMonth and expiryYear are nullable Integers: null binds SQL NULL, and any
                // other value is widened from int to long. Example: month 7 binds 7, and findAll
                // reads it back as Integer 7, while a NULL column comes back as null, not 0.
                if (paymentMethodEntity.getExpiryMonth() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindLong(7, (long) paymentMethodEntity.getExpiryMonth().intValue());
                }
                if (paymentMethodEntity.getExpiryYear() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, (long) paymentMethodEntity.getExpiryYear().intValue());
                }
                // isCredit is stored as 1 for true and 0 for false.
                supportSQLiteStatement.bindLong(9, paymentMethodEntity.isCredit() ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                // OR ABORT turns a row that breaks a uniqueness constraint into an exception
                // instead of an overwrite; the column list matches bind positions 1 to 9.
                return "INSERT OR ABORT INTO `payment_method` (`id`,`accountHolderName`,`accountNickName`,`accountNumberLastFour`,`accountType`,`bankName`,`expiryMonth`,`expiryYear`,`isCredit`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM payment_method WHERE id = ?";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM payment_method";
            }
        };
    }

    /**
     * No converters are needed, since each column is a string or an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Runs the interface's default update inside withTransaction, so whatever statements it issues
     * commit together, or roll back together if it throws.
     */
    @Override
    public Object update(final PaymentMethodEntity[] paymentMethodEntities, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> PaymentMethodEntityDao.DefaultImpls.update(this, paymentMethodEntities, transactionContinuation),
                continuation);
    }

    /**
     * Deletes rows whose id equals the argument, in its own transaction; a null id binds NULL,
     * which = never matches, so nothing is removed.
     */
    @Override
    public Object deleteById(final String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired and bound before the transaction begins. The finally block ends the
                // transaction first and then releases the statement, so it is returned even after
                // a failed delete.
                SupportSQLiteStatement statement = PaymentMethodEntityDao_Impl.this.__preparedStmtOfDeleteById.acquire();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                PaymentMethodEntityDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    PaymentMethodEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PaymentMethodEntityDao_Impl.this.__db.endTransaction();
                    PaymentMethodEntityDao_Impl.this.__preparedStmtOfDeleteById.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * All entities go in under one transaction. Because the insert aborts on conflict, one
     * clashing entity throws, skips setTransactionSuccessful and makes endTransaction roll back
     * the entities already inserted. Example: inserting [A, B] where B clashes leaves neither
     * stored.
     */
    @Override
    public Object insert(final PaymentMethodEntity[] paymentMethodEntities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                PaymentMethodEntityDao_Impl.this.__db.beginTransaction();
                try {
                    PaymentMethodEntityDao_Impl.this.__insertionAdapterOfPaymentMethodEntity.insert(paymentMethodEntities);
                    PaymentMethodEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PaymentMethodEntityDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Reads every row with no filter and no ORDER BY, so list order is whatever SQLite returns; an
     * empty table gives an empty list, never null.
     */
    @Override
    public Object findAll(Continuation<? super List<PaymentMethodEntity>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM payment_method", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<PaymentMethodEntity>>() {
            @Override
            public List<PaymentMethodEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(PaymentMethodEntityDao_Impl.this.__db, query, false, null);
                try {
                    // Column indices are found by name before the loop, so a missing column throws
                    // even for an empty table.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int accountHolderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accountHolderName");
                    int accountNickNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accountNickName");
                    int accountNumberLastFourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accountNumberLastFour");
                    int accountTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accountType");
                    int bankNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
                    int expiryMonthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiryMonth");
                    int expiryYearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiryYear");
                    int isCreditIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCredit");
                    // Presized to the row count; moveToNext steps forward from before the first
                    // row and maps one entity per pass.
                    ArrayList<PaymentMethodEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // isCredit is read as getInt != 0, so any nonzero value is true; the
                        // expiry columns are checked with isNull first, so a NULL stays null
                        // instead of being read as a number.
                        PaymentMethodEntity paymentMethodEntity = new PaymentMethodEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(accountHolderNameIndex) ? null : cursor.getString(accountHolderNameIndex), cursor.isNull(accountNickNameIndex) ? null : cursor.getString(accountNickNameIndex), cursor.isNull(accountNumberLastFourIndex) ? null : cursor.getString(accountNumberLastFourIndex), cursor.isNull(accountTypeIndex) ? null : cursor.getString(accountTypeIndex), cursor.isNull(bankNameIndex) ? null : cursor.getString(bankNameIndex), cursor.isNull(expiryMonthIndex) ? null : Integer.valueOf(cursor.getInt(expiryMonthIndex)), cursor.isNull(expiryYearIndex) ? null : Integer.valueOf(cursor.getInt(expiryYearIndex)), cursor.getInt(isCreditIndex) != 0);
                        arrayList.add(paymentMethodEntity);
                    }
                    return arrayList;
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
     * Empties payment_method in one write transaction and drops the deleted count, so clearing an
     * empty table still succeeds.
     */
    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = PaymentMethodEntityDao_Impl.this.__preparedStmtOfClear.acquire();
                PaymentMethodEntityDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    PaymentMethodEntityDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PaymentMethodEntityDao_Impl.this.__db.endTransaction();
                    PaymentMethodEntityDao_Impl.this.__preparedStmtOfClear.release(statement);
                }
            }
        }, continuation);
    }
}
