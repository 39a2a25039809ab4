package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Section;

import rx.b.f;

final class AdditionalSectionDataFunc implements f {

    private final DatabaseInteractor interactor;

    private AdditionalSectionDataFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    public static f lambdaFactory$(DatabaseInteractor interactor) {
        return new AdditionalSectionDataFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        // Bound to one interactor; a new instance per factory call, and a non-Section argument
        // throws ClassCastException.
        return interactor.obtainAdditionalSectionData((Section) o);
    }
}
