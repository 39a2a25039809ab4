/*
 * Lays out conference sessions on a timeline where horizontal position is minutes from the
 * reference time counted in 15-minute blocks and vertical placement comes from the session's
 * track. initTracks groups tracks by each session's start day; recalculateTracks then takes the
 * distinct tracks of up to two days, sorts them by track order and records each track's row index,
 * which getTrackOrder returns. initView binds text, colors, trending badge, click handling and
 * layout params to a reused view, and a click opens the session detail screen. initTracks needs
 * data set first and must run before recalculateTracks.
 */
package cz.alrenex.a4e.ui.adapter.timeline;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Day;
import cz.alrenex.a4e.domain.model.TimelineSession;
import cz.alrenex.a4e.domain.model.TimelineTrack;
import cz.alrenex.a4e.mvp.presenter.detail.DetailPresenter;
import cz.alrenex.a4e.ui.activity.DetailActivity;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.fragment.DetailFragment;
import cz.alrenex.a4e.ui.view.timeline.Recycler2DView;
import cz.alrenex.a4e.ui.view.timeline.TimelineSessionView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

/**
 * adapter for session item in timeline
 */
public class TimelineSessionAdapter extends Recycler2DAdapter<TimelineSession, DateTime> {

  public static final String TAG = TimelineSessionAdapter.class.getName();

  private static SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
  /**
   * Milliseconds per minute; dividing by it yields whole minutes.
   */
  protected static final int MS_TO_SECONDS_DIVIDER = 60000;

  public Day day;

  protected ArrayList<TimelineTrack> orderedTracks = new ArrayList<>();

  protected HashMap<String, Integer> trackOrdersMap = new HashMap<>();

  /**
   * Start-of-day date to the track of every session beginning that day, one entry per session, so
   * tracks repeat.
   */
  protected HashMap<DateTime, ArrayList<TimelineTrack>> trackDatesMap = new HashMap<>();

  public TimelineSessionAdapter(List<TimelineSession> data, DateTime referenceItem) {
    super(data, referenceItem);
  }

  public ArrayList<TimelineTrack> getOrderedTracks() {
    return orderedTracks;
  }

  /**
   * Appends without clearing, so a second call lists each track again; recalculateTracks removes
   * such repeats by track id.
   */
  public void initTracks() {
    for (TimelineSession session : data) {
      DateTime date = session.getTimeFrom().withTimeAtStartOfDay();
      if (!trackDatesMap.containsKey(date)) {
        trackDatesMap.put(date, new ArrayList<>());
      }
      trackDatesMap.get(date).add(session.getTrack());
    }
  }

  /**
   * Unknown track ids fall back to row 0, the same row as the first sorted track.
   */
  public int getTrackOrder(String trackId) {
    if (!trackOrdersMap.containsKey(trackId)) {
      return 0;
    }
    return trackOrdersMap.get(trackId);
  }

  public void setItems(List<TimelineSession> data) {
    this.data = data;
  }

  /**
   * firstDay and secondDay must equal initTracks keys (start of day, same zone) for the HashMap
   * lookup to hit; a missing day adds nothing.
   */
  public void recalculateTracks(DateTime firstDay, DateTime secondDay) {
    orderedTracks.clear();
    trackOrdersMap.clear();

    // Track ids already taken, so the first occurrence across both days wins.
    ArrayList<String> trackIds = new ArrayList<>();

    ArrayList<TimelineTrack> firstTracks = trackDatesMap.get(firstDay);
    ArrayList<TimelineTrack> secondTracks = trackDatesMap.get(secondDay);

    if (firstTracks != null) {
      for (TimelineTrack tTrack : firstTracks) {
        if (!trackIds.contains(tTrack.getTrackId())) {
          trackIds.add(tTrack.getTrackId());
          orderedTracks.add(tTrack);
        }
      }
    }

    if (secondTracks != null) {
      for (TimelineTrack tTrack : secondTracks) {
        if (!trackIds.contains(tTrack.getTrackId())) {
          trackIds.add(tTrack.getTrackId());
          orderedTracks.add(tTrack);
        }
      }
    }

    // Sorting before numbering makes each row index the track's rank by track order;
    // Collections.sort is stable, so equal orders keep first-seen order.
    sortTrackOrders();

    for (int i = 0; i < orderedTracks.size(); i++) {
      trackOrdersMap.put(orderedTracks.get(i).getTrackId(), i);
    }
  }

  @Override
  public float calcLeftBoundary() {
    // Whole minutes from reference to minItem over 15 gives the boundary in blocks; requires
    // minItem to be set.
    return (((DateTime) minItem).getMillis() - ((DateTime) referenceItem).getMillis()) / MS_TO_SECONDS_DIVIDER / 15f;
  }

  @Override
  public float calcRightBoundary() {
    return (((DateTime) maxItem).getMillis() - ((DateTime) referenceItem).getMillis()) / MS_TO_SECONDS_DIVIDER / 15f;
  }

  @Override
  public float calcItemPosition(TimelineSession item) {
    // E.g. a session starting 1 h 37 min after the reference gives 97 minutes and position 6.4667
    // blocks.
    return (float) (int) ((item.getTimeFrom().getMillis()
        - ((DateTime) referenceItem).getMillis()) / MS_TO_SECONDS_DIVIDER) / 15f;
  }

  @Override
  public float calcItemWidth(TimelineSession item) {
    // Duration in whole minutes over 15, so a 90-minute session spans 6 blocks.
    return (float) (int) ((item.getTimeTo().getMillis() - item.getTimeFrom().getMillis())
        / MS_TO_SECONDS_DIVIDER) / 15f;
  }

  @Override
  public int getViewLayoutId() {
    return R.layout.item_timeline_session;
  }

  @Override
  public void initView(final Context context, View converView, final TimelineSession item,
      float pos, int index, float width) {

    // Pixel width is blocks times block width, truncated; 6 blocks of 120 px gives 720.
    int blockWidth = (int) (view.getBlockWidth() * width);

    TextView time = (TextView) converView.findViewById(R.id.txt_time);
    TextView text = (TextView) converView.findViewById(R.id.txt_text);
    TextView trending = (TextView) converView.findViewById(R.id.txt_trending);
    ImageView iconView = (ImageView) converView.findViewById(R.id.img_icon);
    LinearLayout layoutTrending = (LinearLayout) converView.findViewById(R.id.layout_trending);

    time.setText(dateFormat.format(item.getTimeFrom().toDate()));
    time.setTextColor(App.getEventManager().getColors().getPrimaryColor2());
    text.setText(item.getTitle());
    text.requestLayout();
    time.requestLayout();

    // Untagged sessions use the timeline background with the favoured color as text.
    int bgColor = App.getEventManager().getColors().getTimelineBg();
    int textColor = App.getEventManager().getColors().getTimelineBgFavoured();

    // colors of sessions by their tag
    if ("MODELICA19".contains("MFF17") && item.getTag() != null) {
      switch (item.getTag()) {
        case "competition films":
          bgColor = Color.parseColor("#00B0B2");;
          textColor = ContextCompat.getColor(context, R.color.white);
          break;
        case "noncompetition films":
          bgColor = Color.parseColor("#398788");
          textColor = ContextCompat.getColor(context, R.color.white);
          break;
        case "performance":
          bgColor = Color.parseColor("#818181");
          textColor = ContextCompat.getColor(context, R.color.black);
          break;
        case "discussion":
          bgColor = Color.parseColor("#B290BB");
          textColor = ContextCompat.getColor(context, R.color.white);
          break;
        case "awards ceremony":
          bgColor = Color.parseColor("#A83439");
          textColor = ContextCompat.getColor(context, R.color.white);
          break;
        case "lectures":
          bgColor = Color.parseColor("#945EA3");
          textColor = ContextCompat.getColor(context, R.color.white);
          break;
        case "discovery academy":
          bgColor = Color.parseColor("#E73841");
          textColor = ContextCompat.getColor(context, R.color.black);
          break;
        case "sport competition":
          bgColor = Color.parseColor("#673335");
          textColor = ContextCompat.getColor(context, R.color.white);
          break;
        case "concerts":
          bgColor = Color.parseColor("#756D68");
          textColor = ContextCompat.getColor(context, R.color.black);
          break;
        case "photo exhibition":
          bgColor = Color.parseColor("#496464");
          textColor = ContextCompat.getColor(context, R.color.black);
          break;
        case "workshops":
          bgColor = Color.parseColor("#6F417C");
          textColor = ContextCompat.getColor(context, R.color.white);
          break;
        case "competiton films":
          bgColor = Color.parseColor("#00B0B2");;
          textColor = ContextCompat.getColor(context, R.color.white);
          break;
      }
    }

    // Favoured sessions invert the scheme, favoured color as background and timeline background
    // for text and badge, ignoring tag colors.
    if (item.isFavoured()) {
      converView.findViewById(R.id.layout_session)
          .setBackgroundColor(App.getEventManager().getColors().getTimelineBgFavoured());

      time.setTextColor(App.getEventManager().getColors().getTimelineBg(80));
      text.setTextColor(App.getEventManager().getColors().getTimelineBg());
      trending.setTextColor(App.getEventManager().getColors().getTimelineBgFavoured());
      layoutTrending.setBackgroundColor(App.getEventManager().getColors().getTimelineBg());
      iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_trending));
      iconView.getDrawable().setColorFilter(App.getEventManager().getColors()
          .getTimelineBgFavoured(), PorterDuff.Mode.SRC_ATOP);
    } else {
      // Non-favoured sessions use the tag or default colors, with the trending icon tinted in the
      // background color.
      converView.findViewById(R.id.layout_session).setBackgroundColor(bgColor);
      time.setTextColor(textColor);
      text.setTextColor(textColor);
      trending.setTextColor(bgColor);
      layoutTrending.setBackgroundColor(App.getEventManager().getColors().getTimelineBgFavoured());
      iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_trending_reverse));
      iconView.getDrawable().setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP);
    }

    // Both branches set visibility so a reused view never keeps the previous item's badge state.
    if (item.isTrending()) {
      layoutTrending.setVisibility(View.VISIBLE);
    } else {
      layoutTrending.setVisibility(View.GONE);
    }

    // Each bind installs a new listener bound to the current item, replacing the previous one; the
    // cast requires the attached view to be a TimelineSessionView.
    converView.setOnTouchListener(new Recycler2DView.OnItemClickListener((TimelineSessionView) view) {

      @Override
      public void onDetailClick() {
        displaySessionDetail(context, item);
      }
    });

    FrameLayout.LayoutParams params;
    if (converView.getLayoutParams() != null) {
      params = (FrameLayout.LayoutParams) converView.getLayoutParams();
    } else {
      params = new FrameLayout.LayoutParams(blockWidth, view.getBlockHeight());
    }

    // Width and left margin are reassigned even on reused params, since a reused view may carry
    // another session's size.
    params.width = blockWidth;
    params.leftMargin = index;

    // Top margin is computed by the TimelineSessionView from the session's track id.
    params.topMargin = ((TimelineSessionView) view)
        .calcItemTopMargin(item.getTrack().getTrackId());

    if (converView.getLayoutParams() == null) {
      converView.setLayoutParams(params);
    }
  }

  protected void displaySessionDetail(Context context, TimelineSession item) {
    Bundle extras;

    // In the App4Fest environment a session that is not a parent opens with the performer-aware
    // bundle; otherwise the plain session bundle is used.
    if (Environment.isApp4Fest() && !item.isParent()) {
      extras = DetailPresenter.createBundleWithSessionWithPerformerId(item.getId());
    } else {
      extras = DetailPresenter.createBundleWithSessionId(item.getId());
    }

    context.startActivity(
        BaseFragmentActivity.generateIntent(context, DetailFragment.TAG, extras,
            DetailActivity.class));
  }

  /**
   * sort tracks by their track order
   */
  protected void sortTrackOrders() {
    // Ascending by track order, lowest first.
    Collections.sort(orderedTracks, (lhs, rhs) -> {
      Integer firstValue = lhs.getTrackOrder();
      Integer secondValue = rhs.getTrackOrder();

      return Integer.compare(firstValue, secondValue);
    });
  }

  public Day getDay() {
    return day;
  }

  public void setDay(Day day) {
    this.day = day;
  }
}
