package cz.alrenex.c;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Builds the User-Agent header: "<app label>/<version> (Android <release>; <model>) " followed by
 * the HTTP client's own agent.
 */
public class a_2 {

    private static a_2 instance;

    private final String prefix;

    private a_2(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String label = appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString();
        String version;
        try {
            version = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        prefix = label + "/" + version + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ") ";
    }

    /**
     * The prefix is worked out once per process, from the first context passed in.
     */
    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2(context);
        }
        return instance;
    }

    public String a(String httpClientAgent) {
        return prefix + httpClientAgent;
    }
}
