/*
 * Shows one Instagram post in detail. newInstance stores the post in the fragment's argument
 * bundle. Once the layout exists, onViewCreated reads the post back through getItem. It then loads
 * the post's standard-resolution image into the thumbnail with Picasso and fills the username and
 * caption texts from the same item.
 */
package cz.alrenex.a4e.ui.fragment.social;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.social.inst.InstagramItem;
import cz.alrenex.a4e.mvp.presenter.InstagramPresenter;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;

public class InstagramDetailFragment extends BaseNucleusFragment<InstagramPresenter> {

    public static final String TAG = InstagramDetailFragment.class.getName();
    /**
     * Bundle key that newInstance writes the post under and getItem reads it from, so both sides
     * must use this one constant.
     */
    private static final String ITEM_KEY = "item";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.img_item_instagram_thumbnail)
    ImageView imgThumb;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.txt_caption)
    TextView txtCaption;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_instagram_detail, container, false);
    }

    /**
     * Passes the post through arguments rather than a constructor, so the framework can rebuild
     * the fragment with the same post after recreation; the item must be Parcelable to go into the
     * Bundle.
     */
    public static InstagramDetailFragment newInstance(InstagramItem item) {
        Bundle args = new Bundle();
        args.putParcelable(ITEM_KEY, item);

        InstagramDetailFragment fragment = new InstagramDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // load image
        Picasso.with(getActivity()).load(getItem().getImages().getStandardResolution().getUrl()).into(imgThumb, null);

        txtUsername.setText(getItem().getUser().getUsername());
        txtCaption.setText(getItem().getCaption().getText());
    }

    /**
     * Unparcels the post from the arguments on each call; it gives null if the bundle has no entry
     * under ITEM_KEY.
     */
    private InstagramItem getItem() {
        return getArguments().getParcelable(ITEM_KEY);
    }

    @Override
    public String getTitle() {
        // A single space leaves the title visibly blank instead of showing text.
        return " ";
    }

    /**
     * Only the toolbar background is changed here; the toolbar field must already be bound when
     * this runs.
     */
    @Override
    protected void initAB() {
        toolbar.setBackgroundColor(Color.TRANSPARENT);
    }
}
