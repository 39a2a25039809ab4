/*
 * Shows a list of message conversations whose data comes from MessagesPresenter, which Nucleus
 * ties to this fragment through the RequiresPresenter annotation. onCreateView inflates the
 * layout. onViewCreated then attaches a RecyclerViewHelper and tints the activity toolbar, the
 * back arrow, the background and the participants button with the event colour scheme. The helper
 * reads the layout manager, adapter and divider from this fragment through
 * RecyclerViewHelperInterface, and the adapter field stays null until setDataToView first gets a
 * non-empty list. Item clicks go to the presenter, showConversation opens one conversation, and
 * the participants button switches to the participants screen in MainActivity.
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

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.MessageListItem;
import cz.alrenex.a4e.mvp.presenter.networking.MessagesDetailPresenter;
import cz.alrenex.a4e.mvp.presenter.networking.MessagesPresenter;
import cz.alrenex.a4e.mvp.view.networking.IMessagesView;
import cz.alrenex.a4e.ui.activity.MainActivity;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.adapter.MessagesAdapter;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;
import cz.alrenex.a4e.ui.fragment.helper.RecyclerViewHelper;
import cz.alrenex.a4e.utils.ArrayUtils;

import java.util.List;

@RequiresPresenter(MessagesPresenter.class)
public class MessagesFragment extends BaseNucleusFragment<MessagesPresenter> implements IMessagesView, RecyclerViewHelper.RecyclerViewHelperInterface {
    /**
     * Fully qualified class name, available to callers as a tag for this fragment.
     */
    public static final String TAG = MessagesFragment.class.getName();

    /**
     * Assigned in onViewCreated; setDataToView and showProgress both use it, so neither may run
     * before the view exists.
     */
    private RecyclerViewHelper recyclerViewHelper;
    /**
     * Null until the first non-empty list arrives; after that the same adapter is kept and only
     * its items are replaced.
     */
    private MessagesAdapter adapter;

    @BindView(R.id.btn_participants)
    Button btnParticipant;
    @BindView(R.id.layout_messages)
    FrameLayout layoutMessages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, so the screen is reported once per fragment instance rather than each
        // time its view is rebuilt.
        App.getAnalytics().reportScreen(getFragmentActivity(), "Messages");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes this fragment as the RecyclerViewHelperInterface, so the helper can pull the
        // layout manager, adapter and divider defined below; onViewCreated(view) then lets it work
        // on the inflated layout.
        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);

        // The toolbar lives in the host activity's layout, not this fragment's, so the activity
        // must contain a view with this id or the following calls fail.
        final Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(App.getEventManager().getColors().getPrimaryColor1());
        toolbar.setTitleTextColor(App.getEventManager().getColors().getTextColor2());

        // The back arrow is always recoloured white, independent of the event colours applied to
        // the toolbar itself.
        final Drawable upArrow = ContextCompat.getDrawable(App.getAppContext(), R.drawable.ic_arrow_back);
        upArrow.setColorFilter(ContextCompat.getColor(App.getAppContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(upArrow);

        layoutMessages.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());
        btnParticipant.setTextColor(App.getEventManager().getColors().getTextColor2());
        // SRC_ATOP keeps the shape of the button background and tints only its drawn pixels with
        // the second primary colour.
        btnParticipant.getBackground().setColorFilter(App.getEventManager().getColors().getPrimaryColor2(), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void setDataToView(@NonNull List<MessageListItem> messageListItems) {
        // Example: a first list of three items creates and attaches the adapter; a later list of
        // five swaps the items inside that same adapter; an empty list switches to the empty state
        // and leaves whatever items the adapter already held.
        if (!ArrayUtils.isEmpty(messageListItems)) {
            // create adapter if needed
            if (adapter == null) {
                adapter = new MessagesAdapter(messageListItems);
                recyclerViewHelper.getRecyclerView().setAdapter(adapter);
                // The presenter is set as the item click listener, so a click on a row goes
                // straight to it.
                adapter.setOnClickListener(getPresenter());
            } else {
                adapter.setItems(messageListItems);
            }

            recyclerViewHelper.showEmpty(false);
        } else {
            // nothing to show
            recyclerViewHelper.showEmpty(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_messages, container, false);
    }

    @Override
    public String getTitle() {
        return getString(R.string.messages_title);
    }

    @Override
    protected void initAB() {
        baseSettingsAB();
    }

    @Override
    public void showProgress(boolean active) {
        recyclerViewHelper.showProgress(active);
    }

    @Override
    public void showConversation(String conversationId, String user1, String user2) {
        // Opens MessagesDetailFragment in a new BaseFragmentActivity; getMessageBundle takes the
        // two user ids first and the conversation id last, unlike this method's parameter order.
        startActivity(BaseFragmentActivity.generateIntent(getContext(), MessagesDetailFragment.class.getName(),
                MessagesDetailPresenter.getMessageBundle(user1, user2, conversationId)));
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Returns null until setDataToView has seen a non-empty list.
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The divider colour comes from the event text colour, with divider_margin_photo as the
        // start margin and divider_margin as the end margin.
        return new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(App.getEventManager().getColors().getTextColor1(14))
                .marginResId(R.dimen.divider_margin_photo, R.dimen.divider_margin).build();
    }

    @OnClick(R.id.btn_participants)
    public void onParticipantsClicked() {
        // Switches screens by starting MainActivity with the "participants" key and an empty
        // Bundle instead of opening a fragment here.
        final Intent intent = MainActivity.generateIntent(getContext(), "participants", new Bundle(), MainActivity.class);
        getContext().startActivity(intent);
    }
}
