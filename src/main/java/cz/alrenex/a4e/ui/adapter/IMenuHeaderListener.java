/*
 * Callback for a header click, carrying a toggle flag.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.NonNull;

public interface IMenuHeaderListener {
    void onHeaderClicked(@NonNull final boolean toggle);
}
