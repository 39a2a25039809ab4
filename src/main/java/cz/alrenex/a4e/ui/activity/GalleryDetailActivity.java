/*
 * Shows one image full-size: onCreate binds the preview view, reports the "Gallery" screen to
 * analytics, then loads either the image-server URL built from the IMG_KEY extra or a placeholder
 * drawable.
 */
package cz.alrenex.a4e.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.ui.activity.base.BaseActivity;
import cz.alrenex.a4e.utils.UiUtils;

/**
 * Class represents images detail activity.
 */
public class GalleryDetailActivity extends BaseActivity {

    public static final String IMG_KEY = "image";
    @BindView(R.id.preview)
    ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cz.alrenex.a4e.R.layout.activity_photodetail);
        // Bound after setContentView so the preview view exists in the view tree.
        ButterKnife.bind(this);

        App.getAnalytics().reportScreen(this, "Gallery");

        String url = getIntent().getStringExtra(IMG_KEY);
        // A missing extra falls back to the bundled placeholder, so launching without a URL still
        // shows an image.
        if (url == null) {
            Picasso.with(this).load(R.drawable.detail_placeholder_fest).into(image, null);
        } else {
            Picasso.with(this).load(UiUtils.urlFromImageServer(url, this)).into(image, null);
        }
    }
}
