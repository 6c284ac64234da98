package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Reads the liveMatches2 values. An innings string (keys j..m) is "runs,wickets,overs", with ",d"
 * added when the innings was declared, e.g. "178,6,20.0" or "412,8,120.3,d"; an empty string is an
 * innings not begun. A start date (key a) is "yyyy-MM-dd HH:mm" in GMT.
 */
public class ScoreUtils {

    public static String buildTitle(String startDate, String team1, String team2) {
        Date date = parseDate(startDate);
        // E.g. "A vs B, 05 Mar". The date is parsed in GMT but formatted in the device's time
        // zone, so the day can differ, and an unparseable date drops the date part.
        return team1 + " vs " + team2 + (date == null ? "" : ", " + new SimpleDateFormat("dd MMM").format(date));
    }

    public static Date parseDate(String startDate) {
        // A new formatter on each call, since SimpleDateFormat instances should not be shared
        // across threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            // parse reads from the start of the string, so extra text after the minutes is
            // ignored.
            return format.parse(startDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The status text is shown as it comes ("!" first: shown in the status badge of a live card). */
    public static String formatStatus(String status, String matchCode, String totalBalls) {
        return status;
    }

    static String part(String innings, int index) {
        // "178,6,20.0" splits into 178, 6 and 20.0; missing or blank parts fall back below.
        String[] parts = innings.split(",");
        if (index < parts.length && !parts[index].trim().isEmpty())
            return parts[index].trim();
        // Runs, wickets and overs default to "0" and the declared flag (index 3) to "", so an
        // empty innings gives runs "0".
        return index < 3 ? "0" : "";
    }

    /** The runs of an innings. */
    public static String getRuns(String innings) {
        return part(innings, 0);
    }

    public static int getWickets(String innings) {
        // An empty innings gives 0 wickets; a non-numeric part throws NumberFormatException.
        return Integer.parseInt(part(innings, 1));
    }

    /** The overs of an innings, as "overs.balls". */
    public static String getOvers(String innings) {
        return part(innings, 2);
    }

    /** Overs "18.4" to balls (112). */
    public static int oversToBalls(String overs) {
        String[] parts = overs.split("\\.");
        // "20" alone gives 120; the balls digit must be 0 to 5 for the count to hold.
        return Integer.parseInt(parts[0]) * 6 + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
    }

    /** The mark that follows a Test score: " d" for a declared innings, else "". */
    public static String getDeclaredMark(String innings) {
        // "412,8,120.3,d" gives " d"; any fourth part other than "d" gives "".
        return part(innings, 3).equals("d") ? " d" : "";
    }

    public static String formatOvers(int balls) {
        // The inverse of oversToBalls: 112 gives "18.4" and 0 gives "0.0".
        return balls / 6 + "." + balls % 6;
    }
}
