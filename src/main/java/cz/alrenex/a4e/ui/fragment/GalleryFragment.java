/*
 * Shows one gallery page for an Image passed in through the arguments. newInstance stores the
 * image; onCreateView builds a full-bleed image view whose click opens GalleryDetailActivity with
 * the image id. onViewCreated then loads the image through Picasso at screen width and detail
 * height, or shows the placeholder.
 */
package cz.alrenex.a4e.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Image;
import cz.alrenex.a4e.ui.activity.GalleryDetailActivity;
import cz.alrenex.a4e.utils.ConfFestUtils;
import cz.alrenex.a4e.utils.UiUtils;

/**
 * Fragment for displaying place for image in galleryViewpager.
 */
public class GalleryFragment extends Fragment {

    /**
     * The same key names the image in the arguments and the image id extra in the detail intent.
     */
    private static final String IMG_KEY = "image";
    private ImageView imageView;

    /**
     * Use this factory rather than the constructor, so the image is in the arguments when
     * onCreateView reads it.
     */
    public static GalleryFragment newInstance(Image image) {

        Bundle args = new Bundle();

        args.putParcelable(IMG_KEY, image);
        GalleryFragment fragment = new GalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code rather than inflated, and kept in a field so onViewCreated can
        // load into it.
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setFitsSystemWindows(true);
        // Captured as final so the click listener can read its id later.
        final Image image = getArguments().getParcelable(IMG_KEY);
        imageView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), GalleryDetailActivity.class);
            intent.putExtra(IMG_KEY, image.getId());
            startActivity(intent);
        });
        return imageView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Image image = getArguments().getParcelable(IMG_KEY);
        // A null image loads only the detail placeholder.
        if (image == null) {
            Picasso.with(getContext()).load(ConfFestUtils.getDetailPlaceholder()).into(imageView, null);
        } else {
            // Requests a server image sized to the detail header height and the full screen width.
            int imgH = getResources().getDimensionPixelSize(R.dimen.detail_image_height);
            int imgW = UiUtils.getScreenWidth(getContext());

            String path = UiUtils.urlFromImageServerHeightWidth(image.getId(), imgH, imgW);

            // An image without an id loads a null path, so Picasso shows only the placeholder, as
            // with the blank Image DetailFragment adds for empty galleries.
            Picasso.with(getContext()).load(image.getId() == null ? null : path).placeholder(ConfFestUtils.getDetailPlaceholder()).into(imageView, null);
        }
    }
}
