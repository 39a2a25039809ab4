/*
 * Fills a dialog list with one checkbox per tag string and keeps each box in step with
 * TagChooserSingleton, with every read and write keyed by fragmentName so selections under
 * different keys stay separate. getView reads the current selection to set each box and writes
 * back on every toggle. checkAll and unCheckAll change the singleton's selection for the key in
 * one step, then call notifyDataSetChanged so the visible rows rebind from the new state.
 */
package cz.alrenex.a4e.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.singelton.TagChooserSingleton;

import java.util.ArrayList;
import java.util.List;

public class TagChooserDialogAdapter extends ArrayAdapter<String> {

    public static final String TAG = TagChooserDialogAdapter.class.getCanonicalName();

    private final String fragmentName;
    private final List<String> tagList;
    private final TagChooserSingleton tagChooserSingleton;

    public TagChooserDialogAdapter(@NonNull Context context, @NonNull List<String> tagList,
                                   @NonNull String fragmentName) {
        // The super call passes no list, so ArrayAdapter's own list stays empty; rows come from
        // tagList, which is why getCount is overridden.
        super(context, R.layout.item_choose_tag);

        this.tagList = tagList;
        this.tagChooserSingleton = TagChooserSingleton.getInstance();
        this.fragmentName = fragmentName;
    }

    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        final View view;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_choose_tag, parent, false);
        } else {
            view = convertView;
        }

        final String tag = tagList.get(position);

        final AppCompatCheckBox selectTagCheckbox = (AppCompatCheckBox) view.findViewById(R.id.check);
        selectTagCheckbox.setSupportButtonTintList(ColorStateList.valueOf(App.getEventManager().getColors().getPrimaryColor1()));
        selectTagCheckbox.setText(tag);
        // The listener is replaced before setChecked below, so when a recycled view changes state
        // the new row's tag is added or removed, not the tag of the row that view showed before.
        selectTagCheckbox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                tagChooserSingleton.addTag(fragmentName, tag);
            } else {
                tagChooserSingleton.removeTag(fragmentName, tag);
            }
        });
        // Checked state is read from the singleton on every bind, never from the view, so recycled
        // rows show the right selection.
        selectTagCheckbox.setChecked(tagChooserSingleton.contains(fragmentName, tag));

        return view;
    }

    @Override
    public int getCount() {
        return tagList.size();
    }

    public void checkAll() {
        // The singleton gets a new ArrayList copied from tagList, not the adapter's own list.
        ArrayList<String> filterList = new ArrayList<String>(tagList);
        tagChooserSingleton.setTags(fragmentName, filterList);
        notifyDataSetChanged();
    }

    public void unCheckAll() {
        tagChooserSingleton.removeAll(fragmentName);
        notifyDataSetChanged();
    }

}
