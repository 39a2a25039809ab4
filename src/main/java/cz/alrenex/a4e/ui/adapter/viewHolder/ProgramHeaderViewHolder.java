/*
 * Binds the header row of a program list: on each bind it looks up the layout and title in
 * itemView, paints them with the event's background and primary colours, and hides the title when
 * the item list is empty.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.ProgramItem;

import java.util.List;

public class ProgramHeaderViewHolder extends RecyclerView.ViewHolder {
    
    public ProgramHeaderViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(List<ProgramItem> programItems) {
        View headerLayout = ButterKnife.findById(itemView, R.id.header_layout);
        headerLayout.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());

        TextView tvTitle = ButterKnife.findById(itemView, R.id.header_program_title);
        tvTitle.setTextColor(App.getEventManager().getColors().getPrimaryColor1());

        // programItems must not be null, since isEmpty is called on it directly.
        if (programItems.isEmpty()) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }
    }
}
