/*
 * Supplies the pages of a news image gallery. Each position becomes a new ImageView that is added
 * to the pager container and loaded asynchronously by Picasso from a screen-width URL built from
 * the image id. The page object is the ImageView itself, which is why isViewFromObject compares
 * view and object directly and destroyItem removes the object as a view.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import cz.alrenex.a4e.domain.model.Image;
import cz.alrenex.a4e.utils.UiUtils;

import java.util.List;

public class NewsPagerAdapter extends PagerAdapter {

    public static final String TAG = NewsPagerAdapter.class.getName();

    private final List<Image> images;


    public NewsPagerAdapter(List<Image> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        // The image list must not be null; NewsAdapter creates this adapter only with a non-empty
        // list.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ImageView iv = new ImageView(container.getContext());
        container.addView(iv);

        // The URL is rebuilt per page from the image id and the container's context, sized for the
        // screen width.
        String imageUrl = UiUtils.urlFromImageServerScreenWidth(images.get(position).getId(), container.getContext());
        Picasso.with(container.getContext()).load(imageUrl).into(iv, null);

        return iv;
    }
}
