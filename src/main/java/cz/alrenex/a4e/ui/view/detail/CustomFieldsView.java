/*
 * Lists custom fields as vertically stacked rows, each with a title made from the field name
 * followed by a colon and a text holding the field value. Each row and the container both get a
 * small_gap top margin, so the first row sits two gaps below the content above the container and
 * later rows sit one gap apart.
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
import cz.alrenex.a4e.domain.model.CustomField;
import cz.alrenex.a4e.ui.view.BaseDetailSectionView;
import cz.alrenex.a4e.utils.TextUtils;

public class CustomFieldsView extends BaseDetailSectionView<CustomField> {

    public static final String TAG = CustomFieldsView.class.getName();

    public CustomFieldsView(Context context) {
        super(context);
    }

    public CustomFieldsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFieldsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getHeader() {
        return 0;
    }

    @Override
    protected View createInnerView(@NonNull CustomField customField, @NonNull ViewGroup container) {
        // LinearLayout params match the vertical LinearLayout container and replace those inflate
        // derived, since the row was inflated with attachToRoot false.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = (int) getContext().getResources().getDimension(R.dimen.small_gap);
        layoutParams.setMargins(0, margin, 0, 0);
        View view = inflater.inflate(R.layout.item_custom_field, container, false);
        view.setLayoutParams(layoutParams);
        TextView title = ButterKnife.findById(view, R.id.txt_title);
        title.setTextColor(App.getEventManager().getColors().getTextColor1());
        TextView value = ButterKnife.findById(view, R.id.txt_value);
        // The title is styled with the plain getTextColor1, while the value below uses
        // getTextColor1 called with 50, so the two texts can be told apart.
        title.setText(createTitleString(customField));
        value.setText(TextUtils.firstToUppercase(customField.getValue()));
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

    @NonNull
    private String createTitleString(@NonNull CustomField customField) {
        // The colon is appended after firstToUppercase is applied to the name, so the result
        // always ends with ":".
        return TextUtils.firstToUppercase(customField.getName()) + ":";
    }
}
