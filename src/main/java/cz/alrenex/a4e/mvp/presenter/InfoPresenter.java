/*
 * Loads the info screen's data once per presenter, in onCreate. Sections are fetched from the API
 * on the io scheduler, stored in the database with their objects, and then flattened into a list
 * of headers and entries. If the fetch or the store fails, sections already in the database are
 * used instead; if that fails too, an error snackbar is shown. The result is kept in data, so a
 * view attached later gets it in onTakeView without another fetch. The progress indicator is
 * turned on before loading and turned off once data or an error reaches the view.
 */
package cz.alrenex.a4e.mvp.presenter;

import android.os.Bundle;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.domain.model.Info;
import cz.alrenex.a4e.domain.model.InfoListItem;
import cz.alrenex.a4e.domain.model.Section;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.view.IInfoView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

public class InfoPresenter extends BaseRxPresenter<IInfoView> {

    public static final String TAG = "cz.alrenex.a4e.mvp.presenter.InfoPresenter";

    @Inject
    IApiInteractor apiInteractor;
    @Inject
    IDatabaseInteractor databaseInteractor;

    private List<InfoListItem> data;

    public InfoPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);

        initProgress(true);
        apiInteractor.obtainSections()
                .subscribeOn(Schedulers.io())
                .flatMap(list -> {
                    // The stored result is dropped, and the API list is emitted on so the
                    // conversion works on what was fetched.
                    return databaseInteractor.storeSectionsWithItsObjects(list)
                            .flatMap(sectionList -> {
                               return Observable.just(list);
                            });
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::convertToInfoItemList, this::loadDataFromDB);
    }

    @Override
    protected void onTakeView(IInfoView iInfoView) {
        super.onTakeView(iInfoView);
        if (data != null) {
            updateView();
        }
    }

    /**
     * Flattens sections into headers, each followed by its entries. For example, A with a1 and a2,
     * then B with b1, becomes [A, a1, a2, B, b1]. Each section's nested list is cleared once it
     * has been copied out.
     */
    private void convertToInfoItemList(List<Section> sections) {
        data = new ArrayList<>();
        for (Section currSection : sections) {
            List<Info> info = currSection.getInfo();
            currSection.setInfo(null);
            data.add(currSection);
            for (Info currInfo : info) {
                data.add(currInfo);
            }
        }
        updateView();
    }

    /**
     * The incoming error is not examined; every failure falls back to the database the same way.
     */
    final void loadDataFromDB(Throwable t) {
        databaseInteractor.obtainAllSections()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::convertToInfoItemList, this::showErrorSnackbar);
    }

    final void showErrorSnackbar(Throwable t) {
        // viewIfExists emits only while a view is attached, so with no view the snackbar is
        // skipped, but progress is still turned off.
        viewIfExists().subscribe(IInfoView::showErrorSnackbar);
        showProgress(false);
    }

    private void showErrorSnackbar(){
        viewIfExists().subscribe(IInfoView::showErrorSnackbar);
    }

    private void updateView() {
        // With no view attached nothing is shown here, but data stays cached for onTakeView.
        viewIfExists().subscribe((IInfoView infoView) -> infoView.showInfo(data));
        showProgress(false);
    }

}
