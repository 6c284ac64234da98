/*
 * A fixtures list row that can travel in a Parcel. isLoading marks the placeholder and isHeader a
 * group heading; a row with neither flag is a series with an id, name and time period.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** One row of the series-wise fixtures list: a loading placeholder, a group header or a series. */
public class SeriesItem implements Parcelable {
    public boolean isLoading, isHeader;
    /**
     * These start as empty strings rather than null, so placeholder and header rows still have
     * non-null text fields.
     */
    public String group = "", id = "", seriesName = "", timePeriod = "";

    public SeriesItem() {
        isLoading = true;
    }

    public SeriesItem(String group) {
        isHeader = true;
        this.group = group;
    }

    public SeriesItem(String id, String seriesName, String timePeriod) {
        this.id = id;
        this.seriesName = seriesName;
        this.timePeriod = timePeriod;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: the two flag bytes, then
     * group, id, seriesName and timePeriod. Changing one order without the other mixes up the
     * fields.
     */
    protected SeriesItem(Parcel in) {
        isLoading = in.readByte() != 0;
        isHeader = in.readByte() != 0;
        group = in.readString();
        id = in.readString();
        seriesName = in.readString();
        timePeriod = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isLoading ? 1 : 0));
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeString(group);
        dest.writeString(id);
        dest.writeString(seriesName);
        dest.writeString(timePeriod);
    }

    public static final Creator<SeriesItem> CREATOR = new Creator<SeriesItem>() {
        @Override
        public SeriesItem createFromParcel(Parcel in) {
            return new SeriesItem(in);
        }

        @Override
        public SeriesItem[] newArray(int size) {
            return new SeriesItem[size];
        }
    };
}
