/*
 * Renders one track row in a RecyclerView: the track name, a colour swatch and a follow/unfollow
 * eye icon, all tinted with the theme colours from App's event manager. The constructor binds the
 * views through ButterKnife, so bind may only be called after construction. Because rows are
 * recycled, bind rewrites every view and replaces the click handlers each time. Both handlers
 * forward to ITrackItemListener, and the eye button also reports an analytics event first.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Track;
import cz.alrenex.a4e.ui.adapter.ITrackItemListener;

public class TrackViewHolder extends RecyclerView.ViewHolder {

    public static final String TAG = TrackViewHolder.class.getName();

    @BindView(R.id.txt_name) TextView txtName;
    @BindView(R.id.view_stage_color) View viewStageColor;
    @BindView(R.id.btn_follow) ImageView btnFollow;
    @BindView(R.id.txt_section) TextView sectionText;

    ITrackItemListener trackItemListener;

    public TrackViewHolder(View itemView, ITrackItemListener trackItemListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.trackItemListener = trackItemListener;
    }

    public void bind(@Nullable Track track, @Nullable Track previousTrack) {
        txtName.setText(track.getName());
        txtName.setTextColor(App.getEventManager().getColors().getTextColor1());
        // The track colour is stored as hex digits without the leading '#', so "FF8800" becomes
        // "#FF8800" here; Color.parseColor throws IllegalArgumentException for text it cannot
        // parse.
        viewStageColor.setBackgroundColor(Color.parseColor("#" + track.getColor()));

        // Captured as a final local so that the click lambda below reports the follow state the
        // row showed when it was bound, not the state at click time.
        final boolean isFollow = !track.isUnfollowed();

        sectionText.setTextColor(App.getEventManager().getColors().getTextColor1());

        // Followed tracks show the eye in primary colour 1, and unfollowed tracks show the crossed
        // eye tinted with getTextColor1(30); SRC_ATOP keeps the icon's shape and replaces its
        // colour.
        if (isFollow) {
            btnFollow.setColorFilter(App.getEventManager().getColors().getPrimaryColor1(), PorterDuff.Mode.SRC_ATOP);
            btnFollow.setImageResource(R.drawable.ic_eye);
        } else {
            btnFollow.setColorFilter(App.getEventManager().getColors().getTextColor1(30), PorterDuff.Mode.SRC_ATOP);
            btnFollow.setImageResource(R.drawable.ic_cross_eye);
        }

        // Hidden on every bind, so a recycled row never keeps a section header from an earlier
        // item.
        sectionText.setVisibility(View.GONE);

        // The listener is checked at click time, so with a null listener a click does nothing and
        // sends no analytics event.
        btnFollow.setOnClickListener(view -> {
            if (trackItemListener != null) {
                App.getAnalytics().reportEvent("Tracks", isFollow ? "Hide track" : "Unhide track", null);
                trackItemListener.onVisibilityClick(track, isFollow);
            }
        });

        applyListener(track);
    }

    /**
     * Attaches the row click only when a listener exists; the lambda captures this bind's track,
     * so a click reports the item currently shown.
     */
    private void applyListener(@NonNull Track track) {
        if (trackItemListener != null) {
            itemView.setOnClickListener(view -> trackItemListener.onItemClick(track));
        }
    }

    /**
     * Returns the upper-cased first character of the trimmed track name, or '\0' when the name is
     * null, empty or only whitespace; for example "  kotlin" gives 'K'.
     */
    private char getTitleFirstChar(Track track) {
        char firstChar = '\0';
        if (!TextUtils.isEmpty(track.getName()) && !track.getName().trim().isEmpty()) {
            firstChar = track.getName().trim().toUpperCase().charAt(0);
        }
        return firstChar;
    }
}
