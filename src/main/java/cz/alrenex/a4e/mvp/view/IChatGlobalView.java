package cz.alrenex.a4e.mvp.view;

import android.os.Bundle;
import android.util.Pair;

import com.c.b.c.g;

import rx.e_2;

/**
 * Chat screen contract adding argument access, a username prompt and clearing of the typed input.
 */
public interface IChatGlobalView extends IChatView {
    Bundle getArguments();
    void showPickUsernameDialog();
    void clearMessage();

    e_2<Pair<g, String>> textChanges();
}
