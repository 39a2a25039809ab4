// Stand-in for Twitter Kit's TweetTimelineListAdapter (com.twitter.sdk.android:tweet-ui, not served): a
// ListView adapter showing a Timeline's tweets, one plain text row each (author, date, text).
// It loads the timeline when built and again on refresh().
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.ArrayList;
import java.util.List;

public class TweetTimelineListAdapter extends BaseAdapter {

    private final Context context;
    private final Timeline<Tweet> timeline;
    /** Called on tweet actions (favourite, retweet); the plain rows offer none. */
    private final Callback<Tweet> actionCallback;
    private final List<Tweet> tweets = new ArrayList<>();

    TweetTimelineListAdapter(Context context, Timeline<Tweet> timeline, Callback<Tweet> actionCallback) {
        this.context = context;
        this.timeline = timeline;
        this.actionCallback = actionCallback;
        // If the app has no string resource named backend_url, getIdentifier returns 0 and
        // getString then throws Resources.NotFoundException, so building the adapter fails;
        // Twitter Kit's adapter reads no such setting.
        if (timeline instanceof SearchTimeline) {
            ((SearchTimeline) timeline).base = context.getString(
                    context.getResources().getIdentifier("backend_url", "string", context.getPackageName()));
        }
        refresh(null);
    }

    /** Loads the timeline again and shows what came; the callback (may be null) hears the outcome. */
    public void refresh(Callback<TimelineResult<Tweet>> callback) {
        timeline.next(null, new Callback<TimelineResult<Tweet>>() {
            @Override
            public void success(Result<TimelineResult<Tweet>> result) {
                tweets.clear();
                tweets.addAll(result.data.items);
                notifyDataSetChanged();
                if (callback != null) callback.success(result);
            }

            @Override
            public void failure(TwitterException exception) {
                if (callback != null) callback.failure(exception);
            }
        });
    }

    @Override
    public int getCount() {
        return tweets.size();
    }

    @Override
    public Tweet getItem(int position) {
        return tweets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return tweets.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row is a bare TextView in this stub, unlike Twitter Kit, whose rows are tweet views
        // with the author's avatar and action buttons.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        Tweet tweet = tweets.get(position);
        String author = tweet.user == null ? "" : tweet.user.name + " @" + tweet.user.screenName;
        row.setText(author + (tweet.createdAt == null ? "" : " - " + tweet.createdAt) + "\n" + tweet.text);
        return row;
    }

    public static class Builder {
        private final Context context;
        private Timeline<Tweet> timeline;
        private Callback<Tweet> actionCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTimeline(Timeline<Tweet> timeline) {
            this.timeline = timeline;
            return this;
        }

        public Builder setOnActionCallback(Callback<Tweet> actionCallback) {
            this.actionCallback = actionCallback;
            return this;
        }

        public TweetTimelineListAdapter build() {
            return new TweetTimelineListAdapter(context, timeline, actionCallback);
        }
    }
}
