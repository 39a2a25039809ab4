// Stand-in for Twitter Kit's Timeline (com.twitter.sdk.android:tweet-ui, not served): a source of items
// that a TweetTimelineListAdapter shows.
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.Callback;

public interface Timeline<T> {

    /** Loads the newest items (all there are: the stand-in does not page). */
    void next(Long minPosition, Callback<TimelineResult<T>> callback);
}
