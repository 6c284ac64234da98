/*
 * A team-wise fixtures row that can be put in a Parcel. The no-argument constructor makes the
 * loading placeholder, and the other constructor makes a team with an id, name and flag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** One row of the team-wise fixtures list: a loading placeholder or a team. */
public class TeamItem implements Parcelable {
    public boolean isLoading;
    /**
     * Empty strings by default, so a placeholder row still has non-null text fields.
     */
    public String id = "", name = "", flag = "";

    public TeamItem() {
        isLoading = true;
    }

    public TeamItem(String id, String name, String flag) {
        this.id = id;
        this.name = name;
        this.flag = flag;
    }

    /**
     * Must read the fields in the order writeToParcel writes them: the loading byte, then id, name
     * and flag.
     */
    protected TeamItem(Parcel in) {
        isLoading = in.readByte() != 0;
        id = in.readString();
        name = in.readString();
        flag = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isLoading ? 1 : 0));
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(flag);
    }

    public static final Creator<TeamItem> CREATOR = new Creator<TeamItem>() {
        @Override
        public TeamItem createFromParcel(Parcel in) {
            return new TeamItem(in);
        }

        @Override
        public TeamItem[] newArray(int size) {
            return new TeamItem[size];
        }
    };
}
