/*
 * Carries out the shared fragment UI work for BaseFragment: action bar flags and titles on the
 * host BaseFragmentActivity, dialogs managed through the fragment manager by tag, and the
 * visibility of a refresh menu item. Two flags, progress visible and refresh visible, are combined
 * in onPrepareOptionsMenu, and their setters invalidate the options menu so that check runs again.
 * The fragment reference is set at construction and cleared in onDestroy; the other methods reach
 * the activity and fragment manager through it.
 */
package cz.alrenex.a4e.ui.fragment.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.fragment.dialog.ProgressDialogFragment;

public class FragmentDelegate {

    static final String ERROR = "error";
    static final String PROGRESS = "progress";
    static final String TAG = "FragmentDelegate";

    /**
     * Id looked up in onPrepareOptionsMenu; only a menu item with this id is shown or hidden.
     */
    private static final int MENU_ID_REFRESH = 1;

    private boolean progressBarVisible;
    private boolean refreshVisible;
    private boolean refreshRequested;
    private IBaseFragment fragment;

    Handler animHandler = new Handler();

    public FragmentDelegate(IBaseFragment fragment) {
        this.fragment = fragment;
    }

    public void onDestroy() {
        fragment = null;
    }

    void onCreate(Bundle savedState) {
    }

    void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    protected void baseSettingsAB() {
        // Requires a support action bar; shows the title and turns off both the home icon and the
        // up arrow.
        ActionBar ActionBar = getActivity().getSupportActionBar();
        ActionBar.setDisplayShowTitleEnabled(true);
        ActionBar.setDisplayShowHomeEnabled(false);
        ActionBar.setDisplayHomeAsUpEnabled(false);
    }

    protected void hideAB() {
        getActivity().getSupportActionBar().hide();
    }

    protected void showAB(){
        getActivity().getSupportActionBar().show();
    }

    private BaseFragmentActivity getActivity(){
        return (BaseFragmentActivity) fragment.getActivity();
    }

    /**
     * Responsible for showing title.
     */
    void setTitle(String title) {
        // Null or empty titles are ignored so the activity keeps its current title.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        getActivity().setTitle(title);
    }

    void setTitle(int stringId) {
        setTitle(getActivity().getString(stringId));
    }

    void setSubtitle(String subtitle) {
        getActivity().setSubtitle(subtitle);
    }

    void showDialog(DialogFragment dialog, String tag) {
        dialog.show(fragment.getFragmentManager(), tag);
    }

    /**
     * Pops the fragment back stack if it has entries, otherwise finishes
     * the related activity.
     */
    void finish() {
        // With back stack entries one is popped and the activity stays; with none the activity
        // finishes.
        if ( fragment.getFragmentManager().getBackStackEntryCount() > 0 ) {
            fragment.getFragmentManager().popBackStack();
        } else {
            getActivity().finish();
        }
    }

    void dismissDialog(String tag) {
        DialogFragment dialog = (DialogFragment) fragment.getFragmentManager().findFragmentByTag( tag );
        // An unknown tag is ignored; the cast assumes any fragment under the tag is a
        // DialogFragment.
        if ( dialog != null ) {
            dialog.dismiss();
        }
    }

    void setProgressShown(boolean shown) {
        progressBarVisible = shown;
        // Invalidating makes onPrepareOptionsMenu run again, hiding refresh while the progress bar
        // shows.
        getActivity().setSupportProgressBarIndeterminateVisibility(shown);
        getActivity().supportInvalidateOptionsMenu();
    }

    boolean isRefreshRequested() {
        return refreshRequested;
    }

    void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(MENU_ID_REFRESH);
        if (item != null) {
            // Refresh is visible only with refreshVisible true and no progress bar; e.g.
            // showRefresh(true) then setProgressShown(true) hides it until
            // setProgressShown(false).
            item.setVisible(!progressBarVisible && refreshVisible);
        }
    }

    void showRefresh(boolean refreshVisible) {
        this.refreshVisible = refreshVisible;
        getActivity().supportInvalidateOptionsMenu();
    }

    public void showProgressDialog(String message) {
        // All progress dialogs use the class name as tag, so while one is present further show
        // calls do nothing and dismissProgressDialog finds it.
        if (!isProgressDialogShown()) {
            ProgressDialogFragment dialogFragment = ProgressDialogFragment.newInstance(message);
            showDialog(dialogFragment, ProgressDialogFragment.class.getName());
        }
    }

    public void showProgressDialog(String message, boolean cancelable) {
        if (!isProgressDialogShown()) {
            ProgressDialogFragment dialogFragment = ProgressDialogFragment.newInstance(message, cancelable);
            showDialog(dialogFragment, ProgressDialogFragment.class.getName());
        }
    }

    public void showProgressDialog(String message, boolean cancelable, DialogInterface.OnDismissListener onDismissListener) {
        if (!isProgressDialogShown()) {
            ProgressDialogFragment dialogFragment = ProgressDialogFragment.newInstance(message, cancelable);
            // The listener is attached to the dialog fragment before it is shown.
            dialogFragment.setOnDismissListener(onDismissListener);
            showDialog(dialogFragment, ProgressDialogFragment.class.getName());
        }
    }

    public void dismissProgressDialog() {
        dismissDialog(ProgressDialogFragment.class.getName());
    }

    private boolean isProgressDialogShown() {
        return (DialogFragment) fragment.getFragmentManager().findFragmentByTag(ProgressDialogFragment.class.getName()) != null;
    }
}
