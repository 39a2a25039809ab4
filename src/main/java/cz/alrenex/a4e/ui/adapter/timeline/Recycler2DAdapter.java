/*
 * Holds the data side of a two-dimensional recycling layout: item positions and widths on an axis
 * relative to a reference item, optional min/max boundaries, and per-block buffers read by the
 * attached IRecycler2DView. Items added through addItem are indexed by hashCode and, using the
 * view's block calculations, filed under the block where they begin and the block where they end.
 * Visibility is a set of integer keys toggled through setItemVisible. setView must be called
 * before addItem or removeItem, because buffering asks the view for block numbers.
 */
package cz.alrenex.a4e.ui.adapter.timeline;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import cz.alrenex.a4e.ui.view.timeline.IRecycler2DView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * data adapter for Recycler2DView layout
 */
public abstract class Recycler2DAdapter<T, D> {

  public static final String TAG = Recycler2DAdapter.class.getName();

  /**
   * data set containing data for layouted view
   */
  protected List<T> data;
  /**
   * IRecycler2DView view object layouting content
   */
  protected IRecycler2DView<T, D> view;
  /**
   * reference (zero) item of layout (where 0f position is calculated)
   */
  protected D referenceItem;
  /**
   * maximal item of layout, defines right boundary
   */
  protected D maxItem;
  /**
   * minimal item of layout, defines left boundary
   */
  protected D minItem;

  /**
   * Block number to the items whose start falls in that block, filled by insertItemIntoBuffer.
   */
  protected HashMap<Integer, ArrayList<T>> beginningBuffer = new HashMap<>();
  protected HashMap<Integer, ArrayList<T>> endingBuffer = new HashMap<>();
  /**
   * Items keyed by hashCode; two items with equal hashCode overwrite each other.
   */
  protected HashMap<Integer, T> items = new HashMap<>();
  /**
   * Keys of visible items: hashCode here, truncated position in the infinite subclass.
   */
  protected HashSet<Integer> visibleItems = new HashSet<>();

  public Recycler2DAdapter(List<T> data, D referenceItem) {
    this.data = data;
    this.referenceItem = referenceItem;
  }

  public D getReferenceItem() {
    return referenceItem;
  }

  public void setReferenceItem(D referenceItem) {
    this.referenceItem = referenceItem;
  }

  public D getMinItem() {
    return minItem;
  }

  public void setMinItem(@Nullable D minDate) {
    this.minItem = minDate;
  }

  public D getMaxItem() {
    return maxItem;
  }

  public void setMaxItem(@Nullable D maxItem) {
    this.maxItem = maxItem;
  }

  public boolean hasLeftBoundary() {
    return minItem != null;
  }

  public boolean hasRightBoundary() {
    return maxItem != null;
  }

  /**
   * With no boundary set, Integer.MIN_VALUE stands for an open edge; a subclass that sets minItem
   * must override this or the call throws.
   */
  public float calcLeftBoundary() {
    if (hasLeftBoundary()) {
      throw new IllegalStateException(
          "Method calcLeftBoundary must be implemented to provide left boundary");
    }
    return Integer.MIN_VALUE;
  }

  /**
   * Same rule as calcLeftBoundary for the right edge, with Integer.MAX_VALUE as the open value.
   */
  public float calcRightBoundary() {
    if (hasRightBoundary()) {
      throw new IllegalStateException(
          "Method calcRightBoundary must be implemented to provide left boundary");
    }
    return Integer.MAX_VALUE;
  }

  public List<T> getData() {
    return data;
  }

  public IRecycler2DView<T, D> getView() {
    return view;
  }

  public void setView(IRecycler2DView<T, D> view) {
    this.view = view;
  }

  public boolean isItemVisible(T item) {
    return visibleItems.contains(item.hashCode());
  }

  public void setItemVisible(T item, boolean visible) {
    // Showing an item already shown, or hiding one not shown, leaves the set unchanged.
    if (visible && !visibleItems.contains(item.hashCode())) {
      visibleItems.add(item.hashCode());
    } else if (!visible) {
      visibleItems.remove(item.hashCode());
    }
  }

  public T getItemById(int id) {
    return items.get(id);
  }

  @Nullable
  public List<T> getItemsFromBeginningBuffer(int block) {
    return beginningBuffer.get(block);
  }

  @Nullable
  public List<T> getItemsFromEndingBuffer(int block) {
    return endingBuffer.get(block);
  }

  /**
   * Drops all indexes and visibility but keeps data, view, reference item and boundaries.
   */
  public void clear() {
    visibleItems.clear();
    beginningBuffer.clear();
    endingBuffer.clear();
    items.clear();
  }

  public void addItem(T item) {
    insertItemIntoBuffer(item);
    items.put(item.hashCode(), item);
  }

  public void removeItem(T item) {
    removeItemFromBuffer(item);
    if (items.containsKey(item.hashCode())) {
      items.remove(item.hashCode());
    }
  }

  /**
   * An item spanning blocks 3 to 5 is listed under key 3 in beginningBuffer and key 5 in
   * endingBuffer; each list is created on first use.
   */
  protected void insertItemIntoBuffer(T item) {
    int beginningBlock = view.calcBeginningBlock(item);
    int endingBlock = view.calcEndingBlock(item);

    if (!beginningBuffer.containsKey(beginningBlock)) {
      beginningBuffer.put(beginningBlock, new ArrayList<>());
    }
    if (!endingBuffer.containsKey(endingBlock)) {
      endingBuffer.put(endingBlock, new ArrayList<>());
    }

    beginningBuffer.get(beginningBlock).add(item);
    endingBuffer.get(endingBlock).add(item);
  }

  protected void removeItemFromBuffer(T item) {
    // Block numbers are recomputed from the view, so removal finds the item only if it still maps
    // to the same blocks as when it was added.
    int beginningBlock = view.calcBeginningBlock(item);
    int endingBlock = view.calcEndingBlock(item);

    if (beginningBuffer.containsKey(beginningBlock)) {
      beginningBuffer.get(beginningBlock).remove(item);
    }
    if (endingBuffer.containsKey(endingBlock)) {
      endingBuffer.get(endingBlock).remove(item);
    }
  }

  /**
   * @return layout resource id for creating view object
   */
  public abstract int getViewLayoutId();

  /**
   * calculate position on axis corresponding to given item
   */
  public abstract float calcItemPosition(T item);

  /**
   * calculate width on axis corresponding to given item
   */
  public abstract float calcItemWidth(T item);

  /**
   * initialize layout of given view corresponding to given item
   */
  public abstract void initView(Context context, View view, T item, float position, int index,
      float width);
}
