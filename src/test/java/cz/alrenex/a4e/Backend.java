package cz.alrenex.a4e;

import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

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
     * frames run only as settle() moves the clock.
     */
    public static synchronized BackendServer start() {
        ShadowChoreographer.setPaused(true);
        if (server == null) {
            String url = RuntimeEnvironment.getApplication().getString(R.string.backend_url);
            server = startWhenFree(Uri.parse(url).getPort());
        }
        return server;
    }

    /** Other test JVMs on this machine may hold the port for a while: wait for it (up to 15 min). */
    private static BackendServer startWhenFree(int port) {
        for (int attempt = 0; ; attempt++) {
            try {
                return BackendServer.start(port);
            } catch (java.io.UncheckedIOException e) {
                if (attempt >= 900) throw e;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException interrupted) {
                    throw e;
                }
            }
        }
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
