/*
 * Track detail contract: it receives one non-null detail data container on top of the base view.
 */
package cz.alrenex.a4e.mvp.view;

import android.support.annotation.NonNull;

import cz.alrenex.a4e.domain.model.DetailDataContainer;
import cz.alrenex.a4e.mvp.view.base.IBaseView;

public interface ITrackDetailView extends IBaseView{
    void setDetailData(@NonNull DetailDataContainer detailDataContainer);
}
