/*
 * Renders each Tag as a tinted text chip and places the chips in a FlowLayout container, so a long
 * row of tags wraps onto new lines. It fills the hooks of BaseDetailSectionView: getHeader gives
 * the section title resource, createInnerViewsContainer builds the wrapping container, and
 * createInnerView builds one chip per tag, taking its text colour and background tint from the
 * event manager's colours.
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
import cz.alrenex.a4e.domain.model.Tag;

public class TagsView extends BaseDetailSectionView<Tag> {

    public static final String TAG = TagsView.class.getName();

    public TagsView(Context context) {
        super(context);
    }

    public TagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getHeader() {
        return R.string.detail_tags;
    }

    @Override
    protected View createInnerView(@NonNull Tag tag, @NonNull ViewGroup container) {
        // FlowLayout params match the FlowLayout built in createInnerViewsContainer; margins go
        // only on top and right, so each chip gets one gap before its neighbour and the first chip
        // on a line has none on its left.
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // getDimension returns pixels as a float and the cast drops any fraction, so 7.5 becomes
        // 7.
        int margin = (int) getContext().getResources().getDimension(R.dimen.tag_padding);
        layoutParams.setMargins(0, margin, margin, 0);
        TextView tagView = (TextView) inflater.inflate(R.layout.item_tag, container, false);
        tagView.setTextColor(App.getEventManager().getColors().getTextColor2());
        Drawable drawable = ContextCompat.getDrawable(App.getAppContext(), R.drawable.tag_background);
        int backgroundColor = App.getEventManager().getColors().getPrimaryColor1();
        // SRC_ATOP paints the primary colour only where the drawable already has pixels, so the
        // background keeps its own shape and takes the event's colour.
        drawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP));
        tagView.setBackground(drawable);

        // The chip was inflated with attachToRoot false, so these params replace the ones inflate
        // derived from the container.
        tagView.setLayoutParams(layoutParams);
        tagView.setText(tag.tag);
        return tagView;
    }

    @Override
    protected ViewGroup createInnerViewsContainer() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = (int) getContext().getResources().getDimension(R.dimen.small_gap);
        layoutParams.setMargins(0, margin, 0, 0);
        FlowLayout container = new FlowLayout(getContext());

        container.setLayoutParams(layoutParams);
        return container;
    }
}
