/*
 * Adds a Nucleus presenter to BaseFragment through a PresenterLifecycleDelegate whose factory is
 * built by reflection from the concrete subclass. Presenter state is saved into the fragment's
 * bundle under one key and restored on recreation, the view is handed to the delegate on resume
 * and released on pause, and the boolean progress overloads map to showing a general message or
 * hiding the dialog.
 */
package cz.alrenex.a4e.ui.fragment.base;

import android.content.DialogInterface;
import android.os.Bundle;

import nucleus.factory.ReflectionPresenterFactory;
import nucleus.presenter.Presenter;

import cz.alrenex.a4e.R;

public abstract class BaseNucleusFragment<P extends Presenter> extends BaseFragment {

    public static final String TAG = BaseNucleusFragment.class.getName();
    private static final String PRESENTER_STATE_KEY = "presenter_state";

    /**
     * getClass here yields the runtime subclass, so the factory is built for the concrete fragment
     * rather than this base.
     */
    private nucleus.view.PresenterLifecycleDelegate<P> presenterDelegate = new nucleus.view.PresenterLifecycleDelegate<P>(ReflectionPresenterFactory.<P>fromViewClass(getClass()));

    public nucleus.factory.PresenterFactory<P> getPresenterFactory() {
        return presenterDelegate.getPresenterFactory();
    }

    public void setPresenterFactory(nucleus.factory.PresenterFactory<P> presenterFactory) {
        presenterDelegate.setPresenterFactory(presenterFactory);
    }

    public P getPresenter() {
        return presenterDelegate.getPresenter();
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        if (savedState != null) {
            // Restores only on recreation; on first creation the presenter starts without saved
            // state.
            presenterDelegate.onRestoreInstanceState(savedState.getBundle(PRESENTER_STATE_KEY));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBundle(PRESENTER_STATE_KEY, presenterDelegate.onSaveInstanceState());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterDelegate.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing whether the activity is finishing lets the delegate treat this pause as final;
        // getActivity must not be null at this point.
        presenterDelegate.onPause(getActivity().isFinishing());
    }

    public void showProgressDialog(boolean show) {
        showProgressDialog(show, false, null);
    }

    public void showProgressDialog(boolean show, boolean cancelable) {
        showProgressDialog(show, cancelable, null);
    }

    /**
     * true shows the dialog with R.string.progress_msg_general; false hides it and ignores the
     * other arguments.
     */
    public void showProgressDialog(boolean show, boolean cancelable, DialogInterface.OnDismissListener onDismissListener) {
        if( show ) {
            showProgressDialog(R.string.progress_msg_general, cancelable, onDismissListener);
        } else {
            hideProgressDialog();
        }
    }
}
