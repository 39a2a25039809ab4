package cz.alrenex.a4e.ui.view.timeline;

/**
 * Contains all the basic methods for 2D views
 */
public interface IRecycler2DView<T, D> {

    /**
     * @return single time block width in pixels
     */
    int getBlockWidth();

    /**
     * @return single time block height in pixels
     */
    int getBlockHeight();

    /**
     * Calculates item beginning block related to this view
     */
    int calcBeginningBlock(T item);

    /**
     * Calculates item ending block related to this view
     */
    int calcEndingBlock(T item);

    /**
     * Calculates left offset in pixels related to this view
     */
    int calcLeftOffset(T item);

    /**
     * Calculates right offset in pixels related to this view
     */
    int calcRightOffset(T item);

    /**
     * @return leftmost visible block related to this view
     */
    float calcLeftVisibleBlock();

    /**
     * @return rightmost visible block related to this view
     */
    float calcRightVisibleBlock();

}
