/*
 * Contract for views that show or hide a progress dialog, optionally cancelable by touching
 * outside it and with a dismiss listener.
 */
package cz.alrenex.a4e.mvp.view.base;

import android.content.DialogInterface;

public interface IShowProgressView {
    void showProgressDialog(boolean isShow);
    void showProgressDialog(boolean isShow, boolean setCanceledOnTouchOutside);
    void showProgressDialog(boolean isShow, boolean setCanceledOnTouchOutside, DialogInterface.OnDismissListener onDismissListener);
}
