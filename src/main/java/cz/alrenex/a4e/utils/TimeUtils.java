/*
 * Formats and parses dates for the UI: relative "time ago" labels, yesterday/today/tomorrow
 * labels, Atom-style timestamp strings, and progress fractions for sessions and events. The static
 * block at the bottom fills the shared DateFormat fields once at class load. It uses
 * locale-derived patterns on API 18+ and fixed patterns below that, so every method that formats
 * with them finds them set. The relative labels read the clock on each call. The Atom helpers
 * chain: formatAtomTimestampToString calls formatAtomTimestampToDate, which tries toCalendar first
 * and the short date format second.
 */
package cz.alrenex.a4e.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.format.DateFormat;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.ProgramItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class TimeUtils {

    /**
     * Fixed patterns built with the default locale when the class loads.
     */
    public static final SimpleDateFormat PERFORMANCE_TIME_DAY = new SimpleDateFormat("HH:mm, dd.MM.", Locale.getDefault());
    public static final SimpleDateFormat ATOM_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
    public static final SimpleDateFormat ATOM_FORMAT_SHORT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Locale-aware formats; these are assigned only in the static block below, which picks a
     * pattern according to the API level.
     */
    public static java.text.DateFormat SESSION_DATE;
    public static java.text.DateFormat EVENT_DATE;
    public static java.text.DateFormat EVENT_DATE_YEAR;
    public static java.text.DateFormat PERFORMANCE_DATE;
    public static java.text.DateFormat PERFORMANCE_TIME;
    public static java.text.DateFormat PERFORMANCE_DAY_TIME;
    public static java.text.DateFormat MY_PROGRAM_DATE;


    /**
     * Thresholds in milliseconds (60 s, 60 min, 24 h); getRepresentableDateText checks them in
     * increasing order.
     */
    private static final long NOW_THRESHOLD = 60*1000;
    private static final long MINUTES_THRESHOLD = 60 * (1000 * 60);
    private static final long HOURS_THRESHOLD = 24 * (1000 * 60 * 60);


    /**
     * Picks a label by elapsed time. A future date gives a negative timeAgo, so it falls into the
     * "now" branch.
     */
    public static String getRepresentableDateText(Context context, Date date) {
        if (date == null) return "";

        long timeAgo = System.currentTimeMillis() - date.getTime();

        if(timeAgo < NOW_THRESHOLD) {
            return context.getString(R.string.published_time_now);
        }
        else if(timeAgo < MINUTES_THRESHOLD) {
            // Minutes are truncated by integer division, so a date 150,000 ms ago gives 2.
            return String.format(context.getString(R.string.published_time_minutes), timeAgo/1000/60);
        }
        else if(timeAgo < HOURS_THRESHOLD) {
            // The whole hour count both picks the plural form and fills the placeholder, so 3.5 h
            // ago gives 3.
            return String.format(context.getResources().getQuantityString(R.plurals.published_time_hours, (int) (timeAgo / 1000 / 60 / 60)), timeAgo / 1000 / 60 / 60);
        }
        else {
            // Date.getYear counts from 1900, but only equality matters here. Older dates from the
            // current year therefore leave out the year.
            int year = date.getYear();
            int currentYear = new Date().getYear();
            if(year == currentYear) {
                return new SimpleDateFormat("dd. MM.").format(date);
            }
            else {
                return new SimpleDateFormat("dd. MM. yyyy").format(date);
            }
        }
    }

    /**
     * Compares only calendar days in the default time zone, so any time on the previous day yields
     * the yesterday string. Other dates fall back to the caller's format.
     */
    public static String getDayDateText(Context context, Date date, java.text.DateFormat format) {
        if (date == null) return "";

        DateTime now = new DateTime();
        // shift the current instant one day back and forth via its chronology
        DateTime yesterdayDate = now.minusDays(1);
        DateTime tomorrowDate = now.plusDays(1);
        LocalDate yesterday = yesterdayDate.toLocalDate();
        LocalDate today = now.toLocalDate();
        LocalDate tomorrow = tomorrowDate.toLocalDate();
        // Converting the tested date the same way makes the equals checks ignore the time of day.
        LocalDate tested = new DateTime(date).toLocalDate();

        if (tested.equals(yesterday)) {
            return context.getString(R.string.time_yesterday);
        } else if (tested.equals(today)) {
            return context.getString(R.string.time_today);
        } else if (tested.equals(tomorrow)) {
            return context.getString(R.string.time_tomorrow);
        }
        return format.format(date);
    }

    /**
     * A date on today's day shows only the time. Other dates show the day label from
     * getDayDateText, or an EVENT_DATE day, followed by the time.
     */
    public static String getProgramDateText(Context context, Date date) {
        if (date == null) return "";
        LocalDate today = new DateTime().toLocalDate();
        LocalDate tested = new DateTime(date).toLocalDate();

        if (today.equals(tested)) {
            return PERFORMANCE_TIME.format(date);
        }
        return getDayDateText(context, date, EVENT_DATE) + " " + PERFORMANCE_TIME.format(date);
    }

    /**
     * Any failure, whatever the exception, is logged and replaced by the current time, so callers
     * never receive null from this method.
     */
    public static Date parseFirebaseDate(String source) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd. MM. yyyy HH:mm");
            Date date = dateFormat.parse(source);
            return date;
        }
        catch (Exception e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * Returns the literal "INVALID DATE" when neither parser in formatAtomTimestampToDate accepts
     * the text.
     */
    public static String formatAtomTimestampToString(String timestamp, java.text.DateFormat dateFormat) {
        Date date = formatAtomTimestampToDate(timestamp);
        if (date != null) {
            return dateFormat.format(date);
        }
        else
            return "INVALID DATE";
    }
    /**
     * Tries the full timestamp first and, if toCalendar throws ParseException, retries it as a
     * plain date. Null comes back only when both attempts fail.
     */
    public static Date formatAtomTimestampToDate(String timestamp) {
        Date date = null;
        try {
            date = toCalendar(timestamp).getTime();
        } catch (ParseException e) {
            // fall back to the short format below
        }
        if(date == null) {
            try {
                // DateFormat.parse(String) need not consume the whole text, so a longer string
                // that starts with a date still parses here, at midnight.
                date = ATOM_FORMAT_SHORT.parse(timestamp);
            } catch (ParseException e) {
                // unparsable, the result stays null
            }
        }
        return date;
    }

    public static String formatDate(Date date, java.text.DateFormat dateFormat) {
        if (date != null) {
            return dateFormat.format(date);
        }
        else
            return "INVALID DATE";
    }

    /**
     * Formats with a two-digit fraction pattern and a numeric zone offset. It then splits the text
     * after its first 22 characters and joins the two parts with a colon.
     */
    public static String fromCalendar(Calendar calendar)
    {
        Date date = calendar.getTime();
        String datePart = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSZ").format(date);
        StringBuilder time = new StringBuilder();
        time.append(datePart.substring(0, 22));
        time.append(":");
        time.append(datePart.substring(22));
        return time.toString();
    }

    /**
     * The current instant in the fromCalendar format.
     */
    public static String now() {
        return fromCalendar(GregorianCalendar.getInstance());
    }

    /**
     * Replaces every Z with +00:00, drops the character at index 22, and parses the rest with the
     * same pattern fromCalendar uses. Strings shorter than 23 characters raise a ParseException at
     * offset 0 instead of an IndexOutOfBoundsException.
     */
    public static Calendar toCalendar(String atomDate) throws ParseException {
        Calendar calendar = GregorianCalendar.getInstance();
        String date = atomDate.replace("Z", "+00:00");
        try {
            date = date.substring(0, 22) + date.substring(23);
        }
        catch (IndexOutOfBoundsException e) {
            throw new ParseException("Invalid length", 0);
        }
        Date d = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSZ").parse(date);
        calendar.setTime(d);
        return calendar;
    }

    /**
     * Returns a fraction from 0 to 1, not a percentage, with length in seconds. A session that
     * began 30 s ago with length 120 gives 0.25. Outside the running window, including before the
     * start, the result is 0.
     */
    public static double getSessionPercent(Date fromDate, int length) {
        Date now = new Date();
        if(now.after(fromDate) && now.before(new Date(fromDate.getTime() + length * 1000))) {
            return (float)(now.getTime() - fromDate.getTime()) / (length * 1000 );
        }
        else {
            return 0;
        }
    }

    /**
     * Unlike getSessionPercent, this scales to 0–100. A start 10 s ago with the event 30 s away
     * gives 10/40*100 = 25.
     */
    public static double getEventPercent(Date fromDate, Date eventDate) {
        Date now = new Date();
        if(now.after(fromDate) && now.before(eventDate)) {
            return (float)(now.getTime() - fromDate.getTime()) / (eventDate.getTime() - fromDate.getTime())*100f;
        }
        else {
            return 0;
        }
    }

    /**
     * True while the session runs or before it starts. Because after and before are strict, the
     * exact start instant gives false.
     */
    public static boolean isSessionRunningOrUpcoming(ProgramItem session) {
        Date now = new Date();
        Date fromDate = session.getDateFrom();
        Date toDate = new Date(session.getDateFrom().getTime() + session.getLength() * 1000);
        return now.after(fromDate) && now.before(toDate) || now.before(fromDate);
    }

    static {
        // Runs once at class load, before any method can read these fields. On API 18+,
        // getBestDateTimePattern reorders each skeleton for the default locale; older devices get
        // fixed patterns or the platform's medium/short instances.
        if (Build.VERSION.SDK_INT >= 18) {
            java.lang.String timeDayPattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMMM, HH:mm");
            PERFORMANCE_DAY_TIME = new SimpleDateFormat(timeDayPattern);
            java.lang.String datePattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEE, dd. MMMM");
            SESSION_DATE = new SimpleDateFormat(datePattern);
            String eventDatePattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd. MMMM");
            EVENT_DATE = new SimpleDateFormat(eventDatePattern);
            String eventDatePattern2 = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd. MMMM yyyy");
            EVENT_DATE_YEAR = new SimpleDateFormat(eventDatePattern2);
            String performanceDatePattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEE, dd. MMMM yyyy");
            PERFORMANCE_DATE = new SimpleDateFormat(performanceDatePattern);
            String performanceTimePattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "HH:mm");
            PERFORMANCE_TIME = new SimpleDateFormat(performanceTimePattern);

            java.lang.String myProgramPattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEE, dd. MM.");
            MY_PROGRAM_DATE = new SimpleDateFormat(myProgramPattern);
        }
        else {
            PERFORMANCE_DAY_TIME = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT);
            SESSION_DATE = new SimpleDateFormat("EEEE, dd. MMMM", Locale.getDefault());
            EVENT_DATE = new SimpleDateFormat("dd. MMMM", Locale.getDefault());
            EVENT_DATE_YEAR = new SimpleDateFormat("dd. MMMM yyyy", Locale.getDefault());
            PERFORMANCE_DATE = new SimpleDateFormat("EEEE, dd. MMMM yyyy", Locale.getDefault());
            PERFORMANCE_TIME = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT);
            MY_PROGRAM_DATE = new SimpleDateFormat("EEEE, dd. MM.", Locale.getDefault());

        }
    }
}
