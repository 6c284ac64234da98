/*
 * Parcelable list entry that is either plain text or a labelled link with a detail and a url, plus
 * an enabled flag. writeToParcel and the Parcel constructor must keep the same field order:
 * enabled byte, text, textOnly byte, label, detail, url. CREATOR rebuilds items from that layout.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageItem implements Parcelable
{
    public static final Creator<MessageItem> CREATOR;
    public boolean enabled;
    public String text;
    public boolean textOnly;
    public String label;
    public String detail;
    public String url;
    
    public MessageItem() {
        // Only this constructor sets enabled to true. The text and link constructors leave it
        // false.
        this.enabled = true;
    }
    
    public MessageItem(final Parcel parcel) {
        // Booleans are stored as single bytes, and any non-zero byte reads back as true.
        this.enabled = (parcel.readByte() != 0);
        this.text = parcel.readString();
        this.textOnly = (parcel.readByte() != 0);
        this.label = parcel.readString();
        this.detail = parcel.readString();
        this.url = parcel.readString();
    }
    
    public MessageItem(final String text) {
        this.textOnly = true;
        this.text = text;
    }
    
    public MessageItem(final String label, final String detail, final String url) {
        this.textOnly = false;
        this.label = label;
        this.detail = detail;
        this.url = url;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // Changing this write order without changing the Parcel constructor's read order would
        // shift every later field.
        parcel.writeByte((byte)(this.enabled ? 1 : 0));
        parcel.writeString(this.text);
        parcel.writeByte((byte)(this.textOnly ? 1 : 0));
        parcel.writeString(this.label);
        parcel.writeString(this.detail);
        parcel.writeString(this.url);
    }
    
    static {
        CREATOR = new Creator() {
            @Override
            public Object createFromParcel(final Parcel parcel) {
                return new MessageItem(parcel);
            }
            
            @Override
            public Object[] newArray(final int n) {
                return new MessageItem[n];
            }
        };
    }
}
