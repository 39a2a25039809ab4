package cz.alrenex.a4e.mvp.view.networking;

import android.support.annotation.NonNull;

import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.mvp.view.base.IBaseView;
import cz.alrenex.a4e.mvp.view.base.IProgressView;

import java.util.List;
import java.util.Set;

/**
 * Participant list with search; showSearchedString and hideSearchedString toggle the display of
 * the current query.
 */
public interface IParticipantsView extends IBaseView, IProgressView {
    void setDataToView(@NonNull List<User> users);
    void showErrorSnackbar();
    void showSearchedString(String searched);
    void hideSearchedString();
    void showTagBtn();
    void showUser(String userId);
    /**
     * Update the tag dropdown with the given set of tags.
     *
     * @param tags the set of tags to set as options in the tag dropdown
     */
    void updateTags(Set<String> tags);
}
