/*
 * Lists info entries grouped under section rows and opens a detail screen for a tapped entry.
 * InfoPresenter drives it through IInfoView: showProgress toggles the loading indicator, showInfo
 * delivers the list and showErrorSnackbar reports a connection failure. The adapter is created
 * before RecyclerViewHelper is attached and is then set on the helper's list. The helper takes the
 * layout manager, adapter and divider from this fragment's interface methods. A tapped non-section
 * row is passed as a Parcelable to InfoDetailFragment, hosted in a generic fragment activity.
 */
package cz.alrenex.a4e.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import nucleus.factory.RequiresPresenter;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Info;
import cz.alrenex.a4e.domain.model.InfoListItem;
import cz.alrenex.a4e.mvp.presenter.InfoPresenter;
import cz.alrenex.a4e.mvp.view.IInfoView;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.adapter.InfoAdapter;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;
import cz.alrenex.a4e.ui.fragment.helper.RecyclerViewHelper;
import cz.alrenex.a4e.ui.view.ItemClickSupport;

import java.util.List;

@RequiresPresenter(InfoPresenter.class)
public class InfoFragment extends BaseNucleusFragment<InfoPresenter> implements IInfoView, RecyclerViewHelper.RecyclerViewHelperInterface {

    public static final String TAG = InfoFragment.class.getName();
    /**
     * Argument key that InfoDetailFragment reads back with getParcelable; both strings must stay
     * equal.
     */
    private static final String INFO = "info";

    @BindView(R.id.layout_info)
    FrameLayout layoutInfo;

    @BindView(android.R.id.progress)
    CircularProgressView progressView;

    private InfoAdapter adapter;
    private RecyclerViewHelper recyclerViewHelper;

    @Override
    protected void initAB() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAnalytics().reportScreen(getFragmentActivity(), "Info");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbarBackButton();
        // Background and spinner colours come from the current event's colour scheme rather than
        // from resources.
        layoutInfo.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());

        progressView.setColor(App.getEventManager().getColors().getPrimaryColor1());

        adapter = new InfoAdapter(getContext());
        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        recyclerViewHelper.getRecyclerView().setAdapter(adapter);
        recyclerViewHelper.setEmptyText(R.string.no_data);
        // Click handling is attached to the RecyclerView found by android.R.id.list in this
        // fragment's view.
        ItemClickSupport.addTo((RecyclerView) view.findViewById(android.R.id.list))
                .setOnItemClickListener((recyclerView, position, v) -> {
                    InfoListItem infoListItem = adapter.getItem(position);
                    // Section rows are only headers. Every other row is cast to Info, so a
                    // non-section item that is not an Info would throw ClassCastException here.
                    if (!infoListItem.isSection()) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(INFO, (Info) infoListItem);
                        // The intent names the detail fragment by class name, so the generic
                        // activity can create it with this bundle as its arguments.
                        Intent intent = BaseFragmentActivity.generateIntent(getContext(), InfoDetailFragment.class.getName(), bundle);
                        startActivity(intent);
                    }
                });

    }

    @Override
    public String getTitle() {
        return getString(R.string.menu_info);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info, container, false);
    }

    @Override
    public void showInfo(List<InfoListItem> infoItems) {
        // For an empty list the helper shows the no_data text, and the adapter still receives the
        // empty list, which clears any earlier rows.
        recyclerViewHelper.showEmpty(infoItems.isEmpty());
        adapter.setData(infoItems);
    }

    @Override
    public void showErrorSnackbar() {
        showSnack(R.string.error_no_connection);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Dividers use a variant of text colour 1 and are inset by divider_margin on both sides.
        HorizontalDividerItemDecoration.Builder decorBuilder = new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(App.getEventManager().getColors().getTextColor1(14))
                .marginResId(R.dimen.divider_margin, R.dimen.divider_margin);
        return decorBuilder.build();
    }

    @Override
    public void showProgress(boolean show) {
        // The loading state is owned by the helper, which shows or hides the progress view for the
        // list.
        recyclerViewHelper.showProgress(show);
    }

}
