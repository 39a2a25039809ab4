/*
 * Hosts the fragment named by DetailFragment.TAG through BaseFragmentActivity, under a
 * ButterKnife-bound toolbar that acts as a transparent action bar with an up button.
 */
package cz.alrenex.a4e.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.fragment.DetailFragment;

/**
 * Class represents detail activity.
 */
public class DetailActivity extends BaseFragmentActivity {

    public static final String TAG = DetailActivity.class.getName();

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    protected String getFragmentName() {
        return DetailFragment.TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding fills toolbar, so it must run before any toolbar use below.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        setStatusBarTransparent(true, toolbar);

        toolbar.setBackgroundColor(ContextCompat.getColor(App.getAppContext(), R.color.transparent));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The toolbar is set as the action bar again on each resume, before the up and home flags
        // are applied to it through getSupportActionBar().
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
