/*
 * Connects a YesNoView's view fields to the child views found by id under a source view, and
 * clears them again on unbind. Each lookup uses ButterKnife's Utils, which fails at once when a
 * required view is missing or has the wrong type. A binding may be unbound only once, after which
 * the view no longer holds references to its children.
 */
package cz.alrenex.a4e.ui.view.survey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class YesNoView_ViewBinding implements Unbinder {
  private YesNoView target;

  @UiThread
  public YesNoView_ViewBinding(YesNoView target) {
    // The single-argument form uses the view itself as the root for every lookup, which is how a
    // custom view binds its own inflated children.
    this(target, target);
  }

  @UiThread
  public YesNoView_ViewBinding(YesNoView target, View source) {
    this.target = target;

    // viewYes, viewNo, viewQuestion and viewDivider are looked up as plain Views with no type
    // check; every other field is checked against its declared class.
    target.viewYes = Utils.findRequiredView(source, R.id.view_yes, "field 'viewYes'");
    target.viewNo = Utils.findRequiredView(source, R.id.view_no, "field 'viewNo'");
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txtQuestion'", TextView.class);
    target.txtYes = Utils.findRequiredViewAsType(source, R.id.txt_yes, "field 'txtYes'", TextView.class);
    target.txtNo = Utils.findRequiredViewAsType(source, R.id.txt_no, "field 'txtNo'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtClosed = Utils.findRequiredViewAsType(source, R.id.txt_closed, "field 'txtClosed'", TextView.class);
    target.layoutOr = Utils.findRequiredViewAsType(source, R.id.layout_or, "field 'layoutOr'", FrameLayout.class);
    // Some field names differ from their ids: layoutSurvey comes from view_survey_yes_no and yesNo
    // from linear_layout_yes_no. When renaming one, keep the two in step.
    target.layoutSurvey = Utils.findRequiredViewAsType(source, R.id.view_survey_yes_no, "field 'layoutSurvey'", FrameLayout.class);
    target.imgOr = Utils.findRequiredViewAsType(source, R.id.img_or, "field 'imgOr'", ImageView.class);
    target.yesNo = Utils.findRequiredViewAsType(source, R.id.linear_layout_yes_no, "field 'yesNo'", LinearLayout.class);
    target.viewQuestion = Utils.findRequiredView(source, R.id.view_question, "field 'viewQuestion'");
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    YesNoView target = this.target;
    // The first unbind clears target, so a second call throws instead of silently repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the view's references to its children; any code that touches them
    // after this gets a NullPointerException.
    target.viewYes = null;
    target.viewNo = null;
    target.txtQuestion = null;
    target.txtYes = null;
    target.txtNo = null;
    target.txtTitle = null;
    target.txtClosed = null;
    target.layoutOr = null;
    target.layoutSurvey = null;
    target.imgOr = null;
    target.yesNo = null;
    target.viewQuestion = null;
    target.viewDivider = null;
  }
}
