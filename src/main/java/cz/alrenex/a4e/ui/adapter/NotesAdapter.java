/*
 * Shows a list of users as rows inflated from item_messages, each driven by a NoteItemViewHolder.
 * The base adapter maps each position to a user and passes it to onBindViewHolder. The listener
 * from setOnClickListener is handed to each holder when that holder is created.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.ui.adapter.base.BaseRecyclerviewItemAdapter;

import java.util.List;

public class NotesAdapter extends BaseRecyclerviewItemAdapter<User, RecyclerView.ViewHolder> {

    public static final String TAG = NotesAdapter.class.getName();

    private IUserItemListener userItemListener;

    public NotesAdapter(List<User> items) {
        super(items);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while layout params still
        // come from the parent.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_messages, parent, false);
        // The listener is captured here, so it must be set before rows are first created; holders
        // that already exist keep the old one.
        return new NoteItemViewHolder(itemView, userItemListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, User data) {
        // The cast holds because onCreateViewHolder builds only NoteItemViewHolder instances.
        NoteItemViewHolder holder = (NoteItemViewHolder) viewHolder;
        holder.bind(data);
    }

    public void setOnClickListener(IUserItemListener userItemListener){
        this.userItemListener = userItemListener;
    }

    public void setItems(List<User> list) {
        setData(list);
    }

}
