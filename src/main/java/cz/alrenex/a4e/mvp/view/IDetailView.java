/*
 * Detail screen contract combining the base and progress views: it receives a non-null data
 * container, offers a choice among sub-sessions, and opens chat or a session.
 */
package cz.alrenex.a4e.mvp.view;

import android.os.Bundle;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.domain.model.DetailDataContainer;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.mvp.view.base.IBaseView;
import cz.alrenex.a4e.mvp.view.base.IProgressView;
import cz.alrenex.a4e.ui.adapter.DetailAdapter;

import java.util.List;

public interface IDetailView extends IBaseView, IProgressView{
    void setDetailData(@NonNull DetailDataContainer detailDataContainer);
    void showSessionDialog(List<ProgramItem> subSessions);
    /**
     * Returns the screen's adapter, so callers can work on the list directly rather than only
     * through this contract.
     */
    DetailAdapter getAdapter();
    /**
     * Opens chat from an event id together with a live stream URL.
     */
    void showChat(int eventId, String liveStreamUrl);

    void showSession(Bundle args);
}
