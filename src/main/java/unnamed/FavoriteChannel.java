package unnamed;

/**
 * A channel on the watchlist, stored per apps id; the field names are the stored field names.
 */
public class FavoriteChannel extends RealmBase {
    public int id;
    public String channel_id;
    public String name;
    public String details;
    public String image;
    public String nameId;
    public String apps_id;

    /**
     * Parameters are camelCase, but the fields keep the stored names, so renaming a field changes
     * what is stored.
     */
    public FavoriteChannel(int id, String channelId, String name, String details, String image, String nameId, String appsId) {
        this.id = id;
        this.channel_id = channelId;
        this.name = name;
        this.details = details;
        this.image = image;
        this.nameId = nameId;
        this.apps_id = appsId;
    }

    public String getChannelId() {
        return channel_id;
    }
}
