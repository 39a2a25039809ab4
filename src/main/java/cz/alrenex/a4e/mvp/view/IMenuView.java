/*
 * Menu contract: it navigates by a fragment id string, shows an unread count, and binds a user
 * together with a logged-in flag.
 */
package cz.alrenex.a4e.mvp.view;

import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.mvp.view.base.IBaseView;
import cz.alrenex.a4e.mvp.view.base.IProgressView;

public interface IMenuView extends IBaseView, IProgressView{
    void goToFragment(String fragmentId);
    void showUnreadMessages(int n);
    void setData(User user, boolean isLoggedIn);
}
