package unnamed;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.TVGuideApp;

public class ChannelRecord extends RealmBase implements ChannelRecordAccessor {
    public String appKey;
    public String channelId;
    public String description;
    public String genre;
    public String logoUrl;
    public int position;
    public String streamUrl;
    public String subtitle;
    public int sortOrder;
    public String thumbnail;
    public String title;
    public boolean selected;

    public ChannelRecord() {
        if (this instanceof RealmProxy) {
            ((RealmProxy) this).initProxyState();
        }
        if (this instanceof RealmProxy) {
            ((RealmProxy) this).initProxyState();
        }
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

    public void setTitle(String str) {
        this.title = str;
    }

    @Override
    public String getStreamUrl() {
        return this.streamUrl;
    }

    public void setSubtitle(String str) {
        this.subtitle = str;
    }

    @Override
    public String getChannelId() {
        return this.channelId;
    }

    public void setDescription(String str) {
        this.description = str;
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

    public void setAppKey(String str) {
        this.appKey = str;
    }

    public void setChannelId(String str) {
        this.channelId = str;
    }

    public void setLogoUrl(String str) {
        this.logoUrl = str;
    }

    public void setThumbnail(String str) {
        this.thumbnail = str;
    }

    public void setStreamUrl(String str) {
        this.streamUrl = str;
    }

    public void setGenre(String str) {
        this.genre = str;
    }

    public void setSortOrder(int i) {
        this.sortOrder = i;
    }

    public void setPosition(int i) {
        this.position = i;
    }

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

    public void setSelected(boolean z) {
        this.selected = z;
    }
}
