/*
 * Callback with no arguments for an open-my-program click.
 */
package cz.alrenex.a4e.ui.adapter;

public interface IOpenProgramListener {
    void onOpenMyProgramClicked();
}
