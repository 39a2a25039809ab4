/*
 * Binds NotesFragment's participants button and notes layout from an inflated view, and releases
 * them on unbind. Each lookup in source is required and fails if the id is missing or the view has
 * the wrong type. The button gets a debouncing click listener that calls onParticipantsClicked and
 * drops rapid repeat taps. unbind is single-use: it clears the target's view fields and the
 * listener, and calling it again throws IllegalStateException.
 */
package cz.alrenex.a4e.ui.fragment.networking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class NotesFragment_ViewBinding implements Unbinder {
  private NotesFragment target;

  /**
   * Held separately so the click listener can be removed in unbind after the target field is
   * nulled.
   */
  private View btnParticipantsView;

  @UiThread
  public NotesFragment_ViewBinding(final NotesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_participants, "field 'btnParticipant' and method 'onParticipantsClicked'");
    target.btnParticipant = Utils.castView(view, R.id.btn_participants, "field 'btnParticipant'", Button.class);
    btnParticipantsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParticipantsClicked();
      }
    });
    target.layoutNotes = Utils.findRequiredViewAsType(source, R.id.layout_notes, "field 'layoutNotes'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnParticipant = null;
    target.layoutNotes = null;

    btnParticipantsView.setOnClickListener(null);
    btnParticipantsView = null;
  }
}
