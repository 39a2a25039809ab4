/*
 * Shows a list of program items whose favoured flags can be toggled, then returns the whole edited
 * list to the target fragment through its onActivityResult. The result uses RESULT_OK, the target
 * request code and an Intent extra under PROGRAM_ITEMS_KEY. Tapping an item or its like control
 * flips that item and refreshes the adapter. The check-all and uncheck-all buttons set every item
 * and then send the result. A RecyclerViewHelper attached to this fragment takes its adapter,
 * layout manager and decoration from this class's interface methods. The resultSent flag, shared
 * by the send path and onDismiss, keeps the result to a single delivery.
 */
package cz.alrenex.a4e.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Group;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.ui.adapter.IProgramItemListener;
import cz.alrenex.a4e.ui.adapter.ProgramItemDialogAdapter;
import cz.alrenex.a4e.ui.fragment.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class ItemCheckDialogFragment extends DialogFragment implements
        DialogInterface.OnClickListener,
        IProgramItemListener,
        RecyclerViewHelper.RecyclerViewHelperInterface {

    public static final String PROGRAM_ITEMS_KEY = "items";
    public static final String TAG = "cz.alrenex.a4e.ui.fragment.dialog.ItemCheckDialogFragment";

    private ProgramItemDialogAdapter adapter;

    private RecyclerViewHelper recyclerViewHelper;

    /**
     * Set by sendSessionsBackToFragment; once a button has sent the result, the dismissal that
     * follows sees true and does not send again.
     */
    private boolean resultSent;

    public static ItemCheckDialogFragment newInstance(List<ProgramItem> items) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(PROGRAM_ITEMS_KEY, (ArrayList<ProgramItem>) items);
        ItemCheckDialogFragment fragment = new ItemCheckDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_sessions_dialog, null);
        builder.setView(view);
        // The dialog is built only when the arguments carry the item list; otherwise
        // onCreateDialog returns null.
        if (getArguments().containsKey(PROGRAM_ITEMS_KEY)) {
            ArrayList<ProgramItem> programItems = getArguments().getParcelableArrayList(PROGRAM_ITEMS_KEY);

            // getAdapter() returns this field, so the adapter is assigned before the helper is
            // attached and set up on the view.
            adapter = new ProgramItemDialogAdapter(programItems);
            recyclerViewHelper = RecyclerViewHelper.attach(this);
            recyclerViewHelper.onViewCreated(view);

            recyclerViewHelper.getRecyclerView().setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());

            adapter.setOnClickListener(this);
            // The flags are changed first so that the copy placed in the Intent already has every
            // item checked; the negative button does the same with unchecked.
            builder.setPositiveButton(R.string.check_all, (dialog, which) -> {
                adapter.setAll(true);
                sendSessionsBackToFragment();
            });
            builder.setNegativeButton(R.string.uncheck_all, (dialog, which) -> {
                adapter.setAll(false);
                sendSessionsBackToFragment();
            });
            return builder.create();
        }
        return null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismiss, including back press and touches outside the dialog. Toggles made
        // without pressing a button therefore still reach the target, and a target fragment is
        // always required. A result already sent by a button is not sent again.
        if (!resultSent) {
            sendSessionsBackToFragment();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    private void sendSessionsBackToFragment() {
        // The flag is set before delivery, so the result counts as sent even if the target's
        // handling triggers a dismissal.
        resultSent = true;
        Intent intent = new Intent().putParcelableArrayListExtra(PROGRAM_ITEMS_KEY, adapter.getItems());
        // Needs a target fragment; the request code is whatever the caller passed to
        // setTargetFragment.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void onItemClicked(@NonNull Group group) {

    }

    @Override
    public void onItemClicked(@NonNull ProgramItem item) {
        // A tap on the row and a tap on the like control share one toggle path.
        setClicked(item);
    }

    @Override
    public void onLikeClicked(@NonNull ProgramItem item) {
        setClicked(item);
    }

    /**
     * Flips the item's favoured flag; for example, a favoured item becomes unfavoured. The whole
     * list is then refreshed rather than one row.
     */
    private void setClicked(ProgramItem item) {
        if (item.isFavoured()) {
            item.setFavoured(false);
        } else {
            item.setFavoured(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddCommentClicked(int pos, String comment) {

    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }
}
