/*
 * Shows a dialog listing tag names that the user may check in any number. createInstance packs
 * each tag's name string and a fragment name into the arguments Bundle, and onCreateDialog reads
 * them back to build a TagChooserDialogAdapter inside an AlertDialog. onStart attaches "check all"
 * and "uncheck all" handlers to two of the dialog's buttons, using the adapter built in
 * onCreateDialog. onDismiss notifies the target fragment if it implements
 * OnTagCheckDialogListener.
 */
package cz.alrenex.a4e.ui.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Tag;
import cz.alrenex.a4e.ui.adapter.TagChooserDialogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog used to show all available tags, selection of tags is not limited
 */
public class TagCheckDialogFragment extends DialogFragment {

    public static final String TAG = TagCheckDialogFragment.class.getCanonicalName();

    /**
     * createInstance writes the arguments under these keys and onCreateDialog reads them, so both
     * sides must use the same key.
     */
    private static final String TAGS_KEY = "tags";
    private static final String FRAGMENT_NAME_KEY = "fragment_name";

    /**
     * Set in onCreateDialog and used by the button handlers attached in onStart.
     */
    private TagChooserDialogAdapter adapter;

    /**
     * Implemented by the target fragment to learn when the dialog closes.
     */
    public interface OnTagCheckDialogListener {
        void onTagCheckDialogDismiss();
    }


    /**
     * Create new instance of {@link TagCheckDialogFragment}
     * @param tags List of all available tags to choose from. Cannot be <code>null</code>.
     * @param fragmentName Name of fragment. (SurroundingFragment.TAG for example). Cannot be <code>null</code>.
     * @return Configured instance of {@link TagCheckDialogFragment}
     */
    public static TagCheckDialogFragment createInstance(@NonNull List<Tag> tags, @NonNull String fragmentName) {
        // Only each Tag's getTag() string goes into the Bundle, so three tags become a
        // three-element string list.
        Bundle args = new Bundle();
        ArrayList<String> tagList = new ArrayList<>();
        for (Tag tag : tags)
            tagList.add(tag.getTag());
        args.putStringArrayList(TAGS_KEY, tagList);
        args.putString(FRAGMENT_NAME_KEY, fragmentName);
        TagCheckDialogFragment fragment = new TagCheckDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // A missing list falls back to an empty one, so the adapter never receives null.
        ArrayList<String> tagList = getArguments().getStringArrayList(TAGS_KEY);
        if (tagList == null)
            tagList = new ArrayList<>();

        String fragmentName = getArguments().getString(FRAGMENT_NAME_KEY, "");

        adapter = new TagChooserDialogAdapter(getActivity(), tagList, fragmentName);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.performers_select_tags);
        builder.setAdapter(adapter, null);
        // Pressing a button set through the builder closes the dialog, and closing it triggers
        // onDismiss.
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {

        });
        // No handlers are set here, because builder-set handlers close the dialog on click;
        // onStart replaces them on the Button views so these two buttons keep the dialog open.
        builder.setNegativeButton(R.string.check_all, null);
        builder.setNeutralButton(R.string.uncheck_all, null);

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The buttons exist only once the dialog is shown, which super.onStart() has done by this
        // point.
        AlertDialog dialog = (AlertDialog) getDialog();
        if(dialog != null) {
            Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            negativeButton.setOnClickListener(v -> adapter.checkAll());
            neutralButton.setOnClickListener(v -> adapter.unCheckAll());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The caller sets the target fragment; if it is absent or lacks the interface, no callback
        // is made.
        Fragment frag = getTargetFragment();
        if (frag != null && frag instanceof OnTagCheckDialogListener) {
            ((OnTagCheckDialogListener) frag).onTagCheckDialogDismiss();
        }
    }
}
