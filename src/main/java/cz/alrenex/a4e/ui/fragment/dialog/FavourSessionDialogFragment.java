/*
 * Lists program items in a RecyclerView, where tapping a row flips that item's favoured flag and
 * tells the target fragment. The two buttons pass the whole list to the listener so it can favour
 * or unfavour everything. createInstance stores the items in the arguments. onCreateDialog reports
 * the screen to analytics, requires the target fragment to be a listener, and builds the list
 * view. A single list read from the arguments is shared by the adapter and both button callbacks.
 * onStart applies the event colours once the dialog is showing.
 */
package cz.alrenex.a4e.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.ui.adapter.viewHolder.ProgramItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FavourSessionDialogFragment extends DialogFragment {

    public static final String TAG = FavourSessionDialogFragment.class.getName();
    private static final String PROGRAM_ITEMS_ARRAYLIST_KEY = "program_items";

    public static FavourSessionDialogFragment createInstance(@NonNull List<ProgramItem> items) {
        // An empty list is refused. The cast below also requires the caller to pass an ArrayList;
        // any other List implementation throws ClassCastException.
        if (items.isEmpty()) {
            throw new UnsupportedOperationException("ItemList with cannot be empty.");
        }

        Bundle args = new Bundle();
        args.putParcelableArrayList(PROGRAM_ITEMS_ARRAYLIST_KEY, (ArrayList<ProgramItem>) items);

        FavourSessionDialogFragment instance = new FavourSessionDialogFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        App.getAnalytics().reportScreen(getActivity(), "Favorites picker");

        // The target check runs each time the dialog is built, including when the fragment is
        // recreated, so the dialog cannot open without a listener.
        if (!(getTargetFragment() instanceof FavourSessionWithCommonParentSessionDialogListener)) {
            throw new UnsupportedOperationException("TargetFragment is not instance of a FavourSessionWithCommonParentSessionDialogListener");
        }
        FavourSessionWithCommonParentSessionDialogListener listener = (FavourSessionWithCommonParentSessionDialogListener) getTargetFragment();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        List<ProgramItem> list = getArguments().getParcelableArrayList(PROGRAM_ITEMS_ARRAYLIST_KEY);

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_list, null);
        builder.setView(v);

        RecyclerView sessionsList = (RecyclerView) v.findViewById(android.R.id.list);
        sessionsList.setHasFixedSize(true);
        sessionsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        sessionsList.setAdapter(new ProgramItemArrayAdapter(getActivity(), list, listener));

        // This button only hands the list to the listener. The dialog itself changes no flags
        // here, and the AlertDialog closes after the click.
        builder.setNegativeButton(R.string.uncheck_all, (dialog, which) -> {
            listener.onRemoveAllClicked(list);
        });

        // Like the negative button, this leaves the flag changes to the listener's
        // onAddAllClicked.
        builder.setPositiveButton(R.string.check_all, (dialog, which) -> {
            listener.onAddAllClicked(list);
        });

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The buttons exist only once the dialog has been shown, which by onStart it has; setting
        // their colours in onCreateDialog would find no buttons yet.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(App.getEventManager().getColors().getBackgroundColor()));
        ((AlertDialog)getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(App.getEventManager().getColors().getTextColor1());
        ((AlertDialog)getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(App.getEventManager().getColors().getTextColor1());
    }

    private class ProgramItemArrayAdapter extends RecyclerView.Adapter<ProgramItemViewHolder> {

        /**
         * The same listener the dialog checked, passed in so row taps reach the target fragment.
         */
        private final FavourSessionWithCommonParentSessionDialogListener listener;
        private List<ProgramItem> items;

        public ProgramItemArrayAdapter(Context context, List<ProgramItem> items, @NonNull FavourSessionWithCommonParentSessionDialogListener listener) {
            this.listener = listener;
            this.items = items;
        }

        @Override
        public ProgramItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            return new ProgramItemViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_program, parent, false), null);
        }

        @Override
        public void onBindViewHolder(final ProgramItemViewHolder holder, int position) {
            final ProgramItem item = items.get(position);

            // The click listener is replaced on every bind, so a recycled holder always acts on
            // the item currently bound to it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped before the listener is called, so the listener sees the
                    // new state; rebinding then redraws only this row.
                    item.setFavoured(!item.isFavoured());
                    listener.onProgramItemClicked(item);
                    holder.bind(item);
                }
            });
            holder.bind(item);
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows instead of a crash.
            return items == null ? 0 : items.size();
        }
    }

    /**
     * Implemented by the target fragment; the list callbacks get the whole shared list, and the
     * item callback gets an item whose flag has already been flipped.
     */
    public interface FavourSessionWithCommonParentSessionDialogListener {
        void onRemoveAllClicked(@NonNull final List<ProgramItem> items);

        void onAddAllClicked(@NonNull final List<ProgramItem> items);

        void onProgramItemClicked(@NonNull final ProgramItem item);
    }
}
