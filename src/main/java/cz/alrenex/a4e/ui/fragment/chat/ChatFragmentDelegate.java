/*
 * Holds the chat screen's view logic, operating only on views passed in by the caller, so the
 * fragment owns both views and subscriptions. Colours come from the App event manager's scheme. It
 * also provides a text-watch subscription that enables or disables the send button, an
 * editor-action stream pairing each action with the current text, the username dialog, the
 * no-connection snackbar, progress toggling and a check for whether the list shows its last item.
 */
package cz.alrenex.a4e.ui.fragment.chat;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;

public class ChatFragmentDelegate {

    public static final String TAG = ChatFragmentDelegate.class.getName();

    public void setupBasicView(LinearLayout chatLayout, LinearLayout messageLayout, View separator, EditText messageEdit, ImageView btnImage, ImageView btnSend) {

        chatLayout.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());
        separator.setBackgroundColor(App.getEventManager().getColors().getTextColor1(60));
        messageEdit.setTextColor(App.getEventManager().getColors().getTextColor1());
        messageEdit.setHintTextColor(App.getEventManager().getColors().getTextColor1(50));
        // SRC_ATOP tints only the drawable's opaque pixels with the primary colour, so the icon
        // keeps its shape.
        btnImage.getDrawable().setColorFilter(App.getEventManager().getColors().getPrimaryColor1(), PorterDuff.Mode.SRC_ATOP);
        btnSend.getDrawable().setColorFilter(App.getEventManager().getColors().getPrimaryColor1(), PorterDuff.Mode.SRC_ATOP);
        initLayoutMessageBackground(messageLayout);
    }

    public void initLayoutMessageBackground(LinearLayout layoutMessage) {

        // The border is recoloured only when the background is a GradientDrawable (a shape). Any
        // other background is left untouched.
        if (layoutMessage.getBackground() instanceof GradientDrawable) {
            // Converts the dimension resource to whole pixels, as setStroke expects.
            int strokeWidth = App.getAppContext().getResources().getDimensionPixelSize(R.dimen.chat_msg_border_width);
            ((GradientDrawable) layoutMessage.getBackground()).setStroke(strokeWidth, App.getEventManager().getColors().getTextColor1(50));
        }
    }

    public Subscription textChangeEvent(EditText editMessage, ImageView btnSend) {

        // The caller owns the returned Subscription and must unsubscribe it, since it holds
        // references to both views.
        return RxTextView
                .afterTextChangeEvents(editMessage)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // Trimmed, so whitespace-only input keeps the button disabled. Alpha 255 is
                    // fully opaque, while 100 dims it to about 39 percent.
                    if (aBoolean.editable().toString().trim().length() > 0) {
                        btnSend.setEnabled(true);
                        btnSend.setImageAlpha(255);
                    } else {
                        btnSend.setEnabled(false);
                        btnSend.setImageAlpha(100);
                    }
                }, throwable -> throwable.printStackTrace());
    }

    public rx.Observable<Pair<TextViewEditorActionEvent, String>> textChanges(EditText editMessage) {

        // Each editor action, such as the keyboard's action key, is paired with the field's text
        // at the moment of the event.
        return RxTextView
                .editorActionEvents(editMessage)
                .map(cs -> new Pair<>(cs, editMessage.getText().toString()));
    }

    public void showPickUsernameDialog(Context context, View dialogView, DialogInterface.OnClickListener clickListener) {

        new AlertDialog.Builder(context)
                .setTitle(R.string.chat_enter_name)
                .setPositiveButton(R.string.chat_enter_name_use, clickListener)
                .setView(dialogView)
                .setNegativeButton(R.string.settings_picker_cancel, null)
                .create()
                .show();
    }

    public void showNoConnection(View v) {
        Snackbar.make(v, R.string.error_no_connection, Snackbar.LENGTH_SHORT)
                .show();
    }

    public void showChatProgress(View v, boolean show) {
        v.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean isScrolledToLastItem(RecyclerView.LayoutManager manager, int adapterItemCount) {

        if (manager instanceof LinearLayoutManager) {
             // Example: with 5 items and item 4 visible this gives true. An empty adapter gives -1
             // == -1, which is also true. Layout managers that are not LinearLayoutManager always
             // give false.
             int lastVisibleItem = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            return lastVisibleItem == adapterItemCount - 1;
        }
        return false;
    }
}
