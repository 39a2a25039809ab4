/*
 * Shows one trending program item, a title over a picture, inside the horizontal list of the
 * trending header. bind colours the title, builds an image-server URL sized to the trending card
 * dimensions, and loads it into the ImageView with Picasso. It then replaces the row click so that
 * it forwards this item to IProgramItemListener. The views are bound by ButterKnife in the
 * constructor.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.content.res.Resources;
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
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.ui.adapter.IProgramItemListener;
import cz.alrenex.a4e.utils.ConfFestUtils;
import cz.alrenex.a4e.utils.UiUtils;

public class TrendingItemViewHolder extends RecyclerView.ViewHolder {

    public static final String TAG = TrendingItemViewHolder.class.getName();

    @BindView(R.id.txt_item_program_title) TextView txtTitle;
    @BindView(R.id.img_item_program_session) ImageView imageSession;

    private IProgramItemListener programItemClickListener;

    private final Context ctx;

    public TrendingItemViewHolder(View itemView, IProgramItemListener programItemClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        ctx = itemView.getContext();
        this.programItemClickListener = programItemClickListener;
    }

    public void bind(@NonNull ProgramItem programItem) {

        Resources res = ctx.getResources();

        txtTitle.setText(programItem.getTitle());
        txtTitle.setTextColor(App.getEventManager().getColors().getTextColor2());

        // The card size comes from dimen resources in pixels and is passed to the URL builder as
        // height and then width, so the image is requested at the size the card shows.
        int width = res.getDimensionPixelSize(R.dimen.trending_item_width);
        int height = res.getDimensionPixelSize(R.dimen.trending_item_height);
        String url = null;
        // A null or empty image name leaves url null, and Picasso then shows only the placeholder.
        if (!TextUtils.isEmpty(programItem.getImage())) {
            url = UiUtils.urlFromImageServerHeightWidth(programItem.getImage(), height, width);
        }

        // Picasso loads asynchronously, and a new request into the same ImageView cancels the
        // previous one, so a recycled card does not end up showing an earlier item's picture.
        Picasso.with(ctx)
                .load(url)
                .placeholder(ConfFestUtils.getPlaceholder())
                .into(imageSession, null);

        applyListener(programItem);
    }

    /**
     * Replaced on every bind so that the click reports the item this card currently shows.
     */
    private void applyListener(@NonNull ProgramItem programItem) {
        itemView.setOnClickListener(view -> programItemClickListener.onItemClicked(programItem));
    }
}
