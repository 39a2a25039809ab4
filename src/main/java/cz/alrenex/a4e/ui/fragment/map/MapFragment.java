/*
 * Shows the map screen as a ViewPager of one or two child fragments, picked from what
 * MapOverviewPresenter reports is available. After the layout is inflated, onViewCreated tints the
 * tab strip and background with the event colors. It then picks one of three private adapters:
 * both map kinds give two tabs, image maps alone give one image page, and any other case gives one
 * Google map page. The tab strip is shown only in the two-page case.
 */
package cz.alrenex.a4e.ui.fragment.map;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import nucleus.factory.RequiresPresenter;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.mvp.presenter.MapOverviewPresenter;
import cz.alrenex.a4e.mvp.view.IMapsView;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;

@RequiresPresenter(
        MapOverviewPresenter.class
)
public class MapFragment extends BaseNucleusFragment<MapOverviewPresenter> implements IMapsView {

    public static final String TAG = "cz.alrenex.a4e.ui.fragment.map.MapFragment";

    /**
     * Filled in by MapFragment_ViewBinding from the layout ids. These fields are null before
     * binding and after unbind.
     */
    @BindView(R.id.layout_tab)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.layout_map)
    LinearLayout layoutMap;

    /**
     * The fragment framework needs a public no-argument constructor to recreate the fragment when
     * it restores state.
     */
    public MapFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbarBackButton();

        tabLayout.setBackgroundColor(App.getEventManager().getColors().getPrimaryColor1());
        layoutMap.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());

        // Hidden by default so the single-page cases show no tabs. Only the two-map branch below
        // makes it visible again.
        tabLayout.setVisibility(View.GONE);

        // Worked case: hasGoogleMap true and hasImageMap false skip both checks and reach the last
        // branch, which gives one Google page. Both false also end there, so the Google page is
        // the fallback.
        if (getPresenter().hasGoogleMap() && getPresenter().hasImageMap()) {
            // The child fragment manager keeps the pages nested in this fragment, so they are torn
            // down with it.
            viewPager.setAdapter(new FragmentAdapter(getActivity(), getChildFragmentManager()));
            tabLayout.setVisibility(View.VISIBLE);
        } else if (getPresenter().hasImageMap()) {
            viewPager.setAdapter(new FragmentAdapterWithoutGoogle(getActivity(), getChildFragmentManager()));
        } else {
            viewPager.setAdapter(new FragmentAdapterWithoutImageMap(getActivity(), getChildFragmentManager()));
        }

        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public String getTitle() {
        return getString(R.string.menu_map);
    }

    @Override
    protected void initAB() {
    }

    /**
     * Position 0 is the image gallery and position 1 is the Google map. getItem and getPageTitle
     * must keep the same order so that each tab title matches its page.
     */
    private static class FragmentAdapter extends FragmentPagerAdapter {

        private final Context context;

        public FragmentAdapter(Context context, FragmentManager fm) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new MapImagesFragment();
                case 1:
                    return new MapGoogleFragment();
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return context.getString(R.string.map_image);
                case 1:
                    return context.getString(R.string.map_google);
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Fixed at two, matching the two positions that getItem and getPageTitle handle.
            return 2;
        }

    }

    /**
     * Used when there are no image maps. Its only page, at GOOGLE_MAP_POS, is the Google map.
     */
    private static class FragmentAdapterWithoutImageMap extends FragmentPagerAdapter {

        private static final int GOOGLE_MAP_POS = 0;

        private final Context context;

        public FragmentAdapterWithoutImageMap(Context context, FragmentManager fm) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case GOOGLE_MAP_POS:
                    return new MapGoogleFragment();
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case GOOGLE_MAP_POS:
                    return context.getString(R.string.map_google);
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 1;
        }
    }

    /**
     * Used when there is no Google map but image maps exist. Its only page, at IMAGE_MAP_POS, is
     * the image gallery.
     */
    private static class FragmentAdapterWithoutGoogle extends FragmentPagerAdapter {

        private static final int IMAGE_MAP_POS = 0;

        private final Context context;

        public FragmentAdapterWithoutGoogle(Context context, FragmentManager fm) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case IMAGE_MAP_POS:
                    return new MapImagesFragment();
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case IMAGE_MAP_POS:
                    return context.getString(R.string.map_image);
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 1;
        }
    }

}
