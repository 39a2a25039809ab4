/*
 * Pages one GalleryFragment per image; a null or empty list still yields a single page whose
 * fragment gets a null image.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cz.alrenex.a4e.domain.model.Image;
import cz.alrenex.a4e.ui.fragment.GalleryFragment;

import java.util.List;

public class GalleryAdapter extends FragmentStatePagerAdapter {
    private final List<Image> mImages;

    public GalleryAdapter(FragmentManager fm, List<Image> mImages) {
        super(fm);
        this.mImages = mImages;
    }

    @Override
    public Fragment getItem(int position) {
        if(mImages==null || mImages.size()==0){
            return GalleryFragment.newInstance(null);
        }
        return GalleryFragment.newInstance(mImages.get(position));
    }

    @Override
    public int getCount() {
        // Returning 1 here pairs with the fallback in getItem, so position 0 maps to
        // newInstance(null) instead of an empty pager.
        if(mImages==null || mImages.size()==0){
            return 1;
        }
        return mImages.size();
    }
}
