/*
 * Contract for views that switch a progress indicator on or off.
 */
package cz.alrenex.a4e.mvp.view.base;

public interface IProgressView {
    void showProgress(boolean show);
}
