/*
 * Adds a search action to a presenter-backed fragment: it inflates the search menu, tints the
 * search view's text, close and magnifier parts with the event color palette, and handles the soft
 * keyboard as the item expands or collapses. Query text changes are debounced, delivered on the
 * main thread to the subclass's filterByQuery, and a submitted query also collapses the item. The
 * subscription made in onCreateOptionsMenu is released in onDestroyOptionsMenu, and the item is
 * collapsed on every pause.
 */
package cz.alrenex.a4e.ui.fragment.base;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;

import nucleus.presenter.Presenter;

import com.jakewharton.rxbinding.widget.SearchViewQueryTextEvent;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

public abstract class BaseSearchNucleusFragment<PresenterType extends Presenter> extends BaseNucleusFragment<PresenterType> {

    public static final String TAG = BaseSearchNucleusFragment.class.getName();

    /* search */
    private MenuItem searchMenuItem;
    /**
     * Kept so onDestroyOptionsMenu can stop the delivery of query events.
     */
    private Subscription searchViewSubscription;

    protected abstract void filterByQuery(SearchViewQueryTextEvent query);

    @Override
    public void onPause() {
        super.onPause();
        if (searchMenuItem != null) {
            // Collapsing also runs the collapse listener below, which hides the keyboard.
            searchMenuItem.collapseActionView();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_sessions_list, menu);
        SearchManager searchManager = (SearchManager) getActivity()
                .getSystemService(Context.SEARCH_SERVICE);

        // Assumes the inflated menu has an item R.id.search whose action view is a SearchView.
        searchMenuItem = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) searchMenuItem.getActionView();

        /* search view */
        searchView.setIconifiedByDefault(false);
        searchView.setSearchableInfo(searchManager
                .getSearchableInfo(getActivity().getComponentName()));
        //Search text field
        int closeButtonId = searchView.getContext().getResources()
                .getIdentifier("android:id/search_src_text", null, null);

        EditText closeButtonImage = (EditText) searchView.findViewById(closeButtonId);

        closeButtonImage.setTextColor(App.getEventManager().getColors().getTextColor2());
        //Close button
        int closeButt = getResources().getIdentifier("android:id/search_close_btn", null, null);

        ImageView closeImage = (ImageView) searchView.findViewById(closeButt);
        closeImage.setColorFilter(App.getEventManager().getColors().getTextColor2(), PorterDuff.Mode.SRC_ATOP);
        //Icon from search
        int iconBut = getResources().getIdentifier("android:id/search_mag_icon", null, null);

        ImageView iconImage = (ImageView) searchView.findViewById(iconBut);
        iconImage.setColorFilter(App.getEventManager().getColors().getTextColor2(), PorterDuff.Mode.SRC_ATOP);

        // On expand, focus and a forced keyboard are requested; on collapse the keyboard is hidden
        // for the search view's window. Both return true so the expand or collapse goes ahead.
        MenuItemCompat.setOnActionExpandListener(searchMenuItem,
                new MenuItemCompat.OnActionExpandListener() {

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        ((InputMethodManager) getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                                searchView.getWindowToken(), 0);
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        searchView.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getActivity().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

                        return true;
                    }
                });
        searchViewSubscription = com.jakewharton.rxbinding.widget.RxSearchView.queryTextChangeEvents(searchView)
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(query -> {
                    filterByQuery(query);
                    // Filtering happens first. Only when isSubmitted() is true are focus and the expanded
                    // item dropped.
                    if (query.isSubmitted()) {
                        searchView.clearFocus();
                        searchMenuItem.collapseActionView();
                    }
                }, throwable -> {
                    // An error ends the subscription, so later text changes no longer reach
                    // filterByQuery.
                    throwable.printStackTrace();
                });
    }

    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
        // Null when the menu was never created.
        if (searchViewSubscription != null) {
            searchViewSubscription.unsubscribe();
        }
    }
}
