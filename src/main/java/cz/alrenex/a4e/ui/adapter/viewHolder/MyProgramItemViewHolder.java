/*
 * Fills one row of a personal program list from a ProgramItem. The constructor binds the row's
 * child views and keeps the row context and an optional click listener. bind then colours the row
 * from the current event palette and writes the start time, day text, title and stage. It sets a
 * progress bar from how much of the session has run, loads a resized image and attaches the click
 * handler last. Colours are read from App's event manager on every bind rather than cached.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.ui.adapter.IBaseProgramItemListener;
import cz.alrenex.a4e.utils.ConfFestUtils;
import cz.alrenex.a4e.utils.TimeUtils;
import cz.alrenex.a4e.utils.UiUtils;

public class MyProgramItemViewHolder extends RecyclerView.ViewHolder {

    public static final String TAG = MyProgramItemViewHolder.class.getName();

    @BindView(R.id.layout_item_my_program_description)
    RelativeLayout layoutDesc;

    @BindView(R.id.img_item_my_program)
    ImageView image;

    @BindView(R.id.img_item_my_program_stage)
    ImageView imgStage;

    @BindView(R.id.progress_my_program)
    ProgressBar progressBar;

    @BindView(R.id.txt_item_my_program_name)
    TextView txtName;

    @BindView(R.id.txt_item_my_program_time)
    TextView txtTime;

    @BindView(R.id.txt_item_my_program_date)
    TextView txtDate;

    @BindView(R.id.txt_item_my_program_stage)
    TextView txtPlace;

    /**
     * Context of the row view, used for dimension resources and for Picasso.
     */
    private final Context ctx;

    /**
     * May be null, in which case no click handler is attached.
     */
    private IBaseProgramItemListener programItemClickListener;


    public MyProgramItemViewHolder(View itemView, IBaseProgramItemListener programItemClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        ctx = itemView.getContext();

        this.programItemClickListener = programItemClickListener;
    }

    public void bind(@NonNull final ProgramItem item) {
        // Bind data
        final String time = TimeUtils.PERFORMANCE_TIME.format(item.getDateFrom());
        // The day text is built with the app-wide context rather than ctx, and both time and date
        // come from the item's start.
        final String date = TimeUtils.getDayDateText(App.getAppContext(), item.getDateFrom(), TimeUtils.MY_PROGRAM_DATE);

        layoutDesc.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());
        // The stage colour must be hex digits without the leading '#', since one is prepended
        // before parsing, and Color.parseColor throws IllegalArgumentException for a string it
        // cannot parse.
        imgStage.setColorFilter(Color.parseColor("#" + item.getStageColor()));

        // set texts colors
        txtName.setTextColor(App.getEventManager().getColors().getTextColor2());
        txtTime.setTextColor(App.getEventManager().getColors().getTextColor1());
        txtDate.setTextColor(App.getEventManager().getColors().getTextColor1());
        txtPlace.setTextColor(App.getEventManager().getColors().getTextColor1(30));

        // set texts
        txtName.setText(item.getTitle());
        txtTime.setText(time);
        txtDate.setText(date);
        txtPlace.setText(item.getStageName());

        // The result is used as the elapsed fraction of the session; scaling by 100 gives the
        // bar's value, so 0.375 becomes 37.5.
        double percentage = TimeUtils.getSessionPercent(item.getDateFrom(), item.getLength());
        percentage = percentage * 100;

        // set percentage bar
        progressBar.getProgressDrawable().setColorFilter(
                new PorterDuffColorFilter(App.getEventManager().getColors().getSecondColor(), PorterDuff.Mode.SRC_ATOP));
        // The cast goes through float and then int, which truncates toward zero, so 37.5 sets a
        // progress of 37.
        progressBar.setProgress((int) (float) percentage);

        // Load the image
        Resources resources = ctx.getResources();
        // These are pixel sizes; the URL helper takes height before width, while Picasso's resize
        // takes width and then height.
        final int width = resources.getDimensionPixelSize(R.dimen.my_program_item_width);
        final int height = resources.getDimensionPixelSize(R.dimen.my_program_item_height);

        // Stays null when the item has no image text, so no server URL is built for it.
        String mainUrl = null;
        if (!TextUtils.isEmpty(item.getImage())) {
            mainUrl = UiUtils.urlFromImageServerHeightWidth(item.getImage(), height, width);
        }

        Picasso.with(ctx).load(mainUrl)
            .placeholder(ConfFestUtils.getDetailTopPlaceholder())
            .resize(width, height)
            .centerCrop()
            .into(image, null);

        // Attached last, so the handler captures this item and a click reports the item most
        // recently bound.
        applyListener(item);

    }

    /**
     * Apply listeners to the view
     * @param item is {@link ProgramItem} that has been clicked
     */
    private void applyListener(@NonNull final ProgramItem item) {
        // row listener
        if (programItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    programItemClickListener.onItemClicked(item);
                }
            });
        }
    }

}
