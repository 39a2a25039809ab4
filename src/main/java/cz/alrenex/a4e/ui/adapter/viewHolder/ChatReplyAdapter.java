/*
 * Supplies a RecyclerView with the rows of a reply thread. The first entry is an original message
 * drawn with a contrasting background above its replies. The adapter keeps its own copy of the
 * message list. Before they empty or replace that list, setMessages and clearMessages read the
 * current first entry and pass it to setOriginalMessage, which keeps it at index 0. Each row's
 * holder fills in the text, the event colours and an optional image, and reports image taps
 * through the listener given to the constructor.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.content.res.Resources;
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
import cz.alrenex.a4e.ui.adapter.ChatAdapter;
import cz.alrenex.a4e.utils.ConfFestUtils;
import cz.alrenex.a4e.utils.ImageUtils;
import cz.alrenex.a4e.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatReplyAdapter extends RecyclerView.Adapter<ChatReplyAdapter.ViewHolder> {

    public static final String TAG = ChatReplyAdapter.class.getName();

    List<ChatMessage> messages;

    Context ctx;

    ChatAdapter.OnImageSelectedListener imageListener;

    /**
     * The incoming list is copied, so later changes to the caller's list do not reach the adapter.
     * A null list gives an empty adapter.
     */
    public ChatReplyAdapter(Context ctx, ChatAdapter.OnImageSelectedListener listener, List<ChatMessage> chatMessages) {
        this.ctx = ctx;
        this.imageListener = listener;

        if (chatMessages != null) {
            this.messages = new ArrayList<>(chatMessages);
        } else {
            this.messages = new ArrayList<>();
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only index 0 is treated as the original message.
        holder.bind(messages.get(position), position == 0);
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    public void clearMessages() {
        // Example: with [A, B, C], the list is emptied and then A is re-added as the only entry,
        // leaving [A].
        cz.alrenex.a4e.domain.model.ChatMessage original = messages.size() > 0 ? messages.get(0) : null;
        messages.clear();
        setOriginalMessage(original);
        notifyDataSetChanged();
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<ChatMessage> chatMessages) {
        // Example: current [A, B] and new [C, D] gives [A, C, D]. If the new list already starts
        // with an entry equal to A, it is kept unchanged, with no duplicate.
        cz.alrenex.a4e.domain.model.ChatMessage original = messages.size() > 0 ? messages.get(0) : null;
        messages = new ArrayList<>(chatMessages);
        setOriginalMessage(original);
        notifyDataSetChanged();
    }

    // Keeps the original message pinned at the top of the list
    public void setOriginalMessage(ChatMessage message) {
        // Adds the message only when the list is empty or its first entry is not equal to it, so
        // repeated calls do not stack copies at the top. A null message changes nothing.
        if (message != null && (messages.size() == 0 || !messages.get(0).equals(message))) {
            messages.add(0, message);
            // Only an insert into an empty list is announced here. Both callers in this class
            // follow with notifyDataSetChanged.
            if (messages.size() == 1) {
                notifyItemInserted(0);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_message)
        LinearLayout layoutMessage;

        @BindView(R.id.txt_name)
        TextView txtUsername;

        @BindView(R.id.txt_date)
        TextView txtDate;

        @BindView(R.id.txt_message)
        TextView txtMessage;

        @BindView(R.id.img_message)
        ImageView imgMessage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bind(final cz.alrenex.a4e.domain.model.ChatMessage message, boolean isOriginal) {
            Resources res = ctx.getResources();

            txtDate.setText(TimeUtils.getRepresentableDateText(ctx, TimeUtils.parseFirebaseDate(message.getDate())));
            txtMessage.setText(message.getMessage());
            txtUsername.setText(message.getAuthorName());

            txtDate.setTextColor(App.getEventManager().getColors().getTextColor1());
            txtMessage.setTextColor(App.getEventManager().getColors().getTextColor1());
            txtUsername.setTextColor(App.getEventManager().getColors().getTextColor1());

            if (isOriginal) {
                layoutMessage.setBackgroundColor(App.getEventManager().getColors().getContrastColor(15));
            } else {
                layoutMessage.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());
            }

            // Builds two URLs for the same image, sized to the list width and the detail width
            // dimensions. The small one is loaded here, and the large one is handed to the
            // listener on tap.
            String mImg = ImageUtils.getUrl(message.getImg(), ImageUtils.getResizeWidthUrl(res.getDimensionPixelSize(R.dimen.chat_img_max_width)));
            final String mImgLarge = ImageUtils.getUrl(message.getImg(), ImageUtils.getResizeWidthUrl(res.getDimensionPixelSize(R.dimen.chat_img_detail_max_width)));

            if (mImg != null) {
                imgMessage.setOnClickListener(v -> {
                    if(imageListener != null)
                        imageListener.onImageSelected(mImgLarge);
                });

                imgMessage.setVisibility(View.VISIBLE);
                Picasso.with(App.getAppContext())
                        .load(mImg)
                        .placeholder(ConfFestUtils.getPlaceholder())
                        .fit()
                        .centerInside()
                        .into(imgMessage, null);
            } else {
                // Holders are recycled, so a row without an image must drop the listener and
                // drawable left over from an earlier message.
                imgMessage.setOnClickListener(null);
                imgMessage.setVisibility(View.GONE);
                imgMessage.setImageDrawable(null);
            }
        }
    }
}
