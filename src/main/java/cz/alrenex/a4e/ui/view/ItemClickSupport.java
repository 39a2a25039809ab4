/*
 * Uses one click handler for every row of a RecyclerView and turns a click into the row's adapter
 * position for the listener. The instance sits in the RecyclerView's tag, so addTo reuses it and
 * adds no second attach listener. Rows get the handler when setOnItemClickListener runs or when
 * they attach later.
 */
package cz.alrenex.a4e.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cz.alrenex.a4e.R;

/**
 * Row clicks for a RecyclerView: a click on any attached row reports the row's adapter position.
 * One instance per RecyclerView, kept in a view tag, so addTo returns the same one again.
 */
public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // v is the row view the handler was set on, so getChildViewHolder finds that row's
                // holder.
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                int position = holder.getAdapterPosition();
                // NO_POSITION occurs while the adapter is changing before a layout pass, for
                // example for a row being removed. Such clicks are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClicked(recyclerView, position, v);
                }
            }
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // Without a listener, newly attached rows get no handler. Rows that already
                    // have one keep it, and onClick then checks for null.
                    if (onItemClickListener != null) {
                        view.setOnClickListener(onClickListener);
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The tag is set in the constructor, so the next addTo call for this RecyclerView finds
        // this instance.
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support == null) {
            support = new ItemClickSupport(view);
        }
        return support;
    }

    /**
     * Rows already attached get the click handler at once, later rows when they attach.
     */
    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        // This also runs for a null listener, so the rows keep the handler, which then does
        // nothing.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).setOnClickListener(onClickListener);
        }
        return this;
    }
}
