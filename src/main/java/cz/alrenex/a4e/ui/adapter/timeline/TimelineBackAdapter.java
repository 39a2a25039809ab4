/*
 * Supplies the background grid of a timeline: one separator view per 30-minute slot, generated
 * endlessly from the reference time. initView styles each slot against the current time: the slot
 * containing now gets a red marker offset inside the block, a midnight slot gets a date label, and
 * any other slot gets a thin line. Slots not after now are shown covered. calcItemPosition and
 * getItemByPosition both use TIME_DIVIDER, which keeps them inverse of each other.
 */
package cz.alrenex.a4e.ui.adapter.timeline;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.joda.time.DateTime;

public class TimelineBackAdapter extends InfiniteRecycler2DAdapter<DateTime> {

  /**
   * Minutes per slot; one position unit, and one block of width 1, stands for this many minutes.
   */
  protected static final int TIME_DIVIDER = 30;

  public TimelineBackAdapter(DateTime referenceItem) {
    super(referenceItem);
  }

  @Override
  public DateTime getNext(DateTime item) {
    return item.plusMinutes(TIME_DIVIDER);
  }

  @Override
  public DateTime getPrevious(DateTime item) {
    return item.minusMinutes(TIME_DIVIDER);
  }

  @Override
  public DateTime getItemByPosition(int pos) {
    return referenceItem.plusMinutes(pos * TIME_DIVIDER);
  }

  @Override
  public int getViewLayoutId() {
    return R.layout.item_timeline_separator;
  }

  @Override
  public float calcItemPosition(DateTime item) {
    // Whole minutes from the reference divided by 30, e.g. 45 minutes later gives 1.5; the int
    // cast drops leftover seconds first.
    return 1.0f * (int) ((item.getMillis() - ((DateTime) referenceItem).getMillis()) / 60000L) / TIME_DIVIDER;
  }

  @Override
  public float calcItemWidth(DateTime item) {
    return 1;
  }

  @Override
  public void initView(Context context, View view, DateTime item, float position, int index,
      float width) {
    View separator = view.findViewById(R.id.view_separator);
    View covering = view.findViewById(R.id.view_coverings);
    separator.setBackgroundColor(App.getEventManager().getColors().getPrimaryColor1(40));
    TextView txtDate = (TextView) view.findViewById(R.id.txt_date);

    DateTime currentTime = DateTime.now();
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();

    DateTime next = getNext(item);
    RelativeLayout.LayoutParams sepParam = (RelativeLayout.LayoutParams) separator
        .getLayoutParams();
    RelativeLayout.LayoutParams datePaddingParams = (RelativeLayout.LayoutParams) txtDate
        .getLayoutParams();
    RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) covering
        .getLayoutParams();

    sepParam.leftMargin = 0;
    datePaddingParams.leftMargin = 0;

    coverParams.width = this.view.getBlockWidth();
    // current time between item and next item
    if ((item.isBefore(currentTime) || item.isEqual(currentTime)) && next.isAfter(currentTime)) {
      float pos = calcItemPosition(currentTime);

      // Elapsed fraction of the slot times block width, e.g. position 4.333 gives a margin of a
      // third of the block.
      int margin = (int) ((pos - (int) pos) * this.view.getBlockWidth());

      txtDate.setVisibility(View.GONE);

      sepParam.leftMargin = margin;
      separator.setBackgroundColor(context.getResources().getColor(R.color.red));

      datePaddingParams.leftMargin = margin;

      coverParams.width = margin;
      // Two density-independent units converted to pixels using the horizontal dpi.
      sepParam.width = Math.round(
          2 * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    } else if (item.getMillisOfDay() == 0) {
      SimpleDateFormat sdf = new SimpleDateFormat("dd. MMMM", new Locale("cs", "CZ"));
      txtDate.setText(sdf.format(item.toDate()));
      txtDate.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());
      txtDate.setTextColor(App.getEventManager().getColors().getTextColor1());
      txtDate.setVisibility(View.VISIBLE);
      sepParam.width = Math.round(
          2 * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    } else {
      txtDate.setVisibility(View.GONE);
      sepParam.width = 1;
    }

    // For past slots the covering spans the whole block; for the current slot it was narrowed to
    // the elapsed margin above.
    if (item.isAfter(currentTime)) {
      covering.setVisibility(View.GONE);
    } else {
      covering.setVisibility(View.VISIBLE);
    }

    FrameLayout.LayoutParams params;
    if (view.getLayoutParams() != null) {
      params = (FrameLayout.LayoutParams) view.getLayoutParams();
    } else {
      params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
          this.view.getBlockHeight());
    }

    // The index argument is applied directly as the left margin in pixels.
    params.leftMargin = index;
    params.topMargin = 0;
    // Params taken from the view are changed in place, so only freshly created params need
    // attaching.
    if (view.getLayoutParams() == null) {
      view.setLayoutParams(params);
    }
  }
}
