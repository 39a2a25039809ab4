/*
 * Func1 bound to a DatabaseInteractor that turns each List into whatever
 * createStoreGroupInnerObjectsObservable returns for it, so an RxJava operator can invoke that
 * method per emitted list.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.functions.Func1;

final class GroupInnerObjectsFunc implements Func1 {

    private final DatabaseInteractor interactor;

    private GroupInnerObjectsFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    public static Func1 lambdaFactory$(DatabaseInteractor interactor) {
        return new GroupInnerObjectsFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        // Raw List cast: only the container type is checked here, not its elements.
        return interactor.createStoreGroupInnerObjectsObservable((List) o);
    }
}
