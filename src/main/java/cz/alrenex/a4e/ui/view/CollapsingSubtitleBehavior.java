/*
 * Moves, indents and line-limits a HeaderView title as a sibling AppBarLayout collapses inside a
 * CoordinatorLayout. Each change of the app bar calls onDependentViewChanged. It turns the scroll
 * offset into an eased ratio from 0 (expanded) to 1 (collapsed). From that ratio it derives how
 * many title lines fit, the left margin and the vertical position. The logo and action bar heights
 * are read once in the constructor; the margins are read lazily on the first change.
 */
package cz.alrenex.a4e.ui.view;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.utils.UiUtils;

public class CollapsingSubtitleBehavior extends CoordinatorLayout.Behavior<HeaderView> {

    private static final String TAG = CollapsingSubtitleBehavior.class.getName();

    private int mStartMarginLeft;
    private int endMarginLeft;
    private int startMarginBottom;
    private int marginRight;
    private int totalLogoHeight;
    private Context context;
    private int actionBarHeight;
    private int textExpandedSize;
    private int textCollapsedSize;

    Interpolator interpolator;

    public CollapsingSubtitleBehavior(Context context, AttributeSet attrs) {
        this.context = context;

        textExpandedSize = UiUtils.dpToPx(this.context, 25);
        textCollapsedSize = UiUtils.dpToPx(this.context, 18);

        interpolator = new AccelerateInterpolator();

        totalLogoHeight = context.getResources().getDimensionPixelSize(R.dimen.detail_logo_height);

        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        // totalLogoHeight now holds only the part of the logo area above the action bar. If the
        // theme attribute does not resolve, actionBarHeight stays 0 and nothing is subtracted.
        totalLogoHeight -= actionBarHeight;

    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, HeaderView child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, HeaderView child, View dependency) {
        shouldInitProperties(child, dependency);

        final int distanceToScroll = ((AppBarLayout) dependency).getTotalScrollRange();

        // The scroll fraction is |y| divided by the total range, eased by AccelerateInterpolator,
        // which with its default factor squares the input. Halfway scrolled gives 0.25, so the
        // title moves slowly at first.
        final float ratio = interpolator.getInterpolation(Math.abs(dependency.getY()) / distanceToScroll);

        // Lines that fit = (action bar + visible logo part − bottom margin − status bar) / line
        // height, truncated, with a minimum of 1. For example, 56 + 144·1 − 16 − 24 = 160 px with
        // 32 px lines gives 5 lines.
        int maxTextLines = (int) Math.max(1, (actionBarHeight + (totalLogoHeight * (1 - ratio)) - startMarginBottom - UiUtils.getStatusBarHeight(App.getAppContext())) / child.title.getLineHeight());
        child.title.setMaxLines(maxTextLines);

        // At ratio 0 the title sits startMarginBottom above the app bar's visible bottom edge. At
        // ratio 1 it is centred in a toolbar-high band at that edge. For example, with toolbar 56,
        // title 40 and ratio 0.5, it rises by (16·0.5)/2 = 4 px plus half the bottom margin.
        float yY = (dependency.getHeight() + dependency.getY()) - child.getHeight() -
                ((getToolbarHeight() - child.getHeight()) * ratio) / 2 - (startMarginBottom * (1 - ratio));

        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // The left margin grows linearly from the start margin to start plus end margin as the bar
        // collapses. The right margin stays fixed.
        lp.leftMargin = (int) (endMarginLeft * ratio) + mStartMarginLeft;
        lp.rightMargin = marginRight;
        child.setLayoutParams(lp);
        child.setY(yY);

        // Below Lollipop the title is hidden when fully collapsed and shown again as soon as the
        // bar expands. isHide makes each visibility change happen once per transition.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (isHide && ratio < 1) {
                child.setVisibility(View.VISIBLE);
                isHide = false;
            } else if (!isHide && ratio == 1) {
                child.setVisibility(View.GONE);
                isHide = true;
            }

        }

        // Returning true tells the CoordinatorLayout that the child's position or size changed.
        return true;
    }

    private boolean isHide;

    /**
     * A value of 0 means not yet read, so each dimension is fetched from resources on the first
     * call. A dimension whose real value is 0 is fetched again on every call.
     */
    private void shouldInitProperties(HeaderView child, View dependency) {
        if (mStartMarginLeft == 0)
            mStartMarginLeft = context.getResources().getDimensionPixelOffset(R.dimen.header_view_start_margin_left);
        if (endMarginLeft == 0)
            endMarginLeft = context.getResources().getDimensionPixelOffset(R.dimen.header_view_end_margin_left);
        if (startMarginBottom == 0)
            startMarginBottom = context.getResources().getDimensionPixelOffset(R.dimen.header_view_start_margin_bottom);
        if (marginRight == 0)
            marginRight = context.getResources().getDimensionPixelOffset(R.dimen.header_view_end_margin_right);
    }

    /**
     * Resolves the framework action bar size on each call, returning 0 if the theme lacks it.
     */
    public int getToolbarHeight() {
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
