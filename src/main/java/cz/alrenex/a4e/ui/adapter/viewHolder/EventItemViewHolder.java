/*
 * Binds one event row of a RecyclerView list. The constructor has ButterKnife fill the annotated
 * view fields from the row view and keeps the click listener. bind then repaints the row from an
 * Event: colours come from app resources, with reduced alpha for secondary elements. The progress
 * ring takes its value from TimeUtils and its colour from the event manager's second colour, and
 * the image is loaded through Picasso. A holder is reused for different events, so bind rewrites
 * every visible property and re-registers the click handler for the current event.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.squareup.picasso.Picasso;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Event;
import cz.alrenex.a4e.domain.model.EventListItem;
import cz.alrenex.a4e.ui.adapter.IEventListener;
import cz.alrenex.a4e.utils.ConfFestUtils;
import cz.alrenex.a4e.utils.TimeUtils;
import cz.alrenex.a4e.utils.UiUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class EventItemViewHolder extends RecyclerView.ViewHolder {

    public static final String TAG = EventItemViewHolder.class.getName();

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_item_date)
    TextView txtDate;
    @BindView(R.id.txt_item_place)
    TextView txtPlace;
    @BindView(R.id.layout_event_item)
    LinearLayout layoutEventItem;
    @BindView(R.id.separator)
    View viewSeparator;
    @BindView(R.id.img_item_event)
    CircleImageView imageEvent;
    @BindView(R.id.img_item_program_progress)
    CircularProgressView imageProgress;
    @BindView(R.id.img_place)
    ImageView imgPlace;
    @BindView(R.id.img_date)
    ImageView imgDate;
    /**
     * May be null, in which case rows get no click handler at all.
     */
    private IEventListener eventListener;

    public EventItemViewHolder(View view, IEventListener listener) {
        super(view);
        ButterKnife.bind(this, view);
        eventListener = listener;
    }

    public void bind(@NonNull EventListItem item) {
        // Precondition: item must be an Event, otherwise this cast throws ClassCastException.
        Event event = (Event) item;
        layoutEventItem.setBackgroundColor(ContextCompat.getColor(App.getAppContext(), R.color.dash_bg_colour));
        // setAlphaComponent replaces the alpha with a 0–255 value, so 10 gives about 4% opacity
        // (10/255) for the separator and 60 about 24% for the icons and secondary text.
        viewSeparator.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(App.getAppContext(), R.color.dash_text_colour), 10));
        imgPlace.setColorFilter(ColorUtils.setAlphaComponent(ContextCompat.getColor(App.getAppContext(), R.color.dash_text_colour), 60));
        imgDate.setColorFilter(ColorUtils.setAlphaComponent(ContextCompat.getColor(App.getAppContext(), R.color.dash_text_colour), 60));
        txtName.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.dash_text_colour));
        txtDate.setTextColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(App.getAppContext(), R.color.dash_text_colour), 60));
        txtPlace.setTextColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(App.getAppContext(), R.color.dash_text_colour), 60));

        //Set progress and its color for the progress bar
        float percentage = (float) TimeUtils.getEventPercent(event.getStart(), event.getEnd());
        imageProgress.setProgress(percentage);
        imageProgress.setVisibility(View.VISIBLE);
        imageProgress.setColor(App.getEventManager().getColors().getSecondColor());

        String url = null;
        // A null or empty icon leaves url null, and Picasso then shows only the placeholder.
        if (!TextUtils.isEmpty(event.getIcon())) {
            url = UiUtils.urlFromImageServerIcon(event.getIcon(), App.getAppContext());
        }

        // getDimension returns pixels as a float and the cast truncates, e.g. 72.75 becomes 72.
        // The same value is used for width and height, so centerCrop yields a square image.
        int convertedSize = (int) App.getAppContext().getResources().getDimension(R.dimen.performer_row_height);
        Picasso.with(App.getAppContext()).load(url).placeholder(ConfFestUtils.getPlaceholder()).resize(convertedSize, convertedSize).centerCrop().into(imageEvent, null);

        txtName.setText(event.getName());

        // Only null hides the icon; an empty string still shows it. The text is cleared as well so
        // a reused row does not keep the previous event's place.
        if (event.getPlace() == null) {
            imgPlace.setVisibility(View.GONE);
            txtPlace.setText(null);
        } else {
            imgPlace.setVisibility(View.VISIBLE);
            txtPlace.setText(event.getPlace());
        }

        String dateFrom = TimeUtils.EVENT_DATE.format(event.getStart());
        // Start and end use different formatters; only the end goes through EVENT_DATE_YEAR.
        String dateTo = TimeUtils.EVENT_DATE_YEAR.format(event.getEnd());
        txtDate.setText(dateFrom + " - " + dateTo);

        //Apply click listener to the item
        applyListener(event);
    }

    /**
     * A new listener is set on each bind so the lambda captures the event shown now, not one from
     * an earlier use of this holder.
     */
    private void applyListener(@NonNull Event item) {
        if (eventListener != null) {
            itemView.setOnClickListener(view -> eventListener.onItemClicked(item));
        }
    }
}
