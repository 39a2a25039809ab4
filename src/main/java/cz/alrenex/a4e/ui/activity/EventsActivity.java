/*
 * Hosts the fragment named by NavigationFragment.TAG through BaseFragmentActivity and applies the
 * app theme once creation has run.
 */
package cz.alrenex.a4e.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.fragment.NavigationFragment;

/**
 * Class represents events activity.
 */

public class EventsActivity extends BaseFragmentActivity {

    public static final String TAG = EventsActivity.class.getName();

    @Override
    protected String getFragmentName() {
        return NavigationFragment.TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        // Called after super.onCreate, so views already inflated there keep their earlier styling.
        setTheme(R.style.AppTheme);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
