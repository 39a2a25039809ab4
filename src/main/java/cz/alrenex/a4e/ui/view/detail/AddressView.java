/*
 * Shows a MapObject's address in a row with two tinted icons, and opens navigation to the object's
 * coordinates when the row is tapped. createInnerView builds one row per object from
 * item_detail_address, and createInnerViewsContainer stacks the rows vertically with a divider
 * drawable between them. Text and icon colours are read from the event manager when each row is
 * built.
 */
package cz.alrenex.a4e.ui.view.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.MapObject;
import cz.alrenex.a4e.ui.view.BaseDetailSectionView;
import cz.alrenex.a4e.utils.IntentUtils;
import cz.alrenex.a4e.utils.TextUtils;

import java.util.Locale;

public class AddressView extends BaseDetailSectionView<MapObject> {

    public static final String TAG = AddressView.class.getName();

    public AddressView(Context context) {
        super(context);
    }

    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getHeader() {
        return 0;
    }

    @Override
    protected View createInnerView(@NonNull final MapObject mapObject, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.item_detail_address, container, false);
        TextView address = ButterKnife.findById(view, R.id.txt_address);
        address.setTextColor(App.getEventManager().getColors().getTextColor1());
        ImageView image1 = ButterKnife.findById(view,R.id.img_directions);
        ImageView image2 = ButterKnife.findById(view,R.id.img_nav);
        address.setText(TextUtils.firstToUppercase(mapObject.getAddress()));
        image1.setColorFilter(App.getEventManager().getColors().getPrimaryColor1());
        image2.setColorFilter(App.getEventManager().getColors().getPrimaryColor1());
        RelativeLayout layout = ButterKnife.findById(view, R.id.layout_detail_address);
        // The listener captures mapObject, which is final for that reason, and reads its
        // coordinates at tap time; the analytics event is reported before the browser is started.
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                App.getAnalytics().reportEvent("Track detail", "Navigate to track", null);
                // Locale.US keeps a dot as the decimal separator: 50.08 and 14.42 give
                // daddr=50.080000,14.420000, whereas a decimal-comma locale would give
                // 50,080000,14,420000 and break the comma-separated pair.
                IntentUtils.startBrowserApp(getContext(),
                        String.format(
                                Locale.US,
                                "http://maps.google.com/maps?daddr=%f,%f",
                                mapObject.getLatitude(),
                                mapObject.getLongitude()
                        ));
            }
        });
        return view;
    }

    @Override
    protected ViewGroup createInnerViewsContainer() {
        // Full width with a small_gap top margin separates the address block from the content
        // above it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = (int) getContext().getResources().getDimension(R.dimen.small_gap);
        layoutParams.setMargins(0, margin, 0, 0);

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(layoutParams);
        // SHOW_DIVIDER_MIDDLE draws shape_divider only between rows, so a single address shows no
        // divider.
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider));
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        return linearLayout;

    }
}
