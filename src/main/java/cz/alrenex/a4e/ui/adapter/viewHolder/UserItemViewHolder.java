/*
 * Renders one participant in an alphabetical list: the full name, a detail line built from
 * position and company, an avatar, and a section letter. The letter is shown only where the
 * surname initial changes from the previous row. bind themes the views, fills the text, decides
 * the section header by comparing getTitleFirstChar for this user and the previous one, and loads
 * the avatar with Picasso. Row clicks forward the user to IUserItemListener.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.ui.adapter.IUserItemListener;
import cz.alrenex.a4e.utils.ConfFestUtils;
import cz.alrenex.a4e.utils.UiUtils;

public class UserItemViewHolder extends RecyclerView.ViewHolder {

    public static final String TAG = UserItemViewHolder.class.getName();

    @BindView(R.id.txt_name) TextView txtName;
    @BindView(R.id.txt_description) TextView txtDetail;
    @BindView(R.id.txt_section) TextView txtSection;
    @BindView(R.id.img_user_icon) ImageView imgUser;
    @BindView(R.id.divider) View divider;

    private IUserItemListener userItemListener;

    public UserItemViewHolder(View itemView, IUserItemListener userItemListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.userItemListener = userItemListener;
    }

    public void bind(@NonNull User user, @NonNull User previousUser) {

        // This colour is overwritten a few lines below with primary colour 2, which is the colour
        // the section text keeps.
        txtSection.setTextColor(App.getEventManager().getColors().getTextColor1());

        txtName.setTextColor(App.getEventManager().getColors().getTextColor1());
        txtDetail.setTextColor(App.getEventManager().getColors().getTextColor1());
        txtSection.setTextColor(App.getEventManager().getColors().getPrimaryColor2());

        divider.setBackgroundColor(App.getEventManager().getColors().getTextColor1(20));

        // The networking_username format string receives the first name and then the surname.
        txtName.setText(String.format(App.getAppContext().getResources().getString(R.string.networking_username), user.getName(), user.getSurname()));

        // Picks the detail text: with both values it formats participant_detail with position and
        // company; with only one, that value alone; with neither, an empty string, so a recycled
        // row drops the old text. For example, position "CTO" with an empty company shows "CTO".
        if (!TextUtils.isEmpty(user.getPosition()) && !TextUtils.isEmpty(user.getCompany())) {
            txtDetail.setText(String.format(App.getAppContext().getString(R.string.participant_detail),
                    user.getPosition(),
                    user.getCompany()));
        } else if (!TextUtils.isEmpty(user.getCompany())) {
            txtDetail.setText(user.getCompany());
        } else if (!TextUtils.isEmpty(user.getPosition())) {
            txtDetail.setText(user.getPosition());
        } else {
            txtDetail.setText("");
        }

        applyListener(user);
        // A null previousUser means this is the first row, and the header is shown. Otherwise the
        // header is shown only when the initial changes: "Nowak" after "Nemec" hides it (both
        // 'N'), and "Smith" after "Nowak" shows "S". Blank surnames all give '\0', so they count
        // as the same section.
        if (previousUser != null && getTitleFirstChar(user) == getTitleFirstChar(previousUser)) {
            txtSection.setVisibility(View.GONE);
        } else {
            txtSection.setText("" + getTitleFirstChar(user));
            txtSection.setVisibility(View.VISIBLE);
        }

        String url = null;
        // Only a null image skips the URL, and a null url makes Picasso show the placeholder.
        if (user.getImage() != null) {
            url = UiUtils.urlFromImageServerIcon(user.getImage(), App.getAppContext());
        }

        Picasso.with(App.getAppContext())
                .load(url)
                .placeholder(ConfFestUtils.getPlaceholder())
                .into(imgUser, null);
    }

    private void applyListener(@NonNull User user) {
        if (userItemListener != null) {
            itemView.setOnClickListener(view -> userItemListener.onItemClicked(user));
        }
    }

    /**
     * Returns the upper-cased first character of the trimmed surname, or '\0' when the surname is
     * null, empty or whitespace; for example " dvorak" gives 'D'.
     */
    private char getTitleFirstChar(User user) {
        char firstChar = '\0';
        if (!TextUtils.isEmpty(user.getSurname()) && !user.getSurname().trim().isEmpty()) {
            firstChar = user.getSurname().trim().toUpperCase().charAt(0);
        }
        return firstChar;
    }
}
