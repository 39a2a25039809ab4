/*
 * Callback with no arguments, asking its owner to load more items.
 */
package cz.alrenex.a4e.ui.adapter;

public interface ILoadMoreListener {
    void onLoadMore();
}
