/*
 * Holds a single title TextView that a collapsing header behaviour resizes, recolours and
 * line-limits. The title field is bound in onFinishInflate, and the constructors inflate nothing.
 * The view must therefore come from XML inflation before any method that touches title is called.
 * animateColorTo fades the title colour, using a flag to avoid overlapping animations.
 */
package cz.alrenex.a4e.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.alrenex.a4e.R;

public class HeaderView extends LinearLayout {

    @BindView(R.id.header_view_title)
    TextView title;

    private boolean isAlreadyAnimatingTextColor;

    public HeaderView(Context context) {
        super(context);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Null or empty text hides the title; otherwise the text is set. Re-applying the existing
     * layout params requests a new layout, so the parent measures the header again.
     */
    public void bindTo(String title) {
        hideOrSetText(this.title, title);
        setLayoutParams(getLayoutParams());
    }

    private void hideOrSetText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setText(text);
        }
    }

    public void setTitleSize(float size) {
        // The size is taken in raw pixels, not in scaled sp.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTextColor(int color) {
        title.setTextColor(color);
    }

    public void animateColorTo(int toColor) {
        // A request is dropped if the title already has that colour or an animation is still
        // running. A colour requested mid-animation is ignored rather than queued.
        if (title.getCurrentTextColor() != toColor && !isAlreadyAnimatingTextColor) {
            isAlreadyAnimatingTextColor = true;
            ValueAnimator colorAnimation = ValueAnimator.ofInt(title.getCurrentTextColor(), toColor);
            // ArgbEvaluator blends each colour channel separately. Plain int interpolation across
            // the packed value would give wrong intermediate colours.
            colorAnimation.setEvaluator(new ArgbEvaluator());
            colorAnimation.addUpdateListener(animator -> title.setTextColor((int) animator.getAnimatedValue()));
            colorAnimation.addListener(new AnimatorListenerAdapter(){
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Clearing the flag when the animation ends allows the next colour change.
                    isAlreadyAnimatingTextColor = false;
                }
            });
            colorAnimation.start();
        }
    }

    public void setSingleLines() {
        title.setSingleLine();
    }

}
