/*
 * Renders news entries. Each row shows a title, text with clickable links, a date banner and a
 * time formatted from the same date, plus an optional image gallery, all coloured from the event
 * manager's current colour set. The gallery is a ViewPager backed by NewsPagerAdapter. A gesture
 * detector on the pager reports single taps to OnImagesClickedListener with the entry's full image
 * list, while swipes still reach the pager. The adapter starts with a null list and gets its data
 * later through the base class.
 */
package cz.alrenex.a4e.ui.adapter;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Image;
import cz.alrenex.a4e.domain.model.News;
import cz.alrenex.a4e.ui.adapter.base.BaseRecyclerviewItemAdapter;
import cz.alrenex.a4e.utils.TextUtils;
import cz.alrenex.a4e.utils.TimeUtils;
import cz.alrenex.a4e.utils.UiUtils;

import java.util.List;

public class NewsAdapter extends BaseRecyclerviewItemAdapter<News, NewsAdapter.ViewHolder> {


    /**
     * The gallery height is the screen width times this ratio; for example, a 1080 px wide screen
     * gives 648 px.
     */
    public static final float IMAGE_RATIO = 0.6F;

    /**
     * ConfFest params
     */
    int performerThumbHeight;  //dimension
    LinearLayout.LayoutParams imageLayoutParams;
    private final OnImagesClickedListener imagesClickListener;

    public NewsAdapter(Context context, OnImagesClickedListener imagesClickListener) {
        // No items at construction; the data is supplied later through the base class.
        super(null);
        //ConfFest params
        performerThumbHeight = (int) context.getResources().getDimension(R.dimen.performer_row_height);
        imageLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (UiUtils.getScreenWidth(context) * IMAGE_RATIO));
        int marginSize = (int) context.getResources().getDimension(R.dimen.news_list_padding);
        imageLayoutParams.setMargins(marginSize, marginSize, marginSize, marginSize);


        this.imagesClickListener = imagesClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final News news) {
        // Colours are set on every bind, so a recycled row always shows the current colour set.
        holder.tvDate.setTextColor(App.getEventManager().getColors().getTextColor2());
        holder.tvDate.setBackgroundColor(App.getEventManager().getColors().getPrimaryColor2());
        holder.tvText.setTextColor(App.getEventManager().getColors().getTextColor1());
        holder.tvText.setText(news.getText());
        // The date banner uses the PERFORMANCE_DATE format with its first letter uppercased.
        // tvTime below formats the same date with PERFORMANCE_TIME.
        holder.tvDate.setText(TextUtils.firstToUppercase(TimeUtils.formatDate(news.getDate(),
                TimeUtils.PERFORMANCE_DATE)));
        // LinkMovementMethod makes links inside the news text respond to taps.
        holder.tvText.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tvTitle.setText(
                news.getTitle()

        );
        holder.tvTitle.setTextColor(App.getEventManager().getColors().getTextColor1());
        holder.tvTime.setText(TimeUtils.formatDate(news.getDate(), TimeUtils.PERFORMANCE_TIME));
        holder.tvTime.setTextColor(App.getEventManager().getColors().getTextColor1(50));


        // With a null or empty image list the pager is set to GONE, so it takes no space in the
        // row.
        if (news.images != null && news.images.size() > 0) {
            holder.vpImages.setVisibility(View.VISIBLE);
            // A new pager adapter is built on each bind, so a recycled row never shows the
            // previous entry's images.
            holder.vpImages.setAdapter(new NewsPagerAdapter(news.images));
            // A negative page margin of 16 dp draws adjacent pages 16 dp closer, so they overlap
            // by that amount.
            holder.vpImages.setPageMargin(-UiUtils.dpToPx(holder.vpImages.getContext(), 16));
            // This local class captures the news being bound, so a tap reports this row's images;
            // nothing is reported while the listener is null.
            class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {

                    if (imagesClickListener != null) {
                        imagesClickListener.onImagesClicked(news.images);
                    }
                    return true;
                }
            }

            // The touch listener is replaced on every bind, so the detector always refers to the
            // current news item.
            GestureDetectorCompat mDetector = new GestureDetectorCompat(holder.vpImages.getContext(), new TapGestureListener());
            // Feed touches to the tap detector without consuming them, so paging keeps working
            holder.vpImages.setOnTouchListener((v, event) -> {
                mDetector.onTouchEvent(event);

                return false;
            });
        } else {
            holder.vpImages.setVisibility(View.GONE);
        }

    }

    public interface OnImagesClickedListener {
        void onImagesClicked(List<Image> images);
    }

    /**
     * Each field is filled by ButterKnife.bind from the view with the matching id in the inflated
     * item_news layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_item_news_title)
        TextView tvTitle;
        @BindView(R.id.txt_item_news_time)
        TextView tvTime;
        @BindView(R.id.txt_item_news_text)
        TextView tvText;
        @BindView(R.id.txt_item_news_date)
        TextView tvDate;
        @BindView(R.id.viewpager_gallery)
        ViewPager vpImages;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
