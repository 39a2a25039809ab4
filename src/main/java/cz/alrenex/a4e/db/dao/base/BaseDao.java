package cz.alrenex.a4e.db.dao.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;

import com.b.a.a.a.c.b_2;
import com.b.a.a.a_2;

import java.util.List;

import rx.b.f;
import rx.e_2;

public abstract class BaseDao<T> extends a_2 {
    public static final String TAG = BaseDao.class.getName();

    public e_2<Boolean> insertInBatch(@Nullable List<T> list) {
        return e_2.a((subscriber) -> {
            clearTable();
            if (list == null) {
                subscriber.a(false);
                subscriber.a();
                return;
            }
            com.squareup.a.a_2.b_2 transaction = newTransaction();
            try {
                for (T item : list) {
                    insertItem(item);
                }
                transaction.a();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                transaction.b();
            }
            subscriber.a(true);
            subscriber.a();
        });
    }

    public e_2<Boolean> updateData(List<T> list) {
        return e_2.a((subscriber) -> {
            if (list == null) {
                subscriber.a(false);
                subscriber.a();
                return;
            }
            com.squareup.a.a_2.b_2 transaction = newTransaction();
            try {
                for (T item : list) {
                    insertItem(item);
                }
                transaction.a();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                transaction.b();
            }
            subscriber.a(true);
            subscriber.a();
        });
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

    }

    public abstract long insertItem(T item);

    public long clearTable() {
        return db.a(getTableName(), null, new String[0]);
    }

    protected abstract String getTableName();

    public static final f<Cursor, Integer> INTMAPPER = new f<Cursor, Integer>() {
        @Override
        public final Integer call(Cursor c) {
            return (int) c.getLong(0);
        }
    };

    protected b_2 CREATE_TABLE_IF_NOT_EXISTS(String name, String... params) {
        return new b_2(name, params);
    }

    protected void createIndex(SQLiteDatabase database, String tableName, String columnName) {
        database.execSQL("CREATE INDEX " + tableName + "_" + columnName + "_idx" + " ON " + tableName + "(" + columnName + ")");
    }

}
