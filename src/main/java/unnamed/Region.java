package unnamed;

/**
 * A region the guide is shown for; stored beside the selected country record.
 */
public class Region extends RealmBase {
    public String name;
    public String summary;

    public Region(String name, String summary) {
        this.name = name;
        this.summary = summary;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }
}
