/*
 * Holds the Group given to lambdaFactory$. Its call casts its argument to List and hands it to
 * that Group's setImages, returning nothing.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Group;

import java.util.List;

import rx.b.b_2;

final class DatabaseInteractor$$Lambda$119 implements b_2 {
    private final Group arg$1;

    private DatabaseInteractor$$Lambda$119(Group group) {
        this.arg$1 = group;
    }

    public static b_2 lambdaFactory$(Group group) {
        return new DatabaseInteractor$$Lambda$119(group);
    }

    public void call(Object obj) {
        this.arg$1.setImages((List) obj);
    }
}
