/*
 * Binds one group tile in the horizontal group strip. ButterKnife fills the image, name and
 * container views, plus pixel sizes for the image. bind sets the name and colours from the event
 * manager, then loads the group's first image with Picasso, resized and center-cropped to those
 * sizes. The listener passed in receives the bound Group when the tile is clicked.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Group;
import cz.alrenex.a4e.domain.model.Image;
import cz.alrenex.a4e.ui.adapter.IGroupItemListener;
import cz.alrenex.a4e.utils.ConfFestUtils;
import cz.alrenex.a4e.utils.UiUtils;

public class GroupItemViewHolder extends RecyclerView.ViewHolder {

    public static final String TAG = GroupItemViewHolder.class.getName();

    /**
     * Pixel sizes filled through getDimensionPixelSize and used as the Picasso resize target.
     */
    @BindDimen(R.dimen.group_item_width) int imageWidth;
    @BindDimen(R.dimen.group_item_height) int imageHeight;
    @BindView(R.id.img_group)
    ImageView imgGroup;
    @BindView(R.id.txt_group_name)
    TextView txtName;
    @BindView(R.id.layout_group)
    FrameLayout layoutGroup;
    private final Context ctx;
    private IGroupItemListener groupItemClickListener;

    public GroupItemViewHolder(View view, IGroupItemListener listener){
        super(view);
        ButterKnife.bind(this, view);
        ctx = view.getContext();
        groupItemClickListener = listener;
    }

    public void bind(@NonNull Group group){
        txtName.setText(group.getName());
        txtName.setTextColor(App.getEventManager().getColors().getTextColor2());
        layoutGroup.setBackgroundColor(App.getEventManager().getColors().getPrimaryColor1());

        String url = null;
        // Only the first image is used, and the element is cast to Image, so any other element
        // type throws. A null or empty list leaves url null and the placeholder shows.
        if (group.getImages() != null && !group.getImages().isEmpty()) {
            url = UiUtils.urlFromImageServerScreenWidth(((Image) group.getImages().get(0)).getId(), ctx);
        }

        Picasso.with(ctx)
                .load(group.getImages() == null ? null : url)
                .placeholder(ConfFestUtils.getDetailPlaceholder())
                .resize(imageWidth, imageHeight)
                .centerCrop()
                .into(imgGroup, null);

        applyListener(group);
    }

    /**
     * Re-set on every bind so the handler captures the current group; with a null listener no
     * handler is set.
     */
    private void applyListener(@NonNull Group group){
        if (groupItemClickListener != null) {
            itemView.setOnClickListener(view -> groupItemClickListener.onItemClicked(group));
        }
    }
}
