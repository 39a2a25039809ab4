/*
 * Draws a vertical dotted line down the horizontal centre of the view, using a paint whose path
 * effect stamps small circles along the stroke.
 */
package cz.alrenex.a4e.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import cz.alrenex.a4e.R;

public class DottedLineView extends View {

    private Paint paint;

    public DottedLineView(Context context) {
        super(context);
        init();
    }

    public DottedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DottedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DottedLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        Resources res = getResources();
        paint = new Paint();
        paint.setColor(res.getColor(R.color.black_25_alpha));
        paint.setStyle(Paint.Style.FILL);
        int radius = 3;
        Path circle = new Path();
        circle.addCircle(0, 0, radius, Path.Direction.CW);
        // A circle of radius 3 px is stamped every 15 px along the line, starting with no offset,
        // so dots are 6 px wide with a 9 px gap between them.
        paint.setPathEffect(new PathDashPathEffect(circle,
                15, 0, PathDashPathEffect.Style.ROTATE));

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // The view is drawn through a software layer so the path effect is rendered by the
            // software canvas. setLayerType exists only from API 11, hence the version check.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division puts the line just left of centre for odd widths; for example, width 7
        // draws at x = 3.
        canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight(), paint);
    }
}
