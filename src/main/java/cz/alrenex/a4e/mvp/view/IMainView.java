/*
 * Main screen contract: it reacts to a menu item selected by its string key, shows an unread
 * count, and opens a conversation from arguments.
 */
package cz.alrenex.a4e.mvp.view;

import android.os.Bundle;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.mvp.view.base.IBaseView;

public interface IMainView extends IBaseView{
    void onMenuItemSelected(@NonNull String menuItem);
    void showUnreadMessages(int n);
    void openConversation(Bundle args);
}
