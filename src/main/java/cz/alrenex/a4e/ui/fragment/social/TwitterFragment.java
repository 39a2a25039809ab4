/*
 * Shows tweets matching a search query in a list with pull-to-refresh, using Twitter Kit's tweet
 * UI. TwitterPresenter supplies the query through setData. setData builds a SearchTimeline and a
 * TweetTimelineListAdapter, attaches them to the list, and only then wires the refresh listener.
 * The screen view is reported to analytics when the fragment is created.
 */
package cz.alrenex.a4e.ui.fragment.social;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import nucleus.factory.RequiresPresenter;

import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.tweetui.SearchTimeline;
import com.twitter.sdk.android.tweetui.TimelineResult;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.mvp.presenter.TwitterPresenter;
import cz.alrenex.a4e.mvp.view.ITwitterView;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;

@RequiresPresenter(TwitterPresenter.class)
public class TwitterFragment extends BaseNucleusFragment<TwitterPresenter> implements ITwitterView {

    @BindView(android.R.id.list)
    ListView listView;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(android.R.id.empty)
    TextView empty;

    public static final String TAG = TwitterFragment.class.getName();
    private TweetTimelineListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reports the screen under the name "Twitter" each time the fragment is created, including
        // after recreation.
        App.getAnalytics().reportScreen(getFragmentActivity(), "Twitter");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_twitter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only colors the empty text here; the list starts using it as its empty view once setData
        // runs.
        empty.setTextColor(App.getEventManager().getColors().getTextColor1());
    }

    /**
     * The url argument is used as the search query. Each call builds a fresh timeline and adapter
     * and replaces the previous adapter and refresh listener.
     */
    @Override
    public void setData(String url) {
        // Data source from timeline
        SearchTimeline userTimeline = new SearchTimeline.Builder()
                .query(url)
                .build();

        // Adapter
        adapter = new TweetTimelineListAdapter.Builder(getActivity())
                .setTimeline(userTimeline)
                .setOnActionCallback(new Callback<Tweet>() {
                    @Override
                    public void success(Result<Tweet> result) {
                    }

                    @Override
                    public void failure(TwitterException exception) {
                    }
                })
                .build();

        // Set ListView
        listView.setEmptyView(empty);
        listView.setAdapter(adapter);

        // Same theme colors as the Instagram list spinner, so both tabs look alike.
        swipeRefreshLayout.setColorSchemeColors(
                App.getEventManager().getColors().getPrimaryColor1(),
                App.getEventManager().getColors().getSecondColor(80),
                App.getEventManager().getColors().getPrimaryColor2(),
                App.getEventManager().getColors().getSecondColor()
        );
        // A swipe reloads the timeline through the adapter. The spinner is stopped on both success
        // and failure, so a failed reload does not leave it spinning.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            adapter.refresh(new Callback<TimelineResult<Tweet>>() {
                @Override
                public void success(Result<TimelineResult<Tweet>> result) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void failure(TwitterException e) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        });
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void initAB() {
    }
}
