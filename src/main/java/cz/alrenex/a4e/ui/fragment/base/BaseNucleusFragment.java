package cz.alrenex.a4e.ui.fragment.base;

import android.content.DialogInterface;
import android.os.Bundle;

import c.a.c_2;
import c.b.a_2;

import cz.alrenex.a4e.R;

/**
 * Adds a presenter held by a delegate built from the runtime class. Presenter state is saved under
 * PRESENTER_STATE_KEY and handed back in onCreate.
 */
public abstract class BaseNucleusFragment<P extends a_2> extends BaseFragment {

    public static final String TAG = BaseNucleusFragment.class.getName();
    private static final String PRESENTER_STATE_KEY = "presenter_state";

    private c.c.a_2<P> presenterDelegate = new c.c.a_2<P>(c_2.a(getClass()));

    public c.a.a_2<P> getPresenterFactory() {
        return presenterDelegate.a();
    }

    public void setPresenterFactory(c.a.a_2<P> presenterFactory) {
        presenterDelegate.a(presenterFactory);
    }

    public P getPresenter() {
        return presenterDelegate.b();
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // No saved state on first creation, so nothing is restored.
        if (savedState != null) {
            presenterDelegate.a(savedState.getBundle(PRESENTER_STATE_KEY));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBundle(PRESENTER_STATE_KEY, presenterDelegate.c());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the base class has reset the action bar and title.
        presenterDelegate.a(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Needs an attached activity; whether it is finishing is passed on.
        presenterDelegate.a(getActivity().isFinishing());
    }

    public void showProgressDialog(boolean show) {
        showProgressDialog(show, false, null);
    }

    public void showProgressDialog(boolean show, boolean cancelable) {
        showProgressDialog(show, cancelable, null);
    }

    /**
     * With show false, cancelable and the listener are ignored.
     */
    public void showProgressDialog(boolean show, boolean cancelable, DialogInterface.OnDismissListener onDismissListener) {
        if( show ) {
            showProgressDialog(R.string.progress_msg_general, cancelable, onDismissListener);
        } else {
            hideProgressDialog();
        }
    }
}
