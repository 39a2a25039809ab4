/*
 * Lets a parent fragment or activity drive a RecyclerView that sits in the parent's own layout:
 * the parent supplies the adapter, layout manager and item decoration through
 * RecyclerViewHelperInterface. attach finds or adds one view-less instance per FragmentManager
 * under a fixed tag. The parent then passes its inflated view to onViewCreated, which binds the
 * views and configures the list from the parent, retrying on the main loop until the parent can be
 * resolved. The remaining methods switch visibility between the list, the progress view and the
 * empty layout, or scroll the list.
 */
package cz.alrenex.a4e.ui.fragment.helper;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.ui.view.ItemClickSupport;

public class RecyclerViewHelper extends Fragment {

    /**
     * getItemDecoration may return null, in which case no decoration is added.
     */
    public interface RecyclerViewHelperInterface {
        RecyclerView.Adapter getAdapter();

        RecyclerView.LayoutManager getLayoutManager();

        RecyclerView.ItemDecoration getItemDecoration();
    }

    public static final String TAG = RecyclerViewHelper.class.getCanonicalName();

    /**
     * attach looks up an existing helper by this tag, so repeated calls on one manager return the
     * same instance.
     */
    private static final String FRAG_TAG = RecyclerViewHelper.class.getCanonicalName();

    @BindView(android.R.id.list)
    RecyclerView mRecyclerView;
    /**
     * Optional in the parent layout, but showProgress and setProgressPadding use this view and
     * need it present.
     */
    @Nullable
    @BindView(android.R.id.progress)
    View mProgressView;

    /**
     * Optional in the parent layout, but showEmpty and setProgressPadding use it and need it
     * present.
     */
    @BindView(R.id.layoutEmpty)
    @Nullable
    FrameLayout layoutEmpty;

    @BindView(android.R.id.text1)
    TextView txtEmpty;

    /**
     * Using the child manager makes the helper's getParentFragment return frag, which getParent
     * relies on.
     */
    public static <ParentFrag extends Fragment & RecyclerViewHelperInterface>
    RecyclerViewHelper attach(ParentFrag frag) {
        return attach(frag.getChildFragmentManager());
    }

    public static <ParentActivity extends AppCompatActivity & RecyclerViewHelperInterface>
    RecyclerViewHelper attach(ParentActivity act) {
        return attach(act.getSupportFragmentManager());
    }

    private static RecyclerViewHelper attach(FragmentManager fm) {
        RecyclerViewHelper frag = (RecyclerViewHelper) fm.findFragmentByTag(FRAG_TAG);
        if (frag == null) {
            frag = new RecyclerViewHelper();
            // Runs the add at once, so the returned helper is already attached and can see its
            // parent.
            fm.beginTransaction().add(frag, FRAG_TAG).commit();
            fm.executePendingTransactions();
        }
        return frag;
    }


    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Not a Fragment callback: the parent must call it with its own view after attach.
     */
    public void onViewCreated(View view) {
        ButterKnife.bind(this, view);
        initRecyclerView();
        if (txtEmpty != null)
            txtEmpty.setTextColor(App.getEventManager().getColors().getTextColor1());
    }

    public void setEmptyText(String text) {
        txtEmpty.setText(text);
    }

    public void setEmptyText(int resId) {
        txtEmpty.setText(resId);
    }

    /**
     * true shows the progress view and hides the list, false does the reverse; the empty layout is
     * left as is.
     */
    public void showProgress(boolean b) {
        mProgressView.setVisibility(b ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    public void setOnItemClickListener(ItemClickSupport.OnItemClickListener l) {
        ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener(l);
    }

    /**
     * Same toggle as showProgress, but between the empty layout and the list.
     */
    public void showEmpty(boolean b) {
        layoutEmpty.setVisibility(b ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    public void scrollToPosition(int pos) {
        scrollToPosition(pos, false);
    }

    public void scrollToPosition(int pos, boolean smooth) {
        if (smooth) {
            throw new RuntimeException("Feature not implemented yet");
        } else {
            // Uses the layout manager set in initRecyclerView, so this must run after that setup.
            mRecyclerView.getLayoutManager().scrollToPosition(pos);
        }
    }

    /**
     * Lifts both views by height pixels; a height of 48 sets their translationY to -48.
     */
    public void setProgressPadding(int height) {
        mProgressView.setTranslationY(-height);
        layoutEmpty.setTranslationY(-height);
    }

    /**
     * A parent fragment takes precedence over the activity; null means neither implements the
     * interface yet.
     */
    private RecyclerViewHelperInterface getParent() {
        Fragment parentFrag = getParentFragment();
        if (parentFrag instanceof RecyclerViewHelperInterface)
            return (RecyclerViewHelperInterface) parentFrag;

        FragmentActivity activity = getActivity();
        if (activity instanceof RecyclerViewHelperInterface)
            return (RecyclerViewHelperInterface) activity;

        return null;
    }

    final void initRecyclerView() {
        // Posting to the current thread's looper re-runs this method until a parent is found, and
        // no list setup happens before then.
        if (getParent() == null) {
            // parent not attached yet, retry on the next loop pass
            new Handler().post(() -> initRecyclerView());
            return;
        }

        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(getParent().getLayoutManager());
        mRecyclerView.setAdapter(getParent().getAdapter());
        if (getParent().getItemDecoration() != null)
            mRecyclerView.addItemDecoration(getParent().getItemDecoration());
    }
}
