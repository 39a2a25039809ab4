/*
 * Displays an Integer length as a two-field, colon-separated string in a single row of a vertical
 * LinearLayout. createInnerView inflates item_detail_length, puts the formatted value in txt_value
 * and colours both texts from the event manager, the value using getTextColor1 called with 50.
 */
package cz.alrenex.a4e.ui.view.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.ui.view.BaseDetailSectionView;

public class DetailLengthView extends BaseDetailSectionView<Integer> {
    public static final String TAG = DetailLengthView.class.getName();

    public DetailLengthView(Context context) {
        super(context);
    }

    public DetailLengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailLengthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getHeader() {
        return 0;
    }

    @Override
    protected View createInnerView(@NonNull Integer length, @NonNull ViewGroup container) {
        // These LinearLayout params replace the ones inflate derived, giving the row full width
        // and a small_gap top margin inside the vertical container.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = (int) getContext().getResources().getDimension(R.dimen.small_gap);
        layoutParams.setMargins(0, margin, 0, 0);
        View view = inflater.inflate(R.layout.item_detail_length, container, false);
        view.setLayoutParams(layoutParams);
        TextView value = ButterKnife.findById(view, R.id.txt_value);
        value.setText(milisToMin(length));
        TextView title = ButterKnife.findById(view,R.id.txt_title);
        title.setTextColor(App.getEventManager().getColors().getTextColor1());
        value.setTextColor(App.getEventManager().getColors().getTextColor1(50));
        return view;
    }

    @Override
    protected ViewGroup createInnerViewsContainer() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = (int) getContext().getResources().getDimension(R.dimen.small_gap);
        layoutParams.setMargins(0, margin, 0, 0);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        return linearLayout;
    }
    /**
     * Divides by 60 twice for the first field and takes the remainder of the first division by 60
     * for the second: 5400 gives 90, then 1 and 30, so "01:30". %02d pads to two digits but does
     * not cap, so 360000 gives "100:00".
     */
    private String milisToMin(int miliSec){
        return String.format("%02d:%02d",((miliSec/60)/60),((miliSec/60)%60));
    }

}
