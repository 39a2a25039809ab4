/*
 * Func2 that orders two Section values by Section.compareTo rather than compareStoredSections,
 * returning the int boxed; one shared instance.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Section;

import rx.functions.Func2;

final class SectionNaturalComparator implements Func2 {

    private static final SectionNaturalComparator instance = new SectionNaturalComparator();

    private SectionNaturalComparator() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o, Object o2) {
        return ((Section) o).compareTo((Section) o2);
    }
}
