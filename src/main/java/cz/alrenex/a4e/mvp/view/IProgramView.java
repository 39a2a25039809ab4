/*
 * Program list contract combining the base view with two progress interfaces: it sets items along
 * with all sessions and offline sessions, offers sub-sessions, opens details and appends items.
 */
package cz.alrenex.a4e.mvp.view;

import android.os.Bundle;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.mvp.view.base.IBaseView;
import cz.alrenex.a4e.mvp.view.base.IProgressView;
import cz.alrenex.a4e.mvp.view.base.IShowProgressView;

import java.util.ArrayList;
import java.util.List;

public interface IProgramView extends IBaseView, IProgressView, IShowProgressView {
    /**
     * Only the first list is marked non-null; the all-sessions list and the offline list carry no
     * such annotation.
     */
    void setDataToView(@NonNull List<ProgramItem> items, List<ProgramItem> allsessions, List<ProgramItem>  offlineSessions);

    /**
     * Requires an ArrayList rather than any List, so callers must pass that concrete type.
     */
    void showDialogWithSubSessions(@NonNull ArrayList<ProgramItem> subSessions);

    void showDetail(@NonNull Bundle itemJson);

    @Override
    void showProgress(boolean show);

    void setRefreshing(boolean refreshing);

    void showError();

    void showWait();

    /**
     * Takes only the new items, whereas setDataToView takes the item lists in full.
     */
    void addNewProgramItems(@NonNull List<ProgramItem> items);
}
