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

import c.a.d_2;

import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.a.j;
import com.twitter.sdk.android.core.e_2;
import com.twitter.sdk.android.core.k;
import com.twitter.sdk.android.tweetui.n;
import com.twitter.sdk.android.tweetui.t;
import com.twitter.sdk.android.tweetui.y;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.mvp.presenter.TwitterPresenter;
import cz.alrenex.a4e.mvp.view.ITwitterView;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;

@d_2(a = TwitterPresenter.class)
public class TwitterFragment extends BaseNucleusFragment<TwitterPresenter> implements ITwitterView {

    @BindView
    ListView listView;
    @BindView
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView
    TextView empty;

    public static final String TAG = TwitterFragment.class.getName();
    private y adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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

        empty.setTextColor(App.getEventManager().getColors().getTextColor1());
    }

    @Override
    public void setData(String url) {
        // Data source from timeline
        n userTimeline = new n.a_2()
                .a(url)
                .a();

        // Adapter
        adapter = new y.a_2(getActivity())
                .a(userTimeline)
                .a(new e_2<j>() {
                    @Override
                    public void success(k<j> result) {
                    }

                    @Override
                    public void failure(TwitterException exception) {
                    }
                })
                .a();

        // Set ListView
        listView.setEmptyView(empty);
        listView.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeColors(
                App.getEventManager().getColors().getPrimaryColor1(),
                App.getEventManager().getColors().getSecondColor(80),
                App.getEventManager().getColors().getPrimaryColor2(),
                App.getEventManager().getColors().getSecondColor()
        );
        swipeRefreshLayout.setOnRefreshListener(() -> {
            adapter.a(new e_2<t<j>>() {
                @Override
                public void success(k<t<j>> result) {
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
