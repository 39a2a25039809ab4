/*
 * Holds the Section given to lambdaFactory$. Its call casts its argument to List and returns what
 * DatabaseInteractor._lambda$obtainAdditionalSectionData$94 computes from the Section and that
 * list.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Section;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$122 implements f {
    private final Section arg$1;

    private DatabaseInteractor$$Lambda$122(Section section) {
        this.arg$1 = section;
    }

    public static f lambdaFactory$(Section section) {
        return new DatabaseInteractor$$Lambda$122(section);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$obtainAdditionalSectionData$94(this.arg$1, (List) obj);
    }
}
