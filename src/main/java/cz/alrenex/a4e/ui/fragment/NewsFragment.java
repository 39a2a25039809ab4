/*
 * Shows the event's news as a list filled by NewsPresenter through INewsView. onCreate reports the
 * screen to analytics. onViewCreated builds the adapter, attaches a RecyclerViewHelper that owns
 * the list, progress and empty state, and applies the event's colours. The adapter's callback
 * receives media files and opens GalleryActivity with them.
 */
package cz.alrenex.a4e.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import nucleus.factory.RequiresPresenter;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.News;
import cz.alrenex.a4e.mvp.presenter.NewsPresenter;
import cz.alrenex.a4e.mvp.view.INewsView;
import cz.alrenex.a4e.ui.activity.GalleryActivity;
import cz.alrenex.a4e.ui.adapter.NewsAdapter;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;
import cz.alrenex.a4e.ui.fragment.helper.RecyclerViewHelper;

import java.util.List;

@RequiresPresenter(NewsPresenter.class)
public class NewsFragment extends BaseNucleusFragment<NewsPresenter> implements INewsView, RecyclerViewHelper.RecyclerViewHelperInterface {

    public static final String TAG = NewsFragment.class.getName();

    private NewsAdapter adapter;

    @BindView(android.R.id.progress)
    CircularProgressView progressView;
    @BindView(R.id.layout_news)
    FrameLayout layoutNews;

    private RecyclerViewHelper recyclerViewHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.getAnalytics().reportScreen(getFragmentActivity(), "News");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbarBackButton();
        // A new adapter is built on every view creation, so a recreated view shows no items until
        // showNews runs again.
        adapter = new NewsAdapter(getActivity(), mediaFiles -> {
            startActivity(GalleryActivity.getIntent(getActivity(), mediaFiles));
        });

        // The helper must be given the view before getRecyclerView is used below.
        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        recyclerViewHelper.setEmptyText(R.string.news_empty);
        recyclerViewHelper.getRecyclerView().setAdapter(adapter);
        recyclerViewHelper.getRecyclerView().setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());

        progressView.setColor(App.getEventManager().getColors().getPrimaryColor1());

        layoutNews.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());
    }

    @Override
    public String getTitle() {
        return getString(R.string.menu_news);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void showNews(List<News> data) {
        // data must not be null, since isEmpty is called on it. An empty list shows the news_empty
        // text set in onViewCreated, and the adapter still receives that empty list.
        recyclerViewHelper.showEmpty(data.isEmpty());
        adapter.setData(data);
    }

    @Override
    protected void initAB() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void showProgress(boolean flag) {
        recyclerViewHelper.showProgress(flag);
    }

    @Override
    public void showErrorSnackbar() {
        // Unlike the navigation screen, this snackbar has no retry action.
        showSnack(R.string.error_no_connection);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }
}
