/*
 * Shows one map image, loaded from a URL with Picasso, in a pinch-zoomable ImageView. newInstance
 * stores the MapObject in the fragment arguments, which onViewCreated reads back. onViewCreated
 * attaches PhotoViewAttacher to the image view and starts the load; when the bitmap arrives it is
 * set on the view and the attacher is updated.
 */
package cz.alrenex.a4e.ui.fragment.map;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.MapObject;
import cz.alrenex.a4e.utils.UiUtils;

import uk.co.senab.photoview.PhotoViewAttacher;

public class MapImageFragment extends Fragment {

    private static final String IMAGE_KEY = "image";

    PhotoViewAttacher mAttacher;

    /**
     * Kept in a field because Picasso holds Target objects only weakly, and a local target could
     * be collected before the image arrives.
     */
    Target mTarget;

    public static MapImageFragment newInstance(MapObject mapImage) {

        Bundle arguments = new Bundle();
        arguments.putParcelable(IMAGE_KEY, mapImage);
        MapImageFragment fragment = new MapImageFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map_image, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        App.getAnalytics().reportScreen(getActivity(), "Map - picture");

        final ImageView touchImageView = (ImageView) view.findViewById(R.id.img_map);
        MapObject mapImage = getArguments().getParcelable(IMAGE_KEY);

        mAttacher = new PhotoViewAttacher(touchImageView);

        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                touchImageView.setImageBitmap(bitmap);
                // update recomputes the zoom matrix for the new drawable; without it, scaling
                // would still use the earlier image bounds.
                mAttacher.update();
            }

            @Override
            public void onBitmapFailed(Drawable drawable) {

            }

            @Override
            public void onPrepareLoad(Drawable drawable) {

            }
        };

        String url = UiUtils.urlFromImageServerBigImages(mapImage.getImage());
        Picasso.with(getActivity()).load(url).into(mTarget);
    }

}
