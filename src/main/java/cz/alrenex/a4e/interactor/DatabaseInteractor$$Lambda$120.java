/*
 * Holds the Group given to lambdaFactory$. Its call casts its argument to List and returns what
 * DatabaseInteractor._lambda$obtainAdditionalGroupData$93 computes from the Group and that list.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Group;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$120 implements f {
    private final Group arg$1;

    private DatabaseInteractor$$Lambda$120(Group group) {
        this.arg$1 = group;
    }

    public static f lambdaFactory$(Group group) {
        return new DatabaseInteractor$$Lambda$120(group);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$obtainAdditionalGroupData$93(this.arg$1, (List) obj);
    }
}
