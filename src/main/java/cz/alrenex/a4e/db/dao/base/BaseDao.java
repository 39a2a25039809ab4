/*
 * Gives every table DAO two bulk-write observables built on the subclass's insertItem, plus
 * helpers for table creation, indexing and clearing. Subclasses supply insertItem and the table
 * name. insertInBatch replaces the table's whole contents, while updateData only adds or
 * overwrites rows. Both run their writes in one transaction and report the outcome as a single
 * Boolean. The work runs when the observable is subscribed, once per subscription.
 */
package cz.alrenex.a4e.db.dao.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;

import com.hannesdorfmann.sqlbrite.dao.sql.table.CREATE_TABLE_IF_NOT_EXISTS;
import com.hannesdorfmann.sqlbrite.dao.Dao;

import java.util.List;

import rx.functions.Func1;
import rx.Observable;

public abstract class BaseDao<T> extends Dao {
    public static final String TAG = BaseDao.class.getName();

    public Observable<Boolean> insertInBatch(@Nullable List<T> list) {
        // Emits exactly one value and then completes: false for a null list or any exception, and
        // true after the commit.
        return Observable.create((subscriber) -> {
            if (list == null) {
                subscriber.onNext(false);
                subscriber.onCompleted();
                return;
            }
            com.squareup.sqlbrite.BriteDatabase.Transaction transaction = newTransaction();
            boolean success = false;
            try {
                // Clearing happens inside the transaction, so a failure partway through rolls back
                // to the old rows instead of leaving the table empty. An empty list leaves the
                // table empty and emits true.
                clearTable();
                for (T item : list) {
                    insertItem(item);
                }
                // Without markSuccessful, end() rolls the transaction back.
                transaction.markSuccessful();
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                transaction.end();
            }
            subscriber.onNext(success);
            subscriber.onCompleted();
        });
    }

    public Observable<Boolean> updateData(List<T> list) {
        return Observable.create((subscriber) -> {
            if (list == null) {
                subscriber.onNext(false);
                subscriber.onCompleted();
                return;
            }
            com.squareup.sqlbrite.BriteDatabase.Transaction transaction = newTransaction();
            boolean success = false;
            try {
                // Nothing is deleted first, so rows missing from the list stay. Whether a listed
                // row overwrites an existing one depends on the conflict strategy in insertItem.
                for (T item : list) {
                    insertItem(item);
                }
                transaction.markSuccessful();
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                transaction.end();
            }
            subscriber.onNext(success);
            subscriber.onCompleted();
        });
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

    }

    public abstract long insertItem(T item);

    public long clearTable() {
        // A null where clause deletes every row; the method returns how many rows were deleted.
        return db.delete(getTableName(), null, new String[0]);
    }

    protected abstract String getTableName();

    /**
     * Reads the first column of a row as a long and narrows it to int, for single-value queries
     * such as counts.
     */
    public static final Func1<Cursor, Integer> INTMAPPER = new Func1<Cursor, Integer>() {
        @Override
        public final Integer call(Cursor c) {
            return (int) c.getLong(0);
        }
    };

    protected CREATE_TABLE_IF_NOT_EXISTS CREATE_TABLE_IF_NOT_EXISTS(String name, String... params) {
        return new CREATE_TABLE_IF_NOT_EXISTS(name, params);
    }

    protected void createIndex(SQLiteDatabase database, String tableName, String columnName) {
        // Builds CREATE INDEX table_column_idx, for example users__id_idx. Without IF NOT EXISTS,
        // running it again for an existing index throws.
        database.execSQL("CREATE INDEX " + tableName + "_" + columnName + "_idx" + " ON " + tableName + "(" + columnName + ")");
    }

}
