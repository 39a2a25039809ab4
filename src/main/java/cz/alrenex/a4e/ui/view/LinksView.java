/*
 * Lists a detail screen's links as tappable rows under a links header, built on
 * BaseDetailSectionView. Each Link becomes a row showing its capitalised title and an icon chosen
 * by its type. Tapping a row first reports an analytics event chosen by parentType, then opens the
 * link's value in a browser.
 */
package cz.alrenex.a4e.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Link;
import cz.alrenex.a4e.utils.IntentUtils;
import cz.alrenex.a4e.utils.ResourceUtils;
import cz.alrenex.a4e.utils.TextUtils;

public class LinksView extends BaseDetailSectionView<Link> {

    public static final String TAG = LinksView.class.getName();
    /**
     * Read when a row is tapped, not when it is created, so changing it later affects rows that
     * already exist.
     */
    private int parentType;

    public LinksView(Context context) {
        super(context);
    }

    public LinksView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinksView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getParentType() {
        return parentType;
    }

    public void setParentType(int parentType) {
        this.parentType = parentType;
    }

    public View createInnerView(@NonNull Link item, @NonNull ViewGroup parent) {
        final View v = inflater.inflate(R.layout.item_link, parent, false);
        ((TextView) ButterKnife.findById(v, R.id.txt_title)).setTextColor(App.getEventManager().getColors().getTextColor1());
        ImageView icon = (ImageView) ButterKnife.findById(v, R.id.img_icon);
        ((TextView) ButterKnife.findById(v, R.id.txt_title)).setText(TextUtils.firstToUppercase(item.getTitle()));
        // The icon drawable is looked up by the name "ic_link_" plus the link type, so type 3
        // looks for ic_link_3. ic_link_1 is passed as the fallback id.
        int iconId = ResourceUtils.getDrawableIdFromName(getContext(), "ic_link_" + item.getType(), R.drawable.ic_link_1);
        icon.setBackground(ContextCompat.getDrawable(getContext(), iconId));
        v.setOnClickListener(onClick -> {
            // parentType: 0 = performer, 1 = session, 2 = track
            switch (parentType) {
                case 0:
                    App.getAnalytics().reportEvent("Performer detail", "Open link", null);
                    break;
                case 1:
                    App.getAnalytics().reportEvent("Session detail", "Open link", null);
                    break;
                case 2:
                    App.getAnalytics().reportEvent("Track detail", "Open link", null);
                    break;
            }
            IntentUtils.startBrowserApp(getContext(), item.getValue());
        });

        return v;
    }

    @Override
    public ViewGroup createInnerViewsContainer() {
        // The container is a vertical LinearLayout with a small top gap. Dividers are drawn only
        // between rows, not before the first or after the last.
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout v = new LinearLayout(getContext());
        lp.setMargins(0, (int) getContext().getResources().getDimension(R.dimen.small_gap), 0, 0);
        v.setLayoutParams(lp);
        v.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider));
        v.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        v.setOrientation(LinearLayout.VERTICAL);
        return v;
    }

    @Override
    public int getHeader() {
        // A non-zero id, so the base class always adds the header.
        return R.string.detail_links;
    }


}
