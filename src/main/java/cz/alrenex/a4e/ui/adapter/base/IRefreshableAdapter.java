/*
 * Starts and stops a repeating refresh of an adapter.
 */
package cz.alrenex.a4e.ui.adapter.base;

public interface IRefreshableAdapter {
    String TAG = IRefreshableAdapter.class.getCanonicalName();

    void startTimer();

    void stopTimer();
}
