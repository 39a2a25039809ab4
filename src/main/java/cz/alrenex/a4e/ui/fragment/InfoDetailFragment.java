/*
 * Shows one info entry as an HTML page in a WebView, styled with the event colour scheme. The
 * entry arrives as a Parcelable under the "info" argument key, which InfoFragment fills before
 * opening this screen. After onCreateView inflates the layout and the view fields are bound,
 * onViewCreated reads the entry, wraps its text in a page with inline CSS and loads it.
 */
package cz.alrenex.a4e.ui.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import nucleus.factory.RequiresPresenter;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Info;
import cz.alrenex.a4e.mvp.presenter.InfoDetailPresenter;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;

@RequiresPresenter(InfoDetailPresenter.class)
public class InfoDetailFragment extends BaseNucleusFragment<InfoDetailPresenter> {

    public static final String TAG = InfoDetailFragment.class.getName();

    @BindView(R.id.layout_info)
    LinearLayout layoutInfo;
    @BindView(R.id.view_info)
    WebView webView;
    Info info;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reported in onCreate rather than onViewCreated, so it fires once per fragment instance,
        // not on every view recreation.
        App.getAnalytics().reportScreen(getFragmentActivity(), "Info detail");
    }

    @Override
    protected void initAB() {
        baseSettingsAB();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbarBackButton();
        // The key must match the one InfoFragment writes. If the bundle has no such entry, info is
        // null and info.getText() below throws NullPointerException.
        info = getArguments().getParcelable("info");

        layoutInfo.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());

        // Clearing cache and history here, together with LOAD_NO_CACHE below, keeps the page from
        // showing content from an earlier load.
        webView.clearCache(true);
        webView.clearHistory();
        // TEXT_AUTOSIZING exists only from API 19, so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        String mime = "text/html";
        String encoding = "UTF-8";

        // Colours are ARGB ints, and masking with 0xFFFFFF drops the alpha so CSS gets six hex
        // digits: 0xFF336699 becomes "#336699". Images are capped at 95% width so they fit the
        // view. The !important on links overrides colours set inside the entry text.
        String htmlData = "<html><head><style type=\"text/css\">" +
                "body{color: " + String.format("#%06X", (0xFFFFFF & App.getEventManager().getColors().getTextColor1())) + ";}" +
                "img {margin: 0px; max-width: 95% !important; width:auto; height: auto;}" +
                "a {color: " + String.format("#%06X", (0xFFFFFF & App.getEventManager().getColors().getSecondColor())) + " !important;}" +
                "</style></head><body>" +
                info.getText() +
                "</body></html>";

        webView.loadDataWithBaseURL("same://ur/l/control", htmlData, mime, encoding, null);
        // The transparent WebView background lets the colour set on layoutInfo show through behind
        // the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info_detail, container, false);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_info);
    }

}
