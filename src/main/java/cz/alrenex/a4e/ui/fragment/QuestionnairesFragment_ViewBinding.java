/*
 * Binds the four @BindView fields of QuestionnairesFragment by looking each view up by ID in
 * source; unbind nulls them and refuses a second call.
 */
package cz.alrenex.a4e.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import cz.alrenex.a4e.R;

public class QuestionnairesFragment_ViewBinding implements Unbinder {
  private QuestionnairesFragment target;

  @UiThread
  public QuestionnairesFragment_ViewBinding(QuestionnairesFragment target, View source) {
    this.target = target;

    target.layoutQuestions = Utils.findRequiredViewAsType(source, R.id.layout_questions, "field 'layoutQuestions'", LinearLayout.class);
    target.layoutQuestionnaires = Utils.findRequiredViewAsType(source, R.id.layout_questionnaires, "field 'layoutQuestionnaires'", FrameLayout.class);
    // Uses findRequiredView with no type check, because this field is a plain View.
    target.empty = Utils.findRequiredView(source, android.R.id.empty, "field 'empty'");
    target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", CircularProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnairesFragment target = this.target;
    // The target is cleared first, so a repeated unbind fails here instead of silently clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutQuestions = null;
    target.layoutQuestionnaires = null;
    target.empty = null;
    target.progress = null;
  }
}
