// Stand-in for Twitter Kit's Tweet (com.twitter.sdk.android:twitter-core, not served): one tweet, read by
// Gson from JSON in Twitter's own form ({"id", "created_at", "text", "user": {"name", "screen_name"}}).
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class Tweet {

    public long id;

    @SerializedName("created_at")
    public String createdAt;

    public String text;

    public User user;
}
