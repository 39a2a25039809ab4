/*
 * Fills one row of the messages list. Each bind sets the sender name, a short time or date, the
 * text (prefixed and dimmed for outgoing messages) and a square avatar loaded by Picasso with a
 * placeholder. The constructor binds views and the thumbnail size and keeps an optional click
 * listener, which bind attaches per item.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.MessageListItem;
import cz.alrenex.a4e.ui.adapter.IMessageItemListener;
import cz.alrenex.a4e.utils.ConfFestUtils;
import cz.alrenex.a4e.utils.UiUtils;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.LocalDate;

/**
 * View holder for messages item
 */

public class MessagesItemViewHolder extends RecyclerView.ViewHolder {
    public static final String TAG = MessagesItemViewHolder.class.getName();

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_message)
    TextView txtMessage;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.img_user)
    ImageView imgUser;
    /**
     * Pixel size used as both the width and height of the avatar resize.
     */
    @BindDimen(R.dimen.performer_row_height)
    int performerThumbHeight;
    /**
     * May be null; in that case rows get no click listener at all.
     */
    private IMessageItemListener messageItemListener;

    public MessagesItemViewHolder(View itemView, IMessageItemListener messageItemListener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        this.messageItemListener = messageItemListener;
    }

    public void bind(@NonNull final MessageListItem messageItem) {
        Context ctx = txtName.getContext();

        //set colors
        txtMessage.setTextColor(App.getEventManager().getColors().getTextColor1());
        txtName.setTextColor(App.getEventManager().getColors().getTextColor1());

        //name
        txtName.setText(messageItem.getUserName());

        //time
        org.joda.time.DateTime messageDate = new org.joda.time.DateTime(messageItem.getDate());
        // Today's date in the device's default time zone, compared with the message's local date.
        LocalDate currentDate = new LocalDate();

        DateTimeFormatter fmt;
        // A message from today shows the time, such as "14:05", and an older one shows the day and
        // month, such as "03.07.".
        if (messageDate.toLocalDate().equals(currentDate)) {
            fmt = DateTimeFormat.forPattern("HH:mm");
        } else {
            fmt = DateTimeFormat.forPattern("dd.MM.");
        }

        // Prints the same millisecond value through the chosen pattern; getDate must not be null
        // here or earlier.
        txtTime.setText(fmt.print(messageItem.getDate().longValue()));
        txtTime.setTextColor(App.getEventManager().getColors().getTextColor1(40));

        //text
        if (messageItem.isOutgoing()) {
            // Outgoing messages get the messages_me string and a space as a prefix, plus the
            // dimmer text color.
            txtMessage.setText(ctx.getText(R.string.messages_me) + " " + messageItem.getText());
            txtMessage.setTextColor(App.getEventManager().getColors().getTextColor1(40));
        } else {
            txtMessage.setText(messageItem.getText());
            txtMessage.setTextColor(App.getEventManager().getColors().getTextColor1());
        }

        //image
        String imageUrl = messageItem.getImg() != null ? UiUtils.urlFromImageServerIcon(messageItem.getImg(), ctx) : null;
        // The image is resized to a performerThumbHeight square and center-cropped, so non-square
        // images are trimmed rather than stretched.
        Picasso.with(ctx)
                .load(imageUrl)
                .placeholder(ConfFestUtils.getPlaceholder())
                .resize(performerThumbHeight, performerThumbHeight)
                .centerCrop()
                .into(imgUser, null);

        applyListener(messageItem);
    }

    private void applyListener(@NonNull final MessageListItem messageItem) {
        if (messageItemListener != null) {
            // Replaced on each bind so the click reports the item now shown in this recycled row.
            itemView.setOnClickListener(x -> messageItemListener.onItemClicked(messageItem));
        }
    }
}
