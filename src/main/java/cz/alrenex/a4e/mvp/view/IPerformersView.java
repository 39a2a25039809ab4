/*
 * Performers screen contract: it takes groups and performers as two lists, opens details from a
 * bundle, shows errors, a searched-title banner and a tag button, and offers a choice among
 * sub-sessions.
 */
package cz.alrenex.a4e.mvp.view;

import android.os.Bundle;

import cz.alrenex.a4e.domain.model.Group;
import cz.alrenex.a4e.domain.model.Performer;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.mvp.view.base.IBaseView;
import cz.alrenex.a4e.mvp.view.base.IProgressView;

import java.util.List;
import java.util.Set;

public interface IPerformersView extends IBaseView, IProgressView{
    void setData(List<Group> groups, List<Performer> performers);
    @Override
    void showProgress(boolean show);
    void showDetail(Bundle args);
    void showError();

    void showSearchedString(String title);

    void hideSearchedString();

    void showTagBtn();
    /**
     * Tags arrive as a set, so each tag value appears at most once.
     */
    void updateTags(Set<String> tags);
    void showSessionDialog(List<ProgramItem> subSessions);
}
