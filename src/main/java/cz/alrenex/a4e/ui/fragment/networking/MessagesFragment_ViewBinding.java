/*
 * Binds MessagesFragment's participants button and messages layout from an inflated view, and
 * clears them again on unbind. The constructor looks up each required id in source and fails if a
 * view is missing or of the wrong type. It keeps the button view and gives it a debouncing click
 * listener that calls onParticipantsClicked, so rapid repeat taps are ignored. unbind may run only
 * once: it nulls the target's view fields and removes the listener, and a second call throws
 * IllegalStateException.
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

public class MessagesFragment_ViewBinding implements Unbinder {
  private MessagesFragment target;

  /**
   * Kept so unbind can still remove the click listener after the target's button field has been
   * nulled.
   */
  private View btnParticipantsView;

  @UiThread
  public MessagesFragment_ViewBinding(final MessagesFragment target, View source) {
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
    target.layoutMessages = Utils.findRequiredViewAsType(source, R.id.layout_messages, "field 'layoutMessages'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnParticipant = null;
    target.layoutMessages = null;

    btnParticipantsView.setOnClickListener(null);
    btnParticipantsView = null;
  }
}
