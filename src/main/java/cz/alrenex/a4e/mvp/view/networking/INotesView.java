/*
 * Notes view contract. The view displays a non-null list of users, shows an error snackbar and
 * opens a user by id.
 */
package cz.alrenex.a4e.mvp.view.networking;

import android.support.annotation.NonNull;

import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.mvp.view.base.IBaseView;
import cz.alrenex.a4e.mvp.view.base.IProgressView;

import java.util.List;

public interface INotesView extends IBaseView, IProgressView {
    void setDataToView(@NonNull List<User> users);
    void showErrorSnackbar();
    void showUser(String userId);
}
