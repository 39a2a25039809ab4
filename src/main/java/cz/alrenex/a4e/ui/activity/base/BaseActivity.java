package cz.alrenex.a4e.ui.activity.base;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.view.WindowManager;

import cz.alrenex.a4e.utils.UiUtils;
import cz.alrenex.a4e.utils.Utils;

/**
 * Base of the app's activities: an AppCompatActivity with a toolbar as the support action bar.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Lets the window draw under a translucent status bar (API 21 and up) and moves the toolbar's
     * content down by the status bar height, so it stays below the bar; false undoes both.
     */
    public void setStatusBarTransparent(boolean transparent, Toolbar toolbar) {
        if (!Utils.isTransparencyEnabled()) {
            return;
        }
        int statusBarHeight = UiUtils.getStatusBarHeight(this);
        boolean isTransparent = (getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        if (transparent == isTransparent) {
            return;
        }
        int shift = transparent ? statusBarHeight : -statusBarHeight;
        if (transparent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (toolbar != null) {
            toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + shift,
                    toolbar.getPaddingRight(), toolbar.getPaddingBottom());
            ViewGroup.LayoutParams lp = toolbar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += shift;
                toolbar.setLayoutParams(lp);
            }
        }
    }

    /**
     * Shows the subtitle in the support action bar; without an action bar nothing happens.
     */
    public void setSubtitle(String subtitle) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(subtitle);
        }
    }
}
