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

import com.squareup.picasso.ac;
import com.squareup.picasso.ad;
import com.squareup.picasso.ag;
import com.squareup.picasso.p;
import com.squareup.picasso.t;
import com.squareup.picasso.w;
import com.squareup.picasso.x;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.MapObject;
import cz.alrenex.a4e.utils.UiUtils;

import e.a.b.a.d_2;

public class MapImageFragment extends Fragment {

    private static final String IMAGE_KEY = "image";

    d_2 mAttacher;

    /**
     * Held in a field so the target stays reachable for as long as the fragment.
     */
    ac mTarget;

    /**
     * The map object goes into the arguments so the fragment can be rebuilt from them after
     * recreation.
     */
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
        // Expects the argument set by newInstance; a fragment created another way has no arguments
        // here.
        MapObject mapImage = getArguments().getParcelable(IMAGE_KEY);

        mAttacher = new d_2(touchImageView);

        mTarget = new ac() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, t.d_2 from) {
                touchImageView.setImageBitmap(bitmap);
                mAttacher.d();
            }

            // On failure the image view keeps whatever it showed before.
            @Override
            public void onBitmapFailed(Drawable drawable) {

            }

            @Override
            public void onPrepareLoad(Drawable drawable) {

            }
        };

        String url = UiUtils.urlFromImageServerBigImages(mapImage.getImage());
        x requestCreator = t.a(getActivity()).a(url);

        ac target = mTarget;


        // Load the image into the target, taking it from the memory cache when allowed
        final long started = System.nanoTime();

        ag.b();

        if (target == null) {
            throw new IllegalArgumentException("Target must not be null.");
        }
        if (requestCreator.c) {
            throw new IllegalStateException("Fit cannot be used with a Target.");
        }

        Drawable drawable = null;

        // Early exit: the target gets onPrepareLoad and never a bitmap.
        if (!requestCreator.b.a()) {
            requestCreator.a.a(target);
            target.onPrepareLoad(requestCreator.d ? requestCreator.d() : drawable);
            return;
        }

        w request = requestCreator.a(started);
        String requestKey = ag.a(request);

        // A memory-cache hit is delivered synchronously with MEMORY, and no placeholder is shown.
        if (p.a(requestCreator.f)) {
            Bitmap bitmap = requestCreator.a.b(requestKey);
            if (bitmap != null) {
                requestCreator.a.a(target);
                target.onBitmapLoaded(bitmap, t.d_2.MEMORY);
                return;
            }
        }

        // Otherwise the placeholder is shown first, and the bitmap arrives later through the
        // queued action.
        target.onPrepareLoad(requestCreator.d ? requestCreator.d() : drawable);

        ad action = new ad(requestCreator.a, target, request, requestCreator.f, requestCreator.g, requestCreator.h, requestKey, requestCreator.i, requestCreator.e);
        requestCreator.a.a(action);
    }

}
