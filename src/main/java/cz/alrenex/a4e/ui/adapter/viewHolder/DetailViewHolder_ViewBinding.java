/*
 * Binds DetailViewHolder's nine view fields to the views of its detail layout and clears them on
 * unbind. Every field is required: a missing id, or a view of the wrong class, makes the
 * constructor throw with the field named in the message. unbind sets each field to null so the
 * holder no longer refers to the views. It may run only once: a second call throws
 * IllegalStateException because the first call cleared target.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.ui.view.DetailHeaderView;
import cz.alrenex.a4e.ui.view.LinksView;
import cz.alrenex.a4e.ui.view.TagsView;
import cz.alrenex.a4e.ui.view.detail.AddressView;
import cz.alrenex.a4e.ui.view.detail.CustomFieldsView;
import cz.alrenex.a4e.ui.view.detail.DetailLengthView;
import cz.alrenex.a4e.ui.view.detail.PerformerView;
import cz.alrenex.a4e.ui.view.detail.QuestionnairesView;

public class DetailViewHolder_ViewBinding implements Unbinder {
  private DetailViewHolder target;

  @UiThread
  public DetailViewHolder_ViewBinding(DetailViewHolder target, View source) {
    this.target = target;

    // The class passed last sets the expected type, so the layout must use these exact custom view
    // classes or subclasses of them.
    target.performers = Utils.findRequiredViewAsType(source, R.id.view_performers_detail, "field 'performers'", PerformerView.class);
    target.length = Utils.findRequiredViewAsType(source, R.id.view_length_detail, "field 'length'", DetailLengthView.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.view_tags_detail, "field 'tags'", TagsView.class);
    target.customFields = Utils.findRequiredViewAsType(source, R.id.view_custom_fields_detail, "field 'customFields'", CustomFieldsView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.view_address_detail, "field 'address'", AddressView.class);
    target.links = Utils.findRequiredViewAsType(source, R.id.view_links_detail, "field 'links'", LinksView.class);
    target.questionnaires = Utils.findRequiredViewAsType(source, R.id.view_questionnaires_detail, "field 'questionnaires'", QuestionnairesView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.txt_detail_description, "field 'textDescription'", TextView.class);
    target.headerDetail = Utils.findRequiredViewAsType(source, R.id.view_header_detail, "field 'headerDetail'", DetailHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.performers = null;
    target.length = null;
    target.tags = null;
    target.customFields = null;
    target.address = null;
    target.links = null;
    target.questionnaires = null;
    target.textDescription = null;
    target.headerDetail = null;
  }
}
