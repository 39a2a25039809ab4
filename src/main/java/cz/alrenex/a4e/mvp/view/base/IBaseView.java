/*
 * Contract for views that show snackbar messages, either plain or with an action button and click
 * listener.
 */
package cz.alrenex.a4e.mvp.view.base;

import android.view.View;

public interface IBaseView {
    void showSnack(String message);
    void showSnack(int messageRes);
    void showSnack(int messageRes, String actionText, View.OnClickListener listener);
}
