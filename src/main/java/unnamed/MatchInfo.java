/*
 * Holds one live match as plain strings plus an int, all public and mutable, and orders matches by
 * the numeric value of their time string. The constructor copies each argument into the field of
 * the same name. Only compareTo reads anything, and it reads only time. No other value is parsed
 * or checked here.
 */
package unnamed;

/**
 * One live-list card, built by HomeFragment.updateMatchList from a liveMatches2 node. Scores are
 * those of the innings being played (team 1 row) and the one before (team 2 row); innings1..4 are
 * the Test lines "score\novers". Sorted by the node's time value.
 */
public class MatchInfo implements Comparable<MatchInfo> {
    /**
     * Scores, balls, odds and the rest stay as text exactly as given. Only time is ever turned
     * into a number, and only inside compareTo.
     */
    public String key, balls1, balls2, matchName, startTime, team1Short, team2Short, currentInnings, comment,
            odds1, odds2, oddsTeam, runs1, runs2, series, status, team1Flag, team2Flag, team1Full, team2Full,
            versus, type, note, wickets1, wickets2, target, totalBalls, time, innings1, innings2, innings3,
            innings4, inningsIndex;
    /**
     * The only non-string field, stored as given.
     */
    public int day;

    /**
     * Takes 34 arguments in field order, 33 strings and then day. Most arguments are String, so
     * two swapped at a call site still compile and quietly put values under the wrong names.
     */
    public MatchInfo(String key, String balls1, String balls2, String matchName, String startTime, String team1Short,
                     String team2Short, String currentInnings, String comment, String odds1, String odds2,
                     String oddsTeam, String runs1, String runs2, String series, String status, String team1Flag,
                     String team2Flag, String team1Full, String team2Full, String versus, String type, String note,
                     String wickets1, String wickets2, String target, String totalBalls, String time,
                     String innings1, String innings2, String innings3, String innings4, String inningsIndex,
                     int day) {
        this.key = key;
        this.balls1 = balls1;
        this.balls2 = balls2;
        this.matchName = matchName;
        this.startTime = startTime;
        this.team1Short = team1Short;
        this.team2Short = team2Short;
        this.currentInnings = currentInnings;
        this.comment = comment;
        this.odds1 = odds1;
        this.odds2 = odds2;
        this.oddsTeam = oddsTeam;
        this.runs1 = runs1;
        this.runs2 = runs2;
        this.series = series;
        this.status = status;
        this.team1Flag = team1Flag;
        this.team2Flag = team2Flag;
        this.team1Full = team1Full;
        this.team2Full = team2Full;
        this.versus = versus;
        this.type = type;
        this.note = note;
        this.wickets1 = wickets1;
        this.wickets2 = wickets2;
        this.target = target;
        this.totalBalls = totalBalls;
        this.time = time;
        this.innings1 = innings1;
        this.innings2 = innings2;
        this.innings3 = innings3;
        this.innings4 = innings4;
        this.inningsIndex = inningsIndex;
        this.day = day;
    }

    @Override
    public int compareTo(MatchInfo other) {
        // Both times are parsed on every comparison, so a null or non-numeric time throws
        // NumberFormatException during a sort. Parsing gives numeric order: "900" sorts before
        // "1700", where text order would put "1700" first.
        return Long.compare(Long.parseLong(time), Long.parseLong(other.time));
    }
}
