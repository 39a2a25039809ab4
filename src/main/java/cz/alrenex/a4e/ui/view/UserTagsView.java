/*
 * Renders each Badge as a chip with the same look as the tag chips, inside a FlowLayout so the
 * chips wrap onto new lines. Each chip is a TextView inflated from item_tag, coloured and tinted
 * from the event manager's colours and showing the badge text. getHeader returns 0 rather than a
 * string resource.
 */
package cz.alrenex.a4e.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wefika.flowlayout.FlowLayout;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Badge;

public class UserTagsView extends BaseDetailSectionView<Badge> {

    public static final String TAG = UserTagsView.class.getName();

    public UserTagsView(Context context) {
        super(context);
    }

    public UserTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getHeader() {
        return 0;
    }

    @Override
    protected View createInnerView(@NonNull Badge badge, @NonNull ViewGroup container) {
        // Params are the FlowLayout kind because the chip lives in the FlowLayout from
        // createInnerViewsContainer; top and right margins space the chips apart without a left
        // gap on the first one.
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The float pixel size is truncated by the cast, so 7.5 becomes 7.
        int margin = (int) getContext().getResources().getDimension(R.dimen.tag_padding);
        layoutParams.setMargins(0, margin, margin, 0);
        TextView tagView = (TextView) inflater.inflate(R.layout.item_tag, container, false);
        tagView.setTextColor(App.getEventManager().getColors().getTextColor2());
        Drawable drawable = ContextCompat.getDrawable(App.getAppContext(), R.drawable.tag_background);
        int backgroundColor = App.getEventManager().getColors().getPrimaryColor1();
        // SRC_ATOP tints only the drawable's existing pixels, keeping the chip shape while
        // colouring it with the primary colour.
        drawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP));
        tagView.setBackground(drawable);

        // These params override what inflate derived from the container, since the chip was
        // inflated with attachToRoot false.
        tagView.setLayoutParams(layoutParams);
        tagView.setText(badge.getBadge());
        return tagView;
    }

    @Override
    protected ViewGroup createInnerViewsContainer() {
        // The container spans the full width so the FlowLayout wraps at the section edge; its
        // small_gap top margin separates the chips from what sits above.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = (int) getContext().getResources().getDimension(R.dimen.small_gap);
        layoutParams.setMargins(0, margin, 0, 0);
        FlowLayout container = new FlowLayout(getContext());

        container.setLayoutParams(layoutParams);
        return container;
    }
}
