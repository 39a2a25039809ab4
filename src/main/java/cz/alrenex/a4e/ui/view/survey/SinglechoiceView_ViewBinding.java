/*
 * Connects a SinglechoiceView's view fields to the child views found by id under a source view,
 * and clears them again on unbind. Each lookup goes through ButterKnife's Utils, which fails at
 * once when a required view is missing or has the wrong type. A binding may be unbound only once.
 */
package cz.alrenex.a4e.ui.view.survey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class SinglechoiceView_ViewBinding implements Unbinder {
  private SinglechoiceView target;

  @UiThread
  public SinglechoiceView_ViewBinding(SinglechoiceView target) {
    // The single-argument form uses the target itself as the root view for every lookup.
    this(target, target);
  }

  @UiThread
  public SinglechoiceView_ViewBinding(SinglechoiceView target, View source) {
    this.target = target;

    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txtQuestion'", TextView.class);
    target.layoutQuestions = Utils.findRequiredViewAsType(source, R.id.layout_questions, "field 'layoutQuestions'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtThankYou = Utils.findRequiredViewAsType(source, R.id.txt_thank_you, "field 'txtThankYou'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // viewDivider is looked up as a plain View, so no type check is made, unlike the fields above.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SinglechoiceView target = this.target;
    // The first unbind clears target, so a second call throws here instead of nulling fields on a
    // view it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtQuestion = null;
    target.layoutQuestions = null;
    target.txtTitle = null;
    target.txtThankYou = null;
    target.btnSubmit = null;
    target.viewDivider = null;
  }
}
