/*
 * Shows program items as session rows below one header row of groups.
 * BaseHeaderRecyclerViewAdapter decides which positions are header or data and calls the create
 * and bind hooks here. The header holder is bound to groupList, and each session row to its item
 * and the item before it. Listeners are handed to holders when they are created, and setItems
 * replaces groups and items together.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Group;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.ui.adapter.base.BaseHeaderRecyclerViewAdapter;
import cz.alrenex.a4e.ui.adapter.viewHolder.GroupsHeaderViewHolder;
import cz.alrenex.a4e.ui.adapter.viewHolder.SessionItemViewHolder;

import java.util.List;

public class SessionsWithGroupsAdapter extends BaseHeaderRecyclerViewAdapter<ProgramItem, RecyclerView.ViewHolder> {


    public static final String TAG = SessionsWithGroupsAdapter.class.getName();

    private IProgramItemListener programItemClickListener;
    private IGroupItemListener groupItemClickListener;
    /**
     * Groups drawn in the header; setItems replaces this list, and each header rebind reads it
     * again.
     */
    private List<Group> groupList;

    public SessionsWithGroupsAdapter(@NonNull List<ProgramItem> items, List<Group> groups) {
        super(items);
        groupList = groups;
    }

    public void setOnClickListener(IProgramItemListener listener){
        this.programItemClickListener = listener;
    }

    public void setOnGroupClickListener(IGroupItemListener listener){
        this.groupItemClickListener = listener;
    }

    public void setItems(List<ProgramItem> programItemList,
                         List<Group> groups) {
        // Groups are set before setData so that any rebinding started from setData already shows
        // the new groups.
        groupList = groups;
        setData(programItemList);
    }


    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // Rejects a holder of the wrong type with UnsupportedOperationException rather than
        // letting the cast fail.
        if (!(holder instanceof GroupsHeaderViewHolder))
            throw new UnsupportedOperationException("ViewHolder is not instance of MyProgramHeaderViewHolder");

        GroupsHeaderViewHolder header = (GroupsHeaderViewHolder) holder;
        header.bind(groupList);
    }

    @Override
    protected void onBindDataViewHolder(RecyclerView.ViewHolder holder, ProgramItem item,
                                        ProgramItem previousItem) {
        // The same type guard for session rows; it fails only if the create and bind hooks
        // disagree.
        if (!(holder instanceof SessionItemViewHolder))
            throw new UnsupportedOperationException("ViewHolder is not instance of ProgramItemViewHolder");

        SessionItemViewHolder dataHolder = (SessionItemViewHolder) holder;
        // The holder receives the preceding item as well as the current one.
        dataHolder.bind(item, previousItem);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_groups, parent, false);
        // The group listener is read now, so later calls to setOnGroupClickListener do not reach a
        // header holder that already exists.
        return new GroupsHeaderViewHolder(view, groupItemClickListener);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_session, parent, false);
        // Session rows capture the program item listener at creation and use the item_session
        // layout.
        return new SessionItemViewHolder(view, programItemClickListener);
    }
}
