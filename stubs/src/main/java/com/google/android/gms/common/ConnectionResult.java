// Stand-in for Play services' ConnectionResult (com.google.android.gms:play-services-basement, not served
// for the support library): the result code meaning "available".
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
