/*
 * Sessions screen contract: it sets non-null program items alongside all groups, opens details,
 * shows a tag button with a set of tags, a searched-title banner, and a choice among sub-sessions.
 */
package cz.alrenex.a4e.mvp.view;

import android.os.Bundle;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.domain.model.Group;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.mvp.view.base.IBaseView;
import cz.alrenex.a4e.mvp.view.base.IProgressView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public interface ISessionsView extends IBaseView, IProgressView{
    void setDataToView(@NonNull List<ProgramItem> items, List<Group> allGroups);
    @Override
    void showProgress(boolean show);

    void showError();

    void showDetail(Bundle args);

    void showTagBtn();
    void updateTags(Set<String> tags);

    void showSearchedString(String title);

    void hideSearchedString();

    /**
     * Requires a non-null ArrayList rather than any List.
     */
    void showDialogWithSubSessions(@NonNull ArrayList<ProgramItem> subSessions);

    /**
     * Callback for when the tag-check dialog is dismissed, declared on the view contract itself.
     */
    void onTagCheckDialogDismiss();
}
