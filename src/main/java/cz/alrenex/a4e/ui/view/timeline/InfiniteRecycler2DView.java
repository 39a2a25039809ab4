/*
 * Shows an endless horizontal run of items that an InfiniteRecycler2DAdapter produces one after
 * another, so the adapter holds only the items near the window. display fills the visible width
 * with consecutive items, starting at the block under the current scroll. On each horizontal move,
 * checkNewViews asks the adapter for the item at every newly scrolled-in block position. It then
 * creates a view for that item when its section is not yet visible. A recycled item is removed
 * from the adapter, and a restored one is added back.
 */
package cz.alrenex.a4e.ui.view.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import cz.alrenex.a4e.ui.adapter.timeline.InfiniteRecycler2DAdapter;

import java.util.List;

/**
 * View infinitely scrollable in one direction.
 * All the items in adapter will be used and their views will be created when they get visible and recycled when they are invisible.
 */
public abstract class InfiniteRecycler2DView<T> extends Recycler2DView<T, T> {

    public static final String TAG = InfiniteRecycler2DView.class.getName();

    public InfiniteRecycler2DView(Context context) {
        this(context, null);
    }

    public InfiniteRecycler2DView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfiniteRecycler2DView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void display(LayoutInflater inflater) {
        super.display(inflater);
        // Takes the starting item from the block under the current scroll, rounded toward negative
        // infinity; for example, actualScrollX -150 with blockWidth 100 gives -1.5, so the item at
        // position -2.
        T currentItem = getAdapter().getItemByPosition(calcSignCeil(actualScrollX / (1.0f * getBlockWidth())));
        // Covers the window span plus one extra block, rounded up; for example, boundaries 0 and
        // 1080 with blockWidth 200 give ceil(1280 / 200) = 7 items.
        int count = (int) Math.ceil((rightBoundary - leftBoundary + getBlockWidth()) / (1.0f * getBlockWidth()));
        for (int i = 0; i < count; i++) {
            addItem(currentItem);
            currentItem = getAdapter().getNext(currentItem);
        }
    }

    @Override
    public InfiniteRecycler2DAdapter<T> getAdapter() {
        // Cast holds only when the adapter passed to setAdapter is an InfiniteRecycler2DAdapter;
        // any other adapter throws ClassCastException here.
        return (InfiniteRecycler2DAdapter<T>) adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void checkNewViews(int dx, int dy) {
        // Items run only horizontally, so a purely vertical move cannot bring in a new block.
        if(dx == 0){
            return;
        }
        List<Integer> scrolledAreas = calcScrolledAreas(dx, dy);
        for(Integer area : scrolledAreas){
            // Here each area is a block position, and skipping visible sections keeps the same
            // item from getting two views.
            if(!getAdapter().isItemVisibleInSection(area)){
                T nextItem = getAdapter().getItemByPosition(area);
                // createView returns false for items outside the boundaries widened by two blocks,
                // and only created items are re-added to the adapter.
                if(createView(nextItem)){
                    onItemRestored(nextItem);
                }
            }
        }
    }

    @Override
    protected void onItemRecycled(T item, View v) {
        // Drops the item from the adapter once its view leaves the window; onItemRestored adds it
        // back when it returns.
        adapter.removeItem(item);
    }

    @Override
    protected void onItemRestored(T item) {
        adapter.addItem(item);
    }


}
