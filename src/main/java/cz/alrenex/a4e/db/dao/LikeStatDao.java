package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.a.a_2;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.domain.model.LikeStat;
import cz.alrenex.a4e.domain.model.LikeStatMapper;

import java.util.List;

import rx.e_2;
import rx.k;

/**
 * Like statistics DAO
 */
public class LikeStatDao extends BaseDao<LikeStat> {
    public static final String TAG = "cz.alrenex.a4e.db.dao.LikeStatDao";

    @Override
    public long insertItem(LikeStat item) {
        return db.a("like_stats", LikeStatMapper.contentValues()
                .id(item.getId())
                .count(item.getCount())
                .build(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public e_2<Boolean> insertInBatch(@Nullable final List<LikeStat> list) {
        return e_2.a(LikeStatDao$$Lambda$1.lambdaFactory$(this, list));
    }

    /**
     * Inserts all items in one transaction and emits true, or emits false when there is no list
     */
    static void emitInsertInBatch(LikeStatDao dao, List<LikeStat> list, k subscriber) {
        // A null list gets false and opens no transaction. An empty list goes on, writes nothing
        // and still reaches true.
        if (list == null) {
            subscriber.a(false);
            subscriber.a();
            return;
        }

        a_2.b_2 transaction = dao.newTransaction();

        // A caught exception is only printed. The code then goes on to subscriber.a(true) as on
        // success, and transaction.b() runs in either case.
        try {
            for (LikeStat item : list) {
                dao.insertItem(item);
            }
            transaction.a();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            transaction.b();
        }

        subscriber.a(true);
        subscriber.a();
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases older than version 203 lack like_stats. For example, an upgrade from 202 to
        // 210 creates it, and one from 203 does not.
        if (oldVersion < 203)
            createTable(db);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("like_stats",
                "_id TEXT PRIMARY KEY",
                "cnt INTEGER DEFAULT 0")
                .c());
    }

    /**
     * Returns single like statistic with specified id
     */
    public e_2<LikeStat> obtainLikeStat(@NonNull String foreignId) {
        return query(SELECT("*")
                .a("like_stats")
                .a("_id = ?"))
                .a(foreignId)
                .a()
                .b(LikeStatMapper.MAPPER);
    }

    @Override
    protected String getTableName() {
        return "like_stats";
    }

}
