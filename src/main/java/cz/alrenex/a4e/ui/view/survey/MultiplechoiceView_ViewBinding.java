/*
 * ButterKnife view binding for MultiplechoiceView. The constructor looks up each annotated view by
 * id inside a source view and assigns it to the matching field. unbind nulls those fields and
 * drops the target reference.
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

public class MultiplechoiceView_ViewBinding implements Unbinder {
    private MultiplechoiceView target;

    @UiThread
    public MultiplechoiceView_ViewBinding(MultiplechoiceView target) {
        // The view itself serves as the root that is searched for its child views.
        this(target, target);
    }

    @UiThread
    public MultiplechoiceView_ViewBinding(MultiplechoiceView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name goes into that error message.
        target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txtQuestion'", TextView.class);
        target.layoutQuestions = Utils.findRequiredViewAsType(source, R.id.layout_questions, "field 'layoutQuestions'", LinearLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtThankYou = Utils.findRequiredViewAsType(source, R.id.txt_thank_you, "field 'txtThankYou'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiplechoiceView target = this.target;
        // A second unbind throws, because the first call already cleared the target.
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
