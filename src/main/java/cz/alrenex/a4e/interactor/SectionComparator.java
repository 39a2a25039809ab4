/*
 * A java.util.Comparator, not an RxJava Func2, that orders Sections by the static
 * DatabaseInteractor.compareStoredSections, so it fits APIs that sort with a standard Comparator.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Section;

import java.util.Comparator;

final class SectionComparator implements Comparator {

    private static final SectionComparator instance = new SectionComparator();

    private SectionComparator() {
    }

    public static Comparator lambdaFactory$() {
        return instance;
    }

    @Override
    public int compare(Object o, Object o2) {
        return DatabaseInteractor.compareStoredSections((Section) o, (Section) o2);
    }
}
