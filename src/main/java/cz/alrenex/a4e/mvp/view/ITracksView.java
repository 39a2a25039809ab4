/*
 * Tracks list contract: it shows tracks, toggles progress, opens a detail from a non-null bundle,
 * and shows an unfollowing dialog.
 */
package cz.alrenex.a4e.mvp.view;

import android.os.Bundle;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.domain.model.Track;
import cz.alrenex.a4e.mvp.view.base.IBaseView;
import cz.alrenex.a4e.mvp.view.base.IProgressView;

import java.util.List;

public interface ITracksView extends IBaseView, IProgressView{
    void showTracks(List<Track> items);
    @Override
    void showProgress(boolean show);

    void showDetail(@NonNull Bundle args);

    /**
     * Takes no argument, so this call does not say which track the dialog is about.
     */
    void showUnfollowingDialog();
}
