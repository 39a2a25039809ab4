/*
 * Holds the Section given to lambdaFactory$. Its call casts its argument to List and hands it to
 * that Section's setInfo, returning nothing.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Section;

import java.util.List;

import rx.b.b_2;

final class DatabaseInteractor$$Lambda$121 implements b_2 {
    private final Section arg$1;

    private DatabaseInteractor$$Lambda$121(Section section) {
        this.arg$1 = section;
    }

    public static b_2 lambdaFactory$(Section section) {
        return new DatabaseInteractor$$Lambda$121(section);
    }

    public void call(Object obj) {
        this.arg$1.setInfo((List) obj);
    }
}
