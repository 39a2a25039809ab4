/*
 * Displays one user row with the name, the user's note text and a square avatar, coloured from the
 * event manager's colours. bind fills the views and then attaches a click handler that reports the
 * bound user to the listener passed to the constructor. No handler is attached when that listener
 * is null.
 */
package cz.alrenex.a4e.ui.adapter;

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
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.utils.ConfFestUtils;
import cz.alrenex.a4e.utils.UiUtils;

public class NoteItemViewHolder extends RecyclerView.ViewHolder {

    public static final String TAG = NoteItemViewHolder.class.getName();

    private IUserItemListener userItemListener;

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_message)
    TextView txtMessage;
    @BindView(R.id.img_user)
    ImageView imgUser;

    /**
     * The avatar is resized to this size on both sides and then centre-cropped.
     */
    @BindDimen(R.dimen.performer_row_height)
    int performerThumbHeight;

    public NoteItemViewHolder(View itemView, IUserItemListener userItemListener) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.userItemListener = userItemListener;
    }

    public void bind(@NonNull User user) {
        Context context = txtName.getContext();

        txtMessage.setTextColor(App.getEventManager().getColors().getTextColor1());
        txtName.setTextColor(App.getEventManager().getColors().getTextColor1());
        // The name comes from the networking_username format string, with name and surname as its
        // two arguments.
        txtName.setText(String.format(App.getAppContext().getResources().getString(R.string.networking_username), user.getName(), user.getSurname()));
        // A user without a note clears the text, so a recycled row does not keep an earlier user's
        // note.
        if(user.getNote() != null)
        txtMessage.setText(user.getNote().getText());
        else
        txtMessage.setText(null);


        //load image
        String url = null;
        // The URL stays null when the user has no image, and Picasso then shows the placeholder.
        if (user.getImage() != null) {
            url = UiUtils.urlFromImageServerIcon(user.getImage(), context);
        }
        Picasso.with(context).load(url).placeholder(ConfFestUtils.getPlaceholder())
                .resize(performerThumbHeight, performerThumbHeight)
                .centerCrop()
                .into(imgUser, null);
        applyListener(user);
    }


    private void applyListener(@NonNull User user) {
        if (userItemListener != null) {
            // The lambda captures the user from this bind, so each rebind replaces the handler
            // with one for the new user.
            itemView.setOnClickListener(view -> {
                userItemListener.onItemClicked(user);
            });
        }
    }
}
