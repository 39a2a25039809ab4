/*
 * Connects a PerformerItemViewHolder to its row layout. The constructor looks up ten child views
 * by id under the given root, casts each to its declared widget type and stores it in the holder's
 * field. It then reads the thumbnail size from dimension resources. unbind clears the holder
 * reference and all view fields, and it can run only once.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class PerformerItemViewHolder_ViewBinding implements Unbinder {
  private PerformerItemViewHolder target;

  @UiThread
  public PerformerItemViewHolder_ViewBinding(PerformerItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails during construction, with the quoted field name, if the id is missing or
    // the view has another type.
    target.performersLayout = Utils.findRequiredViewAsType(source, R.id.layout_performer, "field 'performersLayout'", LinearLayout.class);
    target.performerName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'performerName'", TextView.class);
    target.subPerformerName = Utils.findRequiredViewAsType(source, R.id.txt_subperformer_name, "field 'subPerformerName'", TextView.class);
    target.subPerformerTag = Utils.findRequiredViewAsType(source, R.id.layout_subperformer_tag, "field 'subPerformerTag'", LinearLayout.class);
    target.subPerformerTag2 = Utils.findRequiredViewAsType(source, R.id.txt_subperformer_tag_2, "field 'subPerformerTag2'", TextView.class);
    target.subPerformerTag1 = Utils.findRequiredViewAsType(source, R.id.txt_subperformer_tag_1, "field 'subPerformerTag1'", TextView.class);
    target.performerImage = Utils.findRequiredViewAsType(source, R.id.img_performer, "field 'performerImage'", ImageView.class);
    target.checkFavorite = Utils.findRequiredViewAsType(source, R.id.check_item_program_favorite, "field 'checkFavorite'", CheckBox.class);
    target.checkWrapper = Utils.findRequiredViewAsType(source, R.id.check_item_program_favorite_wrapper, "field 'checkWrapper'", RelativeLayout.class);
    target.sectionText = Utils.findRequiredViewAsType(source, R.id.txt_section, "field 'sectionText'", TextView.class);
    // The dimension is resolved through the root view's context and so is given in pixels for the
    // current screen density. It is a plain int, and unbind leaves it set.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.performerThumbHeight = res.getDimensionPixelSize(R.dimen.performer_row_height);
  }

  @Override
  @CallSuper public void unbind() {
    PerformerItemViewHolder target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.performersLayout = null;
    target.performerName = null;
    target.subPerformerName = null;
    target.subPerformerTag = null;
    target.subPerformerTag2 = null;
    target.subPerformerTag1 = null;
    target.performerImage = null;
    target.checkFavorite = null;
    target.checkWrapper = null;
    target.sectionText = null;
  }
}
