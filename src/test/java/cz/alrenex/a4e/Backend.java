package cz.alrenex.a4e;

import android.net.Uri;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test help: the backend stand-in on the port that the app's settings name, and waiting for the
 * app's background work while the main looper runs.
 */
public final class Backend {

    private static BackendServer server;

    private Backend() {
    }

    /**
     * Also pauses the choreographer: the app's indeterminate progress views animate forever, so
     * frames run only as settle() moves the clock. And lets ButterKnife take clicks again: its
     * listeners drop clicks until the main looper has run the task that the last click posted, and
     * a test that ends right after a click leaves them dropping for the tests after it.
     */
    public static synchronized BackendServer start() {
        ShadowChoreographer.setPaused(true);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        if (server == null) {
            String url = RuntimeEnvironment.getApplication().getString(R.string.backend_url);
            server = BackendServer.start(Uri.parse(url).getPort());
        }
        return server;
    }

    /** Stops the stand-in until the next start(), for the app's paths without a server. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds, for at most the given time; returns the condition. */
    public static boolean settleUntil(BooleanSupplier condition, long maxMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMillis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle(70);
        }
        return condition.getAsBoolean();
    }

    /** Runs the main looper for about the given time, so that background work can deliver. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
