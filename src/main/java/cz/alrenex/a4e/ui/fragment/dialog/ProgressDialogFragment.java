/*
 * Wraps a spinner-style ProgressDialog that shows the message stored in the fragment's arguments.
 * Cancelability is set on the fragment when it is created and copied onto the dialog when the
 * dialog is built. A cancel listener, if one was set, is called after the fragment's own cancel
 * handling.
 */
package cz.alrenex.a4e.ui.fragment.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {

    private static final String TAG = "cz.alrenex.a4e.ui.fragment.dialog.ProgressDialogFragment";

    private static final String MESSAGE_KEY = "message";

    private DialogInterface.OnDismissListener dismissListener;

    private DialogInterface.OnCancelListener cancelListener;

    public static ProgressDialogFragment newInstance(String message) {
        // Dialogs made this way cannot be cancelled by the user.
        return newInstance(message, false);
    }

    public static ProgressDialogFragment newInstance(String message, boolean cancelable) {
        Bundle bundle = new Bundle();
        bundle.putString(MESSAGE_KEY, message);
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        // Set on the fragment before the dialog exists; onCreateDialog reads it back through
        // isCancelable().
        fragment.setCancelable(cancelable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, as when the fragment is made without newInstance, no dialog is
        // created.
        if (bundle == null)
            return null;

        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(isCancelable());
        progressDialog.setMessage(bundle.getString(MESSAGE_KEY));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        return progressDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The fragment's own cancel handling runs first; the optional listener then receives the
        // same dialog.
        super.onCancel(dialog);
        if (cancelListener != null)
            cancelListener.onCancel(dialog);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Kept only in a field rather than in the arguments, so a fragment recreated by the system
     * starts with no listener.
     */
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
    }
}
