/*
 * Keeps a like count per id in the "like_stats" table and replaces a row whose _id already exists.
 * insertItem writes single stats and obtainLikeStat reads them, yielding null when the id has no
 * row. insertInBatch wraps emitInsertInBatch in an Observable whose OnSubscribe runs on each
 * subscription. All items are written in one transaction, and a single Boolean reports the
 * outcome. onUpgrade adds the table to databases older than version 203.
 */
package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqlbrite.BriteDatabase;

import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.domain.model.LikeStat;
import cz.alrenex.a4e.domain.model.LikeStatMapper;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Like statistics DAO
 */
public class LikeStatDao extends BaseDao<LikeStat> {
    public static final String TAG = "cz.alrenex.a4e.db.dao.LikeStatDao";

    @Override
    public long insertItem(LikeStat item) {
        return db.insert("like_stats", LikeStatMapper.contentValues()
                .id(item.getId())
                .count(item.getCount())
                .build(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Nothing is written until something subscribes, and every new subscription runs the whole
     * batch again on the thread that subscribes.
     */
    @Override
    public Observable<Boolean> insertInBatch(@Nullable final List<LikeStat> list) {
        return Observable.create(InsertInBatchOnSubscribe.create(this, list));
    }

    /**
     * Inserts all items in one transaction and emits true, or emits false when there is no list
     * or an insert fails
     */
    static void emitInsertInBatch(LikeStatDao dao, List<LikeStat> list, Subscriber subscriber) {
        // A null list yields false without opening a transaction, while an empty list commits an
        // empty transaction and yields true.
        if (list == null) {
            subscriber.onNext(false);
            subscriber.onCompleted();
            return;
        }

        BriteDatabase.Transaction transaction = dao.newTransaction();

        // A caught exception is printed and the subscriber then gets false instead of true, and
        // transaction.end() runs in either case.
        boolean success = false;
        try {
            for (LikeStat item : list) {
                // Each insert uses CONFLICT_REPLACE, so when an id repeats in the list only the
                // last item's count is kept.
                dao.insertItem(item);
            }
            transaction.markSuccessful();
            success = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            transaction.end();
        }

        subscriber.onNext(success);
        subscriber.onCompleted();
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Because the table is created with CREATE TABLE IF NOT EXISTS, this adds like_stats to
        // databases from before version 203 and leaves existing rows alone.
        if (oldVersion < 203)
            createTable(db);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("like_stats",
                "_id TEXT PRIMARY KEY",
                "cnt INTEGER DEFAULT 0")
                .getSql());
    }

    /**
     * Returns single like statistic with specified id
     */
    public Observable<LikeStat> obtainLikeStat(@NonNull String foreignId) {
        // foreignId is matched against _id, and when no row matches, the observable emits the null
        // default.
        return query(SELECT("*")
                .FROM("like_stats")
                .WHERE("_id = ?"))
                .args(foreignId)
                .run()
                .mapToOneOrDefault(LikeStatMapper.MAPPER, null);
    }

    @Override
    protected String getTableName() {
        return "like_stats";
    }

    private static final class InsertInBatchOnSubscribe implements Observable.OnSubscribe {
        private final LikeStatDao dao;
        private final List list;

        private InsertInBatchOnSubscribe(LikeStatDao likeStatDao, List list) {
            this.dao = likeStatDao;
            this.list = list;
        }

        public static Observable.OnSubscribe create(LikeStatDao likeStatDao, List list) {
            return new InsertInBatchOnSubscribe(likeStatDao, list);
        }

        @Override
        public final void call(Object obj) {
            // The argument must be a Subscriber, or the cast throws ClassCastException.
            LikeStatDao.emitInsertInBatch(this.dao, this.list, (Subscriber) obj);
        }
    }
}
