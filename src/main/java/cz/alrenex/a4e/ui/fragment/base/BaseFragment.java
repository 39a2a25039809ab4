/*
 * Base for the app's fragments, it forwards action bar, title, dialog, progress and refresh
 * handling to a FragmentDelegate and adds view binding, snackbars and keyboard hiding. The
 * delegate is built in onCreate and given up in onDestroy, so the delegating helpers may only be
 * called between those two callbacks. Subclasses provide initAB, run once the activity is created,
 * and getTitle, applied again on every resume. Up-button clicks reach onUpButtonClicked, and
 * getFragmentActivity casts the host to BaseFragmentActivity.
 */
package cz.alrenex.a4e.ui.fragment.base;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.mvp.view.base.IBaseView;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.utils.UiUtils;

public abstract class BaseFragment extends Fragment implements IBaseView, IBaseFragment {

    public static String TAG = BaseFragment.class.getName();

    /**
     * Makes sure getArguments never returns null for subclasses that write into it, and turns on
     * options menu callbacks so onPrepareOptionsMenu and onOptionsItemSelected are called.
     */
    public BaseFragment() {
        if( getArguments() == null ) {
            setArguments( new Bundle() );
        }

        setHasOptionsMenu( true );
    }

    private FragmentDelegate delegate;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        delegate = new FragmentDelegate( this );
        delegate.onCreate( savedState );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the annotated view fields of the concrete subclass to this view hierarchy.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initAB runs after the delegate's hook, so subclass action bar setup can already use the
        // delegate.
        delegate.onActivityCreated( savedInstanceState );
        initAB();
    }

    @Override
    public void onStart() {
        super.onStart();
        delegate.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resets the action bar flags and reapplies the title on every resume, so a title set by
        // another screen is replaced; a null or empty getTitle leaves the current title as it is.
        if( getActivity() != null ) {
            baseSettingsAB();
            setTitle( getTitle() );
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideIme();
    }

    @Override
    public void onDestroy() {
        // The delegate drops its fragment reference here, so it must be the last delegate call.
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Lets the delegate show or hide the refresh item before the default handling.
        delegate.onPrepareOptionsMenu( menu );
        super.onPrepareOptionsMenu( menu );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home :
                // Home is not consumed here: the result of super is still returned for it.
                onUpButtonClicked();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Initialize actionbar, actionbar items, views, listeners etc.
     */
    protected abstract void initAB();

    protected abstract String getTitle();

    protected void setTitle( int id ) {
        delegate.setTitle( id );
    }

    protected void setSubtitle( String subtitle ) {
        delegate.setSubtitle( subtitle );
    }

    protected void showDialog( DialogFragment dialog, String tag ) {
        delegate.showDialog( dialog, tag );
    }

    /**
     * Pops the fragment back stack if it has entries, otherwise finishes
     * the related activity.
     */
    protected void finish() {
        delegate.finish();
    }

    protected BaseFragmentActivity getFragmentActivity() {
        return (BaseFragmentActivity) getActivity();
    }

    protected void dismissDialog( String tag ) {
        delegate.dismissDialog( tag );
    }

    protected void setProgressShown( boolean shown ) {
        delegate.setProgressShown( shown );
    }

    protected boolean isRefreshRequested() {
        return delegate.isRefreshRequested();
    }

    protected void showRefresh( boolean visible ) {
        delegate.showRefresh( visible );
    }

    protected void setTitle(String title) {
        delegate.setTitle(title);
    }

    protected void baseSettingsAB() {
        delegate.baseSettingsAB();
    }

    protected void hideAB() {
        delegate.hideAB();
    }

    protected void showAB() {
        delegate.showAB();
    }

    /**
     * Called when the user clicks the Up button in the ActionBar
     */
    public void onUpButtonClicked() {
    }

    /**
     * @return true if this back pressed event should be consumed by this
     * {@link android.support.v4.app.Fragment} and no other.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onConnectionRepeat() {
    }

    public void onConnectionDialogCancel() {
    }

    /**
     * Sets the error text on the field and returns view if given, otherwise the field; e.g. a
     * first failing field A with null returns A, and passing A back for a later field B still
     * returns A.
     */
    protected View setError(EditText editText, int messageId, View view) {
        editText.setError(getString(messageId));
        return view == null ? editText : view;
    }

    protected void hideIme() {
        // Only the focused view inside this fragment's layout is used to close the soft keyboard;
        // with no view or no focus nothing happens.
        if( this.getView() != null ) {
            View focused = this.getView().findFocus();
            if( focused != null ) {
                UiUtils.hideIme( focused );
            }
        }
    }

    @Override
    public void showSnack(String message) {
        // Snackbars need a view to attach to, so each variant does nothing once the view is gone.
        if(getView() != null) {
            Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showSnack(int messageId) {
        if(getView() != null) {
            Snackbar.make(getView(), messageId, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showSnack(int messageId, String action, View.OnClickListener listener) {
        if(getView() != null) {
            // Indefinite length keeps this snackbar up until its action is tapped or it is
            // dismissed.
            Snackbar.make(getView(), messageId, Snackbar.LENGTH_INDEFINITE).setAction(action, listener).show();
        }
    }

    public void showProgressDialog( int messageId, boolean cancelable, DialogInterface.OnDismissListener onDismissListener ) {
        // The message id is resolved here; the delegate shows a dialog only when none with the
        // progress tag exists yet.
        delegate.showProgressDialog( getString( messageId ), cancelable, onDismissListener );
    }

    public void hideProgressDialog() {
        delegate.dismissProgressDialog();
    }

    /**
     * Colors the toolbar and sets a tinted back arrow as its navigation icon.
     */
    public void setupToolbarBackButton() {
        // Requires the host activity's layout to contain R.id.toolbar; colors come from the event
        // manager's palette, and the arrow is tinted with the same text color as the title.
        Toolbar mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(App.getEventManager().getColors().getToolbarColor());
        mToolbar.setTitleTextColor(App.getEventManager().getColors().getTextColor2());
        Drawable iconBack = ContextCompat.getDrawable(App.getAppContext(), R.drawable.ic_arrow_back);
        iconBack.setColorFilter(App.getEventManager().getColors().getTextColor2(), PorterDuff.Mode.SRC_ATOP);
        mToolbar.setNavigationIcon(iconBack);
    }
}
