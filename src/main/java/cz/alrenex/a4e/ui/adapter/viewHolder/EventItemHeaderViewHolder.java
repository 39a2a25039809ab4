/*
 * Shows a section header in an event list. An overlay image and overlay layout appear above the
 * title only for the header marked first. The title uses fixed colour resources rather than the
 * event's colours.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.EventHeader;
import cz.alrenex.a4e.domain.model.EventListItem;
import cz.alrenex.a4e.utils.UiUtils;

public class EventItemHeaderViewHolder extends RecyclerView.ViewHolder {

    public static final String TAG = "cz.alrenex.a4e.ui.adapter.viewHolder.EventItemHeaderViewHolder";

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.img_overlay)
    ImageView imgOverlay;

    @BindView(R.id.layout_overlay)
    LinearLayout layoutOverlay;


    public EventItemHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(@NonNull EventListItem item) {
        // The item must be an EventHeader; any other EventListItem fails with a
        // ClassCastException.
        EventHeader header = (EventHeader) item;
        if (header.isFirst()) {
            imgOverlay.setVisibility(View.VISIBLE);
            layoutOverlay.setVisibility(View.VISIBLE);
            initDynamicImage(imgOverlay);
        } else {
            // Both views are hidden on other headers because a recycled holder may have shown the
            // overlay for the first one.
            imgOverlay.setVisibility(View.GONE);
            layoutOverlay.setVisibility(View.GONE);
        }

        txtTitle.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.dash_div_colour));
        txtTitle.setBackgroundColor(ContextCompat.getColor(App.getAppContext(), R.color.dash_bg_divider));
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(header.getTitle());
    }


    private void initDynamicImage(ImageView imageView) {
        // The drawable is looked up by name at runtime, and getIdentifier returns 0 when no
        // header_over drawable exists in the package.
        int imgId = App.getAppContext().getResources().getIdentifier("header_over", "drawable", App.getAppContext().getPackageName());
        if (imgId > 0) {
            imageView.setImageResource(imgId);
        } else {
            // When no drawable is found, the view's background is set to null through UiUtils
            // instead.
            UiUtils.setBackground(imageView, null);
        }

        imageView.refreshDrawableState();
    }
}
