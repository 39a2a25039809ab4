package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class TagsFunc implements f {

    private static final TagsFunc instance = new TagsFunc();

    private TagsFunc() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // Stateless, so the factory hands out one shared instance; the argument must be a List.
        return DatabaseInteractor.mapAllTags((List) o);
    }
}
