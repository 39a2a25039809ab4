/*
 * Adapts an endless axis of generated items with no backing list: items are keyed by integer
 * position from the reference item, block buffers are disabled, and subclasses supply stepping,
 * position math and the position-to-item mapping.
 */
package cz.alrenex.a4e.ui.adapter.timeline;

/**
 * layouted infinitely in horizontal and vertical axises
 */
public abstract class InfiniteRecycler2DAdapter<T> extends Recycler2DAdapter<T, T> {

  public InfiniteRecycler2DAdapter(T referenceItem) {
    super(null, referenceItem);
    this.referenceItem = referenceItem;
  }

  @Override
  public boolean isItemVisible(T item) {
    // The cast truncates toward zero, so positions 2.7 and 2.2 both map to visibility key 2.
    int position = (int) calcItemPosition(item);
    return visibleItems.contains(position);
  }

  public boolean isItemVisibleInSection(int position) {
    return visibleItems.contains(position);
  }

  @Override
  public void setItemVisible(T item, boolean visible) {
    int pos = (int) calcItemPosition(item);

    if (visible && !visibleItems.contains(pos)) {
      visibleItems.add(pos);
    } else if (!visible) {
      visibleItems.remove(pos);
    }
  }

  public abstract T getNext(T item);

  public abstract T getPrevious(T item);

  @Override
  protected void insertItemIntoBuffer(T item) {
    // do nothing
  }

  @Override
  protected void removeItemFromBuffer(T item) {
    // do nothing
  }

  public abstract T getItemByPosition(int pos);
}
