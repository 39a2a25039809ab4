/*
 * Lists participants through a sectioned base adapter. The base asks createViewHolder for
 * item_participant rows and calls onBindViewHolder with each user and the user before it, and both
 * are passed on to a UserItemViewHolder. The click listener is given to holders when they are
 * created.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.ui.adapter.base.BaseSectionRecyclerViewAdapter;
import cz.alrenex.a4e.ui.adapter.viewHolder.UserItemViewHolder;

import java.util.List;

public class ParticipantsAdapter extends BaseSectionRecyclerViewAdapter<User, RecyclerView.ViewHolder> {

    public static final String TAG = ParticipantsAdapter.class.getName();

    private IUserItemListener userItemListener;

    public ParticipantsAdapter(List<User> data) {
        super(data);
        this.items = data;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_participant, parent, false);
        // The listener is read at creation time, so setOnClickListener must come before the list
        // is first laid out to reach every row.
        return new UserItemViewHolder(itemView, userItemListener);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, User data, User dataPrevious) {
        UserItemViewHolder holder = (UserItemViewHolder) viewHolder;
        // The holder receives both the current and the preceding user.
        holder.bind(data, dataPrevious);
    }

    @Override
    public int getItemCount() {
        // The row count equals the number of users, with no extra rows; e.g. 5 users give 5 rows,
        // and a null list gives 0 instead of an exception.
        return items == null ? 0 : items.size();
    }

    public void setOnClickListener(IUserItemListener userItemListener){
        this.userItemListener = userItemListener;
    }

    public void setItems(List<User> list) {
        setData(list);
    }
}
