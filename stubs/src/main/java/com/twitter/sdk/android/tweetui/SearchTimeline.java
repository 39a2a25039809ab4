// Stand-in for Twitter Kit's SearchTimeline (com.twitter.sdk.android:tweet-ui, not served): the tweets
// that the backend stand-in holds for a query, from GET {base}twitter/search?q=<query> (a JSON array of
// tweets). {base} is the app's setting R.string.backend_url, which TweetTimelineListAdapter reads through
// the context that the app hands it. Fetched on a background thread; the callback runs on the main thread.
package com.twitter.sdk.android.tweetui;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class SearchTimeline implements Timeline<Tweet> {

    private final String query;
    /** The backend stand-in's address; set by TweetTimelineListAdapter from the app's settings. */
    String base;

    SearchTimeline(String query) {
        this.query = query;
    }

    @Override
    public void next(Long minPosition, Callback<TimelineResult<Tweet>> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                List<Tweet> tweets = fetch();
                main.post(() -> callback.success(new Result<>(new TimelineResult<>(tweets))));
            } catch (Exception e) {
                main.post(() -> callback.failure(new TwitterException(String.valueOf(e.getMessage()))));
            }
        }, "SearchTimeline").start();
    }

    private List<Tweet> fetch() throws Exception {
        URL url = new URL(base + "twitter/search?q=" + URLEncoder.encode(query == null ? "" : query, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + code + " from " + url);
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                List<Tweet> tweets = new Gson().fromJson(reader, new TypeToken<List<Tweet>>() { }.getType());
                if (tweets == null) {
                    throw new Exception("empty answer from " + url);
                }
                return tweets;
            }
        } finally {
            connection.disconnect();
        }
    }

    public static class Builder {
        private String query;

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public SearchTimeline build() {
            return new SearchTimeline(query);
        }
    }
}
