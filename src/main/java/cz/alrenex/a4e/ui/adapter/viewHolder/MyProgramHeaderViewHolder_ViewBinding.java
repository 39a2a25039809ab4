/*
 * Wires the header row's views into a MyProgramHeaderViewHolder: the constructor looks up six
 * child views of the given root by resource id and stores each, cast to its widget type, in the
 * holder's fields, and unbind clears those fields again. The holder's fields can be assigned
 * directly because this class sits in the same package.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class MyProgramHeaderViewHolder_ViewBinding implements Unbinder {
  private MyProgramHeaderViewHolder target;

  @UiThread
  public MyProgramHeaderViewHolder_ViewBinding(MyProgramHeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so if the id is absent from the layout or the view has another
    // type, construction fails with an error that names the quoted field.
    target.myProgramRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_my_program, "field 'myProgramRecycler'", RecyclerView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", LinearLayout.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.header_my_program, "field 'txtHeader'", TextView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.header_empty, "field 'txtEmpty'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.buttonOpen = Utils.findRequiredViewAsType(source, R.id.button_open, "field 'buttonOpen'", Button.class);
  }

  @Override
  @CallSuper public void unbind() {
    MyProgramHeaderViewHolder target = this.target;
    // unbind can run only once, because the first call clears target and a second call finds it
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myProgramRecycler = null;
    target.layoutHeader = null;
    target.txtHeader = null;
    target.txtEmpty = null;
    target.layoutEmpty = null;
    target.buttonOpen = null;
  }
}
