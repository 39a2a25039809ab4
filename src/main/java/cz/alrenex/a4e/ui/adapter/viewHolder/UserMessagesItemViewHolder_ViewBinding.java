/*
 * Binds one message row's views to the fields of UserMessagesItemViewHolder. The constructor looks
 * up six views by id in the row's root view, checks each against its expected widget type, and
 * reads an icon height from the row's resources. unbind then clears the view fields and can run
 * once per binder.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

/**
 * Butter Knife generated view binder.
 */
public class UserMessagesItemViewHolder_ViewBinding implements Unbinder {
    private UserMessagesItemViewHolder target;

    @UiThread
    public UserMessagesItemViewHolder_ViewBinding(UserMessagesItemViewHolder target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws if the id is absent or the view has another type;
        // the quoted field name is used only in that error message.
        target.imgUser1 = Utils.findRequiredViewAsType(source, R.id.img_user1, "field 'imgUser1'", ImageView.class);
        target.imgUser2 = Utils.findRequiredViewAsType(source, R.id.img_user2, "field 'imgUser2'", ImageView.class);
        target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
        target.imgTalk = Utils.findRequiredViewAsType(source, R.id.img_talk, "field 'imgTalk'", ImageView.class);
        target.imgTalkRight = Utils.findRequiredViewAsType(source, R.id.img_talk_right, "field 'imgTalkRight'", ImageView.class);

        Context context = source.getContext();
        // messageIconHeight is a plain pixel int rather than a view, so unbind leaves it as it is.
        target.messageIconHeight = context.getResources().getDimensionPixelSize(R.dimen.message_icon_height);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserMessagesItemViewHolder target = this.target;
        // Clearing target first makes any second unbind call fail here instead of silently nulling
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgUser1 = null;
        target.imgUser2 = null;
        target.txtMessage = null;
        target.txtTime = null;
        target.imgTalk = null;
        target.imgTalkRight = null;
    }
}
