package cz.alrenex.a4e.db.dao;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Holds the dao and the list reference given to insertInBatch. Each call runs emitInsertInBatch
 * with those two.
 */
final /* synthetic */ class LikeStatDao$$Lambda$1 implements Observable.OnSubscribe {
    private final LikeStatDao arg$1;
    private final List arg$2;

    private LikeStatDao$$Lambda$1(LikeStatDao likeStatDao, List list) {
        this.arg$1 = likeStatDao;
        this.arg$2 = list;
    }

    public static Observable.OnSubscribe lambdaFactory$(LikeStatDao likeStatDao, List list) {
        return new LikeStatDao$$Lambda$1(likeStatDao, list);
    }

    @Override
    public final void call(Object obj) {
        // The argument must be a k, or the cast throws ClassCastException.
        LikeStatDao.emitInsertInBatch(this.arg$1, this.arg$2, (Subscriber) obj);
    }
}
