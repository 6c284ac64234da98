package unnamed;

/**
 * One link of the link list; the update dialog opens one of them.
 */
public class LinkItem {
    /**
     * Null until setLink is called; nothing here checks the value.
     */
    public String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
