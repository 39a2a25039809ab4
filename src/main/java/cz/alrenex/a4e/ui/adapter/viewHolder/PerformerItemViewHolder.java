/*
 * Renders one performer row in a list grouped by first letter. The constructor binds the views,
 * prepares two tinted copies of the like icon and keeps an optional listener. bind colours and
 * fills the texts and shows the letter header by comparing this performer's initial with the next
 * performer's. It then loads a square thumbnail, picks the like icon's state from the performer's
 * sessions and attaches the click handlers. showTags is a separate path that replaces the title
 * line with up to two tag chips.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Performer;
import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.domain.model.Tag;
import cz.alrenex.a4e.ui.adapter.IPerformerItemListener;
import cz.alrenex.a4e.utils.ArrayUtils;
import cz.alrenex.a4e.utils.ColorEventUtils;
import cz.alrenex.a4e.utils.ConfFestUtils;
import cz.alrenex.a4e.utils.UiUtils;

public class PerformerItemViewHolder extends RecyclerView.ViewHolder  {

    public static final String TAG = PerformerItemViewHolder.class.getName();

    @BindView(R.id.layout_performer)
    LinearLayout performersLayout;

    @BindView(R.id.txt_name)
    TextView performerName;

    @BindView(R.id.txt_subperformer_name)
    TextView subPerformerName;

    @BindView(R.id.layout_subperformer_tag)
    LinearLayout subPerformerTag;

    @BindView(R.id.txt_subperformer_tag_2)
    TextView subPerformerTag2;

    @BindView(R.id.txt_subperformer_tag_1)
    TextView subPerformerTag1;

    @BindView(R.id.img_performer)
    ImageView performerImage;

    @BindView(R.id.check_item_program_favorite)
    CheckBox checkFavorite;

    @BindView(R.id.check_item_program_favorite_wrapper)
    RelativeLayout checkWrapper;

    @BindView(R.id.txt_section)
    TextView sectionText;

    /**
     * Thumbnail side in pixels, used as both the width and the height of the resize.
     */
    @BindDimen(R.dimen.performer_row_height)
    int performerThumbHeight;

    /**
     * likeCancel is shown when at least one session is favoured, and like is shown otherwise.
     */
    private Drawable likeCancel;
    private Drawable like;

    private final Context ctx;
    private IPerformerItemListener performerItemClickListener;

    public PerformerItemViewHolder(View itemView, IPerformerItemListener performerItemClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        ctx = itemView.getContext();

        // mutate gives each drawable its own state, so tinting it here does not change other uses
        // of the same icon resource.
        likeCancel = ContextCompat.getDrawable(ctx, R.drawable.ic_like_cancel).mutate();
        like = ContextCompat.getDrawable(ctx, R.drawable.ic_like).mutate();

        // Icon colours are taken from the event palette once, at construction, while text colours
        // are reapplied on every bind.
        ColorEventUtils.setColor(like, App.getEventManager().getColors().getTextColor1(60));
        ColorEventUtils.setColor(likeCancel, App.getEventManager().getColors().getPrimaryColor1());

        this.performerItemClickListener = performerItemClickListener;
    }

    public void bind(@NonNull final Performer performer, @Nullable final Performer nextPerformer) {
        // set texts colors
        sectionText.setTextColor(App.getEventManager().getColors().getTextColor1());
        performerName.setTextColor(App.getEventManager().getColors().getTextColor1());
        subPerformerName.setTextColor(App.getEventManager().getColors().getTextColor1(60));
        subPerformerTag1.setTextColor(App.getEventManager().getColors().getTextColor2());
        subPerformerTag2.setTextColor(App.getEventManager().getColors().getTextColor2());

        // Bind data
        Context context = checkFavorite.getContext();
        performerName.setText(performer.getName());
        // Titles may hold HTML: fromHtml parses the markup and toString drops the styling, so
        // "<b>DJ</b>" shows as "DJ". A null or empty title hides the line.
        if (!TextUtils.isEmpty(performer.getTitle())) {
            subPerformerName.setVisibility(View.VISIBLE);
            subPerformerName.setText(Html.fromHtml(performer.getTitle()).toString());
        } else {
            subPerformerName.setVisibility(View.GONE);
        }

        // The header shows when there is no next performer or the next initial differs. For
        // example, "Abba" followed by "Bono" shows "A", while "Abba" followed by "Adele" hides it.
        // A blank name yields char 0, which is written as a one-character string.
        if((nextPerformer == null) || (getTitleFirstChar(performer) != getTitleFirstChar(nextPerformer))) {
            sectionText.setText(String.valueOf(getTitleFirstChar(performer)));
            sectionText.setVisibility(View.VISIBLE);
        } else {
            sectionText.setVisibility(View.GONE);
        }

        // mainUrl stays null when the performer has no image.
        String mainUrl = null;
        if (performer.getImage() != null) {
            mainUrl = UiUtils.urlFromImageServerIcon(performer.getImage(), context);
        }

        Picasso.with(context).load(mainUrl)
                .placeholder(ConfFestUtils.getPlaceholder())
                .resize(performerThumbHeight, performerThumbHeight)
                .centerCrop()
                .into(performerImage, null);

        // Tags are hidden on every bind, and only showTags makes them visible again.
        subPerformerTag.setVisibility(View.GONE);

        // Check if any of the performer's sessions is faved
        if (ArrayUtils.isEmpty(performer.getSessions())) {
            checkFavorite.setVisibility(View.GONE);
        } else {
            boolean isFaved = false;
            // ORs every session's flag, so one favoured session is enough; flags false, true,
            // false give true.
            for (Session session : performer.getSessions()) {
                isFaved |= session.isFavoured();
            }
            checkFavorite.setVisibility(View.VISIBLE);
            checkFavorite.setBackground(isFaved ? likeCancel : like);
        }

        applyListener(performer);
    }

    /**
     * Shows tags in place of the title. Null tags hide the row, an empty list shows the row with
     * both chips hidden, one tag fills chip 1, and two or more fill chips 1 and 2 and ignore the
     * rest.
     */
    protected void showTags(Performer performer) {
        subPerformerName.setVisibility(View.GONE);
        if(performer.getTags() != null) {
            subPerformerTag.setVisibility(View.VISIBLE);
            if (performer.getTags().size() > 0) {
                // set background color and tag text color
                final Drawable tagBackground = ContextCompat.getDrawable(App.getAppContext(), R.drawable.tag_background);
                tagBackground.setColorFilter(new PorterDuffColorFilter(App.getEventManager().getColors().getPrimaryColor1(), PorterDuff.Mode.SRC_ATOP));
                subPerformerTag1.setBackground(tagBackground);

                subPerformerTag1.setVisibility(View.VISIBLE);
                subPerformerTag1.setText(((Tag) performer.getTags().get(0)).getTag());

                if (performer.getTags().size() > 1) {
                    subPerformerTag2.setBackground(tagBackground);
                    subPerformerTag2.setText(((Tag) performer.getTags().get(1)).getTag());
                    subPerformerTag2.setVisibility(View.VISIBLE);
                } else {
                    subPerformerTag2.setVisibility(View.GONE);
                }
            } else {
                subPerformerTag1.setVisibility(View.GONE);
                subPerformerTag2.setVisibility(View.GONE);
            }
        } else {
            subPerformerTag.setVisibility(View.GONE);
        }
    }

    /**
     * Apply listeners to the view
     * @param performer is {@link Performer} that has been clicked
     */
    private void applyListener(@NonNull final Performer performer) {
        // row listener
        if (performerItemClickListener != null) {
            // Tapping the like area reports onLikeClicked and tapping elsewhere on the row reports
            // onItemClicked, both with the performer that was bound.
            checkWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performerItemClickListener.onLikeClicked(performer);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performerItemClickListener.onItemClicked(performer);
                }
            });
        }
    }

    /**
     * Returns the upper-cased first character of the trimmed name, '#' when it is not a letter, or
     * char 0 when the name is null, empty or blank; "  queen" gives 'Q' and "2Cellos" gives '#'.
     */
    private char getTitleFirstChar(Performer item) {
        if(TextUtils.isEmpty(item.getName()) || item.getName().trim().isEmpty())
            return 0;
        char first = item.getName().trim().toUpperCase().charAt(0);
        return Character.isLetter(first) ? first : '#';
    }
}
