/*
 * Shows performers below one header row that lists groups. BaseHeaderRecyclerViewAdapter decides
 * which positions are header or data and calls the create and bind hooks here. The header holder
 * gets the current groupList, and each performer row gets its performer and the one before it.
 * Both click listeners are captured when holders are created, so they should be set before the
 * first layout. setItems replaces groups and performers together.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Group;
import cz.alrenex.a4e.domain.model.Performer;
import cz.alrenex.a4e.ui.adapter.base.BaseHeaderRecyclerViewAdapter;
import cz.alrenex.a4e.ui.adapter.viewHolder.GroupsHeaderViewHolder;
import cz.alrenex.a4e.ui.adapter.viewHolder.PerformerItemViewHolder;

import java.util.List;

public class PerformersWithGroupsAdapter extends BaseHeaderRecyclerViewAdapter<Performer, RecyclerView.ViewHolder> {


    public static final String TAG = PerformersWithGroupsAdapter.class.getName();

    private IPerformerItemListener performerItemClickListener;
    private IGroupItemListener groupItemClickListener;
    /**
     * Groups drawn in the header; setItems may replace this list, and it is read again each time
     * the header is rebound.
     */
    private List<Group> groupList;

    public PerformersWithGroupsAdapter(@NonNull List<Performer> items, List<Group> groups) {
        super(items);
        groupList = groups;
    }

    public void setOnClickListener(IPerformerItemListener listener){
        this.performerItemClickListener = listener;
    }

    public void setOnGroupClickListener(IGroupItemListener listener){
        this.groupItemClickListener = listener;
    }

    public void setItems(List<Performer> performerList,
                         List<Group> groups) {
        // Groups are assigned before setData so that any rebinding started from setData already
        // sees the new groups.
        groupList = groups;
        setData(performerList);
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
    protected void onBindDataViewHolder(RecyclerView.ViewHolder holder, Performer item,
                                        Performer previousItem) {
        // The same type guard for data rows; a mismatch between the create and bind hooks shows up
        // here.
        if (!(holder instanceof PerformerItemViewHolder))
            throw new UnsupportedOperationException("ViewHolder is not instance of ProgramItemViewHolder");

        PerformerItemViewHolder dataHolder = (PerformerItemViewHolder) holder;
        // The previous performer is forwarded along with the current one.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_performer, parent, false);
        // Performer rows capture the performer listener in the same way.
        return new PerformerItemViewHolder(view, performerItemClickListener);
    }
}
