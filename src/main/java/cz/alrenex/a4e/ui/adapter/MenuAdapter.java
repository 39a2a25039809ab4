/*
 * Drives a menu made of one header row followed by one row per string item. The header shows the
 * user, the unread-message count and whether the networking section is active, and each item row
 * also receives the unread count. The base class splits positions into header and data rows and
 * calls the create and bind hooks here. Both constructors give the list to the base and to
 * setData, then store the two listeners that every new holder receives. Callers change state
 * through setItems, setMessageBadge and setSection.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.ui.adapter.base.BaseHeaderRecyclerViewAdapter;
import cz.alrenex.a4e.ui.adapter.viewHolder.MenuHeaderViewHolder;
import cz.alrenex.a4e.ui.adapter.viewHolder.MenuItemViewHolder;

import java.util.List;

public class MenuAdapter extends BaseHeaderRecyclerViewAdapter<String, RecyclerView.ViewHolder> {

    /**
     * Both listeners are fixed at construction and are handed to each holder when that holder is
     * created.
     */
    private IMenuItemListener menuItemClickListener;
    private IMenuHeaderListener menuHeaderClickListener;
    /**
     * The user shown in the header row; setItems replaces it together with the list.
     */
    User user;
    private int unreadMessagesCount;
    private boolean networking = false;

    public MenuAdapter(List<String> items, User user, IMenuItemListener menuItemClickListener,
                       IMenuHeaderListener menuHeaderClickListener) {
        super(items);
        setData(items);
        this.menuItemClickListener = menuItemClickListener;
        this.menuHeaderClickListener = menuHeaderClickListener;
        this.user = user;
    }

    public MenuAdapter(List<String> items, User user, IMenuItemListener menuItemClickListener,
                       IMenuHeaderListener menuHeaderClickListener, int unreadMessages) {
        super(items);
        setData(items);
        this.menuItemClickListener = menuItemClickListener;
        this.menuHeaderClickListener = menuHeaderClickListener;
        this.user = user;
        this.unreadMessagesCount = unreadMessages;
    }

    /**
     * The count is bound into the header and into every item row, so all rows are redrawn to show
     * the new badge.
     */
    public void setMessageBadge(int unreadMessagesCount) {
        this.unreadMessagesCount = unreadMessagesCount;
        notifyDataSetChanged();
    }

    /**
     * The user is assigned before setData, so if setData triggers a rebind, the header binds the
     * new user.
     */
    public void setItems(List<String> items, User user) {
        this.user = user;
        setData(items);
    }

    public int getUnreadMessagesCount() {
        return unreadMessagesCount;
    }


    /**
     * Only records the flag and does not redraw; the header shows the new section on its next
     * bind.
     */
    public void setSection(boolean isNetworking) {
        networking = isNetworking;
    }

    /**
     * Returns true when the requested section differs from the stored one. For example, a stored
     * false and an isNetworking of true give true, so callers can test this before calling
     * setSection.
     */
    public boolean isChangingSections(boolean isNetworking) {
        return networking !=isNetworking;
    }


    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((MenuHeaderViewHolder) holder).bind(user,null, unreadMessagesCount,networking);
    }

    /**
     * The sectionName argument is not used; each row gets only its entry text and the shared
     * unread count.
     */
    @Override
    protected void onBindDataViewHolder(RecyclerView.ViewHolder holder, String entry, String sectionName) {
        ((MenuItemViewHolder) holder).bind(entry, unreadMessagesCount,null);

    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_header, parent, false);
        return new MenuHeaderViewHolder(itemView, menuHeaderClickListener);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu, parent, false);
        return new MenuItemViewHolder(itemView, menuItemClickListener);
    }

}
