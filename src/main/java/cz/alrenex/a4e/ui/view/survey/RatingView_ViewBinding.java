/*
 * Fills RatingView's child view fields by looking each one up by id in a source view, and sets
 * them back to null on unbind.
 */
package cz.alrenex.a4e.ui.view.survey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class RatingView_ViewBinding implements Unbinder {
	private RatingView target;

	@UiThread
	public RatingView_ViewBinding(RatingView target) {
		// Uses the view itself as the source, matching RatingView binding to itself after
		// inflating its layout into itself.
		this(target, target);
	}

	@UiThread
	public RatingView_ViewBinding(RatingView target, View source) {
		this.target = target;

		// Each lookup throws when the id is missing, and all but the divider lookup also throw
		// when the view has another type, so the layout must contain all seven views.
		target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
		target.txtAvgRating = Utils.findRequiredViewAsType(source, R.id.txt_avg_rating, "field 'txtAvgRating'", TextView.class);
		target.txtThankYou = Utils.findRequiredViewAsType(source, R.id.txt_thank_you, "field 'txtThankYou'", TextView.class);
		target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
		target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txtQuestion'", TextView.class);
		target.btnRate = Utils.findRequiredViewAsType(source, R.id.btn_rate, "field 'btnRate'", Button.class);
		target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
	}

	@Override
	@CallSuper
	public void unbind() {
		RatingView target = this.target;
		// target is cleared first, so a second unbind throws; afterwards every bound field is null
		// and must not be used.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ratingBar = null;
		target.txtAvgRating = null;
		target.txtThankYou = null;
		target.txtTitle = null;
		target.txtQuestion = null;
		target.btnRate = null;
		target.viewDivider = null;
	}
}
