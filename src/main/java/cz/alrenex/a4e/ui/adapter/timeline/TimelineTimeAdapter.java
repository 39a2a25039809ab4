/*
 * Produces the time labels of a timeline header: one label per 15-minute step, generated endlessly
 * from the reference time. Position is whole minutes from the reference divided by 15, so
 * getItemByPosition(4) gives reference plus 60 minutes and maps back to position 4. initView
 * renders the time as HTML with minutes as small superscript.
 */
package cz.alrenex.a4e.ui.adapter.timeline;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;

import java.text.SimpleDateFormat;

import org.joda.time.DateTime;

/**
 * adapter for time header timeline layout mapping items from 0 time position
 */
public class TimelineTimeAdapter extends InfiniteRecycler2DAdapter<DateTime> {

  public static final String TAG = TimelineTimeAdapter.class.getName();

  /**
   * Quoted parts pass through as literal HTML tags, so 9:05 formats as
   * 09<sup><small>05</small></sup> for Html.fromHtml.
   */
  private static SimpleDateFormat dateFormat = new SimpleDateFormat(
      "HH'<sup><small>'mm'</small></sup>'");

  public TimelineTimeAdapter(DateTime referenceItem) {
    super(referenceItem);
  }

  @Override
  public float calcItemPosition(DateTime item) {
    return (float) (int) ((item.getMillis() - ((DateTime) referenceItem).getMillis())
        / 60000L) / 15f;
  }

  @Override
  public DateTime getNext(DateTime item) {
    return item.plusMinutes(15);
  }

  @Override
  public DateTime getPrevious(DateTime item) {
    return item.minusMinutes(15);
  }

  @Override
  public DateTime getItemByPosition(int pos) {
    return referenceItem.plusMinutes(pos * 15);
  }

  @Override
  public float calcItemWidth(DateTime item) {
    return 1;
  }

  @Override
  public int getViewLayoutId() {
    return R.layout.item_timeline_header;
  }

  @Override
  public void initView(Context context, View view, DateTime item, float position, int index,
      float width) {
    TextView textView = (TextView) view.findViewById(R.id.txt_time);
    textView.setText(Html.fromHtml(dateFormat.format(item.toDate())));
    textView.setTextColor(App.getEventManager().getColors().getTextColor1(70));

    FrameLayout.LayoutParams params;
    if (view.getLayoutParams() != null) {
      params = (FrameLayout.LayoutParams) view.getLayoutParams();
    } else {
      // New labels fill the header height; reused params keep their size and only get the margins.
      params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
          FrameLayout.LayoutParams.MATCH_PARENT);
    }

    // The index argument is used as the left margin in pixels.
    params.leftMargin = index;
    params.topMargin = 0;
    if (view.getLayoutParams() == null) {
      view.setLayoutParams(params);
    }
  }

}
