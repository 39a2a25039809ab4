// Stand-in for Twitter Kit's User (com.twitter.sdk.android:twitter-core, not served): the author of a
// Tweet.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class User {

    public String name;

    @SerializedName("screen_name")
    public String screenName;
}
