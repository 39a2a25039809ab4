/*
 * Holds the Track given to lambdaFactory$. Its call takes three values, casts each to List and
 * returns DatabaseInteractor._lambda$obtainAdditionalTrackData$71 applied to the Track and then
 * the lists in argument order.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Track;

import java.util.List;

import rx.b.h;

final class DatabaseInteractor$$Lambda$100 implements h {
    private final Track arg$1;

    private DatabaseInteractor$$Lambda$100(Track track) {
        this.arg$1 = track;
    }

    public static h lambdaFactory$(Track track) {
        return new DatabaseInteractor$$Lambda$100(track);
    }

    public Object call(Object obj, Object obj2, Object obj3) {
        return DatabaseInteractor._lambda$obtainAdditionalTrackData$71(this.arg$1, (List) obj, (List) obj2, (List) obj3);
    }
}
