/*
 * Fills the detail section of an item from a DetailDataContainer, passing each part of the data to
 * its own child view. Every child view except performers gets data on each bind. Performers is set
 * only when the event-type and item-count check passes, and the description text is hidden when
 * empty.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.DetailDataContainer;
import cz.alrenex.a4e.ui.view.DetailHeaderView;
import cz.alrenex.a4e.ui.view.LinksView;
import cz.alrenex.a4e.ui.view.TagsView;
import cz.alrenex.a4e.ui.view.detail.AddressView;
import cz.alrenex.a4e.ui.view.detail.CustomFieldsView;
import cz.alrenex.a4e.ui.view.detail.DetailLengthView;
import cz.alrenex.a4e.ui.view.detail.PerformerView;
import cz.alrenex.a4e.ui.view.detail.QuestionnairesView;

import java.util.ArrayList;

public class DetailViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.view_performers_detail)
    PerformerView performers;

    @BindView(R.id.view_length_detail)
    DetailLengthView length;

    @BindView(R.id.view_tags_detail)
    TagsView tags;

    @BindView(R.id.view_custom_fields_detail)
    CustomFieldsView customFields;

    @BindView(R.id.view_address_detail)
    AddressView address;

    @BindView(R.id.view_links_detail)
    LinksView links;

    @BindView(R.id.view_questionnaires_detail)
    QuestionnairesView questionnaires;

    @BindView(R.id.txt_detail_description)
    TextView textDescription;

    @BindView(R.id.view_header_detail)
    DetailHeaderView headerDetail;

    private final Context ctx;

    public DetailViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.ctx = itemView.getContext();
    }

    public void bind(DetailDataContainer data) {
        textDescription.setTextColor(App.getEventManager().getColors().getTextColor1(50));
        // The length view receives a list holding data.length only when it is positive, or an
        // empty list otherwise. For example, a length of 0 gives [].
        ArrayList<Integer> flags = new ArrayList<>();
        if(data.length > 0)
            flags.add(data.length);
        // Performers are set when the event type is not 1 or the data type is 3, and only when
        // there are fewer than two program items. Otherwise the view keeps whatever it showed
        // before, which on a recycled holder is the previous item's performers.
        if(App.getEventManager().getEventType() != 1 || data.type == 3){
            if(data.programItems.size() < 2){
                performers.setData(data.performers);
            }
        }
        length.setData(flags);
        customFields.setData(data.customFields);
        links.setData(data.links);
        links.setParentType(data.type);

        tags.setData(data.tags);
        address.setData(data.mapObjects);

        // TextUtils.isEmpty also treats a null description as empty, so the text view is hidden in
        // that case.
        if (!TextUtils.isEmpty(data.description)) {
            textDescription.setText(data.description);
            textDescription.setVisibility(View.VISIBLE);
        } else {
            textDescription.setVisibility(View.GONE);
        }

        headerDetail.bind(data);
        questionnaires.bind(data);
    }
}
