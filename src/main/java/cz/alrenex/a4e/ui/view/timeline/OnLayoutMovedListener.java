/*
 * Receives every clamped layout shift, in pixels, made by moveLayout.
 */
package cz.alrenex.a4e.ui.view.timeline;

public interface OnLayoutMovedListener {

    void onLayoutMoved(int dx, int dy);

}
