/*
 * Holds one fixtures row and carries it between screens as a Parcelable. The constructor picks the
 * row kind: no arguments gives a loading placeholder, one string gives a date header, and
 * twenty-two strings give a match. Match values pass through set, whose array order writeToParcel
 * shares. Every path ends in alias, which copies values into the second set of names.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of a fixtures list: a loading placeholder, a date header or a match. The adapters read
 * the same values under different names (isDate/isDateHeader, startDate/dateTime,
 * team1Logo/team1Flag, key/matchKey, focusFlag/liveFlag/currentMarker = status, "1" when live).
 */
public class FixtureItem implements Parcelable {
    /**
     * isDate and isDateHeader are always set together, and a parcel stores a single byte for both.
     */
    public boolean isLoading, isDate, isDateHeader;
    public String matchTitle = "", t20 = "", result = "", status = "", test = "", odi = "", seriesName = "",
            international = "", league = "", venue = "", women = "", domestic = "", id = "", men = "",
            startDate = "", team1Full = "", team2Full = "", team1Logo = "", team2Logo = "", key = "",
            team1 = "", team2 = "";
    /**
     * Filled only by alias, so after construction these do not follow later changes to the primary
     * fields.
     */
    public String dateTime, team1Flag, team2Flag, matchKey, focusFlag, liveFlag, currentMarker;

    public FixtureItem() {
        isLoading = true;
        alias();
    }

    public FixtureItem(String date) {
        isDate = isDateHeader = true;
        startDate = date;
        alias();
    }

    public FixtureItem(String matchNumber, String t20, String result, String status, String test, String odi,
                       String seriesName, String international, String league, String venue, String women,
                       String domestic, String id, String men, String dateTime, String team1Full, String team2Full,
                       String team1Flag, String team2Flag, String key, String team1Short, String team2Short) {
        // The parameter order is the array order that set expects: matchNumber lands in
        // matchTitle, dateTime in startDate, team1Flag in team1Logo and team1Short in team1.
        String[] v = {matchNumber, t20, result, status, test, odi, seriesName, international, league, venue, women,
                domestic, id, men, dateTime, team1Full, team2Full, team1Flag, team2Flag, key, team1Short, team2Short};
        set(v);
    }

    protected FixtureItem(Parcel in) {
        isLoading = in.readByte() != 0;
        // The second byte was written from isDate and feeds both header flags.
        isDate = isDateHeader = in.readByte() != 0;
        set(in.createStringArray());
    }

    /**
     * v must hold at least 22 entries; a shorter array throws ArrayIndexOutOfBoundsException.
     */
    private void set(String[] v) {
        matchTitle = v[0]; t20 = v[1]; result = v[2]; status = v[3]; test = v[4]; odi = v[5]; seriesName = v[6];
        international = v[7]; league = v[8]; venue = v[9]; women = v[10]; domestic = v[11]; id = v[12];
        men = v[13]; startDate = v[14]; team1Full = v[15]; team2Full = v[16]; team1Logo = v[17];
        team2Logo = v[18]; key = v[19]; team1 = v[20]; team2 = v[21];
        alias();
    }

    private void alias() {
        dateTime = startDate;
        team1Flag = team1Logo;
        team2Flag = team2Logo;
        matchKey = key;
        focusFlag = liveFlag = currentMarker = status;
    }

    /** The format shown after the match title. */
    public String getMatchType() {
        // Test wins over ODI, and ODI over T20: test "0", odi "1", t20 "1" gives "ODI". With no
        // "1" flag the result is an empty string.
        return "1".equals(test) ? "TEST" : "1".equals(odi) ? "ODI" : "1".equals(t20) ? "T20" : "";
    }

    /** The live screen's int type: 1 for a Test (draw rates shown), else 0, as HomeFragment puts it. */
    public int getTypeCode() {
        return "1".equals(test) ? 1 : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isLoading ? 1 : 0));
        dest.writeByte((byte) (isDate ? 1 : 0));
        // Must keep the order that set reads, since the Parcel constructor passes this array
        // straight to it.
        dest.writeStringArray(new String[]{matchTitle, t20, result, status, test, odi, seriesName, international,
                league, venue, women, domestic, id, men, startDate, team1Full, team2Full, team1Logo, team2Logo, key,
                team1, team2});
    }

    public static final Creator<FixtureItem> CREATOR = new Creator<FixtureItem>() {
        @Override
        public FixtureItem createFromParcel(Parcel in) {
            return new FixtureItem(in);
        }

        @Override
        public FixtureItem[] newArray(int size) {
            return new FixtureItem[size];
        }
    };
}
