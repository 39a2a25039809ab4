/*
 * Shows the date, time and stage name of a DetailDataContainer in a header inflated from a layout.
 * init inflates the layout into this view and binds the three text fields. bind fills them and
 * colours them from the event manager's current colours, or hides the whole header when data is
 * incomplete.
 */
package cz.alrenex.a4e.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.DetailDataContainer;
import cz.alrenex.a4e.utils.TextUtils;
import cz.alrenex.a4e.utils.TimeUtils;

public class DetailHeaderView extends FrameLayout {

    public static final String TAG = DetailHeaderView.class.getName();
    @BindView(R.id.txt_detail_header_title) TextView txtTitle;
    @BindView(R.id.txt_detail_header_time) TextView txtTime;
    @BindView(R.id.txt_detail_header_stage_name) TextView txtStageName;

    public DetailHeaderView(Context context) {
        super(context);
        init();
    }

    public DetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public void bind(@NonNull DetailDataContainer container) {
        // Both date and stage name are required. If either is null, the header is hidden and the
        // text views keep whatever they showed before.
        if (container.dateFrom == null || container.stageName == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // The title shows the date in the session format with its first letter capitalised. The
        // time line shows the same date in the performance format.
        txtTitle.setText(TextUtils.firstToUppercase(TimeUtils.formatDate(container.dateFrom, TimeUtils.SESSION_DATE)));
        txtTime.setText(TimeUtils.formatDate(container.dateFrom, TimeUtils.PERFORMANCE_TIME));
        txtStageName.setText(container.stageName);

        txtTitle.setTextColor(App.getEventManager().getColors().getTextColor1());
        // The time and stage name use a variant of the primary text colour, while the title uses
        // the plain colour.
        txtTime.setTextColor(App.getEventManager().getColors().getTextColor1(50));
        txtStageName.setTextColor(App.getEventManager().getColors().getTextColor1(50));
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true, the returned view is this FrameLayout itself, so binding it
        // fills this view's own fields.
        View v = inflater.inflate(R.layout.view_detail_header, this, true);
        ButterKnife.bind(v);
    }
}
