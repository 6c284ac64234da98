/*
 * Plain holder for one entry of the update list, with a getter and setter for each of its four
 * text fields.
 */
package unnamed;

/**
 * One app of the update list.
 */
public class AppInfo {
    public String packageName;
    /**
     * Kept as text, like size; ordering versions needs parsing first, since as strings "10" sorts
     * before "9".
     */
    public String versionCode;
    public String description;
    public String size;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
