/*
 * Hosts one support-library fragment inside a shared layout, and starts itself or another activity
 * class with the fragment's class name and optional arguments as intent extras. The static
 * starters write EXTRA_FRAGMENT_NAME and EXTRA_ARGUMENTS. onCreate inflates and sets the content
 * view, sets up the toolbar, then reads those extras back, instantiates the fragment by name and
 * places it in CONTENT_VIEW_ID. Later navigation swaps fragments in the same container through
 * replaceFragment. Up, back and activity results are first offered to whichever fragment is in the
 * container, which is cast to IBaseFragment for the up and back callbacks.
 */
package cz.alrenex.a4e.ui.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.ui.fragment.base.IBaseFragment;

/**
 * Base activity, that contains fragment
 */
public class BaseFragmentActivity extends BaseActivity {

    public static final String TAG = "BaseFragmentActivity";

    /**
     * Intent extra keys written by the starters and read back by getFragmentName and onCreate; the
     * fragment name must be a fully qualified class name, because Fragment.instantiate loads it.
     */
    private static final String EXTRA_FRAGMENT_NAME = "fragment";
    private static final String EXTRA_ARGUMENTS = "arguments";

    /**
     * Every fragment transaction targets this container, and getCurrentFragment looks up the same
     * id, so both must name one view in the inflated content layout.
     */
    public static final int CONTENT_VIEW_ID = R.id.layout_container;

    private View mContentView;

    /**
     * Generates intent with given fragment and settings
     */
    public static Intent generateIntent(Context context, String fragmentClass, Bundle
            arguments) {
        return new Intent(context, BaseFragmentActivity.class)
                .putExtra(EXTRA_FRAGMENT_NAME, fragmentClass)
                .putExtra(EXTRA_ARGUMENTS, arguments);
    }

    /**
     * Generates intent with given activity class and fragment
     */
    public static Intent generateIntent(Context context, String fragmentClass, Bundle
            arguments, Class<?> activity) {
        // Same extras as the three-argument form, but the target can be any activity class, such
        // as a subclass that overrides the layout or toolbar hooks.
        return new Intent(context, activity)
                .putExtra(EXTRA_FRAGMENT_NAME, fragmentClass)
                .putExtra(EXTRA_ARGUMENTS, arguments);
    }

    /**
     * Starts activity with given class
     */
    public static void startActivity(Context context, String fragmentClass) {
        // No EXTRA_ARGUMENTS is added, so onCreate leaves the fragment's arguments unset.
        context.startActivity(new Intent(context, BaseFragmentActivity.class)
                .putExtra(EXTRA_FRAGMENT_NAME, fragmentClass));
    }

    public static void startActivity(Context context, String fragmentClass, Class<?>
            activityToStart) {
        context.startActivity(new Intent(context, activityToStart)
                .putExtra(EXTRA_FRAGMENT_NAME, fragmentClass));
    }

    public static void startActivityForResult(Context context, String fragmentClass, Class<?>
            activityToStart, int requestCode) {
        Intent intent = new Intent(context, activityToStart)
                .putExtra(EXTRA_FRAGMENT_NAME, fragmentClass);
        // Only an Activity can deliver a result, so for any other Context this call does nothing
        // and no activity starts.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Starts activity with given class and arguments
     */
    public static void startActivity(Context context, String fragmentClass, Bundle arguments) {
        context.startActivity(generateIntent(context, fragmentClass, arguments));
    }

    /**
     * Starts activity with given class and arguments
     */
    public static void startActivity(Context context, String fragmentClass, Class<?>
            activityToStart, Bundle arguments) {
        context.startActivity(new Intent(context, activityToStart)
                .putExtra(EXTRA_FRAGMENT_NAME, fragmentClass)
                .putExtra(EXTRA_ARGUMENTS, arguments));
    }

    /**
     * Starts activity with given class and intent
     */
    public static void startActivity(Context context, String fragmentClass, Intent intent) {
        // putExtras copies every extra of the given intent after the fragment name is set, so a
        // key in it equal to EXTRA_FRAGMENT_NAME replaces the name passed here; the fragment only
        // gets arguments if that intent itself carries an EXTRA_ARGUMENTS bundle.
        context.startActivity(new Intent(context, BaseFragmentActivity.class)
                .putExtra(EXTRA_FRAGMENT_NAME, fragmentClass)
                .putExtras(intent));
    }

    /**
     * Returns current content view
     */
    public View getContentView() {
        return mContentView;
    }

    /**
     * Returns current fragment
     */
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.layout_container);
    }

    /**
     * Replace current fragment with {@code fragment} and add it to backstack
     */
    public void replaceFragment(Fragment fragment) {
        // The fragment's class name doubles as the back-stack entry name.
        replaceFragment(fragment, fragment.getClass().getName(), true);
    }

    /**
     * Replace current fragment with {@code fragment}
     *
     * @param addToBack if true, fragment is added to back stack
     */
    public void replaceFragment(Fragment fragment, boolean addToBack) {
        replaceFragment(fragment, fragment.getClass().getName(), addToBack);
    }

    /**
     * Replace current fragment with {@code fragment}
     *
     * @param addToBack if true, fragment is added to back stack
     */
    public void replaceFragment(Fragment fragment, String name, boolean addToBack) {
        try {
            // The fragment is always tagged with its class name, which the findFragmentByTag check
            // in onCreate depends on; the name parameter only labels the back-stack entry.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .replace(CONTENT_VIEW_ID, fragment, fragment.getClass().getName());
            // Without a back-stack entry, back cannot return to the replaced fragment and falls
            // through to the activity's own back handling.
            if (addToBack) {
                transaction.addToBackStack(name);
            }
            transaction
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .commit();
        } catch (Exception e) {
            // Any exception while building or committing the transaction is printed and not
            // rethrown, for example the IllegalStateException from committing after state was
            // saved, so the previous fragment can stay in place without the caller knowing.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Up is first reported to the current fragment and then handled exactly like back, so
            // the fragment's onBackPressed is consulted too and may still keep the activity open.
            case android.R.id.home:
                if (getCurrentFragment() != null) {
                    ((IBaseFragment) getCurrentFragment()).onUpButtonClicked();
                }
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before the toolbar lookup and the fragment transaction,
        // because both the toolbar and the CONTENT_VIEW_ID container are found inside it.
        mContentView = onCreateContentView();

        setContentViewInternal(mContentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                .MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Do whatever with toolbar
        initToolbar();

        String fragmentClass = getFragmentName();
        // With no fragment name there is nothing to show, so the activity closes before any
        // fragment work.
        if (fragmentClass == null) {
            finish();
            return;
        }

        Bundle arguments = getIntent().getBundleExtra(EXTRA_ARGUMENTS);

        // After recreation the fragment manager restores the earlier fragment itself; adding a
        // fresh one would put a second instance in the container. The tag check matches because
        // fragments are tagged with their class name.
        if (getSupportFragmentManager().findFragmentByTag(fragmentClass) == null
                && savedInstanceState == null) {
            Fragment fragment = instantiateFragment(
                    fragmentClass);
            // A missing EXTRA_ARGUMENTS bundle leaves the fragment without arguments rather than
            // with an empty bundle.
            if (arguments != null) fragment.setArguments(arguments);

            getSupportFragmentManager().beginTransaction()
                    .replace(CONTENT_VIEW_ID, fragment, fragment.getClass().getName())
                    .commit();
        }
    }

    /**
     * Sets the toolbar as the support action bar
     */
    protected void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Returns class name of fragment to display in this activity
     */
    protected String getFragmentName() {
        return getIntent().getStringExtra(EXTRA_FRAGMENT_NAME);
    }

    /**
     * Returns fragment by class name
     */
    protected Fragment instantiateFragment(String className) {
        // Loads the class by name and calls its public no-argument constructor; subclasses can
        // override this to build fragments another way.
        return Fragment.instantiate(this, className);
    }

    /**
     * Returns content view of this activity
     */
    protected View onCreateContentView() {
        // Inflated with a null root, so the root's layout params are not used; onCreate supplies
        // MATCH_PARENT params when setting the view.
        return getLayoutInflater()
                .inflate(R.layout.activity_base, null);
    }

    protected void setContentViewInternal(@NonNull View view, @NonNull ViewGroup.LayoutParams
            params) {
        setContentView(view, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // FragmentActivity puts a fragment index in the upper 16 bits of codes started from
        // fragments and routes those itself; only codes with zero upper bits, such as 0x00000005
        // but not 0x00010005, are forwarded here to the current fragment.
        if (getCurrentFragment() != null && (requestCode & 0xffff0000) == 0) {
            getCurrentFragment().onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // A fragment returns true when it has consumed back; otherwise the default handling pops
        // the back stack or finishes the activity.
        if (getCurrentFragment() == null || !((IBaseFragment) getCurrentFragment())
                .onBackPressed()) {
            super.onBackPressed();
        }
    }
}
