// Stand-in for Twitter Kit's TimelineResult (com.twitter.sdk.android:tweet-ui, not served): one load of a
// Timeline.
package com.twitter.sdk.android.tweetui;

import java.util.List;

public class TimelineResult<T> {

    public final List<T> items;

    public TimelineResult(List<T> items) {
        this.items = items;
    }
}
