/*
 * Renders one chat message as a bubble between two users, choosing the side, avatar and colours by
 * who sent it. bind compares the sender's id with the message's sender id. On a match it shows the
 * left avatar (imgUser1) and the left tail with the contrast colour; otherwise it shows the right
 * avatar and the right tail with primary colour 2. It then sets the text and a timestamp, showing
 * the time of day for today's messages and day and month for older ones, and wires the row click
 * to IUserMessageItemListener.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import cz.alrenex.a4e.domain.model.Message;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.ui.adapter.IUserMessageItemListener;
import cz.alrenex.a4e.utils.ConfFestUtils;
import cz.alrenex.a4e.utils.UiUtils;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.LocalDate;

public class UserMessagesItemViewHolder extends RecyclerView.ViewHolder {

    public static final String TAG = UserMessagesItemViewHolder.class.getName();

    @BindView(R.id.txt_message) TextView txtMessage;
    @BindView(R.id.txt_time) TextView txtTime;
    @BindView(R.id.img_talk) ImageView imgTalk;
    @BindView(R.id.img_talk_right) ImageView imgTalkRight;
    @BindView(R.id.img_user1) ImageView imgUser1;
    @BindView(R.id.img_user2) ImageView imgUser2;
    /**
     * The avatar size in pixels, used as both width and height when Picasso resizes the image.
     */
    @BindDimen(R.dimen.message_icon_height) int messageIconHeight;

    private IUserMessageItemListener messageItemListener;

    public UserMessagesItemViewHolder(View itemView, IUserMessageItemListener messageItemListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.messageItemListener = messageItemListener;
    }

    public void bind(@NonNull Message message,
                     User recipient,
                     User sender) {

        Context context = txtMessage.getContext();

        // get tag background drawable
        Drawable messageBackground = ContextCompat.getDrawable(App.getAppContext(), R.drawable.tag_background);

        // The message text and the timestamp below use text colour 2.
        txtMessage.setTextColor(App.getEventManager().getColors().getTextColor2());

        // sender and its id must not be null; when the ids differ, the message is drawn as coming
        // from recipient.
        if (sender.getId().equals(message.getSender())) {

            // sender talks
            String url = null;
            // A null image name leaves url null, and Picasso then shows only the placeholder.
            if (sender.getImage() != null) {
                url = UiUtils.urlFromImageServerIcon(sender.getImage(), context);
            }

            // Picasso's centerCrop needs the preceding resize; together they fill the square
            // avatar without distorting it.
            Picasso.with(context)
                    .load(url)
                    .placeholder(ConfFestUtils.getPlaceholder())
                    .resize(messageIconHeight, messageIconHeight)
                    .centerCrop()
                    .into(imgUser1, null);

            // Both avatars and both tails exist in the layout, so both sides are set on every
            // bind; a recycled holder may have shown the other side before.
            imgUser2.setVisibility(View.GONE);
            imgUser1.setVisibility(View.VISIBLE);
            imgTalkRight.setVisibility(View.GONE);
            imgTalk.setVisibility(View.VISIBLE);

            // SRC_IN keeps the bubble drawable's shape and alpha and replaces its colour, here
            // getContrastColor(70) for this side.
            messageBackground.setColorFilter(new PorterDuffColorFilter(App.getEventManager().getColors().getContrastColor(70), PorterDuff.Mode.SRC_IN));

        } else {
            // recipient talks
            String url = null;
            if (recipient.getImage() != null) {
                url = UiUtils.urlFromImageServerIcon(recipient.getImage(), context);
            }

            Picasso.with(context)
                    .load(url)
                    .placeholder(ConfFestUtils.getPlaceholder())
                    .resize(messageIconHeight, messageIconHeight)
                    .centerCrop()
                    .into(imgUser2, null);

            imgUser1.setVisibility(View.GONE);
            imgUser2.setVisibility(View.VISIBLE);
            imgTalk.setVisibility(View.GONE);
            imgTalkRight.setVisibility(View.VISIBLE);

            // The other side's bubble uses primary colour 2, which matches the right tail tinted
            // below.
            messageBackground.setColorFilter(new PorterDuffColorFilter(App.getEventManager().getColors().getPrimaryColor2(), PorterDuff.Mode.SRC_IN));
        }

        // Both tails are tinted on every bind whichever side is visible; each tail's colour
        // matches the bubble colour of its side.
        imgTalk.setColorFilter(new PorterDuffColorFilter(App.getEventManager().getColors().getContrastColor(70), PorterDuff.Mode.SRC_IN));
        imgTalkRight.setColorFilter(new PorterDuffColorFilter(App.getEventManager().getColors().getPrimaryColor2(), PorterDuff.Mode.SRC_IN));

        txtMessage.setBackground(messageBackground);

        txtMessage.setText(message.getText());

        DateTimeFormatter formatter;
       // The message instant is converted to a date in the default time zone and compared with
       // today's date; for example, a message sent today at 14:05 shows "14:05", and an older one
       // shows day and month as "dd.MM.", with no year.
       if (new org.joda.time.DateTime(message.getTime()).toLocalDate().equals(new LocalDate())) {
            formatter = DateTimeFormat.forPattern("HH:mm");
        } else {
            formatter = DateTimeFormat.forPattern("dd.MM.");
        }

        txtTime.setText(formatter.print(message.getTime()));
        // The timestamp uses text colour 2 called with 50, so it differs from the full text colour
        // of the message.
        txtTime.setTextColor(App.getEventManager().getColors().getTextColor2(50));

        applyListener(message);
    }

    /**
     * Set only when a listener exists, and the lambda captures this bind's message, so a click
     * reports the message currently shown.
     */
    private void applyListener(@NonNull Message message) {
        if (messageItemListener != null) {
            itemView.setOnClickListener(view -> messageItemListener.onItemClicked(message));
        }
    }
}
