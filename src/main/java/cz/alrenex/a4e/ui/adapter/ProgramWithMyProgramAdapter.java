/*
 * Fills the program screen on top of ProgramFragmentRecyclerViewAdapter. Row 0 shows the user's
 * own program, row 1 shows trending items through a nested adapter, row 2 is a program header
 * built from the full item list, and every later row is one program item. It keeps three lists:
 * the main items in the base class, plus myProgramItemList and trendingItemList, which setItems
 * swaps together before refreshing. Listeners and the overlay image are read only when holders are
 * created, so they must be set before the first layout.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.ui.adapter.viewHolder.MyProgramHeaderViewHolder;
import cz.alrenex.a4e.ui.adapter.viewHolder.ProgramHeaderViewHolder;
import cz.alrenex.a4e.ui.adapter.viewHolder.ProgramItemViewHolder;
import cz.alrenex.a4e.ui.adapter.viewHolder.TrendingHeaderViewHolder;
import cz.alrenex.a4e.ui.adapter.viewHolder.TrendingItemViewHolder;

import java.util.List;

public class ProgramWithMyProgramAdapter extends ProgramFragmentRecyclerViewAdapter<ProgramItem, RecyclerView.ViewHolder> {

    public static final String TAG = ProgramWithMyProgramAdapter.class.getName();

    private IProgramItemListener programItemClickListener;
    private IOpenProgramListener openProgramClickListener;
    /**
     * Items shown in the header row; read again on every header rebind.
     */
    private List<ProgramItem> myProgramItemList;
    /**
     * Shared with the nested adapter below, which reads it on every count and bind call.
     */
    private List<ProgramItem> trendingItemList;
    private String overlayImage;
    private boolean loading;

    public ProgramWithMyProgramAdapter(@NonNull List<ProgramItem> items,
                                       List<ProgramItem> myProgram,
                                       List<ProgramItem> trendingList) {
        super(items);
        myProgramItemList = myProgram;
        trendingItemList = trendingList;
    }

    public void setOnClickListener(IProgramItemListener programItemClickListener) {
        this.programItemClickListener = programItemClickListener;
    }

    public void setOpenProgramClickListener(IOpenProgramListener listener) {
        this.openProgramClickListener = listener;
    }

    public void setItems(List<ProgramItem> programItemList,
                         List<ProgramItem> myProgramList,
                         List<ProgramItem> trendingList) {
        // The header and trending lists are swapped before setData, because its
        // notifyDataSetChanged rebinds rows 0 to 2 and those rows must see the new lists.
        myProgramItemList = myProgramList;
        trendingItemList = trendingList;
        setData(programItemList);
    }

    public void addItems(List<ProgramItem> programItemList) {
            // Appends to the list held by the base class, the same object the caller passed in, so
            // the caller's list grows too; the full refresh then rebinds every row, including the
            // three fixed ones.
            items.addAll(programItemList);
            notifyDataSetChanged();
    }

    public void setOverlayImage(String overlayImage) {
        // Read only in createHeaderViewHolder, so a change here affects only header holders
        // created afterwards.
        this.overlayImage = overlayImage;
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof MyProgramHeaderViewHolder))
            throw new UnsupportedOperationException("ViewHolder is not instance of MyProgramHeaderViewHolder");

        MyProgramHeaderViewHolder header = (MyProgramHeaderViewHolder) holder;
        header.bind(myProgramItemList);
    }

    @Override
    protected void onBindTrendingViewHolder(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof TrendingHeaderViewHolder))
            throw new UnsupportedOperationException("ViewHolder is not instance of TrendingHeaderViewHolder");

        TrendingHeaderViewHolder header = (TrendingHeaderViewHolder) holder;
        // Every trending holder gets the one shared nested adapter, so trending rows always come
        // from trendingItemList.
        header.bind(trendingItemList, adapter);
    }

    @Override
    protected void onBindProgramHeaderViewHolder(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof ProgramHeaderViewHolder))
            throw new UnsupportedOperationException("ViewHolder is not instance of TrendingHeaderViewHolder");

        ProgramHeaderViewHolder header = (ProgramHeaderViewHolder) holder;
        // The program header receives the whole item list, not a single item.
        header.bind(items);
    }

    @Override
    protected void onBindDataViewHolder(RecyclerView.ViewHolder holder, ProgramItem item, ProgramItem previousItem) {
        if (!(holder instanceof ProgramItemViewHolder))
            throw new UnsupportedOperationException("ViewHolder is not instance of ProgramItemViewHolder");

        ProgramItemViewHolder itemHolder = (ProgramItemViewHolder) holder;
        // previousItem is ignored for program rows; only the current item is bound.
        itemHolder.bind(item);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_program, parent, false);
        // The listeners and the overlay image are fixed at this moment for this header holder.
        return new MyProgramHeaderViewHolder(view, programItemClickListener, openProgramClickListener, overlayImage);
    }

    /**
     * Nested adapter for the trending row. It has no list of its own and reads trendingItemList on
     * each call, so after setItems it sees the new list when next asked for its count or a row.
     */
    RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trending_program, parent, false);
            // Trending rows use the same program item listener as the main rows, read when each
            // row is created.
            return new TrendingItemViewHolder(view, programItemClickListener);

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TrendingItemViewHolder trendingItemViewHolder = (TrendingItemViewHolder) holder;
            // The position here indexes trendingItemList directly; there is no offset for fixed
            // rows.
            trendingItemViewHolder.bind(trendingItemList.get(position));
        }

        @Override
        public int getItemCount() {
            // trendingItemList must be non-null while the trending row is shown, or this call
            // throws.
            return trendingItemList.size();
        }
    };

    @Override
    protected RecyclerView.ViewHolder createTrendingViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trending_header_program, parent, false);
        return new TrendingHeaderViewHolder(view, programItemClickListener);
    }

    @Override
    protected RecyclerView.ViewHolder createProgramHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_program_header_program, parent, false);
        // The program header gets no listener and is filled only through bind.
        return new ProgramHeaderViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_program, parent, false);
        // Program rows capture the item listener at creation, like the other holders.
        return new ProgramItemViewHolder(view, programItemClickListener);
    }
}
