/*
 * Shows the image maps as a swipeable gallery with a page indicator once MapImagePresenter
 * delivers the list. Until showMaps runs, the progress view is showing. showMaps hides it, sets a
 * pager adapter that creates one MapImageFragment per object, and shows the circle indicator only
 * when there are at least two pages.
 */
package cz.alrenex.a4e.ui.fragment.map;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import nucleus.factory.RequiresPresenter;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.viewpagerindicator.CirclePageIndicator;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.MapObject;
import cz.alrenex.a4e.mvp.presenter.MapImagePresenter;
import cz.alrenex.a4e.mvp.view.IMapImageView;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;
import cz.alrenex.a4e.utils.UiUtils;

import java.util.List;

@RequiresPresenter(
        MapImagePresenter.class
)
public class MapImagesFragment extends BaseNucleusFragment<MapImagePresenter> implements IMapImageView {

    @BindView(R.id.viewpager_gallery) ViewPager viewPager;
    @BindView(R.id.indicator) CirclePageIndicator indicator;
    @BindView(android.R.id.progress) CircularProgressView progressView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map_images, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        indicator.setFillColor(App.getEventManager().getColors().getPrimaryColor1());
        indicator.setStrokeColor(App.getEventManager().getColors().getContrastColor());
        indicator.setRadius(8);

        progressView.setColor(App.getEventManager().getColors().getPrimaryColor1());

        App.getAnalytics().reportScreen(getActivity(), "Map - picture");
    }

    @Override
    protected void initAB() {

    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    public void showMaps(final List<MapObject> images) {

        progressView.setVisibility(View.GONE);

        // A 16 dp gap between pages, converted to pixels for the screen density.
        viewPager.setPageMargin(UiUtils.dpToPx(getActivity(), 16));
        // The page count and page contents come from the images list captured here. The child
        // fragment manager keeps each page nested in this fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Fragment getItem(int position) {
                return MapImageFragment.newInstance(images.get(position));
            }
        });

        // Worked case: one image hides the indicator because there is nothing to swipe to, and
        // three images show it with three dots.
        if (images != null && images.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setViewPager(viewPager);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }
}
