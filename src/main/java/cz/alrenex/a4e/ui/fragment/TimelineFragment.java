/*
 * Shows an event's sessions as a horizontally scrolling timeline built from three views: a session
 * grid, a time header and a background strip. The presenter delivers data through showData, which
 * either refreshes the session items in place or builds new adapters for all three views and
 * scrolls to a starting date. Horizontal drags on the session view are copied onto the header and
 * background. When the header reports a new day, the toolbar day spinner follows without reloading
 * anything. The spinner is inflated into the activity toolbar in onStart and looked up by id and
 * removed in onStop, so the spinner helpers only work between those two calls.
 */
package cz.alrenex.a4e.ui.fragment;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import nucleus.factory.RequiresPresenter;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.squareup.picasso.Picasso;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Day;
import cz.alrenex.a4e.domain.model.TimelineSession;
import cz.alrenex.a4e.mvp.presenter.TimelinePresenter;
import cz.alrenex.a4e.mvp.view.ITimelineView;
import cz.alrenex.a4e.ui.adapter.TimelineSpinnerAdapter;
import cz.alrenex.a4e.ui.adapter.timeline.TimelineBackAdapter;
import cz.alrenex.a4e.ui.adapter.timeline.TimelineSessionAdapter;
import cz.alrenex.a4e.ui.adapter.timeline.TimelineTimeAdapter;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;
import cz.alrenex.a4e.ui.view.NDSpinner;
import cz.alrenex.a4e.ui.view.timeline.TimelineBackView;
import cz.alrenex.a4e.ui.view.timeline.TimelineSessionView;
import cz.alrenex.a4e.ui.view.timeline.TimelineTimeView;
import cz.alrenex.a4e.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

@RequiresPresenter(TimelinePresenter.class)
public class TimelineFragment extends BaseNucleusFragment<TimelinePresenter>
    implements AdapterView.OnItemSelectedListener, ITimelineView
{

    public static final String TAG = TimelineFragment.class.getName();

    /**
     * Bundle key holding the epoch millis of the date at the centre of the visible timeline.
     */
    private static final String KEY_LAST_DATE = "LAST_DATE";

    @BindView(R.id.timeline_view)
    TimelineSessionView timelineSessionView;
    @BindView(R.id.timeline_header)
    TimelineTimeView    timelineTimeView;
    @BindView(R.id.timeline_backview)
    TimelineBackView    timelineBackView;
    @BindView(R.id.timeline_background)
    ImageView           imgBackground;
    @BindView(R.id.img_timeline)
    ImageView           iconTimeline;
    @BindView(android.R.id.progress)
    CircularProgressView progress;
    @BindView(R.id.btn_gotonow)
    FloatingActionButton fabGoToNow;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;

    /**
     * When true, the next onItemSelected callback is swallowed and the flag is reset, so only one
     * spinner event is skipped.
     */
    protected boolean spinnerSelectionBlocked = false;

    /**
     * Centre date restored from saved state; showData uses it once when the day has not changed
     * and then sets it to null, so it only affects the first display after recreation.
     */
    DateTime lastDate;

    //@formatter:off
    @OnClick(R.id.btn_gotonow) public void goToNowClicked() {
        // The time adapter exists only after the first non-empty showData, and the scroll path
        // goes through it, so clicks before that are ignored.
        if(timelineTimeView.getAdapter()!=null) {
            App.getAnalytics().reportEvent("Timeline", "Move to now", null);
            scrollToNow();
        }
    }
    //@formatter:on

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        App.getAnalytics().reportScreen(getFragmentActivity(), "Timeline");
    }

    @Override protected String getTitle()
    {
        return getString(R.string.timeline_title);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_timeline, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // All colours come from the current event's palette in the event manager rather than from
        // resources.
        progress.setColor(App.getEventManager().getColors().getPrimaryColor1());
        timelineTimeView.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor(60));
        fabGoToNow.setBackgroundTintList(ColorStateList.valueOf(App.getEventManager().getColors().getPrimaryColor2()));
        fabGoToNow.setRippleColor(App.getEventManager().getColors().getPrimaryColor1());
        txtEmpty.setTextColor(App.getEventManager().getColors().getTextColor2());

        // Only the horizontal delta is forwarded (dy is passed as 0), which keeps the header and
        // background columns aligned with the session grid while vertical scrolling stays local to
        // the sessions.
        timelineSessionView.setOnLayoutMovedListener(
            (dx, dy) -> {
                timelineBackView.moveLayout(dx, 0);
                timelineTimeView.moveLayout(dx, 0);
            });

        // The header detects the day change while scrolling; the spinner is then moved to that day
        // through the no-refresh path, so it does not scroll or load again.
        timelineTimeView.setNewDayListener(
            (newDay, oldDay) -> {
                timelineSessionView.onNewDayDisplayed(newDay, oldDay);
                setSelectedDateNoRefresh(newDay);
            });

        if (savedInstanceState != null) {
            // Read back as the centre date written in onSaveInstanceState; it is consumed in
            // showData.
            lastDate = new DateTime(savedInstanceState.getLong(KEY_LAST_DATE));
        }

        iconTimeline
            .setColorFilter(App.getEventManager().getColors().getPrimaryColor2(), PorterDuff.Mode.SRC_ATOP);

        // The spinner stays visible until showData hides it on either the empty or the filled
        // path.
        progress.setVisibility(View.VISIBLE);

        // The background image is requested at screen width only when the presenter has an id for
        // it; no callback is attached.
        if(getPresenter().getBackgroundID() != null) Picasso.with(getContext()).load(UiUtils.urlFromImageServerScreenWidth(getPresenter()
            .getBackgroundID(), getContext())).into(imgBackground,null);
    }

    @Override public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Index of the centre block is left + (right − left) / 2, truncated to int; for example
        // left 10.2 and right 13.6 give 10.2 + 1.7 = 11.9, stored as block 11.
        int position = (int) (timelineTimeView.calcLeftVisibleBlock() +
                          ((timelineTimeView.calcRightVisibleBlock() - timelineTimeView.calcLeftVisibleBlock()) / 2));

        // Before the first data arrives there is no adapter, so nothing is saved and lastDate
        // stays null after restore.
        if (timelineTimeView.getAdapter() != null) {
            outState.putLong(KEY_LAST_DATE, timelineTimeView.getAdapter().getItemByPosition(position).getMillis());
        }
    }

    @Override public void onStart()
    {
        super.onStart();
        // The spinner starts with an empty list; initABWithData fills that same list once the
        // presenter has dates.
        TimelineSpinnerAdapter spinnerAdapter = new TimelineSpinnerAdapter(getContext(), R.layout.item_event_day, new ArrayList<>());
        spinnerAdapter.setDropDownViewResource(R.layout.item_event_day_dropdown);

        Spinner spinner = (Spinner) getLayoutInflater().inflate(R.layout.view_timeline_days, null);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(this);

        // The spinner is added to the activity toolbar, outside this fragment's own layout, so
        // onStop must remove it explicitly.
        ViewGroup container = (ViewGroup) getActivity().findViewById(R.id.layout_toolbar_right);
        container.addView(spinner);
    }

    @Override public void onStop()
    {
        // Same centre-block calculation as in onSaveInstanceState; the resulting date is kept in
        // the event manager, and showData returns to it when the presenter's loadToPosition flag
        // is set.
        int position = (int) (timelineTimeView.calcLeftVisibleBlock() +
                ((timelineTimeView.calcRightVisibleBlock() - timelineTimeView.calcLeftVisibleBlock()) / 2));

        if (timelineTimeView.getAdapter() != null && timelineTimeView.getAdapter().getItemByPosition(position)!=null) {
            App.getEventManager().setLastTimelinePosition(timelineTimeView.getAdapter().getItemByPosition(position));
        }

        NDSpinner spinner = (NDSpinner) getActivity().findViewById(R.id.spinner_days);
        ViewGroup container = (ViewGroup) getActivity().findViewById(R.id.layout_toolbar_right);
        container.removeView(spinner);
        // The spinner is removed before super.onStop runs.
        super.onStop();
    }

    @Override protected void initAB()
    {
        baseSettingsAB();
    }

    /**
     * Tints the spinner background and replaces the adapter's item list in place, then selects
     * defaultDate without triggering a reload. Requires the toolbar spinner added in onStart.
     */
    protected void initABWithData(List<DateTime> dates, DateTime defaultDate)
    {
        NDSpinner spinner = (NDSpinner) getActivity().findViewById(R.id.spinner_days);
        Drawable arrow = spinner.getBackground();
        arrow.setColorFilter(App.getEventManager().getColors().getBackgroundColor(), PorterDuff.Mode.SRC_ATOP);

        TimelineSpinnerAdapter spinnerAdapter = (TimelineSpinnerAdapter) spinner.getAdapter();
        spinnerAdapter.getItems().clear();
        spinnerAdapter.getItems().addAll(dates);
        spinnerAdapter.notifyDataSetChanged();
        setSelectedDateNoRefresh(defaultDate);
    }

    /**
     * There are three paths. An empty list only hides progress and shows the empty text, leaving
     * any earlier adapters in place. The same reference date and day update the items in place.
     * Anything else builds fresh adapters for all three views from date.
     */
    @Override public void showData(List<TimelineSession> data, DateTime date, DateTime min, DateTime max, Day day)
    {
        if (data.isEmpty()) {
            progress.setVisibility(View.GONE);
            showEmptyText(true);
            return;
        }

        // Same reference date and same day: the data is new items for the current layout, so the
        // adapters and scroll position are kept.
        if ((timelineSessionView.getAdapter() != null) && timelineSessionView.getAdapter().getReferenceItem().equals(date) &&
                day.equals(timelineSessionView.getAdapter().getDay()))
        {
            timelineSessionView.getAdapter().setItems(data);
            timelineSessionView.display(getLayoutInflater());

            timelineSessionView.refreshTracks();

            // The spinner is synced to the day of the leftmost visible block, truncated to start
            // of day.
            DateTime dateToDisplay = timelineTimeView.getAdapter()
                                                      .getItemByPosition((int) timelineTimeView.calcLeftVisibleBlock());

            initABWithData(((TimelinePresenter) getPresenter()).getAllDates(), dateToDisplay.withTimeAtStartOfDay());

            showEmptyText(false);

            return;
        }

        // On the first display the spinner is filled and set to the presenter's reference day.
        if (timelineSessionView.getAdapter() == null) {
            initABWithData(((TimelinePresenter) getPresenter()).getAllDates(), getPresenter().getReferenceDate().withTimeAtStartOfDay());
        }

        // The previous day is captured before the adapter is replaced, so a day switch can be
        // detected below.
        Day lastDay = timelineSessionView.getAdapter() != null ? timelineSessionView.getAdapter().getDay() : null;

        TimelineSessionAdapter timelineSessionAdapter = new TimelineSessionAdapter(data, date);
        timelineSessionAdapter.setMinItem(min);
        timelineSessionAdapter.setMaxItem(max);
        timelineSessionAdapter.setDay(day);

        timelineSessionView.setAdapter(timelineSessionAdapter);
        TimelineTimeAdapter timelineTimeAdapter = new TimelineTimeAdapter(date);
        timelineTimeView.setAdapter(timelineTimeAdapter);
        TimelineBackAdapter timelineBackAdapter = new TimelineBackAdapter(date);
        timelineBackView.setAdapter(timelineBackAdapter);

        timelineSessionView.display(getLayoutInflater());
        timelineTimeView.display(getLayoutInflater());
        timelineBackView.display(getLayoutInflater());

        DateTime dateToDisplayOnStart = null;
        // The adapter was just set, so this branch is taken whenever the day changed, including
        // the first display when lastDay is null. It starts at the day's beginning unless the
        // presenter asks for the stored last position; that flag is cleared so the override
        // happens once.
        if ((timelineSessionView.getAdapter() != null) && !day.equals(lastDay)) {
            dateToDisplayOnStart = new DateTime(day.getFrom());

            if (getPresenter().loadToPosition()) {
                getPresenter().setLoadToPosition(false);
                dateToDisplayOnStart = App.getEventManager().getLastTimelinePosition();
            }
        }
        else {
            if (lastDate != null) {
                dateToDisplayOnStart = lastDate;
                lastDate = null;
            }
        }

        // When no start date was chosen (same day and nothing restored), the scroll position is
        // left where the new views put it.
        if (dateToDisplayOnStart != null) {
            scrollToDay(dateToDisplayOnStart, true);
            loadDay(dateToDisplayOnStart);
        }

        progress.setVisibility(View.GONE);
        showEmptyText(false);
    }

    public void scrollToNow()
    {
        getPresenter().scrollToNow();
    }

    @Override public void scrollToDay(DateTime date, boolean animated)
    {
        // The time adapter converts the date to an x offset that the session view scrolls to; it
        // must be set first.
        float x_position = timelineTimeView.getAdapter().calcItemPosition(date);
        timelineSessionView.scrollToPosition(x_position, animated);
    }

    public void loadDay(DateTime date)
    {
        getPresenter().loadData(date);
    }

    @Override public
    void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // A blocked selection still updates the spinner's visible value but does not scroll or
        // load.
        if (spinnerSelectionBlocked) {
            spinnerSelectionBlocked = false;
            return;
        }

        Spinner spinner = ((Spinner) parent);
        TimelineSpinnerAdapter spinnerAdapter = (TimelineSpinnerAdapter) spinner.getAdapter();

        // position indexes the spinner adapter list, which is the same list filled in
        // initABWithData.
        DateTime date = spinnerAdapter.getItems().get(position);
        // Jumps without animation, then asks the presenter to load that day.
        scrollToDay(date, false);
        loadDay(date);

        App.getAnalytics().reportEvent("Timeline", "Switch day", null);
    }

    @Override public void onNothingSelected(AdapterView<?> parent) { }

    /**
     * Looks the date up in the presenter's date list, not the spinner's own list; the two match
     * only while initABWithData was fed that same list. A date not in the list leaves the spinner
     * unchanged. The listener is detached around setSelection so the change is not handled as a
     * user pick.
     */
    private void setSelectedDateNoRefresh(DateTime date)
    {
        NDSpinner spinner = (NDSpinner) getActivity().findViewById(R.id.spinner_days);
        int index = getDateIndex(((TimelinePresenter) getPresenter()).getAllDates(), date);

        if (index != -1) {
            spinner.setOnItemSelectedListener(null);
            spinner.setSelection(index, false);
            spinner.setOnItemSelectedListener(this);
        }
    }

    /**
     * Matches by calendar day, ignoring time of day, and returns the first matching index or −1;
     * an entry at 09:00 matches a query at 17:30 on the same day.
     */
    private int getDateIndex(List<DateTime> dates, DateTime date)
    {
        date = date.withTimeAtStartOfDay();

        for (int i = 0; i < dates.size(); i++) {
            DateTime dateInList = dates.get(i);
            dateInList = dateInList.withTimeAtStartOfDay();

            if (dateInList.isEqual(date)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * The empty message and the go-to-now button are always shown one at a time, never both.
     */
    private void showEmptyText(boolean show)
    {
        if(show){
            txtEmpty.setVisibility(View.VISIBLE);
            fabGoToNow.setVisibility(View.GONE);
        } else {
            txtEmpty.setVisibility(View.GONE);
            fabGoToNow.setVisibility(View.VISIBLE);
        }
    }
}
