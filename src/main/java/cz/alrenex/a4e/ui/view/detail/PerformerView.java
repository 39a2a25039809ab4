/*
 * Shows each Performer as a row with name, title and a square thumbnail, and opens that
 * performer's own detail screen when the row is tapped. createInnerView fills the row from
 * item_detail_performer, loads the first image through Picasso and builds the navigation arguments
 * up front; createInnerViewsContainer stacks the rows in a vertical LinearLayout. Text colours
 * come from the event manager.
 */
package cz.alrenex.a4e.ui.view.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Image;
import cz.alrenex.a4e.domain.model.Performer;
import cz.alrenex.a4e.mvp.presenter.detail.DetailPresenter;
import cz.alrenex.a4e.ui.activity.DetailActivity;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.fragment.DetailFragment;
import cz.alrenex.a4e.ui.view.BaseDetailSectionView;
import cz.alrenex.a4e.utils.ArrayUtils;
import cz.alrenex.a4e.utils.ConfFestUtils;
import cz.alrenex.a4e.utils.TextUtils;
import cz.alrenex.a4e.utils.UiUtils;

public class PerformerView extends BaseDetailSectionView<Performer> {

    public static final String TAG = PerformerView.class.getName();

    public PerformerView(Context context) {
        super(context);
    }

    public PerformerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PerformerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getHeader() {
        return 0;
    }

    @Override
    protected View createInnerView(@NonNull Performer performer, @NonNull ViewGroup container) {
        // The row height doubles as the image edge, so the thumbnail is resized to a square that
        // fits the row.
        final int imageSize =(int) getContext().getResources().getDimension(R.dimen.performer_row_height);
        View view = inflater.inflate(R.layout.item_detail_performer, container, false);
        TextView name = ButterKnife.findById(view, R.id.txt_name);
        TextView subperformerName = ButterKnife.findById(view, R.id.txt_subperformer_name);
        ImageView imageView = ButterKnife.findById(view, R.id.img_performer);
        // fullName is looked up by the same id as subperformerName, so both names point to one
        // TextView and the dimmed colour set here applies to the title text.
        TextView fullName = ButterKnife.findById(view, R.id.txt_subperformer_name);
        fullName.setTextColor(App.getEventManager().getColors().getTextColor1(50));
        name.setTextColor(App.getEventManager().getColors().getTextColor1());
        // A null name or title leaves the text the layout was inflated with instead of setting
        // null.
        if (performer.getName() != null) {
            name.setText(TextUtils.firstToUppercase(performer.getName()));
        }
        if (performer.getTitle() != null) {
            subperformerName.setText(TextUtils.firstToUppercase(performer.getTitle()));
        }
        String url = null;
        // Only the first image is used; its id is turned into a URL by urlFromImageServerIcon.
        if (!ArrayUtils.isEmpty(performer.getImages())) {
            url = UiUtils.urlFromImageServerIcon(((Image) performer.getImages().get(0)).getId(), getContext());
        }

        // With no images the path is null and Picasso makes no request, leaving the placeholder
        // shown; centerCrop needs the preceding resize and trims whatever overflows the square.
        Picasso.with(getContext())
                .load(ArrayUtils.isEmpty(performer.getImages()) ? null : url)
                .placeholder(ConfFestUtils.getPlaceholder())
                .resize(imageSize, imageSize)
                .centerCrop()
                .into(imageView, null);


        // The bundle is built once per row rather than on each tap; the listener captures it, and
        // every tap starts a new DetailActivity hosting DetailFragment with that performer's id.
        final Bundle args = DetailPresenter.createBundleWithPerformerId(performer.getId());

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = BaseFragmentActivity.generateIntent(getContext(), DetailFragment.TAG, args, DetailActivity.class);
                getContext().startActivity(intent);
            }
        });

        return view;
    }

    @Override
    protected ViewGroup createInnerViewsContainer() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = (int) getContext().getResources().getDimension(R.dimen.small_gap);
        layoutParams.setMargins(0, margin, 0, 0);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        return linearLayout;
    }
}
