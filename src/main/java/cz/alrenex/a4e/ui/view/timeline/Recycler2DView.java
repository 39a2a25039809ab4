/*
 * A FrameLayout that scrolls a strip of item views measured in fixed-width blocks, keeping child
 * views only for items near the visible window. An adapter supplies the items, their position and
 * width in blocks, and binds each view. display must run first, because moveLayout and touch
 * handling do nothing until initialized is set. Every move goes through moveLayout: it clamps dx
 * to the adapter's boundaries, updates actualScrollX and actualScrollY, and shifts each item
 * child's margins. It also recycles children that have left the window into a buffer kept per
 * layout id, then creates views for the newly scrolled-in blocks. Drags move the layout straight
 * from touch events, while flings are animated by Flinger, which reposts itself each frame and
 * feeds pixel deltas into moveLayout.
 */
package cz.alrenex.a4e.ui.view.timeline;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.ui.adapter.timeline.Recycler2DAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Custom 2D ViewGroup that will be inflated with data.
 */
public abstract class Recycler2DView<T, D> extends FrameLayout implements IRecycler2DView<T, D> {

    public static final String TAG = Recycler2DView.class.getName();

    /**
     * Keys of the Bundle built by onSaveInstanceState, which wraps the superclass state together
     * with both scroll offsets.
     */
    protected static final String STATE_KEY_SUPER = "SUPER_STATE";
    protected static final String STATE_KEY_SCROLL_X = "SCROLL_X";
    protected static final String STATE_KEY_SCROLL_Y = "SCROLL_Y";

    /**
     * Minimum travel in pixels between the down and up events, and minimum GestureDetector
     * velocity in pixels per second, for onFling to start a fling.
     */
    protected static final int FLING_MIN_DISTANCE = 100;
    protected static final int FLING_THRESHOLD_VELOCITY = 100;

    /**
     * A touch-down during a fling lets it run this many more Flinger frames before stopping. A
     * move event with dx or dy greater than the threshold cancels that pending stop.
     */
    protected static final int FLING_HOLD_DELAY = 4;
    protected static final int FLING_HOLD_THRESHOLD = 20;

    protected LayoutInflater layoutInflater;
    protected Recycler2DAdapter<T, D> adapter;

    protected OnLayoutMovedListener onLayoutMovedListener;

    /**
     * Child index at which the recycled views are added to this layout.
     * Negative values append them after the existing children.
     */
    protected int recycledViewZOrder = 0;

    /**
     * Width of a single block in pixels.
     */
    protected int blockWidth = 1;
    /**
     * Height of a single block in pixels.
     */
    protected int blockHeight = 1;

    /**
     * Pixel range of the window, set in initView. Views more than one block outside it are
     * recycled, and new views are created up to two blocks outside it.
     */
    protected int leftBoundary;
    protected int rightBoundary;

    /**
     * Values in pixels, indicating the real size of moved layout
     */
    protected int actualScrollX = 0;
    protected int actualScrollY = 0;

    /**
     * Raw screen position of the previous touch event, reset to -1 on finger up.
     */
    protected int lastX = -1;
    protected int lastY = -1;

    /**
     * Set at the end of display; until then onTouch and moveLayout return without doing anything.
     */
    protected boolean initialized;
    protected boolean scrollingEnabled = true;

    protected Recycler2DView<T, D>.Flinger flinger = new Flinger();
    /**
     * Receives the down, move and up events that onTouch forwards, and reports flings to
     * GestureListener.
     */
    protected final GestureDetector detector = new GestureDetector(new GestureListener());

    /**
     * Number of extra screen widths added to each side of the window; initView sets it to 0.
     */
    protected int frameBuffer;

    /**
     * Taken from the display's width in pixels, not from this view's measured width.
     */
    protected int layoutWidth;

    /**
     * Detached item views, keyed by layout resource id, that createView(int) reuses before
     * inflating new ones.
     */
    protected HashMap<Integer, ArrayList<View>> viewBuffer = new HashMap<>();

    //Listeners
    protected View.OnTouchListener touchUpListener;

    public Recycler2DView(Context context) {
        this(context, null);
    }

    public Recycler2DView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Recycler2DView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Boundaries are computed here from the screen width and the padding known at construction
        // time.
        initView();

        // With no children, -1 makes addView append recycled views at the end of the child list;
        // with existing children, index 0 puts them first, so they are drawn beneath those
        // children.
        if (getChildCount() != 0) {
            recycledViewZOrder = 0;
        } else {
            recycledViewZOrder = -1;
        }

        // Every touch on the view itself is routed through onTouch.
        setOnTouchListener((v, event) -> onTouch(event));
    }

    public Recycler2DAdapter<T, D> getAdapter() {
        return this.adapter;
    }

    public void setAdapter(Recycler2DAdapter<T, D> adapter) {
        this.adapter = adapter;
        // Gives the adapter a back-reference; this must happen before display, which throws when
        // no adapter is set.
        adapter.setView(this);
    }

    public OnLayoutMovedListener getOnLayoutMovedListener() {
        return onLayoutMovedListener;
    }

    public void setOnLayoutMovedListener(OnLayoutMovedListener onLayoutMovedListener) {
        this.onLayoutMovedListener = onLayoutMovedListener;
    }

    //Getters and setters

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Initializes view with data
     */
    public void display(LayoutInflater inflater) {
        layoutInflater = inflater;
        if (adapter == null) {
            throw new IllegalArgumentException("Recycler2DView doesn't have an adapter!");
        }
        // Removes only the marked item views and resets the adapter, so display can be called
        // again to reload the data.
        clear();
        List<T> items = adapter.getData();
        if (items != null) {
            for (T item : items) {
                addItem(item);
            }
        }
        moveLayout(0, 0);
        // From here on, touch handling and moveLayout are active.
        initialized = true;
    }

    /**
     * Add item to the view. This causes the new view to be created immediately.
     */
    public void addItem(T item) {
        // The item stays registered in the adapter even when createView declines it for lying
        // outside the window.
        adapter.addItem(item);
        createView(item);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(STATE_KEY_SUPER, super.onSaveInstanceState());
        bundle.putInt(STATE_KEY_SCROLL_X, actualScrollX);
        bundle.putInt(STATE_KEY_SCROLL_Y, actualScrollY);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Only the fields change here; a later display positions new views relative to these
            // restored offsets, because createView subtracts actualScrollX.
            actualScrollX = bundle.getInt(STATE_KEY_SCROLL_X);
            actualScrollY = bundle.getInt(STATE_KEY_SCROLL_Y);
            state = bundle.getParcelable(STATE_KEY_SUPER);
        }
        // State that is not a Bundle goes to the superclass unchanged.
        super.onRestoreInstanceState(state);
    }

    /**
     * @return single time block width in pixels
     */
    @Override
    public int getBlockWidth() {
        return blockWidth;
    }

    /**
     * @param blockWidth single time block width in pixels
     */
    public void setBlockWidth(int blockWidth) {
        // Must be positive, since the block calculations divide by it.
        this.blockWidth = blockWidth;
    }


    /**
     * @return single time block height in pixels
     */
    @Override
    public int getBlockHeight() {
        return blockHeight;
    }

    /**
     * @param blockHeight single time block height in pixels
     */
    public void setBlockHeight(int blockHeight) {
        this.blockHeight = blockHeight;
    }

    /**
     * @return true if the view is scrollable by user, false otherwise
     */
    public boolean scrollingEnabled() {
        return scrollingEnabled;
    }

    /**
     * @param scrollingEnabled if the view should be scrollable by user, false otherwise
     */
    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    /**
     * Specifies z-order of views generated during recycling
     */
    public int getRecycledViewsZOrder() {
        return recycledViewZOrder;
    }

    /**
     * Specifies z-order of views generated during recycling
     */
    public void setRecycledViewsZOrder(int recycledViewsZOrder) {
        this.recycledViewZOrder = recycledViewsZOrder;
    }

    /**
     * Method scrolls the view to the given position in blocks
     */
    public void scrollToPosition(float position, boolean centered) {
        // dx is the current scroll minus the target scroll, so the move works from any starting
        // offset. For example, position 5, blockWidth 100, layoutWidth 1080 and no padding:
        // centered gives actualScrollX -40, so block 5 sits mid-screen, and uncentered gives 200,
        // so it sits three blocks from the left edge. moveLayout may clamp the result.
        int scrollX = (int) (position * blockWidth);
        int newX = centered ? (actualScrollX - scrollX) + (layoutWidth / 2) : (actualScrollX - scrollX) + 3 * blockWidth;
        moveLayout(newX, 0);
    }

    /**
     * Method scrolls the view to time when the given item begins
     */
    public void scrollToItem(T item, boolean centered) {
        scrollToPosition(adapter.calcItemPosition(item), centered);
    }

    protected void initView() {

        frameBuffer = 0;
        layoutWidth = getResources().getDisplayMetrics().widthPixels;

        // With frameBuffer 0, the window runs from minus the left padding to the screen width plus
        // the right padding.
        leftBoundary = -(frameBuffer * layoutWidth) - getPaddingLeft();
        rightBoundary = layoutWidth + frameBuffer * layoutWidth + getPaddingRight();

    }

    /**
     * Create, add view to viewgroup and tag it with its item's hashcode
     *
     * @return true if view was created, false otherwise
     */
    protected boolean createView(T item) {
        // The item's left and right edges in current window pixels. It is accepted when either
        // edge lies within the boundaries widened by two blocks; for example, blockWidth 100 and
        // boundaries 0 to 1080 accept edges between -200 and 1280.
        int startScroll = calcLeftOffset(item) - actualScrollX;
        int endScroll = calcRightOffset(item) - actualScrollX;
        if (startScroll <= (rightBoundary + blockWidth * 2) && startScroll >= (leftBoundary - blockWidth * 2)) {
            //ok
        } else if (endScroll >= (leftBoundary - blockWidth * 2) && endScroll <= (rightBoundary + blockWidth * 2)) {
            //ok
        } else {
            return false;
        }
        // Marks the item visible so checkNewViews and the adapter's visibility checks skip it on
        // later moves.
        adapter.setItemVisible(item, true);
        float position = adapter.calcItemPosition(item);
        float width = adapter.calcItemWidth(item);
        // Reuses a buffered view with the adapter's layout id, or inflates a new one.
        View newView = createView(adapter.getViewLayoutId());
        // startScroll is passed as the view's left pixel coordinate in the window.
        adapter.initView(getContext(), newView, item, position, startScroll, width);
        addView(newView, recycledViewZOrder);
        // shiftLayout finds the item again through adapter.getItemById using this hashCode tag.
        newView.setTag(R.id.timeline_tag_id, item.hashCode());
        // This marker separates item views from other children; clear and shiftLayout act only on
        // marked children.
        newView.setTag(R.id.timeline_tag_is_recycleitem, true);
        return true;
    }

    /**
     * Removes all item views from this view and clears the adapter.
     */
    protected void clear() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Object object = child.getTag(R.id.timeline_tag_is_recycleitem);
            if (object != null) {
                removeView(child);
                // removeView shifts the later children down one index, so the same index is
                // checked again.
                i--;
            }
        }
        adapter.clear();
    }

    //Calculation methods

    @Override
    public int calcBeginningBlock(T item) {
        // Floor of the left offset measured in blocks; for example, an offset of -150 with
        // blockWidth 100 gives block -2.
        return calcSignCeil(calcLeftOffset(item) / (1.0f * blockWidth));
    }

    @Override
    public int calcEndingBlock(T item) {
        return calcSignCeil(calcRightOffset(item) / (1.0f * blockWidth));
    }

    /**
     * Calculates left offset in pixels related to this view
     */
    @Override
    public int calcLeftOffset(T item) {
        // For example, leftBoundary 0, position 2.5 and blockWidth 100 give 250 px; a width of 1.2
        // blocks then gives a right offset of 370.
        return (int) (leftBoundary + (adapter.calcItemPosition(item) * blockWidth));
    }

    /**
     * Calculates right offset in pixels related to this view
     */
    @Override
    public int calcRightOffset(T item) {
        return (int) (calcLeftOffset(item) + (adapter.calcItemWidth(item) * blockWidth));
    }

    /**
     * @return leftmost visible block related to this view
     */
    @Override
    public float calcLeftVisibleBlock() {
        // For example, leftBoundary 0, actualScrollX 250 and blockWidth 100 give 2.5; the
        // rightmost visible block adds layoutWidth / blockWidth to this.
        return (leftBoundary + actualScrollX) / (1.0f * blockWidth);
    }

    /**
     * @return rightmost visible block related to this view
     */
    @Override
    public float calcRightVisibleBlock() {
        return calcLeftVisibleBlock() + layoutWidth / (1.0f * blockWidth);
    }

    /**
     * This Listener is called by ActionUp event
     */
    public View.OnTouchListener getTouchUpListener() {
        return touchUpListener;
    }

    /**
     * This Listener is called by ActionUp event
     */
    public void setTouchUpListener(View.OnTouchListener touchUpListener) {
        this.touchUpListener = touchUpListener;
    }

    protected boolean onTouch(MotionEvent event) {
        // Returning false lets the event go unconsumed while scrolling is disabled or before
        // display.
        if (!scrollingEnabled || !initialized) {
            return false;
        }
        // Raw screen coordinates keep the deltas independent of this view's own movement.
        int posX = (int) event.getRawX();
        int posY = (int) event.getRawY();

        if (event.getActionIndex() == 0) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A touch during a fling does not stop it at once; it stops after
                    // FLING_HOLD_DELAY more frames unless a large move cancels the stop.
                    if (flinger.isFlinging()) {
                        flinger.forceFinished(FLING_HOLD_DELAY);
                    }
                    lastX = posX;
                    lastY = posY;
                    detector.onTouchEvent(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    detector.onTouchEvent(event);
                    int dx = posX - lastX;
                    int dy = posY - lastY;
                    if (dx > FLING_HOLD_THRESHOLD || dy > FLING_HOLD_THRESHOLD) {
                        flinger.stopFinishDelay();
                    }

                    // The vertical part is dropped when the horizontal part is more than twice as
                    // large; for example, dx 30 and dy 10 give 30 > 20, so only dx is applied.
                    moveLayout(dx, Math.abs(dx) <= 2 * Math.abs(dy) ? dy : 0);
                    lastX = posX;
                    lastY = posY;
                    break;
                case MotionEvent.ACTION_UP:
                    lastX = -1;
                    lastY = -1;
                    detector.onTouchEvent(event);
                    // The touch-up listener fires once and is then cleared; OnItemClickListener
                    // registers itself again on each of its down events.
                    if (touchUpListener != null) {
                        touchUpListener.onTouch(this, event);
                        touchUpListener = null;
                    }
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * Moves inner layout by given offset
     */
    public void moveLayout(int dx, int dy) {
        if (!initialized) {
            return;
        }
        if (adapter.hasLeftBoundary()) {
            // The local variable shadows the field with the same name. The clamp stops the
            // window's centre at the adapter's left boundary; for example, blockWidth 100,
            // layoutWidth 1000, boundary 0, actualScrollX -400 and dx 200 become dx 100, leaving
            // actualScrollX at -500.
            float leftBoundary = adapter.calcLeftBoundary();
            if (actualScrollX - dx + layoutWidth / 2 <= leftBoundary * blockWidth) {
                dx = (int) (actualScrollX + layoutWidth / 2 - leftBoundary * blockWidth);
            }
        }
        if (adapter.hasRightBoundary()) {
            float rightBoundary = adapter.calcRightBoundary();
            // This clamp stops the move where actualScrollX + layoutWidth equals the right
            // boundary in pixels, so here the window's right edge is limited, not its centre.
            if (actualScrollX - dx + layoutWidth >= rightBoundary * blockWidth) {
                dx = (int) (actualScrollX - rightBoundary * blockWidth + layoutWidth);
            }
        }

        // A positive dx moves the content right and lowers actualScrollX.
        actualScrollX = actualScrollX - dx;
        actualScrollY = actualScrollY - dy;
        // Recycling runs before view creation, so views freed by this move can be reused by the
        // views created for it.
        shiftLayout(dx, dy);
        checkNewViews(dx, dy);

        if(onLayoutMovedListener != null){
            onLayoutMovedListener.onLayoutMoved(dx, dy);
        }
        // Makes the margin changes take effect on the next layout pass.
        requestLayout();
    }

    protected void shiftLayout(int dx, int dy) {
        int size = getChildCount();
        ArrayList<View> toRecycle = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            View child = getChildAt(i);
            Object object = child.getTag(R.id.timeline_tag_is_recycleitem);
            if (object != null) {
                FrameLayout.LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
                layoutParams.leftMargin += dx;
                layoutParams.topMargin += dy;
                int start = layoutParams.leftMargin;
                int childWidth = child.getWidth();
                int blockWidth = getBlockWidth();
                // A width of 0 means the child has not been laid out yet, which keeps just-added
                // views from being recycled. Otherwise a child is recycled once it sits more than
                // one block past either boundary.
                if (childWidth != 0 && ((start - blockWidth) > rightBoundary || (start + childWidth + blockWidth) < leftBoundary)) {
                    toRecycle.add(child);
                }
            }
        }
        // Views are removed only after the indexed loop, so the loop's indices stay valid.
        for (View recycleView : toRecycle) {
            Integer tag = (Integer) recycleView.getTag(R.id.timeline_tag_id);
            // Returns null when the adapter no longer holds the item; the view is still detached
            // and buffered.
            T item = adapter.getItemById(tag);
            if (item != null) {
                adapter.setItemVisible(item, false);
            }
            removeView(recycleView);
            addViewIntoBuffer(recycleView, adapter.getViewLayoutId());
            if (item != null) {
                onItemRecycled(item, recycleView);
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected void checkNewViews(int dx, int dy) {
        if (dx == 0) {
            return;
        }
        List<Integer> scrolledAreas = calcScrolledAreas(dx, dy);
        for (Integer area : scrolledAreas) {
            List<T> nextItems;
            if (dx < 0) {
                nextItems = adapter.getItemsFromBeginningBuffer(area);
            } else {
                nextItems = adapter.getItemsFromEndingBuffer(area);
            }
            if (nextItems == null || nextItems.isEmpty()) {
                continue;
            }
            for (T nextItem : nextItems) {
                if (!adapter.isItemVisible(nextItem)) {
                    if (createView(nextItem)) {
                        onItemRestored(nextItem);
                    }
                }
            }
        }
    }

    /**
     * moveLayout has already applied the move, so actualScrollX + dx is the scroll before it.
     * count covers |dx| plus one block; for example, blockWidth 100 and dx -250 give 4 areas. With
     * rightBoundary 1080 and a prior scroll of 0, these are blocks 10 to 13, spanning the old
     * right edge to the new one.
     */
    protected ArrayList<Integer> calcScrolledAreas(int dx, int dy) {
        ArrayList<Integer> areas = new ArrayList<>();
        int newScroll = actualScrollX + dx;
        int count = (int) Math.ceil((blockWidth + Math.abs(newScroll - actualScrollX)) / (blockWidth * 1.0f));

        for (int i = 0; i < count; i++) {
            int scrolledArea;
            if (dx < 0) {
                float f = (rightBoundary + (i * blockWidth) + newScroll);
                scrolledArea = calcSignCeil(f / (blockWidth * 1.0f));
            } else {
                float f = (leftBoundary + actualScrollX + (count - i - 1) * blockWidth);
                scrolledArea = calcSignCeil(f / (blockWidth * 1.0f));
            }
            areas.add(scrolledArea);
        }
        return areas;
    }

    /**
     * Rounds the value towards negative infinity.
     */
    protected int calcSignCeil(float value) {
        // For example, 2.3 gives 2 and -1.5 gives -2.
        return (int) (-1.0 * Math.ceil(value * -1f));
    }

    protected void addViewIntoBuffer(View view, int viewId) {
        if (!viewBuffer.containsKey(viewId)) {
            viewBuffer.put(viewId, new ArrayList<>());
        }
        viewBuffer.get(viewId).add(view);
    }

    protected View createView(int viewId) {
        View result;
        if (viewBuffer.containsKey(viewId)) {
            ArrayList<View> buffer = viewBuffer.get(viewId);
            if (!buffer.isEmpty()) {
                // Takes the last buffered view, so removal does not shift the list.
                result = buffer.get(buffer.size() - 1);
                buffer.remove(buffer.size() - 1);
                return result;
            }
        }
        // Needs the inflater stored by display; the view is inflated without a parent.
        result = layoutInflater.inflate(viewId, null);
        return result;
    }

    /**
     * Hooks called after an item's view is recycled or created during a move; both do nothing
     * here.
     */
    protected void onItemRecycled(T item, View v) {

    }

    protected void onItemRestored(T item) {

    }

    /**
     * OnItemClickListener
     * To use this OnItemClickListener you have to override onDetailClick
     * method.
     */
    public static abstract class OnItemClickListener implements View.OnTouchListener {

        /**
         * Holds the display density, which converts the movement between down and up into
         * density-independent pixels.
         */
        private float pixelDensity = 0;

        private int pressedX;
        private int pressedY;

        private Recycler2DView<?, ?> view;

        public OnItemClickListener(Recycler2DView<?, ?> view) {
            this.view = view;
            this.pixelDensity = view.getResources().getDisplayMetrics().density;
        }

        /**
         * On down, the listener marks the view pressed, records the raw position and registers
         * itself as the parent's touch-up listener. It returns false so the down is not consumed
         * here. On up, a movement of at most 5 dp counts as a click; for example, 8 px at density
         * 2 is 4 dp.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setPressed(true);
                    pressedX = (int) event.getRawX();
                    pressedY = (int) event.getRawY();
                    view.setTouchUpListener(this);
                    return false;
                case MotionEvent.ACTION_UP:
                    v.setPressed(false);
                    if (distance(pixelDensity, pressedX, pressedY, event.getRawX(), event.getRawY()) <= 5) {
                        onDetailClick();
                    } else {
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // fallthrough
                case MotionEvent.ACTION_OUTSIDE:
                    v.setPressed(false);
                    break;
                default:
                    break;
            }
            return true;
        }

        /**
         * Returns the distance between two points in density independent
         * pixels.
         *
         * @param density
         *            Actual density of display.
         * @param sX
         *            From x value.
         * @param sY
         *            From y value.
         * @param fX
         *            To x value.
         * @param fY
         *            To y value.
         * @return Distance between two points in density independent pixels.
         */
        protected float distance(float density, float sX, float sY, float fX, float fY) {
            // Euclidean distance in pixels, divided by the density.
            return pxToDp(density, (float) (Math.sqrt((fX - sX) * (fX - sX) + (fY - sY) * (fY - sY))));
        }

        public abstract void onDetailClick();

        /**
         * Converts pixel size to density independent pixel.
         *
         * @param density
         *            Actual density of display.
         * @param sizeInPixel
         *            Input pixel size.
         * @return Density independent pixel size.
         */
        protected float pxToDp(float density, float sizeInPixel) {
            return sizeInPixel / density;
        }

    }

    /**
     * Animates a fling with a Scroller. On each run it advances the scroller, passes the
     * difference from the previous position to moveLayout, and reposts itself while the scroller
     * reports more.
     */
    private class Flinger implements Runnable {

        public static final int MODE_HORIZONTAL = 1;

        public static final int MODE_VERTICAL = 2;

        private int mode = MODE_HORIZONTAL;

        private final Scroller scroller;

        private int lastPos = 0;

        private int finishDelayCounter = 0;

        private int finishDelay = 0;

        private boolean finishWithDelay = false;

        Flinger() {
            scroller = new Scroller(getContext());
        }

        int getMode() {
            return mode;
        }

        void setMode(int mode) {
            if (mode != MODE_HORIZONTAL && mode != MODE_VERTICAL) {
                throw new IllegalArgumentException("Fling mode must be either " + MODE_HORIZONTAL + " or " + MODE_VERTICAL);
            }
            this.mode = mode;
        }

        void start(int velocity) {
            // The scroller starts at the current scroll offset. Its bounds are unlimited, so
            // moveLayout's clamping is the only limit.
            int initialX = mode == MODE_HORIZONTAL ? actualScrollX : actualScrollY;
            if (mode == MODE_HORIZONTAL) {
                scroller.fling(initialX, 0, velocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
            } else {
                scroller.fling(0, initialX, 0, velocity, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
            }
            finishWithDelay = false;
            // The scroller's output is absolute, so lastPos tracks the previous value; moveLayout
            // subtracts lastPos - x, so actualScrollX follows the scroller's position.
            lastPos = initialX;
            // post runs this Runnable on the view's UI thread.
            post(this);
        }

        @Override
        public void run() {
            if (scroller.isFinished()) {
                return;
            }
            if (finishWithDelay) {
                // With a delay of 4, the counter values 0 to 3 let four more frames move, and the
                // run that sees 4 stops the fling.
                if (finishDelayCounter++ >= finishDelay) {
                    forceFinished();
                    return;
                }
            }

            boolean more = scroller.computeScrollOffset();

            if (mode == MODE_HORIZONTAL) {
                int x = scroller.getCurrX();
                int diff = lastPos - x;
                // When the position has not changed, moveLayout is skipped along with its
                // relayout.
                if (diff != 0) {
                    moveLayout(diff, 0);
                    lastPos = x;
                }
            } else {
                int y = scroller.getCurrY();
                int diff = lastPos - y;
                if (diff != 0) {
                    moveLayout(0, diff);
                    lastPos = y;
                }
            }

            if (more) {
                post(this);
            }
        }

        boolean isFlinging() {
            return !scroller.isFinished();
        }

        void forceFinished() {
            if (!scroller.isFinished()) {
                scroller.forceFinished(true);
            }
            finishWithDelay = false;
        }

        /**
         * Only schedules the stop, which run carries out after the given number of frames.
         */
        void forceFinished(int laps) {
            finishDelay = laps;
            finishDelayCounter = 0;
            finishWithDelay = true;
        }

        void stopFinishDelay() {
            finishWithDelay = false;
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        public GestureListener() {

        }

        /**
         * Horizontal flings are checked first and win; the two clauses of each test are the same
         * as requiring an absolute distance above FLING_MIN_DISTANCE. When neither axis qualifies,
         * any running fling is stopped.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            if (((e1.getX() - e2.getX()) > FLING_MIN_DISTANCE && Math.abs(velocityX) >= FLING_THRESHOLD_VELOCITY)
                    || ((e2.getX() - e1.getX()) > FLING_MIN_DISTANCE && Math.abs(velocityX) >= FLING_THRESHOLD_VELOCITY)) {
                result = true;
            }
            if (result) {
                flinger.setMode(Flinger.MODE_HORIZONTAL);
                // Velocity is negated so the scroll offset falls as the finger moves right, and
                // the content follows the finger.
                flinger.start((int) -velocityX);
            } else {
                flinger.forceFinished();
            }

            if (result) {
                return true;
            }

            if (((e1.getY() - e2.getY()) > FLING_MIN_DISTANCE && Math.abs(velocityY) >= FLING_THRESHOLD_VELOCITY)
                    || ((e2.getY() - e1.getY()) > FLING_MIN_DISTANCE && Math.abs(velocityY) >= FLING_THRESHOLD_VELOCITY)) {
                result = true;
            }
            if (result) {
                flinger.setMode(Flinger.MODE_VERTICAL);
                flinger.start((int) -velocityY);
            } else {
                flinger.forceFinished();
            }

            return result;
        }

    }

}
