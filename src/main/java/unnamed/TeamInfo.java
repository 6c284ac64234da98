package unnamed;

/**
 * A team as the live list shows it: full name, short name and flag URL.
 */
public class TeamInfo {
    public final String name;
    public final String shortName;
    public final String flag;

    /**
     * Stored as given; all fields are final.
     */
    public TeamInfo(String name, String shortName, String flag) {
        this.name = name;
        this.shortName = shortName;
        this.flag = flag;
    }
}
