/*
 * Presents the user's own program by pairing a stream of program items with the days of the event,
 * keeping both lists as state and handing them to the attached view. Loading starts when a view is
 * taken and again whenever an UpdateListEvent arrives on the app bus. Clicking an item opens its
 * detail with a bundle built by DetailPresenter. onCreate must run before either path, because it
 * injects the dependencies and builds the item factory they use.
 */
package cz.alrenex.a4e.mvp.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.domain.factory.ProgramItemListFactory;
import cz.alrenex.a4e.domain.model.Day;
import cz.alrenex.a4e.domain.model.Event;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.domain.rx.event.UpdateListEvent;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.presenter.detail.DetailPresenter;
import cz.alrenex.a4e.mvp.view.IMyProgramView;
import cz.alrenex.a4e.ui.adapter.IBaseProgramItemListener;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.Observable;
import rx.schedulers.Schedulers;

public class MyProgramPresenter extends BaseRxPresenter<IMyProgramView> implements IBaseProgramItemListener {

    @Inject
    ISharedPreferencesInteractor spInteractor;
    @Inject
    IDatabaseInteractor databaseInteractor;
    @Inject
    Environment environment;

    private List<ProgramItem> items;
    private List<Day> days;

    private ProgramItemListFactory programItemListFactory;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Injection has to come before the factory is built, because the factory is given
        // environment and databaseInteractor, which stay null until this call fills them.
        App.getAppComponent().inject(this);

        programItemListFactory = new ProgramItemListFactory(environment, databaseInteractor);

        // Each UpdateListEvent reloads the whole program and handles the result on the main
        // thread; an error is only printed.
        add(App.getBus().observe(UpdateListEvent.class)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        event -> updateProgram(),
                        throwable -> throwable.printStackTrace()));
    }

    @Override
    protected void onTakeView(IMyProgramView iMyProgramView) {
        super.onTakeView(iMyProgramView);
        // The empty state is shown first so the view has something to display until the combined
        // lists arrive.
        iMyProgramView.showEmpty();
        updateProgram();
    }

    @Override
    public void onItemClicked(@NonNull ProgramItem clickedProgramItem) {
        Bundle bundleToSend = DetailPresenter.getProperBundleForProgramItem(clickedProgramItem);
        viewIfExists().subscribe(iMyProgramView -> iMyProgramView.showDetail(bundleToSend));
    }

    @NonNull
    private Observable<Pair<List<ProgramItem>, List<Day>>> createProgramItemsObservable() {
        Observable<List<ProgramItem>> items = programItemListFactory.createMyProgramItemList();

        Observable<List<Day>> days = databaseInteractor
                .obtainEventWithDays()
                .map(Event::getDays);

        // pairs the program items with the event days
        Func2<List<ProgramItem>, List<Day>, Pair<List<ProgramItem>, List<Day>>> toPair = Pair::new;

        // combineLatest emits nothing until both sources have emitted at least once. After that it
        // emits again on each new value from either source, paired with the other's latest value.
        // For example, items A and days D give (A, D), and a later item list B then gives (B, D).
        return Observable.combineLatest(items, days, toPair);
    }

    private void updateProgram(){
        createProgramItemsObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        list -> loadMyProgram(list),
                        throwable -> throwable.printStackTrace()
                );
    }

    final void loadMyProgram(Pair<List<ProgramItem>, List<Day>> pair){
        items = pair.first;
        days = pair.second;

        updateView();
    }

    private void updateView(){
        // Nothing is pushed to the view before the first pair has been loaded.
        if(items == null) return;
        viewIfExists().subscribe(view -> view.setDataToView(items, days));
    }
}
