/*
 * Shows the top block of the program screen: a horizontally paging list of the user's own
 * sessions, or a welcome text and empty hint when there are none, over a logo image. The
 * constructor sets up the horizontal layout manager with page snapping and draws the logo once,
 * according to orientation. Bind recolors the views, switches between the empty and filled states,
 * attaches a new adapter over the given list and scrolls to the first running or upcoming session.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.ColorSet;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.ui.adapter.IOpenProgramListener;
import cz.alrenex.a4e.ui.adapter.IProgramItemListener;
import cz.alrenex.a4e.utils.ColorEventUtils;
import cz.alrenex.a4e.utils.TextUtils;
import cz.alrenex.a4e.utils.TimeUtils;
import cz.alrenex.a4e.utils.UiUtils;

import java.util.List;

/**
 * View holder for my program screen, this holder has horizontal recycler view inside
 */

public class MyProgramHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Passed to every nested session holder created by the inner adapter.
     */
    private final IProgramItemListener programItemClickListener;
    /**
     * Used by the open button, which is only visible when the list is not empty.
     */
    private final IOpenProgramListener openProgramClickListener;
    /**
     * Context of the header view, used for resources and strings here.
     */
    private final Context ctx;

    @BindView(R.id.recycler_my_program)
    RecyclerView myProgramRecycler;
    @BindView(R.id.layout_header)
    LinearLayout layoutHeader;
    @BindView(R.id.header_my_program)
    TextView txtHeader;
    @BindView(R.id.header_empty)
    TextView txtEmpty;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.button_open)
    Button buttonOpen;

    /**
     * Create ViewHolder
     * @param itemView view
     * @param programItemClickListener list listener
     * @param openProgramClickListener click listener
     */
    public MyProgramHeaderViewHolder(View itemView, IProgramItemListener programItemClickListener, IOpenProgramListener openProgramClickListener, String title) {
        super(itemView);

        this.programItemClickListener = programItemClickListener;
        this.openProgramClickListener = openProgramClickListener;

        ButterKnife.bind(this, itemView);
        ctx = itemView.getContext();

        //init recycler view
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
        myProgramRecycler.setLayoutManager(layoutManager);
        // The snap helper makes a swipe settle on one session at a time instead of stopping
        // between items.
        SnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(myProgramRecycler);

        //draw dynamic image
        ImageView imgLogo = ButterKnife.findById(itemView, R.id.img_logo_overlay);
        // Runs once in the constructor, so the crop reflects the orientation when this holder was
        // created.
        initDynamicImage(imgLogo);
    }

    /**
     * Bind all views and set data
     * @param myProgramItemList sessions to show in my program header
     */
    public void bind(List<ProgramItem> myProgramItemList) {
        ColorSet colors = App.getEventManager().getColors();
        // Builds the empty-state text with the like icon appended at its end, sized by
        // my_program_empty_img_size.
        SpannableString spanEmpty = TextUtils.getTextWithEndImage(App.getAppContext(), App.getAppContext().getString(R.string.program_my_program_empty), R.drawable.ic_like, R.dimen.my_program_empty_img_size, App.getEventManager().getColors().getTextColor1());
        int headerColor;
        if ("MODELICA19".equals("MS18")) {
            headerColor = ctx.getResources().getColor(R.color.my_program_bg_color);
        } else {
            // Header background is the primary color variant 15 combined with the background color
            // through stripAlphaFromColor.
            headerColor = ColorEventUtils.stripAlphaFromColor(colors.getPrimaryColor1(15), colors.getBackgroundColor());
        }
        layoutHeader.setBackgroundColor(headerColor);
        txtEmpty.setTextColor(colors.getTextColor1());
        txtEmpty.setText(spanEmpty);
        txtHeader.setTextColor(colors.getPrimaryColor1());
        buttonOpen.setTextColor(colors.getTextColor2());
        // SRC_ATOP tints the button's existing background while keeping its shape.
        buttonOpen.getBackground().setColorFilter(App.getEventManager().getColors().getPrimaryColor2(), PorterDuff.Mode.SRC_ATOP);
        buttonOpen.setOnClickListener(v -> openProgramClickListener.onOpenMyProgramClicked());

        // A non-empty list shows the "my program" title and the open button; an empty one shows
        // the welcome title with the app name and the empty hint.
        if (!myProgramItemList.isEmpty()) {
            txtHeader.setText(R.string.program_my_program);
            layoutEmpty.setVisibility(View.GONE);
            buttonOpen.setVisibility(View.VISIBLE);
        } else {
            txtHeader.setText(ctx.getString(R.string.program_welcome, ctx.getString(R.string.app_name)));
            layoutEmpty.setVisibility(View.VISIBLE);
            buttonOpen.setVisibility(View.GONE);
        }

        //set adapter with my program sessions
        myProgramRecycler.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_program, parent, false);
                return new MyProgramItemViewHolder(view, programItemClickListener);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Guards the cast; the adapter only ever creates MyProgramItemViewHolder.
                if (holder instanceof MyProgramItemViewHolder) {
                    ((MyProgramItemViewHolder) holder).bind(myProgramItemList.get(position));
                }
            }

            @Override
            public int getItemCount() {
                return myProgramItemList.size();
            }
        });

        //scroll recycler to the next item
        myProgramRecycler.scrollToPosition(findFirstUpcommingSession(myProgramItemList));
    }

    /**
     * Find first running or upcoming session and will return it's position. When no such session position 0 is returned
     * @param myProgramItemList session to parse
     * @return position of first upcoming session
     */
    private int findFirstUpcommingSession(List<ProgramItem> myProgramItemList) {
        // Linear scan in list order; for example, if the first two sessions are over and the third
        // is running, it returns 2, and an empty list returns 0.
        for (int i = 0; myProgramItemList.size() > i; i++) {
            if (TimeUtils.isSessionRunningOrUpcoming(myProgramItemList.get(i))) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Draw my program logo depending on the screen orientation.
     * @param imgBg {@link android.view.View} to draw the bitmap in
     */
    private void initDynamicImage(ImageView imgBg) {
        // The logo is optional; getIdentifier returns 0 if no "header_over" drawable exists.
        int bgId = ctx.getResources().getIdentifier("header_over", "drawable", ctx.getPackageName());
        if (bgId > 0) {
            // Orientation is read from the application context's configuration at the time this
            // runs.
            Configuration config = App.getAppContext().getResources().getConfiguration();
            if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                //keep 40% in the center, 30% at each side will be cropped
                BitmapDrawable drawable  = (BitmapDrawable) ContextCompat.getDrawable(ctx, bgId);
                // Integer math: for a 1000-pixel-wide bitmap, percentage is 300, so the crop
                // starts at x=300 with width 400, keeping the middle 40% and the full height.
                int percentage = 30 * drawable.getBitmap().getWidth() / 100;
                imgBg.setImageBitmap(Bitmap.createBitmap(
                        drawable.getBitmap(),
                        percentage, //left
                        0, //top
                        drawable.getBitmap().getWidth() - (2 * percentage), //width
                        drawable.getBitmap().getHeight()//height
                ));
            } else {
                //use the whole image in landscape
                imgBg.setImageResource(bgId);
            }
        } else {
            // With no resource, the background is cleared.
            UiUtils.setBackground(imgBg, null);
        }
        // Refreshes the drawable state after the image or background has been replaced.
        imgBg.refreshDrawableState();
    }
}
