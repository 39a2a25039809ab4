package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Section;

import rx.b.f;

final class InnerSectionObjectsFunc implements f {

    private final DatabaseInteractor interactor;

    private InnerSectionObjectsFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    public static f lambdaFactory$(DatabaseInteractor interactor) {
        return new InnerSectionObjectsFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        // Each Section yields whatever createStoreSectionInnerObjectsObservable returns; the
        // interactor bound at factory time is used for every call.
        return interactor.createStoreSectionInnerObjectsObservable((Section) o);
    }
}
