/*
 * Builds a vertical detail section with an optional header and a subclass-supplied container that
 * holds one view per list element. Each constructor calls init, which hides the section and runs
 * createViews. setData and addItem then fill the container through createInnerView and make the
 * section visible. A progress spinner can be added with createProgress, after which showProgress
 * swaps it with the container.
 */
package cz.alrenex.a4e.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;

import java.util.List;

public abstract class BaseDetailSectionView<T> extends LinearLayout {

    public static final String TAG = BaseDetailSectionView.class.getName();
    protected LayoutInflater inflater;
    protected ViewGroup innerObjectsGroup;
    protected ProgressBar progress;

    public BaseDetailSectionView(Context context) {
        super(context);
        init();
    }

    public BaseDetailSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseDetailSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public boolean hasProgress() {
        return findViewById(android.R.id.progress) != null;
    }

    /**
     * The spinner gets the framework progress id, which hasProgress looks for, so repeated calls
     * add only one. It is appended after the header and container and starts hidden.
     */
    public void createProgress() {
        if (!hasProgress()) {
            progress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyle);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            progress.setLayoutParams(lp);
            progress.setId(android.R.id.progress);
            progress.setVisibility(GONE);
            addView(progress);
        }
    }

    /**
     * Old item views are removed first, so repeated calls replace the items rather than append to
     * them. Null or empty data hides the whole section.
     */
    public void setData(@Nullable List<T> data) {
        innerObjectsGroup.removeAllViews();
        if (data == null || data.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            for (T datum : data)
                addItem(datum);
        }
    }

    /**
     * This makes the section visible even when called on its own, so a section hidden by empty
     * data reappears once an item is added.
     */
    public void addItem(T item) {
        setVisibility(View.VISIBLE);
        innerObjectsGroup.addView(createInnerView(item, innerObjectsGroup));
    }


    @StringRes
    protected abstract int getHeader();

    /**
     * This runs from every constructor, so createViews and the abstract methods it calls execute
     * before any subclass field initializers. Subclass overrides must not rely on their own
     * fields.
     */
    private void init() {
        setVisibility(GONE);
        setOrientation(LinearLayout.VERTICAL);
        inflater = LayoutInflater.from(getContext());
        createViews();
    }

    protected void createViews() {
        TextView header = (TextView) inflater.inflate(R.layout.item_detail_section_header, this, false);
        header.setTextColor(App.getEventManager().getColors().getTextColor1());
        // A header id of 0 means no header: the inflated view is discarded and the container
        // becomes the first child.
        if (getHeader() != 0) {
            header.setText(getHeader());
            addView(header);
        }

        innerObjectsGroup = createInnerViewsContainer();
        addView(innerObjectsGroup);
    }

    protected abstract ViewGroup createInnerViewsContainer();

    protected abstract View createInnerView(@NonNull T data, @NonNull ViewGroup parent);

    /**
     * Does nothing until createProgress has run.
     */
    public void showProgress(boolean show) {

        if (hasProgress()) {
            if (show) {
                progress.setVisibility(VISIBLE);
                // The spinner takes the container's current height before the container is hidden,
                // so the section keeps roughly its size while loading. Before the first layout
                // that height is 0.
                progress.getLayoutParams().height = innerObjectsGroup.getHeight();
                innerObjectsGroup.setVisibility(GONE);
            } else {
                progress.setVisibility(GONE);
                innerObjectsGroup.setVisibility(VISIBLE);
            }
            invalidate();
        }
    }
}
