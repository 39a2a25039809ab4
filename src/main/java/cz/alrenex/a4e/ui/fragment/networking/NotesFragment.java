/*
 * Shows a list of users for the notes screen, fed by NotesPresenter through setDataToView.
 * onCreateView inflates the layout. onViewCreated attaches a RecyclerViewHelper and colours the
 * activity toolbar, the back arrow, the background and the participants button from the event
 * colours. The helper reads the layout manager and adapter back from this fragment, while no
 * divider decoration is supplied. Item clicks go to the presenter, showUser opens a profile screen
 * for one user id, and showErrorSnackbar reports a lost connection.
 */
package cz.alrenex.a4e.ui.fragment.networking;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import nucleus.factory.RequiresPresenter;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.mvp.presenter.networking.NotesPresenter;
import cz.alrenex.a4e.mvp.presenter.networking.ProfilePresenter;
import cz.alrenex.a4e.mvp.view.networking.INotesView;
import cz.alrenex.a4e.ui.activity.MainActivity;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.adapter.NotesAdapter;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;
import cz.alrenex.a4e.ui.fragment.helper.RecyclerViewHelper;
import cz.alrenex.a4e.utils.ArrayUtils;

import java.util.List;

@RequiresPresenter(NotesPresenter.class)
public class NotesFragment extends BaseNucleusFragment<NotesPresenter> implements INotesView, RecyclerViewHelper.RecyclerViewHelperInterface {
    /**
     * Fully qualified class name, available to callers as a tag for this fragment.
     */
    public static final String TAG = NotesFragment.class.getName();

    /**
     * Assigned in onViewCreated; setDataToView and showProgress rely on it, so they must not be
     * called before the view exists.
     */
    private RecyclerViewHelper recyclerViewHelper;
    /**
     * Null until the first non-empty user list, then reused with only its items replaced.
     */
    private NotesAdapter adapter;

    @BindView(R.id.btn_participants)
    Button btnParticipant;
    @BindView(R.id.layout_notes)
    FrameLayout layoutNotes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reported in onCreate, so once per fragment instance and not on every view rebuild.
        App.getAnalytics().reportScreen(getFragmentActivity(), "Note");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the helper this fragment as its RecyclerViewHelperInterface, so it can ask for
        // getLayoutManager, getAdapter and getItemDecoration.
        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);

        // Looked up in the host activity's layout; without a toolbar view under this id, the calls
        // that follow fail.
        final Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(App.getEventManager().getColors().getPrimaryColor1());
        toolbar.setTitleTextColor(App.getEventManager().getColors().getTextColor2());

        final Drawable upArrow = ContextCompat.getDrawable(App.getAppContext(), R.drawable.ic_arrow_back);
        upArrow.setColorFilter(ContextCompat.getColor(App.getAppContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(upArrow);

        layoutNotes.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());
        btnParticipant.setTextColor(App.getEventManager().getColors().getTextColor2());
        // SRC_ATOP tints only the drawn pixels of the button background with the second primary
        // colour, keeping its shape.
        btnParticipant.getBackground().setColorFilter(App.getEventManager().getColors().getPrimaryColor2(), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notes, container, false);
    }

    @Override
    public void setDataToView(@NonNull List<User> users) {
        // Any delivery, including an empty list, first ends the loading state before the list or
        // the empty view is shown.
        showProgress(false);
        // Example: two users create and attach the adapter; a later list of four only swaps its
        // items; an empty list shows the empty view while the adapter keeps its previous items.
        if (!ArrayUtils.isEmpty(users)) {
            // create adapter if needed
            if (adapter == null) {
                adapter = new NotesAdapter(users);
                recyclerViewHelper.getRecyclerView().setAdapter(adapter);
                // The presenter receives row clicks as the adapter's listener.
                adapter.setOnClickListener(getPresenter());
            } else {
                adapter.setItems(users);
            }
            recyclerViewHelper.showEmpty(false);
        } else {
            // nothing to show
            recyclerViewHelper.showEmpty(true);
        }

    }

    @Override
    public void showProgress(boolean active) {
        recyclerViewHelper.showProgress(active);
    }

    @Override
    public String getTitle() {
        return getString(R.string.notes_title);
    }

    @Override
    protected void initAB() {
        baseSettingsAB();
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
        // No divider decoration is supplied for this list.
        return null;
    }

    @Override
    public void showUser(String userId) {
        // Opens ProfileFragment in a new BaseFragmentActivity with the user id packed by
        // ProfilePresenter.getUserBundle.
        startActivity(BaseFragmentActivity.generateIntent(getContext(), ProfileFragment.class.getName(),
                ProfilePresenter.getUserBundle(userId)));
    }

    @Override
    public void showErrorSnackbar() {
        // Always shows the no-connection text, whatever the failure that triggered it.
        showSnack(R.string.error_no_connection);
    }

    @OnClick(R.id.btn_participants)
    public void onParticipantsClicked() {
        // Moves to the participants screen by starting MainActivity with the "participants" key
        // and an empty Bundle.
        final Intent intent = MainActivity.generateIntent(getContext(), "participants", new Bundle(), MainActivity.class);
        getContext().startActivity(intent);
    }
}
