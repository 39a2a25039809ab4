/*
 * Binds the detail fragment's views to its fields. The constructor looks up eleven views by id in
 * the inflated layout and checks each against its widget type. unbind nulls the same eleven fields
 * and allows only one call.
 */
package cz.alrenex.a4e.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.viewpagerindicator.CirclePageIndicator;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.ui.view.HeaderView;

/**
 * Butter Knife generated view binder.
 */
@SuppressWarnings("ConstantConditions")
public class DetailFragment_ViewBinding implements Unbinder {
    private DetailFragment target;

    @UiThread
    public DetailFragment_ViewBinding(DetailFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all eleven ids.
        target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'layoutDetail'", CoordinatorLayout.class);
        target.toolbarFragment = Utils.findRequiredViewAsType(source, R.id.toolbar_fragment, "field 'toolbarFragment'", Toolbar.class);
        target.floatHeaderView = Utils.findRequiredViewAsType(source, R.id.float_header_view, "field 'floatHeaderView'", HeaderView.class);
        target.collapsingDetail = Utils.findRequiredViewAsType(source, R.id.collapsing_detail, "field 'collapsingDetail'", CollapsingToolbarLayout.class);
        target.appbarDetail = Utils.findRequiredViewAsType(source, R.id.appbar_detail, "field 'appbarDetail'", AppBarLayout.class);
        // The id recycler_detail fills the field named recycler; ids and field names do not always
        // match.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_detail, "field 'recycler'", RecyclerView.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab_detail, "field 'fab'", FloatingActionButton.class);
        // The view with id detail_placeholder is the gallery pager that showImages fills.
        target.galleryViewpager = Utils.findRequiredViewAsType(source, R.id.detail_placeholder, "field 'galleryViewpager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
        target.toolbarHeaderView = Utils.findRequiredViewAsType(source, R.id.toolbar_header_view, "field 'toolbarHeaderView'", HeaderView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircularProgressView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailFragment target = this.target;
        // Clearing target first makes a second unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed view tree.
        target.layoutDetail = null;
        target.toolbarFragment = null;
        target.floatHeaderView = null;
        target.collapsingDetail = null;
        target.appbarDetail = null;
        target.recycler = null;
        target.fab = null;
        target.galleryViewpager = null;
        target.indicator = null;
        target.toolbarHeaderView = null;
        target.progress = null;
    }
}
