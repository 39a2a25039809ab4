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

import com.squareup.picasso.t;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.MessageListItem;
import cz.alrenex.a4e.ui.adapter.IMessageItemListener;
import cz.alrenex.a4e.utils.ConfFestUtils;
import cz.alrenex.a4e.utils.UiUtils;

import org.joda.time.e.a_2;
import org.joda.time.e.b_2;
import org.joda.time.k;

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
    @BindDimen(R.dimen.performer_row_height)
    int performerThumbHeight;
    private IMessageItemListener messageItemListener;

    /**
     * messageItemListener may be null, and then no click handler is attached to the row.
     */
    public MessagesItemViewHolder(View itemView, IMessageItemListener messageItemListener) {
        super(itemView);

        ButterKnife.a(this, itemView);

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
        org.joda.time.b_2 messageDate = new org.joda.time.b_2(messageItem.getDate());
        k currentDate = new k();

        b_2 fmt;
        // When the two dates compare equal, the time of day is shown ("HH:mm"). Otherwise day and
        // month are shown ("dd.MM.").
        if (messageDate.m_().equals(currentDate)) {
            fmt = a_2.a("HH:mm");
        } else {
            fmt = a_2.a("dd.MM.");
        }

        txtTime.setText(fmt.a(messageItem.getDate().longValue()));
        txtTime.setTextColor(App.getEventManager().getColors().getTextColor1(40));

        //text
        if (messageItem.isOutgoing()) {
            // Outgoing messages get the "me" prefix and the same getTextColor1(40) variant as the
            // time. Received ones keep the full text color.
            txtMessage.setText(ctx.getText(R.string.messages_me) + " " + messageItem.getText());
            txtMessage.setTextColor(App.getEventManager().getColors().getTextColor1(40));
        } else {
            txtMessage.setText(messageItem.getText());
            txtMessage.setTextColor(App.getEventManager().getColors().getTextColor1());
        }

        //image
        String imageUrl = messageItem.getImg() != null ? UiUtils.urlFromImageServerIcon(messageItem.getImg(), ctx) : null;
        t.a(ctx)
                .a(imageUrl)
                .a(ConfFestUtils.getPlaceholder())
                .a(performerThumbHeight, performerThumbHeight)
                .b()
                .a(imgUser, null);

        applyListener(messageItem);
    }

    /**
     * A click handler is attached only when a listener was given.
     */
    private void applyListener(@NonNull final MessageListItem messageItem) {
        if (messageItemListener != null) {
            itemView.setOnClickListener(x -> messageItemListener.onItemClicked(messageItem));
        }
    }
}
