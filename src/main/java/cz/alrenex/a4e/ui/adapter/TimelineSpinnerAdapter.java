package cz.alrenex.a4e.ui.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;

import java.text.Format;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Spinner adapter over DateTime values. The closed view and the drop-down rows both show the value in
 * the device locale's date format.
 */
public class TimelineSpinnerAdapter extends ArrayAdapter<DateTime> {

    /**
     * Set by ButterKnife.bind on every bind and shared by all rows. It points at the row bound last,
     * so it is only used right after binding.
     */
    @BindView(R.id.txt_event_day)
    TextView txtEventDay;

    List<DateTime> items;
    LayoutInflater inflater;

    public TimelineSpinnerAdapter(Context context, int resource, List<DateTime> items) {
        super(context, resource, items);
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public List<DateTime> getItems(){
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored. The text colour is
        // applied only here, not in the drop-down rows.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_event_day, parent, false);
        ButterKnife.bind(this, view);

        DateTime date = items.get(position);
        Format format = DateFormat.getDateFormat(getContext());

        txtEventDay.setText(format.format(date.toDate()));
        txtEventDay.setTextColor(App.getEventManager().getColors().getTextColor2());

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_event_day_dropdown, parent, false);
        }

        // Rebound on every call, because txtEventDay is shared and may still point at another row.
        ButterKnife.bind(this, convertView);

        DateTime date = items.get(position);
        Format format = DateFormat.getDateFormat(getContext());
        txtEventDay.setText(format.format(date.toDate()));

        return convertView;
    }
}
