/*
 * Turns program items into a date-grouped list. setItems sorts the events by start time, works out
 * a date label for each from the configured days, and inserts a header row whenever the label
 * changes. Headers and events are stored in one flat list of typed wrappers. getItemViewType reads
 * each wrapper's type, and the create and bind methods switch on that type to build and fill
 * either a header holder or an event holder. getFirstUpcomingProgramPosition scans the same flat
 * list so callers can scroll to the first running or upcoming event.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Day;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.ui.adapter.viewHolder.MyProgramDateHeaderViewHolder;
import cz.alrenex.a4e.ui.adapter.viewHolder.MyProgramItemViewHolder;
import cz.alrenex.a4e.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MyProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<MyProgramItem> programItems;
    private IBaseProgramItemListener programItemClickListener;
    /**
     * Must be set before setItems runs, since the label lookup iterates it; the constructor
     * therefore assigns it first.
     */
    private List<Day> days;

    public MyProgramAdapter(List<ProgramItem> items, List<Day> days) {
        this.days = days;
        setItems(items);
    }

    public void setOnItemClickListener(IBaseProgramItemListener programItemClickListener) {
        this.programItemClickListener = programItemClickListener;
    }

    /**
     * Rebuilds the flat list from scratch, reusing the existing list object when there is one, and
     * then redraws everything.
     */
    public void setItems(List<ProgramItem> items) {
        if (programItems != null) {
            programItems.clear();
        } else {
            programItems = new ArrayList<>();
        }

        // Sorting by start date keeps equal labels adjacent, so each day gets a single header.
        // Unsorted input could repeat a header for the same day.
        items = getSortedItems(items);
        String actualHeader = "";

        // A header is added only when the label differs from the previous event's label. For
        // example, events labelled Mon, Mon and Tue produce header, event, event, header, event.
        for (ProgramItem event : items) {
            String mHeader = TimeUtils.getDayDateText(App.getAppContext(), getOptimalDayForEvent(event), TimeUtils.SESSION_DATE);
            if (!mHeader.equals(actualHeader)) {
                insertDateHeader(mHeader);
            }

            programItems.add(new MyProgramItem(event, MyProgramItem.TYPE_EVENT));

            actualHeader = mHeader;
        }


        notifyDataSetChanged();
    }

    /**
     * Header rows are skipped, and the first event that TimeUtils reports as running or upcoming
     * wins. If there is no such event, or the list is empty, the result is 0.
     */
    public int getFirstUpcomingProgramPosition() {
        for (int i = 0; programItems.size() > i; i++) {
            MyProgramItem item = programItems.get(i);

            if (item.getType() == MyProgramItem.TYPE_EVENT && TimeUtils.isSessionRunningOrUpcoming(((ProgramItem) item.getItem()))) {
                return i;
            }
        }

        return 0;
    }

    @NonNull
    private List<ProgramItem> getSortedItems(List<ProgramItem> items) {
        ArrayList<ProgramItem> sortedItems = new ArrayList<>(items);
        Collections.sort(sortedItems, (lhs, rhs) -> {
            if (lhs != null && rhs != null) {
                return lhs.getDateFrom().compareTo(rhs.getDateFrom());
            } else {
                return -1;
            }
        });
        return sortedItems;
    }

    @NonNull
    private Date getOptimalDayForEvent(ProgramItem event) {

        for (Day day : days) {
            long dayFrom = day.getFrom().getTime();
            long dayTo = day.getTo().getTime();
            long eventFrom = event.getDateFrom().getTime();

            if ((eventFrom >= dayFrom) && (eventFrom <= dayTo)) {
                return day.getFrom();
            }
        }

        return event.getDateFrom();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        switch (viewType) {
            case MyProgramItem.TYPE_EVENT:
                // Event rows get a fixed pixel height from the dimension resource, applied to the
                // inner layout rather than to the root view.
                int dimension = parent.getContext().getResources().getDimensionPixelSize(R.dimen.my_program_item_height);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dimension);
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_my_program, parent, false);
                itemView.findViewById(R.id.layout_item_my_program).setLayoutParams(lp);
                return new MyProgramItemViewHolder(itemView, programItemClickListener);
            case MyProgramItem.TYPE_HEADER:
                View headerRowItem = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_header_my_program, parent, false);

                return new MyProgramDateHeaderViewHolder(headerRowItem);
            default:
                return null;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The wrapper's type decides the casts: header wrappers hold the label String, and event
        // wrappers hold the ProgramItem.
        switch (getItemViewType(position)) {
            case MyProgramItem.TYPE_HEADER:
                String header = (String) programItems.get(position).getItem();
                MyProgramDateHeaderViewHolder dateHeaderHolder = (MyProgramDateHeaderViewHolder) holder;
                dateHeaderHolder.bind(header);
                break;
            case MyProgramItem.TYPE_EVENT:
                ProgramItem event = (ProgramItem) programItems.get(position).getItem();
                MyProgramItemViewHolder notificationHolder = (MyProgramItemViewHolder) holder;
                notificationHolder.bind(event);
                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        return programItems.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the flat list has not been created yet.
        if (programItems == null) {
            return 0;
        }
        return programItems.size();
    }

    private void insertDateHeader(String date) {
        programItems.add(new MyProgramItem(date, MyProgramItem.TYPE_HEADER));
    }

    /**
     * Pairs either a header label or a ProgramItem with its view type. Callers cast the result of
     * getItem according to getType.
     */
    private static class MyProgramItem<T> {
        static final int TYPE_HEADER = 0;
        static final int TYPE_EVENT = 1;

        private T item;
        private int type;

        MyProgramItem(T item, int type) {
            this.item = item;
            this.type = type;
        }

        T getItem() {
            return item;
        }

        int getType() {
            return type;
        }
    }
}
