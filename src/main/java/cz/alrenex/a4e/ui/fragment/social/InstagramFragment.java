/*
 * Shows Instagram posts in a three-column grid with pull-to-refresh. InstagramPresenter, attached
 * through RequiresPresenter, pushes results in through showData and showEmpty. A swipe asks the
 * presenter to refresh. The adapter calls loadNext through EndlessCallback to ask for more posts.
 * Tapping a cell replaces this screen with InstagramDetailFragment for that post. showData relies
 * on the adapter that onViewCreated creates, so it must not run before the view exists.
 */
package cz.alrenex.a4e.ui.fragment.social;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import nucleus.factory.RequiresPresenter;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.social.inst.InstagramItem;
import cz.alrenex.a4e.mvp.presenter.InstagramPresenter;
import cz.alrenex.a4e.mvp.view.IInstagramView;
import cz.alrenex.a4e.ui.adapter.InstagramAdapter;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;
import cz.alrenex.a4e.ui.view.ItemClickSupport;
import cz.alrenex.a4e.ui.view.MarginDecoration;
import cz.alrenex.a4e.utils.UiUtils;

import java.util.List;

@RequiresPresenter(InstagramPresenter.class)
public class InstagramFragment extends BaseNucleusFragment<InstagramPresenter> implements IInstagramView, InstagramAdapter.EndlessCallback {

    public static final String TAG = InstagramFragment.class.getName();
    @BindView(android.R.id.progress)
    View progress;
    @BindView(android.R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(android.R.id.empty)
    TextView empty;
    private InstagramAdapter adapter;

    @Override
    public void showData(List<InstagramItem> items) {
        // The spinner is hidden only when posts arrive; a null or empty list leaves it showing
        // until showEmpty hides it.
        if (items != null && items.size() > 0) {
            progress.setVisibility(View.GONE);
        }

        // The list is handed over as given, null included, so the grid always mirrors the
        // presenter's latest result.
        adapter.setData(items);
        // Stops the swipe spinner that a pull-to-refresh started, whatever the result held.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showEmpty(boolean empty) {
        // The empty text is shown or hidden by the flag, while the progress view is hidden in both
        // cases.
        this.empty.setVisibility(empty ? View.VISIBLE : View.GONE);
        progress.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_refresh, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts with no data and with this fragment as the EndlessCallback, so scrolling can
        // trigger loadNext.
        adapter = new InstagramAdapter(null, this);
        // Three posts per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Converts 4 dp to pixels for the current screen before using it as the margin around each
        // cell.
        recyclerView.addItemDecoration(new MarginDecoration(getActivity(), UiUtils.dpToPx(getActivity(), 4)));
        // Looks up the post at the tapped position in the adapter and opens its detail screen in
        // place of this one.
        ItemClickSupport.addTo(recyclerView)
                .setOnItemClickListener((recyclerView, position, v) -> {

                    // Get item
                    InstagramItem item = adapter.getItem(position);

                    // Show detail
                    getFragmentActivity().replaceFragment(InstagramDetailFragment.newInstance(item));
                });


        // A swipe only asks the presenter to refresh; the spinner is stopped later in showData.
        swipeRefreshLayout.setOnRefreshListener(() -> getPresenter().refresh());
        // The spinner cycles through these four colors from the event's theme.
        swipeRefreshLayout.setColorSchemeColors(
                App.getEventManager().getColors().getPrimaryColor1(),
                App.getEventManager().getColors().getSecondColor(80),
                App.getEventManager().getColors().getPrimaryColor2(),
                App.getEventManager().getColors().getSecondColor()
        );
        empty.setTextColor(App.getEventManager().getColors().getTextColor1());
    }

    @Override
    public void loadNext() {
        // Called by the adapter and simply forwarded to the presenter, which decides what to load
        // next.
        getPresenter().loadNext();
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void initAB() {
    }
}
