/*
 * Shows a picker of five fixed reminder intervals and reports the chosen one to the target
 * fragment as a duration in milliseconds. createInstance rejects a target that does not implement
 * the listener and registers it with RC_TARGET_FRAGMENT. onCreateDialog then casts that target
 * back and wires the list click to it. The row labels (via the adapter) and the reported value
 * (via the click handler) both map a list position through Interval.intervalForPosition, so a row
 * always reports the interval it shows. The cancel button only closes the dialog.
 */
package cz.alrenex.a4e.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cz.alrenex.a4e.R;

public class AlarmNotificationIntervalDialogFragment extends DialogFragment {

    public static final String TAG = AlarmNotificationIntervalDialogFragment.class.getName();
    public static final int RC_TARGET_FRAGMENT = 1555;

    @NonNull
    public static AlarmNotificationIntervalDialogFragment createInstance(@NonNull Fragment targetFragment) {
        AlarmNotificationIntervalDialogFragment instance = new AlarmNotificationIntervalDialogFragment();
        // The check runs when the instance is created, so a wrong target fails at once rather than
        // later, when the dialog is built and the target is cast.
        if(!(targetFragment instanceof AlarmNotificationIntervalListener)) {
            throw new UnsupportedOperationException("Target Fragment has to implement AlarmNotificationIntervalListener");
        }
        instance.setTargetFragment(targetFragment, RC_TARGET_FRAGMENT);
        return instance;
    }

    @Override
    @NonNull
    @SuppressWarnings("all")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Relies on createInstance having installed a listener as the target fragment.
        final AlarmNotificationIntervalListener listener = (AlarmNotificationIntervalListener) getTargetFragment();

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
            .setTitle(R.string.settings_interval_title)
            .setAdapter(new AlarmIntervalArrayAdapter(getActivity()), (dialog1, which)
                -> listener.onAlarmNotificationIntervalSelected((long) Interval.getMillis(Interval.intervalForPosition(which))))
            .setNegativeButton(R.string.settings_picker_cancel, null)
            .create();

        return dialog;
    }

    public enum Interval {
        MIN_5,
        MIN_15,
        MIN_30,
        MIN_60,
        MIN_120;

        public static Interval intervalForPosition(int position) {
            // The modulo wraps any index into 0–4, so position 7 maps to MIN_30. A negative
            // position gives a negative remainder (-1 % 5 is -1), which falls to the default,
            // MIN_15.
            switch (position % 5) {
                case 0:
                    return MIN_5;
                case 1:
                    return MIN_15;
                case 2:
                    return MIN_30;
                case 3:
                    return MIN_60;
                case 4:
                    return MIN_120;
                default:
                    return MIN_15;
            }
        }

        /**
         * Each constant is a whole number of minutes times DateUtils.MINUTE_IN_MILLIS; for
         * example, MIN_60 gives 60 × 60,000 = 3,600,000 ms.
         */
        public static long getMillis(Interval interval) {
            switch (interval) {
                case MIN_5:
                    return 5 * DateUtils.MINUTE_IN_MILLIS;
                case MIN_15:
                    return 15 * DateUtils.MINUTE_IN_MILLIS;
                case MIN_30:
                    return 30 * DateUtils.MINUTE_IN_MILLIS;
                case MIN_60:
                    return 60 * DateUtils.MINUTE_IN_MILLIS;
                case MIN_120:
                    return 120 * DateUtils.MINUTE_IN_MILLIS;
            }
            return 0;
        }

        /**
         * The 60- and 120-minute choices use the hour string with 1 and 2, while the shorter ones
         * use the minute string with the raw minute count.
         */
        public static @NonNull String stringForInterval(Interval interval, @NonNull Context c) {
            switch (interval) {
                case MIN_5:
                    return c.getString(R.string.settings_interval_min, 5);
                case MIN_15:
                    return c.getString(R.string.settings_interval_min, 15);
                case MIN_30:
                    return c.getString(R.string.settings_interval_min, 30);
                case MIN_60:
                    return c.getString(R.string.settings_interval_hour, 1);
                case MIN_120:
                    return c.getString(R.string.settings_interval_hour, 2);
            }
            return "";
        }
    }

    private class AlarmIntervalArrayAdapter extends ArrayAdapter<String> {

        /**
         * The adapter is built without backing items, so this fixed count alone sets the number of
         * rows. It matches the five enum constants and the modulus in intervalForPosition.
         */
        private static final int count = 5;

        public AlarmIntervalArrayAdapter(Context context) {
            super(context, R.layout.item_alarm_interval);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, and only a missing one is inflated; the label is rewritten
            // in every case, so reuse never shows a stale interval.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_alarm_interval, parent, false);
            }
            TextView text = (TextView) convertView.findViewById(R.id.text_item_alarm_interval);
            Interval interval = Interval.intervalForPosition(position);
            text.setText(Interval.stringForInterval(interval, getContext()));

            return convertView;
        }

        @Override
        public int getCount() {
            return count;
        }
    }

    /**
     * Receives the selected interval in milliseconds.
     */
    public interface AlarmNotificationIntervalListener {
        void onAlarmNotificationIntervalSelected(long interval);
    }
}
