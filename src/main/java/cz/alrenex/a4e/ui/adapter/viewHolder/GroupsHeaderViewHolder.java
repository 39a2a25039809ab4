/*
 * Header row that shows groups as a horizontal strip. The constructor finds the nested
 * RecyclerView, gives it a horizontal layout manager and sets the background of the surrounding
 * layout. bind installs an adapter that creates a GroupItemViewHolder for each group, passing each
 * one the header's click listener.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Group;
import cz.alrenex.a4e.ui.adapter.IGroupItemListener;

import java.util.List;

public class GroupsHeaderViewHolder extends RecyclerView.ViewHolder {

    private final RecyclerView groupsRecycler;
    private final Context ctx;
    private final IGroupItemListener groupItemClickListener;

    public GroupsHeaderViewHolder(View view, IGroupItemListener groupItemClickListener) {
        super(view);
        this.groupItemClickListener = groupItemClickListener;
        ctx = view.getContext();
        groupsRecycler = ButterKnife.findById(view, R.id.recyclerview_groups);
        groupsRecycler.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
        ButterKnife.findById(view, R.id.layout_groups).setBackgroundColor(App.getEventManager().getColors().getTextColor1(20));
    }

    //bind group list
    public void bind(List<Group> groupList) {
        // A new adapter replaces the previous one on every bind, and it reads the given list
        // directly each time a row is bound or counted.
        groupsRecycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_group, parent, false);
                return new GroupItemViewHolder(v, groupItemClickListener);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if(holder instanceof GroupItemViewHolder){
                    ((GroupItemViewHolder) holder).bind(groupList.get(position));
                }
            }

            @Override
            public int getItemCount() {
                // A null list counts as zero items, so onBindViewHolder is never reached with a
                // null list.
                return groupList != null ? groupList.size() : 0;
            }
        });
    }
}
