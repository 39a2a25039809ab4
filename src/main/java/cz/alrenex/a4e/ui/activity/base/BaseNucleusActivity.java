/*
 * Forwards the activity lifecycle to a PresenterLifecycleDelegate. State is restored in onCreate
 * and saved in onSaveInstanceState, the view is handed over in onResume, and onPause tells the
 * delegate whether the activity is finishing. The snackbar methods do nothing while
 * getContentView() is null.
 */
package cz.alrenex.a4e.ui.activity.base;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;

import nucleus.factory.ReflectionPresenterFactory;
import nucleus.presenter.Presenter;
import nucleus.view.PresenterLifecycleDelegate;

/**
 * A BaseFragmentActivity (so its fragments can cast it) with a Nucleus presenter, created from the
 * class's @RequiresPresenter annotation. Presenter state is saved under PRESENTER_STATE_KEY and
 * handed back in onCreate. The snackbar methods serve the IBaseView contract of the activities'
 * view interfaces (MainActivity's IMainView).
 */
public abstract class BaseNucleusActivity<P extends Presenter> extends BaseFragmentActivity {

    private static final String PRESENTER_STATE_KEY = "presenter_state";

    /**
     * This is a field initializer, so getClass() is the concrete subclass whose annotation the
     * factory reads.
     */
    private PresenterLifecycleDelegate<P> presenterDelegate =
            new PresenterLifecycleDelegate<>(ReflectionPresenterFactory.<P>fromViewClass(getClass()));

    public P getPresenter() {
        return presenterDelegate.getPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated activity has saved state to hand back; a first start skips this.
        if (savedInstanceState != null) {
            presenterDelegate.onRestoreInstanceState(savedInstanceState.getBundle(PRESENTER_STATE_KEY));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(PRESENTER_STATE_KEY, presenterDelegate.onSaveInstanceState());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hands this activity to the delegate as the presenter's view.
        presenterDelegate.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing() tells the delegate whether this pause is the final one or one before
        // recreation.
        presenterDelegate.onPause(isFinishing());
    }

    public void showSnack(String message) {
        if (getContentView() != null) {
            Snackbar.make(getContentView(), message, Snackbar.LENGTH_LONG).show();
        }
    }

    public void showSnack(int messageId) {
        if (getContentView() != null) {
            Snackbar.make(getContentView(), messageId, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * LENGTH_INDEFINITE keeps this snackbar shown until it is dismissed or replaced, so the action
     * stays reachable.
     */
    public void showSnack(int messageId, String action, View.OnClickListener listener) {
        if (getContentView() != null) {
            Snackbar.make(getContentView(), messageId, Snackbar.LENGTH_INDEFINITE).setAction(action, listener).show();
        }
    }
}
