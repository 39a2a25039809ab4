package cz.alrenex.a4e.mvp.view.networking;

import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.mvp.view.base.IBaseView;
import cz.alrenex.a4e.mvp.view.base.IProgressView;

public interface IProfileView extends IBaseView, IProgressView {
    void showUser(User user);

    /**
     * @param liked is true if this user is liked by current user, otherwise false
     */
    void showUserLiked(boolean liked);
    /**
     * Same signature as in IProgressView, so one implementation satisfies both.
     */
    void showProgress(boolean show);
}
