/*
 * Shows chat messages in a RecyclerView, each wrapped in a ChatMessageItem that also records
 * whether its quoted parent message is collapsed. The list is replaced by setMessages, extended by
 * onNewMessage or emptied by clearMessages, and each is followed by a full notifyDataSetChanged.
 * ViewHolder.bind fills text, theme colours, an optional Picasso-loaded image and the reply
 * section, resetting each view because holders are reused for other rows. Collapse and expand
 * write the new state back into the item, so rebinding and the next setMessages call keep what the
 * user opened.
 */
package cz.alrenex.a4e.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.ChatMessage;
import cz.alrenex.a4e.mvp.view.IChatReplyView;
import cz.alrenex.a4e.utils.ConfFestUtils;
import cz.alrenex.a4e.utils.ImageUtils;
import cz.alrenex.a4e.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter for chat messages
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

    /**
     * Per-row state: the message plus a flag that hides the parent's text when true; the flag only
     * matters when the message has a parent.
     */
    static public class ChatMessageItem {
        ChatMessage message;
        boolean replyCollapsed;

        public ChatMessageItem(ChatMessage message, boolean replyCollapsed) {
            this.message = message;
            this.replyCollapsed = replyCollapsed;
        }

        public ChatMessage getMessage() {
            return message;
        }

        public boolean isReplyCollapsed() {
            return replyCollapsed;
        }

        public void setReplyCollapsed(boolean replyCollapsed) {
            this.replyCollapsed = replyCollapsed;
        }
    }

    public static final String TAG = "cz.alrenex.a4e.ui.adapter.ChatAdapter";

    /**
     * Never null after construction; getMessages returns this same list, so outside edits reach
     * the adapter without any notify call.
     */
    List<ChatMessageItem> messages;
    Context ctx;

    OnImageSelectedListener imageListener;
    IChatReplyView.OnReplyClickedListener replyListener;

    public ChatAdapter(Context context, IChatReplyView.OnReplyClickedListener replyListener, OnImageSelectedListener imageListener) {
        ctx = context;
        this.replyListener = replyListener;
        this.imageListener = imageListener;
        messages = new ArrayList<>();
    }

    public ChatAdapter(Context context, IChatReplyView.OnReplyClickedListener replyListener, OnImageSelectedListener imageListener, List<ChatMessageItem> messages) {
        ctx = context;
        this.replyListener = replyListener;
        this.imageListener = imageListener;
        // The given list is copied, so later changes to the caller's list do not change the rows.
        if (messages != null) {
            this.messages = new ArrayList<>(messages);
        } else {
            this.messages = new ArrayList<>();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_chat_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    public void setMessages(List<ChatMessage> msgList) {
        // Collects the hashCode of each message whose reply is currently expanded, so the new list
        // can restore that state.
        Set<Integer> messagesWithOpenedReply = new HashSet<>();
        for (ChatMessageItem messageItem : messages) {
            ChatMessage msg = messageItem.getMessage();
            if (msg.getParent() != null && !messageItem.isReplyCollapsed()) {
                messagesWithOpenedReply.add(msg.hashCode());
            }
        }

        messages.clear();
        for (ChatMessage message : msgList) {
            // Example: if an expanded reply in the old list has hashCode 42, a new message with
            // hashCode 42 starts expanded; every other message, including each one without a
            // parent, starts collapsed.
            boolean replyCollapsed = !messagesWithOpenedReply.contains(message.hashCode());
            messages.add(new ChatMessageItem(message, replyCollapsed));
        }
        notifyDataSetChanged();
    }

    public void onNewMessage(ChatMessage msg) {
        // New messages start with the reply collapsed and go at the end; the whole list is
        // refreshed rather than one inserted row.
        messages.add(new ChatMessageItem(msg, true));
        notifyDataSetChanged();
    }

    public void setReplyClickListener(IChatReplyView.OnReplyClickedListener replyClickListener) {
        replyListener = replyClickListener;
    }

    public List<ChatMessageItem> getMessages() {
        return messages;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_chat_reply) LinearLayout layoutReply;
        @BindView(R.id.img_message) ImageView imgMessage;
        @BindView(R.id.btn_collapse) ImageView btnCollapse;
        @BindView(R.id.btn_reply) ImageView btnReply;

        @BindView(R.id.txt_name) TextView txtUsername;
        @BindView(R.id.txt_date) TextView txtDate;
        @BindView(R.id.txt_message) TextView txtMessage;
        @BindView(R.id.txt_reply_header) TextView txtReplyHeader;
        @BindView(R.id.txt_reply) TextView txtReply;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ChatMessageItem item) {
            Resources res = ctx.getResources();
            final ChatMessage msg = item.getMessage();
            txtDate.setText(TimeUtils.getRepresentableDateText(ctx, TimeUtils.parseFirebaseDate(msg.getDate())));
            txtMessage.setText(msg.getMessage());
            txtUsername.setText(msg.getAuthorName());

            //set colors
            txtDate.setTextColor(App.getEventManager().getColors().getTextColor1());
            // Colours are read from the event manager on every bind, so a recycled row always
            // shows the current theme colours.
            txtMessage.setTextColor(App.getEventManager().getColors().getTextColor1());
            txtUsername.setTextColor(App.getEventManager().getColors().getTextColor1());
            txtReplyHeader.setTextColor(App.getEventManager().getColors().getTextColor1());
            txtReply.setTextColor(App.getEventManager().getColors().getTextColor1());
            btnReply.setImageResource(R.drawable.ic_reply);
            // The icon is set again before tinting, so the colour filter applies to the drawable
            // this view now holds.
            btnReply.getDrawable().setColorFilter(App.getEventManager().getColors().getPrimaryColor1(), PorterDuff.Mode.SRC_ATOP);

            //load images
            final String originalImgUrl = ImageUtils.getUrl(msg.getImg(), ImageUtils.getResizeWidthUrl(res.getDimensionPixelSize(R.dimen.chat_img_max_width)));
            // One image at two widths: the row shows the chat_img_max_width version, and a tap
            // passes the wider chat_img_detail_max_width URL to the image listener.
            final String detailImgUrl = ImageUtils.getUrl(msg.getImg(), ImageUtils.getResizeWidthUrl(res.getDimensionPixelSize(R.dimen.chat_img_detail_max_width)));
            // A null row URL means no image; the else branch clears the listener, picture and
            // visibility left by an earlier row bound to this holder.
            if (originalImgUrl != null) {
                imgMessage.setOnClickListener(view -> {
                    if (imageListener != null) imageListener.onImageSelected(detailImgUrl);
                });

                imgMessage.setVisibility(View.VISIBLE);
                // fit() scales to the view's measured size and centerCrop fills it, cropping any
                // overflow; the placeholder shows until the load finishes.
                Picasso.with(App.getAppContext()).load(originalImgUrl).placeholder(ConfFestUtils.getPlaceholder()).fit().centerCrop().into(imgMessage, null);
            } else {
                imgMessage.setOnClickListener(null);
                imgMessage.setVisibility(View.GONE);
                imgMessage.setImageDrawable(null);
            }

            //load reply
            final ChatMessage parent = msg.getParent();
            // For a reply, the reply button targets the quoted parent; for a plain message it
            // targets the message itself.
            if (parent != null) {
                boolean collapsed = item.isReplyCollapsed();

                layoutReply.setVisibility(View.VISIBLE);
                txtReplyHeader.setText(ctx.getString(R.string.chat_reply_header, parent.getAuthorName()));
                txtReply.setText(parent.getMessage());
                // Cleared first so that, when replyListener is null, a reused holder does not keep
                // the click action from its previous row.
                btnReply.setOnClickListener(null);
                if (replyListener != null) {
                    btnReply.setOnClickListener(view -> replyListener.onClick(parent));
                }

                // The stored flag picks the starting state; both branches also attach the toggle
                // listener.
                if (collapsed) {
                    collapseReply(item);
                } else {
                    expandReply(item);
                }
            } else {
                // No parent: the reply block is hidden and its texts, arrow and collapse listener
                // are cleared so nothing carries over to this row.
                layoutReply.setVisibility(View.GONE);
                txtReplyHeader.setText(null);
                txtReply.setText(null);
                btnCollapse.setImageDrawable(null);
                btnCollapse.setOnClickListener(null);
                btnReply.setOnClickListener(null);
                if (replyListener != null) {
                    btnReply.setOnClickListener(view -> replyListener.onClick(msg));
                }
            }
        }

        /**
         * Collapse and expand install each other as the click action on both the arrow and the
         * header, so each tap flips the state; the flag written at the end survives rebinding and
         * setMessages.
         */
        private void collapseReply(ChatMessageItem item) {
            View.OnClickListener listener = view -> expandReply(item);

            txtReply.setVisibility(View.GONE);
            btnCollapse.setImageResource(R.drawable.ic_arrow_down);
            btnCollapse.getDrawable().setColorFilter(App.getEventManager().getColors().getTextColor1(), PorterDuff.Mode.SRC_ATOP);
            btnCollapse.setOnClickListener(listener);
            txtReplyHeader.setOnClickListener(listener);

            item.setReplyCollapsed(true);
        }

        private void expandReply(ChatMessageItem item) {
            View.OnClickListener listener = view -> collapseReply(item);

            txtReply.setVisibility(View.VISIBLE);
            btnCollapse.setImageResource(R.drawable.ic_arrow_up);
            btnCollapse.getDrawable().setColorFilter(App.getEventManager().getColors().getTextColor1(), PorterDuff.Mode.SRC_ATOP);
            btnCollapse.setOnClickListener(listener);
            txtReplyHeader.setOnClickListener(listener);

            item.setReplyCollapsed(false);
        }
    }

    /**
     * Receives the wider detail-size image URL when a message image is tapped.
     */
    public interface OnImageSelectedListener {
        void onImageSelected(String url);
    }
}
