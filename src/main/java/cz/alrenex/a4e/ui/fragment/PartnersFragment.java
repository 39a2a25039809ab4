/*
 * Shows the partners page as HTML in a WebView, with content supplied by PartnersPresenter through
 * showPartners. onViewCreated sets the event background on the layout and prepares the WebView.
 * showPartners repeats the same WebView setup, wraps the content in a page styled with the event's
 * colours and loads it.
 */
package cz.alrenex.a4e.ui.fragment;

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
import cz.alrenex.a4e.mvp.presenter.PartnersPresenter;
import cz.alrenex.a4e.mvp.view.IPartnersView;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;

@RequiresPresenter(PartnersPresenter.class)
public class PartnersFragment extends BaseNucleusFragment<PartnersPresenter> implements IPartnersView {

    public static final String TAG = PartnersFragment.class.getName();


    @BindView(R.id.view_info)
    WebView webView;

    @BindView(R.id.layout_info)
    LinearLayout layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAnalytics().reportScreen(getFragmentActivity(), "partners");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbarBackButton();
        layout.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());

        // Clearing cache and history and using LOAD_NO_CACHE keeps earlier pages out of this view.
        webView.clearCache(true);
        webView.clearHistory();
        // TEXT_AUTOSIZING exists from KitKat on, and older versions fall back to the NORMAL
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A fully transparent background lets the layout's event background colour show through
        // the page.
        webView.setBackgroundColor(0x00000000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_partners, container, false);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.partners_title);
    }

    @Override
    protected void initAB() {
        // Unlike the navigation screen, the base action-bar settings are applied here.
        baseSettingsAB();
    }

    @Override
    public void showPartners(String content) {

        webView.clearCache(true);
        webView.clearHistory();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Colours are ints with alpha in the top byte, and masking with 0xFFFFFF keeps only RGB,
        // so 0xFF336699 becomes #336699. Body text uses the first text colour and links the second
        // colour. Images are capped at 95% of the width so they fit the view.
        String s = "<html><head>" +
                "<style type=\"text/css\">body{color: " + String.format("#%06X", 0xFFFFFF & App.getEventManager().getColors().getTextColor1()) + ";}" +
                "img {margin: 0px; max-width: 95% !important; width:auto; height: auto;}" +
                "a {color: " + String.format("#%06X", 0xFFFFFF & App.getEventManager().getColors().getSecondColor()) + " !important;}" +
                "</style></head>" +
                "<body>" + content + "</body></html>";
        // The page is passed as text/html in UTF-8, so non-ASCII text in the content is decoded as
        // such.
        webView.loadDataWithBaseURL("same://ur/l/control", s, "text/html",
                "UTF-8", null);
        // Transparency is set again after loading, as in onViewCreated.
        webView.setBackgroundColor(0x00000000);
    }

}
