/*
 * Hosts the main screen of a selected event. On start it either hands off to the event list, or it
 * colors the window, toolbar and bottom bar from App.getEventManager() and builds the bottom tabs.
 * Tab taps and the launching intent's "fragment" extra both go through onMenuItemSelected. That
 * method either clears the back stack and swaps the in-place fragment, or starts
 * BaseFragmentActivity with a fragment class name. A "sender" extra, on first creation or in a
 * later intent, asks MainPresenter to open a message window, while openConversation starts the
 * message detail screen with the arguments it is given.
 */
package cz.alrenex.a4e.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import nucleus.factory.RequiresPresenter;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.mvp.presenter.MainPresenter;
import cz.alrenex.a4e.mvp.presenter.PerformersPresenter;
import cz.alrenex.a4e.mvp.view.IMainView;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.activity.base.BaseNucleusActivity;
import cz.alrenex.a4e.ui.fragment.InfoFragment;
import cz.alrenex.a4e.ui.fragment.MenuFragment;
import cz.alrenex.a4e.ui.fragment.NewsFragment;
import cz.alrenex.a4e.ui.fragment.PartnersFragment;
import cz.alrenex.a4e.ui.fragment.PerformersFragment;
import cz.alrenex.a4e.ui.fragment.ProgramFragment;
import cz.alrenex.a4e.ui.fragment.QuestionnairesFragment;
import cz.alrenex.a4e.ui.fragment.SessionsFragment;
import cz.alrenex.a4e.ui.fragment.TimelineFragment;
import cz.alrenex.a4e.ui.fragment.TracksFragment;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;
import cz.alrenex.a4e.ui.fragment.chat.ChatFragment;
import cz.alrenex.a4e.ui.fragment.map.MapFragment;
import cz.alrenex.a4e.ui.fragment.networking.MessagesDetailFragment;
import cz.alrenex.a4e.ui.fragment.networking.MessagesFragment;
import cz.alrenex.a4e.ui.fragment.networking.NotesFragment;
import cz.alrenex.a4e.ui.fragment.networking.ParticipantsFragment;
import cz.alrenex.a4e.ui.fragment.networking.ProfileFragment;
import cz.alrenex.a4e.ui.fragment.social.SocialOverviewFragment;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import cz.alrenex.a4e.utils.EventState;
import cz.alrenex.a4e.utils.UiUtils;

/**
 * Nucleus reads this annotation to create the MainPresenter that getPresenter() returns.
 */
@RequiresPresenter(MainPresenter.class)
public class MainActivity extends BaseNucleusActivity<MainPresenter> implements IMainView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.bottom_navigation)
    public AHBottomNavigation bottomNavigation;
    @BindView(R.id.layout)
    public LinearLayout layout;
    /**
     * Kept as a field so showUnreadMessages can later swap this tab's icon.
     */
    AHBottomNavigationItem menuItem;
    /**
     * Held so onDestroy can release the view bindings.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding happens before the early-exit check, so onDestroy always finds a non-null
        // unbinder, even when the activity finishes straight away.
        unbinder = ButterKnife.bind(this);

        // When EventState says to go to navigation, the activity reports a "Dashboard" screen,
        // opens EventsActivity and finishes. The return skips all the styling and tab setup below,
        // which would otherwise read event colors.
        if (new EventState().goToNavigation()) {
            App.getAnalytics().reportScreen(this, "Dashboard");
            startActivity(new Intent(this, EventsActivity.class));
            finish();
            return;
        }

        // Cold-start counterpart of onNewIntent: a "sender" extra in the launching intent is
        // passed to the presenter's openMessageWindow.
        handleNotification();

        setTheme(R.style.AppTheme);

        // setStatusBarColor needs API 21 and only takes effect once
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set on the window.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if ("MODELICA19".equals("MFF17") ||
                    "MODELICA19".equals("MFDF17") ||
                    "MODELICA19".equals("LFS18")) {
                window.setStatusBarColor(App.getEventManager().getColors().getBackgroundColor());

            } else {
                window.setStatusBarColor(App.getEventManager().getColors().getPrimaryColor2());
            }
        }

        // Background, toolbar and bottom bar colors all come from the current event's color set
        // rather than static resources.
        layout.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());

        toolbar.setBackgroundColor(App.getEventManager().getColors().getToolbarColor());
        toolbar.setTitleTextColor(App.getEventManager().getColors().getTextColor2());

        // Program and timeline tabs are always added first, so they sit at positions 0 and 1,
        // which onMenuItemSelected maps to ProgramFragment and TimelineFragment.
        AHBottomNavigationItem programItem = new AHBottomNavigationItem(R.string.menu_program, R.drawable.menu_program, R.color.toolbar_color);
        AHBottomNavigationItem timelineItem = new AHBottomNavigationItem(R.string.menu_timeline, R.drawable.menu_timeline, R.color.toolbar_color);

        // 2 = conference, 1 = film, anything else = music
        getPresenter().setEventType(2);
        // The type is read back from the presenter, as case "3" in onMenuItemSelected also does,
        // so the tab built here and the fragment opened for it follow the same rules.
        int eventType = getPresenter().getEventType();

        // Only the label and icon depend on the event type; this tab always occupies position 2,
        // which opens PerformersFragment.
        AHBottomNavigationItem performersItem = null;
        if (eventType == 2) {
            performersItem = new AHBottomNavigationItem(R.string.menu_conf_performers, R.drawable.menu_conference_performers, R.color.toolbar_color);

        } else if (eventType == 1) {
            performersItem = new AHBottomNavigationItem(R.string.menu_film_performers, R.drawable.menu_film_performers, R.color.toolbar_color);

        } else {
            performersItem = new AHBottomNavigationItem(R.string.menu_music_performers, R.drawable.menu_music_performers, R.color.toolbar_color);
        }

        // A sessions tab exists for conferences, or becomes an accompanying-program tab when
        // Environment.PERFORMERS_ACCOMPANYING_TAGS is non-empty; otherwise it stays null and is
        // not added.
        AHBottomNavigationItem sessionsItem = null;
        if (eventType == 2) {
            sessionsItem = new AHBottomNavigationItem(R.string.menu_sessions, R.drawable.menu_sessions, R.color.toolbar_color);

        } else if (Environment.PERFORMERS_ACCOMPANYING_TAGS.length > 0) {
            sessionsItem = new AHBottomNavigationItem(R.string.menu_accompanying_program, R.drawable.menu_film_offscreen, R.color.toolbar_color);
        }
        menuItem = new AHBottomNavigationItem(R.string.menu_menu, R.drawable.menu_menu, R.color.toolbar_color);

        // Insertion order fixes tab positions. With a sessions tab the order is 0 program, 1
        // timeline, 2 performers, 3 sessions, 4 menu. Without it the menu tab moves to 3, and case
        // "3" then opens MenuFragment because neither sessions condition holds.
        bottomNavigation.addItem(programItem);
        bottomNavigation.addItem(timelineItem);
        bottomNavigation.addItem(performersItem);

        if (sessionsItem != null) {
            bottomNavigation.addItem(sessionsItem);
        }

        bottomNavigation.addItem(menuItem);

        bottomNavigation.setDefaultBackgroundColor(App.getEventManager().getColors().getToolbarColor());
        bottomNavigation.setAccentColor(App.getEventManager().getColors().getTextColor2());
        bottomNavigation.setInactiveColor(App.getEventManager().getColors().getTextColor2(50));

        bottomNavigation.setForceTint(false);
        bottomNavigation.setTitleTextSize(getResources().getDimension(R.dimen.bottom_bar_text), getResources().getDimension(R.dimen.bottom_bar_text));
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);

        // Keeps the bar fixed on screen instead of letting it slide away while content scrolls.
        bottomNavigation.setBehaviorTranslationEnabled(false);

        // The position is passed as a string so taps share onMenuItemSelected with the named
        // paths; wasSelected is ignored, so tapping the current tab again rebuilds its fragment.
        bottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
            onMenuItemSelected(Integer.toString(position));
            return true;
        });

        // Each null check guards launches without extras. A "fragment" value such as "map" opens
        // MapFragment in a separate activity, and "0" selects the program content.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get("fragment") != null) {
            onMenuItemSelected(getIntent().getExtras().getString("fragment"));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Handles a "sender" extra arriving while this instance already exists, the same way
        // handleNotification does on creation.
        if (intent.getExtras() != null && intent.getExtras().get("sender") != null) {
            getPresenter().openMessageWindow(intent.getExtras().get("sender").toString());
        }
    }

    @Override
    public void showUnreadMessages(int msgCount) {
        // For a positive count, the menu icon is layered with a dot. Layer 0 is inset 4 px on the
        // right and bottom, and layer 1 is inset 21 dp from the left and top, leaving the dot in
        // the lower-right corner. A count of zero or less restores the plain icon.
        if (msgCount > 0) {
            Drawable menuIcon = ContextCompat.getDrawable(this, R.drawable.menu_menu);
            Drawable dot = ContextCompat.getDrawable(this, R.drawable.dot);

            LayerDrawable icon = new LayerDrawable(new Drawable[]{menuIcon, dot});
            icon.setLayerInset(0, 0, 0, 4, 4);
            icon.setLayerInset(1, UiUtils.dpToPx(getApplicationContext(), 21), UiUtils.dpToPx(getApplicationContext(), 21),
                    UiUtils.dpToPx(getApplicationContext(), 0), UiUtils.dpToPx(getApplicationContext(), 0));

            menuItem.setDrawable(icon);

        } else {
            menuItem.setDrawable(ContextCompat.getDrawable(this, R.drawable.menu_menu));
        }

        // Redraws the bar so the drawable changed on menuItem becomes visible.
        bottomNavigation.refresh();
    }

    private void handleNotification() {
        if (getIntent().getExtras() != null && getIntent().getExtras().get("sender") != null) {
            getPresenter().openMessageWindow(getIntent().getExtras().get("sender").toString());
        }
    }

    @Override
    public void openConversation(Bundle arguments) {
        // Opens MessagesDetailFragment inside BaseFragmentActivity, passing the caller's arguments
        // through unchanged.
        startActivity(BaseFragmentActivity.generateIntent(
                getApplicationContext(),
                MessagesDetailFragment.class.getName(),
                arguments
        ));
    }

    @Override
    public void onMenuItemSelected(@NonNull String path) {
        BaseNucleusFragment fragmentToOpen = null;
        switch (path) {
            case "0":
                fragmentToOpen = new ProgramFragment();
                break;

            case "1":
                fragmentToOpen = new TimelineFragment();
                break;

            case "2":
                fragmentToOpen = new PerformersFragment();
                // The boolean separates the main performers list (false) from the
                // accompanying-program list opened by case "3" (true).
                fragmentToOpen.setArguments(PerformersPresenter.getBundle(false));
                break;

            case "3":
                // Position 3 is the sessions tab when one exists and the menu tab otherwise, so
                // these checks repeat the tab-building conditions in the same order.
                int eventType = getPresenter().getEventType();
                if (eventType == 2) {
                    fragmentToOpen = new SessionsFragment();

                } else if (Environment.PERFORMERS_ACCOMPANYING_TAGS.length > 0) {
                    fragmentToOpen = new PerformersFragment();
                    fragmentToOpen.setArguments(PerformersPresenter.getBundle(true));

                } else {
                    fragmentToOpen = new MenuFragment();
                }
                break;

            case "4":
                fragmentToOpen = new MenuFragment();
                break;

            // The only named path that replaces the fragment in place instead of starting another
            // activity.
            case "profile":
                fragmentToOpen = new ProfileFragment();
                break;

            case "info":
                startActivity(BaseFragmentActivity.generateIntent(
                        this,
                        InfoFragment.class.getName(),
                        new Bundle()
                ));
                break;

            case "news":
                startActivity(BaseFragmentActivity.generateIntent(
                        this,
                        NewsFragment.class.getName(),
                        new Bundle()
                ));
                break;

            case "participants":
                startActivity(BaseFragmentActivity.generateIntent(
                        this,
                        ParticipantsFragment.class.getName(),
                        new Bundle()
                ));
                break;

            case "messages":
                startActivity(BaseFragmentActivity.generateIntent(
                        this,
                        MessagesFragment.class.getName(),
                        new Bundle()
                ));
                break;

            case "notes":
                startActivity(BaseFragmentActivity.generateIntent(
                        this,
                        NotesFragment.class.getName(),
                        new Bundle()
                ));
                break;

            case "map":
                startActivity(BaseFragmentActivity.generateIntent(
                        this,
                        MapFragment.class.getName(),
                        new Bundle()
                ));
                break;

            case "social":
                startActivity(BaseFragmentActivity.generateIntent(
                        this,
                        SocialOverviewFragment.class.getName(),
                        new Bundle()
                ));
                break;

            case "tracks":
                startActivity(BaseFragmentActivity.generateIntent(
                        this,
                        TracksFragment.class.getName(),
                        new Bundle()
                ));
                break;

            case "partners":
                startActivity(BaseFragmentActivity.generateIntent(
                        this,
                        PartnersFragment.class.getName(),
                        new Bundle()
                ));
                break;

            case "questionnaires":
                startActivity(BaseFragmentActivity.generateIntent(
                        this,
                        QuestionnairesFragment.class.getName(),
                        new Bundle()
                ));
                break;

            case "chat":
                startActivity(BaseFragmentActivity.generateIntent(
                        this,
                        ChatFragment.class.getName(),
                        new Bundle()
                ));
                break;

            case "navigation":
                // Clears the stored event and returns to the event list; finish() keeps Back from
                // landing on this screen again.
                getPresenter().deleteEvent();
                startActivity(new Intent(this, EventsActivity.class));
                finish();
                break;
        }

        if (fragmentToOpen != null) {
            // Clearing the back stack first means switching tabs never builds up history behind
            // the new fragment.
            removeOldFragments();
            replaceFragment(fragmentToOpen, false);
        }
    }

    /**
     * popBackStack is asynchronous, so the count does not shrink during the loop; one pop is
     * queued for each entry present when the loop starts.
     */
    public void removeOldFragments() {
        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Nulls the bound view fields after the base class has finished its own teardown.
        unbinder.unbind();
    }

    @Override
    protected String getFragmentName() {
        // Reports ProgramFragment, the same fragment that tab position 0 opens.
        return ProgramFragment.class.getName();
    }


    /**
     * Inflating with a null parent ignores the root's layout parameters; the annotation silences
     * lint's warning about that.
     */
    @SuppressLint("InflateParams")
    @Override
    protected View onCreateContentView() {
        return getLayoutInflater().inflate(R.layout.activity_main, null);
    }
}
