package unnamed;

/**
 * One row of a series point table (PointsTableFragment): the loading placeholder, a group heading,
 * the column-header row or a team's row.
 */
public class PointsTableRow {
    /**
     * These are also PointsTableAdapter's view types, so they must stay distinct.
     */
    public static final int LOADING = 0, GROUP = 1, COLUMNS = 2, TEAM = 3;
    public final int type;
    /**
     * Only TEAM rows set the team fields and GROUP rows set only groupName; LOADING and COLUMNS
     * rows leave every field null.
     */
    public String id, seriesId, groupId, teamName, betfairName, played, won, lost, noResult, points, netRunRate, cuprate, groupName;

    /** true gives the loading placeholder, false the column-header row. */
    public PointsTableRow(boolean loading) {
        type = loading ? LOADING : COLUMNS;
    }

    public PointsTableRow(String groupName) {
        type = GROUP;
        this.groupName = groupName;
    }

    /**
     * Builds a TEAM row; groupName records the group it belongs to.
     */
    public PointsTableRow(String id, String seriesId, String groupId, String teamName, String betfairName, String played, String won,
                          String lost, String noResult, String points, String netRunRate, String cuprate, String groupName) {
        type = TEAM;
        this.id = id;
        this.seriesId = seriesId;
        this.groupId = groupId;
        this.teamName = teamName;
        this.betfairName = betfairName;
        this.played = played;
        this.won = won;
        this.lost = lost;
        this.noResult = noResult;
        this.points = points;
        this.netRunRate = netRunRate;
        this.cuprate = cuprate;
        this.groupName = groupName;
    }
}
