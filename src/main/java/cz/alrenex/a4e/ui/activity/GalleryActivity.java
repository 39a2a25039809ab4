/*
 * Full-screen image gallery. A caller builds the launch intent with getIntent, passing a list of
 * Image objects, and onCreate reads it back into a FragmentPagerAdapter that creates one
 * ImageFragment per image. A page listener keeps the toolbar title as a 1-based "position/total"
 * counter. Each ImageFragment receives its Image through fragment arguments, loads a screen-width
 * URL with Picasso and lets PhotoViewAttacher handle zoom, refreshing the attacher once the bitmap
 * arrives.
 */
package cz.alrenex.a4e.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Image;
import cz.alrenex.a4e.ui.activity.base.BaseActivity;
import cz.alrenex.a4e.utils.UiUtils;
import cz.alrenex.a4e.utils.Utils;

import uk.co.senab.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseActivity {

    public static final String TAG = GalleryActivity.class.getName();

    private static final String IMAGES_KEY = "images";

    /**
     * The cast requires the caller to pass an ArrayList; any other List implementation throws
     * ClassCastException here.
     */
    public static Intent getIntent(Activity activity, List<Image> images) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra(IMAGES_KEY, (ArrayList) images);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager_gallery);

        // Final so the anonymous adapter and page listener below can read it.
        final ArrayList<Image> images = getIntent().getParcelableArrayListExtra(IMAGES_KEY);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // One page per image in the extra.
                return images.size();
            }

            @Override
            public Fragment getItem(int position) {
                return ImageFragment.newInstance(images.get(position));
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // onPageSelected gives a 0-based index, so selecting index 2 of 5 images shows
                // "3/5".
                toolbar.setTitle(i + 1 + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Set up front because ViewPager does not call onPageSelected for the initial page.
        toolbar.setTitle("1/" + images.size());
        initToolbar();
        setStatusBarTransparent();
    }

    public void setStatusBarTransparent() {
        if (Utils.isTransparencyEnabled()) {
            // A translucent status bar lets content draw beneath it; skipped whenever
            // Utils.isTransparencyEnabled() returns false.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // 0xFFFFFFFF is opaque white, used for both the title and the arrow.
        toolbar.setTitleTextColor(0xFFFFFFFF);

        DrawerArrowDrawable drawable = new DrawerArrowDrawable(this);
        drawable.setColor(0xFFFFFFFF);
        // Progress 1.0 draws the DrawerArrowDrawable fully as a back arrow rather than the
        // three-line icon; tapping it finishes the activity.
        drawable.setProgress(1.0f);
        toolbar.setNavigationIcon(drawable);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item also closes the gallery.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static so the framework can recreate it through the no-argument constructor; its image comes
     * only from the arguments bundle.
     */
    public static class ImageFragment extends Fragment {

        private static final String IMAGE_KEY = "image";

        /**
         * Kept as a field so the Picasso callback can refresh the attacher after the image loads.
         */
        PhotoViewAttacher attacher;

        public static ImageFragment newInstance(Image image) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(IMAGE_KEY, image);
            final ImageFragment fragment = new ImageFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_image, container, false);
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            ImageView imageView = (ImageView) view.findViewById(R.id.img_gallery);
            // The attacher wraps the view before loading; update() in onSuccess recomputes its
            // zoom state for the newly set drawable.
            attacher = new PhotoViewAttacher(imageView);

            Image image = getArguments().getParcelable(IMAGE_KEY);
            // The URL is built from the image id and the screen width available through this
            // context.
            final String url = UiUtils.urlFromImageServerScreenWidth(image.getId(), getContext());
            Picasso.with(getActivity()).load(url).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    attacher.update();
                }

                @Override
                public void onError() {
                }
            });
        }
    }
}
