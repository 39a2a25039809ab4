/*
 * Login view contract that adds navigation to the menu on top of snackbars and progress.
 */
package cz.alrenex.a4e.mvp.view.networking;

import cz.alrenex.a4e.mvp.view.base.IBaseView;
import cz.alrenex.a4e.mvp.view.base.IProgressView;

public interface ILoginView extends IBaseView, IProgressView {
    void goToMenu();
}
