package cz.alrenex.a4e.ui.fragment.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * What FragmentDelegate needs from a fragment. The last three methods match those of the support
 * Fragment, so a subclass of it already provides them.
 */
public interface IBaseFragment {

    /**
     * Called when the user clicks the Up button in the ActionBar
     */
    public void onUpButtonClicked();

    /**
     * @return true if this back pressed event should be consumed by this {@link android.support.v4.app.Fragment} and no other.
     */
    public boolean onBackPressed();

    public void onConnectionRepeat();

    public void onConnectionDialogCancel();

    Bundle getArguments();

    FragmentManager getFragmentManager();

    FragmentActivity getActivity();

}
