package cz.alrenex.a4e.mvp.presenter.detail;

import cz.alrenex.a4e.domain.model.DetailDataContainer;

import rx.Observable;

/**
 * Each implementation builds the detail for one kind of item, chosen by the factory from the
 * bundle key.
 */
public interface IDetailDataCreator {

    /**
     * Creates data needed for Detail.
     *
     * @return Observable that returns DetailDataContainer after finishing composition of
     * data from several sources.
     */
    Observable<DetailDataContainer> createDetailDataContainer();
}
