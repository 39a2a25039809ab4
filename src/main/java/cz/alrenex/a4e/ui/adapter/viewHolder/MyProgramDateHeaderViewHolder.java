/*
 * Shows one day-divider row in the program list; the color is set once, and bind only changes the
 * text.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;

/**
 * View holder for day divider at my program screen
 */
public class MyProgramDateHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txt_header_date)
    TextView txtDate;

    public MyProgramDateHeaderViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        // Done in the constructor, since the color does not depend on the bound date.
        txtDate.setTextColor(App.getEventManager().getColors().getTextColor2(65));
    }

    /**
     * The caller supplies the already formatted date text.
     */
    public void bind(String dateText) {
        txtDate.setText(dateText);
    }
}
