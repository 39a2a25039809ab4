/*
 * Shared stateless Func1 applying DatabaseInteractor.mapAllTags to a List and returning its
 * result.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.functions.Func1;

final class TagsFunc implements Func1 {

    private static final TagsFunc instance = new TagsFunc();

    private TagsFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return DatabaseInteractor.mapAllTags((List) o);
    }
}
