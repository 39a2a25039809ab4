package cz.alrenex.a4e.mvp.view;

import android.util.Pair;

import com.c.b.c.g;

import rx.e_2;

/**
 * Stands alone; it does not extend IChatView, so it has no message list methods.
 */
public interface IChatImageView {
    void setMessageInterfaceEnabled(boolean enabled);

    void showMessage(int resId);
    void showPickUsernameDialog();

    e_2<Pair<g, String>> textChanges();

    void close();
}
