/*
 * Realm model record for a channel entry: identifiers, display text, media addresses, an app key,
 * two integer orderings and a selection flag. Both constructors first initialise proxy state when
 * the object is a RealmProxy and then stamp appKey from TVGuideApp.apiKey, so each new record
 * carries the app's key unless setAppKey changes it. The full constructor then routes every
 * argument through its setter.
 */
package unnamed;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.TVGuideApp;

public class ChannelRecord extends RealmBase implements ChannelRecordAccessor {
    public String appKey;
    public String channelId;
    public String description;
    public String genre;
    public String logoUrl;
    /**
     * Set only by setPosition or the full constructor; the no-argument constructor leaves it at 0,
     * as it does sortOrder.
     */
    public int position;
    public String streamUrl;
    public String subtitle;
    public int sortOrder;
    public String thumbnail;
    public String title;
    /**
     * Neither constructor sets it, so every new record starts unselected until setSelected is
     * called.
     */
    public boolean selected;

    /**
     * Fills only appKey; every other field keeps its Java default until a setter runs.
     */
    public ChannelRecord() {
        if (this instanceof RealmProxy) {
            ((RealmProxy) this).initProxyState();
        }
        if (this instanceof RealmProxy) {
            ((RealmProxy) this).initProxyState();
        }
        // Stored as the key's string form, so for example a key of 42 becomes "42".
        setAppKey(TVGuideApp.apiKey + "");
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getStreamUrl() {
        return this.streamUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String getChannelId() {
        return this.channelId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getThumbnail() {
        return this.thumbnail;
    }

    @Override
    public String getAppKey() {
        return this.appKey;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public String getLogoUrl() {
        return this.logoUrl;
    }

    @Override
    public String getGenre() {
        return this.genre;
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public int getSortOrder() {
        return this.sortOrder;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Watch the parameter order: sortOrder is seventh and position last, both int, so swapped
     * arguments still compile; selected is not a parameter and stays false.
     */
    public ChannelRecord(String channelId, String description, String streamUrl, String genre, String title, String subtitle, int sortOrder, String logoUrl, String thumbnail, int position) {
        if (this instanceof RealmProxy) {
            ((RealmProxy) this).initProxyState();
        }
        if (this instanceof RealmProxy) {
            ((RealmProxy) this).initProxyState();
        }
        setAppKey(TVGuideApp.apiKey + "");
        setChannelId(channelId);
        setDescription(description);
        setStreamUrl(streamUrl);
        setGenre(genre);
        setTitle(title);
        setSubtitle(subtitle);
        setSortOrder(sortOrder);
        setLogoUrl(logoUrl);
        setThumbnail(thumbnail);
        setPosition(position);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
