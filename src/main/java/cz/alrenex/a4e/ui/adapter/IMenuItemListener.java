/*
 * Callback for a menu item click, carrying the item's URL string.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.NonNull;

public interface IMenuItemListener {
    void onItemClicked(@NonNull final String url);
}
