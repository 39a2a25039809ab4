/*
 * Connects ProfileFragment's view fields to the views in an inflated layout, and its click
 * handlers to those views. The constructor looks up each view by id under source, casts it to the
 * field's type and stores it on the fragment. Six of these views also get a click listener that
 * calls a fragment method; the views are kept in fields of this class so unbind can remove those
 * listeners. unbind clears the fragment's fields and the listeners, and may run only once per
 * binding.
 */
package cz.alrenex.a4e.ui.fragment.networking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.ui.view.UserTagsView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private ProfileFragment target;

  /**
   * Each of these six fields keeps one clickable view: the edit icon, the done icon, the notes and
   * messages layouts, and the phone and email rows. unbind uses them to remove the listeners.
   */
  private View view2131296417;

  private View view2131296418;

  private View view2131296498;

  private View view2131296493;

  private View view2131296506;

  private View view2131296474;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // A single local reused for each view that needs both a field and a listener.
    View view;
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_user_header, "field 'layoutHeader'", RelativeLayout.class);
    target.layoutProfile = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutProfile'", FrameLayout.class);
    target.layoutNote = Utils.findRequiredViewAsType(source, R.id.layout_note, "field 'layoutNote'", LinearLayout.class);
    target.txtNote = Utils.findRequiredViewAsType(source, R.id.txt_note, "field 'txtNote'", TextView.class);
    // Finding the view and casting it in two steps keeps the plain View, so the same object can be
    // stored here and given a listener. The quoted text is the description used in the error when
    // the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.img_edit_note, "field 'imgEditNote' and method 'onEditNoteClicked'");
    target.imgEditNote = Utils.castView(view, R.id.img_edit_note, "field 'imgEditNote'", ImageView.class);
    view2131296417 = view;
    // The anonymous listener holds the final target parameter and forwards the click to
    // onEditNoteClicked. Its base class filters rapid repeated clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onEditNoteClicked();
      }
    });
    // The done icon is wired the same way, to onEditNoteClickedDone.
    view = Utils.findRequiredView(source, R.id.img_edit_note_done, "field 'imgEditNoteDone' and method 'onEditNoteClickedDone'");
    target.imgEditNoteDone = Utils.castView(view, R.id.img_edit_note_done, "field 'imgEditNoteDone'", ImageView.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onEditNoteClickedDone();
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", EditText.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
    target.txtAboutMe = Utils.findRequiredViewAsType(source, R.id.txt_about_me, "field 'txtAboutMe'", TextView.class);
    target.txtTags = Utils.findRequiredViewAsType(source, R.id.txt_tags, "field 'txtTags'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", CircleImageView.class);
    target.imgIconBgr = Utils.findRequiredViewAsType(source, R.id.img_icon_bgr, "field 'imgIconBgr'", ImageView.class);
    target.imgBgrMessage = Utils.findRequiredViewAsType(source, R.id.img_bgr_message, "field 'imgBgrMessage'", ImageView.class);
    target.imgBgrNote = Utils.findRequiredViewAsType(source, R.id.img_bgr_note, "field 'imgBgrNote'", ImageView.class);
    target.imgNote = Utils.findRequiredViewAsType(source, R.id.img_note, "field 'imgNote'", ImageView.class);
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
    target.layoutNoteButton = Utils.findRequiredViewAsType(source, R.id.layout_note_button, "field 'layoutNoteButton'", FrameLayout.class);
    target.layoutMessageButton = Utils.findRequiredViewAsType(source, R.id.layout_message_button, "field 'layoutMessageButton'", FrameLayout.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.view_tags_detail, "field 'tags'", UserTagsView.class);
    target.txtNewNote = Utils.findRequiredViewAsType(source, R.id.txt_new_note, "field 'txtNewNote'", TextView.class);
    target.txtNewMessage = Utils.findRequiredViewAsType(source, R.id.txt_new_message, "field 'txtNewMessage'", TextView.class);
    // Tapping the notes layout starts a new note through onCreateNote.
    view = Utils.findRequiredView(source, R.id.layout_notes, "field 'layoutNotes' and method 'onCreateNote'");
    target.layoutNotes = Utils.castView(view, R.id.layout_notes, "field 'layoutNotes'", LinearLayout.class);
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onCreateNote();
      }
    });
    // Tapping the messages layout calls onMessageClick, which opens the conversation screen.
    view = Utils.findRequiredView(source, R.id.layout_messages, "field 'layoutMessages' and method 'onMessageClick'");
    target.layoutMessages = Utils.castView(view, R.id.layout_messages, "field 'layoutMessages'", LinearLayout.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onMessageClick();
      }
    });
    target.layoutScroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'layoutScroll'", ScrollView.class);
    // The phone and email rows are stored as fields because showUser hides them when empty, and
    // they carry the dial and email handlers.
    view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onPhoneClicked'");
    target.layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onPhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_email, "field 'layoutEmail' and method 'onEmailClicked'");
    target.layoutEmail = Utils.castView(view, R.id.layout_email, "field 'layoutEmail'", LinearLayout.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onEmailClicked();
      }
    });
    target.txtPhoneTitle = Utils.findRequiredViewAsType(source, R.id.txt_phone_title, "field 'txtPhoneTitle'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtEmailTitle = Utils.findRequiredViewAsType(source, R.id.txt_email_title, "field 'txtEmailTitle'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call finds target already null and throws, so the binding is single use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so an unbind that is re-entered or called again fails at
    // the check above.
    this.target = null;

    // After this, fragment code that touches these views gets a NullPointerException, so they must
    // not be used once the fragment's view is gone.
    target.layoutHeader = null;
    target.layoutProfile = null;
    target.layoutNote = null;
    target.txtNote = null;
    target.imgEditNote = null;
    target.imgEditNoteDone = null;
    target.editNote = null;
    target.txtName = null;
    target.txtPosition = null;
    target.txtAboutMe = null;
    target.txtTags = null;
    target.txtDescription = null;
    target.imgIcon = null;
    target.imgIconBgr = null;
    target.imgBgrMessage = null;
    target.imgBgrNote = null;
    target.imgNote = null;
    target.imgMessage = null;
    target.layoutNoteButton = null;
    target.layoutMessageButton = null;
    target.tags = null;
    target.txtNewNote = null;
    target.txtNewMessage = null;
    target.layoutNotes = null;
    target.layoutMessages = null;
    target.layoutScroll = null;
    target.layoutPhone = null;
    target.layoutEmail = null;
    target.txtPhoneTitle = null;
    target.txtPhone = null;
    target.txtEmailTitle = null;
    target.txtEmail = null;

    // Each listener holds a reference to the fragment. Removing it stops the views from keeping
    // the fragment alive, and dropping the field releases the view.
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
  }
}
