/*
 * Hosts the social feeds as swipeable tabs. A FragmentPagerAdapter fills the ViewPager, and
 * TabLayout builds its tabs from that adapter's page titles. Three adapter variants are defined:
 * both feeds, Instagram only, and Twitter only. onViewCreated installs the Twitter-only one. Tab
 * and container backgrounds come from the event's theme colors.
 */
package cz.alrenex.a4e.ui.fragment.social;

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

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.mvp.presenter.SocialOverviewPresenter;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;

public class SocialOverviewFragment extends BaseNucleusFragment<SocialOverviewPresenter> {

    public static final String TAG = SocialOverviewFragment.class.getName();

    @BindView(R.id.layout_tab)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.layout_social)
    LinearLayout layoutSocial;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_social_overview, container, false);
    }

    @Override
    public String getTitle() {
        // Title text comes from the menu_social string resource.
        return getString(R.string.menu_social);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbarBackButton();

        tabLayout.setBackgroundColor(App.getEventManager().getColors().getPrimaryColor1());
        layoutSocial.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());

        // The child fragment manager is used because the tab pages live inside this fragment. This
        // adapter yields a single Twitter tab.
        viewPager.setAdapter(new FragmentAdapterWithoutInstagram(getActivity(), getChildFragmentManager()));
        // Creates one tab per adapter page, labelled with that page's title.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initAB() {
    }

    /**
     * Two pages: Twitter at position 0 and Instagram at position 1.
     */
    private static class FragmentAdapter extends FragmentPagerAdapter {
        private static final int TWITTER_POS = 0;
        private static final int INST_POS = 1;
        private final Context context;

        public FragmentAdapter(Context context, FragmentManager fm) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment for the position yet,
            // so each call builds a new one.
            switch (position) {
                case TWITTER_POS:
                    return new TwitterFragment();
                case INST_POS:
                    return new InstagramFragment();
            }

            // Reached only for positions other than 0 and 1, which getCount keeps the pager from
            // requesting.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case TWITTER_POS:
                    return context.getString(R.string.social_twitter);
                case INST_POS:
                    return context.getString(R.string.social_instagram);
            }
            return null;
        }

        @Override
        public int getCount() {
            // Must match the number of positions handled in getItem and getPageTitle; a larger
            // value would make the pager receive null.
            return 2;
        }
    }

    /**
     * A single Instagram page at position 0.
     */
    private static class FragmentAdapterWithoutTwitter extends FragmentPagerAdapter {
        private static final int INST_POS = 0;
        private final Context context;

        public FragmentAdapterWithoutTwitter(Context context, FragmentManager fm) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case INST_POS:
                    return new InstagramFragment();
            }

            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case INST_POS:
                    return context.getString(R.string.social_instagram);
            }
            return null;
        }

        @Override
        public int getCount() {
            // One page, matching the single case handled above.
            return 1;
        }
    }

    /**
     * A single Twitter page at position 0.
     */
    private static class FragmentAdapterWithoutInstagram extends FragmentPagerAdapter {
        /**
         * Despite the constant's name, position 0 here holds the Twitter page.
         */
        private static final int INST_POS = 0;
        private final Context context;

        public FragmentAdapterWithoutInstagram(Context context, FragmentManager fm) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case INST_POS:
                    return new TwitterFragment();
            }

            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case INST_POS:
                    return context.getString(R.string.social_twitter);
            }
            return null;
        }

        @Override
        public int getCount() {
            // One page, matching the single case handled above.
            return 1;
        }
    }
}
