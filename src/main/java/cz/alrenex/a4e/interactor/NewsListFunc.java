package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class NewsListFunc implements f {

    private static final NewsListFunc instance = new NewsListFunc();

    private NewsListFunc() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // Stateless shared instance; the whole List is mapped in one call, not per item.
        return DatabaseInteractor.mapAllNews((List) o);
    }
}
