/*
 * Shows the user's saved program items, scrolled to the first upcoming one, with an empty-state
 * message and a button that goes back. MyProgramPresenter delivers data through setDataToView or
 * showEmpty. The presenter also receives item clicks and answers with showDetail, which opens
 * DetailFragment inside DetailActivity. The toolbar back button is set up in onResume and its icon
 * removed in onPause, so it appears only while this fragment is resumed. RecyclerViewHelper is
 * attached in onViewCreated and must exist before the presenter delivers data.
 */
package cz.alrenex.a4e.ui.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import nucleus.factory.RequiresPresenter;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Day;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.mvp.presenter.MyProgramPresenter;
import cz.alrenex.a4e.mvp.view.IMyProgramView;
import cz.alrenex.a4e.ui.activity.DetailActivity;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.adapter.MyProgramAdapter;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;
import cz.alrenex.a4e.ui.fragment.helper.RecyclerViewHelper;
import cz.alrenex.a4e.utils.TextUtils;

import java.util.List;

@RequiresPresenter(MyProgramPresenter.class)
public class MyProgramFragment extends BaseNucleusFragment<MyProgramPresenter>
        implements IMyProgramView, RecyclerViewHelper.RecyclerViewHelperInterface {

    @BindView(R.id.layout)
    FrameLayout layout;
    @BindView(R.id.second_layout)
    FrameLayout secondLayout;
    @BindView(R.id.button_events)
    Button btnEvents;

    private RecyclerViewHelper recyclerViewHelper;
    @BindView(android.R.id.text1)
    TextView txtEmpty;
    private MyProgramAdapter adapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_program, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty-state text ends with the like icon, sized by my_program_empty_img_size and
        // tinted with text colour 2.
        SpannableString spEmpty = TextUtils.getTextWithEndImage(getContext(), getContext().getString(R.string.program_my_program_empty),
                R.drawable.ic_like, R.dimen.my_program_empty_img_size, App.getEventManager().getColors().getTextColor2());
        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        layout.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());
        secondLayout.setBackgroundColor(App.getEventManager().getColors().getContrastColor(6));
        // SRC_ATOP paints the primary colour only where the button's background drawable is drawn,
        // so the drawable keeps its shape.
        btnEvents.getBackground().setColorFilter(App.getEventManager().getColors().getPrimaryColor1(), PorterDuff.Mode.SRC_ATOP);
        btnEvents.setTextColor(App.getEventManager().getColors().getTextColor2());
        // Pops the fragment back stack, returning to whatever fragment lies below this one.
        btnEvents.setOnClickListener(v -> getFragmentManager().popBackStack());
        txtEmpty.setTextColor(App.getEventManager().getColors().getTextColor2());
        txtEmpty.setText(spEmpty);
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbarBackButton();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Relies on the host activity having a Toolbar with id toolbar. Clearing its icon undoes
        // setupToolbarBackButton from onResume.
        Toolbar toolbar = (Toolbar) this.getActivity().findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(null);
    }

    public static MyProgramFragment newInstance() {
        return new MyProgramFragment();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.program_my_program);
    }

    @Override
    public void setDataToView(@NonNull List<ProgramItem> programItems, @NonNull List<Day> days) {
        boolean isEmpty = programItems.isEmpty();
        // An empty list only shows the empty state; an existing adapter keeps its old rows behind
        // it.
        recyclerViewHelper.showEmpty(isEmpty);
        if (!isEmpty) {
            // The first non-empty delivery creates the adapter and registers the presenter as its
            // click listener. Later deliveries pass only the items, so a changed days list is not
            // applied after the first call.
            if (adapter == null) {
                adapter = new MyProgramAdapter(programItems, days);
                adapter.setOnItemClickListener(getPresenter());
                recyclerViewHelper.getRecyclerView().setAdapter(adapter);
            } else {
                adapter.setItems(programItems);
            }
            // Runs after every non-empty update, so each refresh moves the list back to the first
            // upcoming item.
            scrollToFirstUpcomingSession();
        }
    }

    @Override
    public void showEmpty() {
        recyclerViewHelper.showEmpty(true);
    }

    @Override
    public void showDetail(@NonNull Bundle args) {
        // The generic intent names DetailFragment by its TAG and hosts it in DetailActivity, with
        // args as the fragment's arguments.
        startActivity(BaseFragmentActivity.generateIntent(getContext(), DetailFragment.TAG, args, DetailActivity.class));
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * Scrolls the list to the first upcoming session.
     */
    private void scrollToFirstUpcomingSession() {
        // adapter is non-null here, because this is called only after setDataToView has created or
        // updated it.
        int upcomingProgramPosition = adapter.getFirstUpcomingProgramPosition();
        recyclerViewHelper.scrollToPosition(upcomingProgramPosition);
    }

    @Nullable
    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    protected void initAB() {

    }
}
