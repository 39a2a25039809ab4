/*
 * Shows a list of groups, each row with the group's first image loaded through Picasso, the group
 * name, and colors from the current event's color set. Image size is read once from dimension
 * resources, and each bind rebuilds the URL from the image id with UiUtils. getGroupId lets
 * callers turn a position into a group id.
 */
package cz.alrenex.a4e.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Group;
import cz.alrenex.a4e.utils.ConfFestUtils;
import cz.alrenex.a4e.utils.UiUtils;

import java.util.List;

public class GroupsAdapter extends RecyclerView.Adapter<GroupsAdapter.ViewHolder> {

    public static final String TAG = GroupsAdapter.class.getName();
    private final List<Group> groups;
    private final int imageHeight;
    private final int imageWidth;
    /**
     * Kept for building image URLs from the screen width at bind time.
     */
    private Context context;

    public GroupsAdapter(List<Group> groups, Context context) {
        this.context = context;
        this.groups = groups;
        this.imageHeight = context.getResources().getDimensionPixelSize(R.dimen.group_item_height);
        this.imageWidth = context.getResources().getDimensionPixelSize(R.dimen.group_item_width);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Group group = groups.get(position);

        String imgUrl = null;
        // Only the first image is used; with no images imgUrl stays null and Picasso shows just
        // the placeholder.
        if(group.getImages() != null && !group.getImages().isEmpty()) {
            final String imgName = group.getImages().get(0).getId();
            imgUrl = UiUtils.urlFromImageServerScreenWidth(imgName, context);
        }

        // centerCrop scales the image to fill the fixed width-by-height box and crops the excess
        // instead of distorting it.
        Picasso.with(holder.imgGroup.getContext())
                .load(group.getImages() == null ? null : imgUrl)
                .placeholder(ConfFestUtils.getPlaceholder())
                .resize(imageWidth, imageHeight)
                .centerCrop()
                .into(holder.imgGroup, null);

        holder.txtName.setText(group.getName());
        // Colors are fetched on every bind, so a new color set shows up once rows are rebound.
        holder.txtName.setTextColor(App.getEventManager().getColors().getTextColor2());
        holder.layoutGroup.setBackgroundColor(App.getEventManager().getColors().getPrimaryColor1());
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, and NullPointerException
     * if groups is null.
     */
    public String getGroupId(int position) {
        return groups.get(position).getId();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_group_name) TextView txtName;
        @BindView(R.id.img_group) ImageView imgGroup;
        @BindView(R.id.layout_group) FrameLayout layoutGroup;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
