/*
 * Image view whose height is measured under the same constraints as its width.
 */
package cz.alrenex.a4e.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    public static final String TAG = SquareImageView.class.getName();

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions makes height follow width: an exact width of
        // 200 px yields a 200 px height whatever height spec the parent gave.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
